/*
 * Declares a marker interface with no members that referral screen events implement.
 */
package com.lanrovio.oneapp.activity_redferral

interface RedferralActivityEvent
