package com.lanrovio.oneapp

import com.lanrovio.oneapp.activity.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): starts the backend stand-in, then the
 * app from its launcher activity under Robolectric, and prints the screen it reaches and its texts.
 * Left out of the normal test run (see the pom).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        println("backend stand-in at " + StubServer.start())
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = TestSupport.nextStarted(splash)
        val reached = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next)
            .setup().get()
        println("reached: " + reached.javaClass.name)
        TestSupport.texts(reached.window.decorView).forEach { println("  " + it) }
    }
}
