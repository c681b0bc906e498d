package com.lanrovio.oneapp.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity_login.MainActivity
import com.lanrovio.oneapp.databinding.ActivitySplashScreenBinding
import com.lanrovio.oneapp.util.CacheManagerUtil
import com.lanrovio.oneapp.util.FileCodecBase64Util
import com.lanrovio.oneapp.util.SingletonUtil
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver

import java.io.File

/**
 * The launcher: shows the cached dynamic splash (or the default one) while the language is set up,
 * then opens the dashboard when a token is stored, else the login screen.
 */
class SplashScreenActivity : BaseActivity<SplashScreenActivityViewModel>() {

    private lateinit var binding: ActivitySplashScreenBinding

    override val viewModel: SplashScreenActivityViewModel get() {
        return ViewModelProvider(this).get(SplashScreenActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A deep link that opened the app is replayed by the dashboard.
        SingletonUtil.getInstance().setCachedUri(intent.data)
        showSplash()
        viewModel.initializeLanguage(this)
    }

    private fun showSplash() {
        val splashScreen = CacheManagerUtil.getSplashScreen(this)
        if (splashScreen != null && FileCodecBase64Util.hasSplashScreenMedia(this, splashScreen)) {
            val file = File(FileCodecBase64Util.getSplashScreenFilePath(this, splashScreen))
            if (FileCodecBase64Util.getMimeType(file)?.startsWith("video") == true) {
                playVideo(Uri.fromFile(file))
            } else {
                binding.imageView.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
            }
        } else {
            binding.imageView.setImageResource(R.mipmap.img_splash_screen)
            playVideo(Uri.parse("android.resource://$packageName/${R.raw.splash}"))
        }
    }

    private fun playVideo(uri: Uri) {
        binding.videoView.setVideoURI(uri)
        binding.videoView.start()
    }

    private fun route() {
        if (StringUtil.isNullOrEmpty(CacheManagerUtil.getToken(this))) {
            open(Intent(this, MainActivity::class.java))
        } else {
            getBaseUrl(this) { open(Intent(this, DashboardActivity::class.java)) }
        }
    }

    private fun open(intent: Intent) {
        val payload = getIntent().getStringExtra("payload")
        if (!StringUtil.isNullOrEmpty(payload)) {
            intent.putExtra("payload", payload)
        }
        startNewActivity(intent, true, false, true)
    }

    override fun listenToEvent() {
        EventObserver.observe(viewModel.eventCode, this) {
            onEvent(it)
        }
    }

    override fun onEvent(event: Any) {
        if (event is SplashScreenActivitySetLanguageSuccess) {
            route()
        }
    }

    override fun onIdleState() {
    }

    override fun onBusyState() {
    }

    override fun onEmptyState(message: String) {
    }

    override fun onErrorState(message: String) {
    }
}
