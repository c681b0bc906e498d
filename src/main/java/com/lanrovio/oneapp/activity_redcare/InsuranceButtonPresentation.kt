/*
 * Groups an optional note, description and list of Button items.
 */
package com.lanrovio.oneapp.activity_redcare

import com.lanrovio.oneapp.model.kotlin.Button

class InsuranceButtonPresentation(
    val note: String?,
    val desc: String?,
    val button:List<Button>?
)
