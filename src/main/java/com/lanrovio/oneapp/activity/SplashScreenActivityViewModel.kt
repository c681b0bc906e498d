/*
 * Runs the splash screen's language setup in a coroutine and reports its completion as an event on
 * eventCode.
 */
package com.lanrovio.oneapp.activity

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.LanguageService
import com.lanrovio.oneapp.util.kotlin.EventObserver

import kotlinx.coroutines.launch

class SplashScreenActivityViewModel : BaseViewModel() {

  private val languageService: LanguageService = AppCore.instance().languageService

  /**
   * Launched in viewModelScope, so it stops if the view model is cleared first; otherwise
   * eventCode receives one SplashScreenActivitySetLanguageSuccess per call, whether init returned
   * or threw.
   */
  fun initializeLanguage(context: Context) {
    viewModelScope.launch {
      try {
        languageService.init(context)
        EventObserver.post(eventCode, SplashScreenActivitySetLanguageSuccess())
      } catch (exception: Exception) {
        // The splash screen continues even when the language setup fails
        EventObserver.post(eventCode, SplashScreenActivitySetLanguageSuccess())
      }
    }
  }
}
