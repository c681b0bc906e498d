package com.lanrovio.oneapp

import com.lanrovio.oneapp.service.kotlin.AppCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LanguageServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private val languageService get() = AppCore.instance().languageService
    private val cacheFile get() = File(context.externalCacheDir, "en.json")

    @Before
    fun setUp() {
        TestSupport.freshServer()
        cacheFile.delete()
    }

    @Test
    fun aNewerServerTranslationIsAppliedAndCached() {
        runBlocking { languageService.init(context) }

        assertEquals("Forgot your password?", languageService.translate(Label.main_forgot_password, null))
        assertEquals("Log In", languageService.translate(Label.button_login, null))
        assertTrue(cacheFile.readText().contains("Forgot your password?"))
    }

    @Test
    fun aCachedTranslationNewerThanEveryOtherOneWins() {
        cacheFile.writeText("""{"localeCode":"en","version":9,"translation":[{"key":"button_login","value":"Sign in"}]}""")

        runBlocking { languageService.init(context) }

        assertEquals("Sign in", languageService.translate(Label.button_login, null))
    }

    @Test
    fun translateFillsPlaceholdersInOrderAndFallsBackToTheKey() {
        runBlocking { languageService.init(context) }

        assertEquals("Hi, Ali", languageService.translate(Label.home_greets, listOf("Ali")))
        assertEquals("no_such_key", languageService.translate("no_such_key", null))
    }
}
