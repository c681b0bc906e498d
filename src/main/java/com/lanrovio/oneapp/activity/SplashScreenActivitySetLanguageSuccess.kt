/*
 * Signals that splash language setup finished, and is posted whether init succeeded or failed.
 */
package com.lanrovio.oneapp.activity

class SplashScreenActivitySetLanguageSuccess : SplashScreenActivityEvent
