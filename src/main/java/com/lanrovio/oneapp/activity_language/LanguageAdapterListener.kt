/*
 * Callback through which row view holders report a tapped language.
 */
package com.lanrovio.oneapp.activity_language

import com.lanrovio.oneapp.model.kotlin.Language

interface LanguageAdapterListener {
    fun onSelectLanguage(language: Language)
}
