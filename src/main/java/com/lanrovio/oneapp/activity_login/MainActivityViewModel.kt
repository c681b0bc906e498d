/*
 * Backs language selection by delegating to a language service fetched once from the app core at
 * construction. A new code is saved in a view-model coroutine: busy is raised, the service call
 * runs, busy is cleared, then a completion event goes out under this model's event code.
 */
package com.lanrovio.oneapp.activity_login

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.model.kotlin.Language
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.LanguageService
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch
import org.json.JSONObject

public class MainActivityViewModel: BaseViewModel() {

    private val languageService: LanguageService

    init {

        languageService = AppCore.instance().languageService
    }

    public fun updateLanguage(language: Language,
                              context: Context)
    {
        viewModelScope.launch {

            try {

                this@MainActivityViewModel.isBusy(true)
                languageService.updateUsedLanguageCode(language.code, context)
                this@MainActivityViewModel.isBusy(false)

                EventObserver.post(this@MainActivityViewModel.eventCode, MainActivityUpdateLanguageCompletedEvent())
            }
            catch (ex: Exception) {

                // A failed update is swallowed: busy is reset, but no completion event is posted,
                // so observers hear nothing.
                this@MainActivityViewModel.isBusy(false)
            }
        }
    }

    public fun updateOneSignalTagForLanguage()
    {
        val languageId = languageService.getUsedLanguageId()
        val oneSignalTags = JSONObject()
        oneSignalTags.put("Language", languageId)
    }

    public fun getSelectedLangaugeCode(): String? {

        return languageService.getUsedLanguageAcronym()
    }
}
