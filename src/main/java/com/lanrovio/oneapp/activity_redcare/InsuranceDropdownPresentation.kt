/*
 * Wraps optional dropdown details as an insurance details presentation item.
 */
package com.lanrovio.oneapp.activity_redcare

import com.lanrovio.oneapp.model.kotlin.DropdownDetails

class InsuranceDropdownPresentation(val dropDownDetails: DropdownDetails?): InsuranceDetailsPresentation
