/*
 * Marker type with no members, for insurance detail presentation objects to implement.
 */
package com.lanrovio.oneapp.activity_redcare

interface InsuranceDetailsPresentation
