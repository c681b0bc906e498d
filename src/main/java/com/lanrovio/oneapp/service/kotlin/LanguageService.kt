/*
 * Loads UI translations for a locale and serves lookups from an in-memory key-value map.
 * updateUsedLanguageCode picks the newer of the bundled asset file and a JSON cache in the
 * external cache directory. It then asks the remote repository for a newer set, rewrites the cache
 * when one arrives, and copies the result into the map before saving the locale code through
 * LocalRepository. init must finish before translate returns anything but keys, and
 * hasInitTranslation records that it has. The locale code stored in LocalRepository drives the id
 * and acronym getters.
 */
package com.lanrovio.oneapp.service.kotlin

import android.content.Context
import com.google.gson.Gson
import com.lanrovio.oneapp.model.kotlin.Language
import com.lanrovio.oneapp.model.kotlin.Translation
import com.lanrovio.oneapp.util.kotlin.MoEngageUtil
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter

class LanguageService(private val localRepository: LocalRepository, val remoteRepository: RemoteRepository) {

    /**
     * Filled only by updateUsedLanguageCode and read by translate; entries accumulate across calls
     * until clearTranslactionMap empties it.
     */
    private val translationMap: MutableMap<String, String> = mutableMapOf()
    var hasInitTranslation = false

    /**
     * Maps the stored locale code to a numeric id: ms gives 2, zh gives 3, and any other code,
     * including en, gives 1.
     */
    fun getUsedLanguageId(): Int {
        return when (localRepository.localeCode) {
            "ms" -> 2
            "zh" -> 3
            else -> 1
        }
    }

    fun getUsedLanguageAcronym(): String {
        return when (localRepository.localeCode) {
            "ms" -> "BM"
            "zh" -> "中文"
            else -> "EN"
        }
    }

    fun getUsedLanguageCode(): String {
        return localRepository.localeCode
    }

    suspend fun init(context: Context?) {
        updateUsedLanguageCode(getUsedLanguageCode(), context)
        hasInitTranslation = true
    }

    suspend fun updateUsedLanguageCode(languageCode: String, context: Context?) {
        val cacheFile = File(context?.externalCacheDir, "$languageCode.json")
        val externalTranslation = readFromFile(cacheFile)
        val assetsTranslation = readFromAssets(context, languageCode)
        val assetsTranslationVersion = assetsTranslation.version ?: 0
        val externalTranslationVersion = externalTranslation?.version ?: 0
        // Strictly newer wins: asset version 3 against cache version 2 picks the asset, equal
        // versions pick the cache, and a missing cache counts as version 0.
        var translation = if (assetsTranslationVersion > externalTranslationVersion) {
            assetsTranslation
        } else externalTranslation
        // When neither source produced a translation, the request asks for version 1.
        val translationVersion = translation?.version ?: 1
        val remoteTranslation = readFromApi("YOUR_API_TOKEN", translationVersion, languageCode)
        // Only a response with at least one entry replaces the cache file and the chosen
        // translation.
        if (remoteTranslation?.translations.isNullOrEmpty().not()) {
            writeToFile(cacheFile, remoteTranslation!!)
            translation = remoteTranslation
        }

        val cachedTranslationList = externalTranslation?.translations
        val remoteTranslationList = remoteTranslation?.translations
        // A cache with entries, or a remote response whose list is not empty, keeps the choice
        // made above; otherwise the bundled asset is used.
        translation = if (externalTranslation != null && cachedTranslationList?.isEmpty() != true)
            translation
        else if (remoteTranslation != null && remoteTranslationList?.isEmpty() != true)
            translation
        else assetsTranslation // fall back to the bundled asset translation

        // Null keys and values become empty strings.
        translation?.translations?.forEach {
            translationMap[it?.key ?: ""] = it?.value ?: ""
        }
        MoEngageUtil.trackUserLanguage(context, languageCode)
        localRepository.localeCode = languageCode
    }

    fun getSupportedLanguageList(): List<Language> {
        return listOf(
            Language("en", "EN", "English"),
            Language("ms", "BM", "Bahasa Malaysia"),
            Language("zh", "中文", "简体中文")
        )
    }

    private fun writeToFile(file: File, text: Translation) {
        try {
            val fileWriter = FileWriter(file.absoluteFile)
            val bufferedWriter = BufferedWriter(fileWriter)
            bufferedWriter.write(Gson().toJson(text))
            bufferedWriter.close()
        } catch (e: Exception) {
        }

    }

    private fun readFromFile(file: File): Translation? {
        if (!file.exists()) return null
        try {
            val text = StringBuilder()
            val bufferedReader = BufferedReader(FileReader(file))
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                text.append(line)
                text.append('\n')
                line = bufferedReader.readLine()
            }
            bufferedReader.close()
            return Gson().fromJson(text.toString(), Translation::class.java)
        } catch (e: Exception) {
        }
        return null
    }

    private suspend fun readFromApi(token: String, version: Int?, localeCode: String): Translation? {
        return try {
            remoteRepository.getDownloadResources(token, localeCode, version).data
        } catch (e: Exception) {
            null
        }
    }

    private fun readFromAssets(context: Context?, languageCode: String): Translation {
        val inputStream = context?.assets?.open("translation/$languageCode.json")
        val json = inputStream?.bufferedReader()?.use { it.readText() }
        return Gson().fromJson(json, Translation::class.java)
    }

    /**
     * Each non-null replacement fills the next %@ in order, so "Pay %@ by %@" with ["RM5", "card"]
     * gives "Pay RM5 by card"; an unknown key is returned unchanged.
     */
    fun translate(key: String, replace: List<String?>?): String {
        var value = translationMap[key]
        replace?.forEach {
            if (it != null) {
                value = value?.replaceFirst("%@", it)
            }
        }
        return value ?: key
    }

    fun isTranslationEmpty(): Boolean {
        return translationMap.isEmpty()
    }

    fun clearTranslactionMap() {
        translationMap.clear()
    }
}
