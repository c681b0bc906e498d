/*
 * Connects the language screen to LanguageService: it reads the supported and current languages
 * and applies a new one, reporting results as events posted on eventCode.
 */
package com.lanrovio.oneapp.activity_language

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.model.kotlin.Language
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.LanguageAlreadyApplyException
import com.lanrovio.oneapp.service.kotlin.LanguageService
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch

class LanguageActivityViewModel: BaseViewModel() {

    private val languageService: LanguageService = AppCore.instance().languageService

    fun getSupportedLanguageList(){
        val list = languageService.getSupportedLanguageList()
        EventObserver.post(eventCode, LanguageActivityShowSupportedLanguageEvent(list))
    }

    fun getUsedLanguageCode(): String{
        return languageService.getUsedLanguageCode()
    }

    /**
     * Runs in viewModelScope, so it is cancelled along with the view model. If the service throws
     * LanguageAlreadyApplyException, busy is cleared and no success event is posted, so the screen
     * stays where it is.
     */
    fun updateLanguage(language: Language, context: Context?){
        viewModelScope.launch{
            try {
                isBusy(true)
                languageService.updateUsedLanguageCode(language.code, context)
                EventObserver.post(eventCode, LanguageActivityApplyLanguageSuccessEvent())
                isBusy(false)
            }
            catch (e: LanguageAlreadyApplyException){
                isBusy(false)
            }
        }
    }
}
