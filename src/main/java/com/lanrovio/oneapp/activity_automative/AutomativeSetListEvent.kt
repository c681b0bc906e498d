/*
 * Event that carries a list of automotive items, whose entries may be null.
 */
package com.lanrovio.oneapp.activity_automative

import com.lanrovio.oneapp.model.kotlin.AutomativeItems

class AutomativeSetListEvent(val list: List<AutomativeItems?>) : AutomativeActivityEvent
