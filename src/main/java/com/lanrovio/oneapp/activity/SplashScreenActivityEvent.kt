/*
 * Sealed marker for splash-screen events; implementers must share this package and module.
 */
package com.lanrovio.oneapp.activity

sealed interface SplashScreenActivityEvent
