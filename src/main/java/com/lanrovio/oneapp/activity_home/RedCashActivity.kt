/*
 * Opens a cash web page in the shared web view screen, but only while camera permission is held.
 * initView loads the page at once if the permission is already granted and asks for it otherwise.
 * The denied handler shows a toast that points the user to settings and then closes the screen.
 */
package com.lanrovio.oneapp.activity_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.ScreenName
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.WebViewKotlinActivity
import com.lanrovio.oneapp.util.kotlin.MoEvent
import com.lanrovio.oneapp.util.kotlin.PermissionUtil
import com.lanrovio.oneapp.util.kotlin.translate

class RedCashActivity : WebViewKotlinActivity() {
    companion object {
        fun launch(context: Context?) {
            val intent = Intent(context, RedCashActivity::class.java)
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MoEvent(ScreenName.redcash_pageview).track(this)
    }
    override fun initView() {
        // The page loads only through onCameraPermissionGranted, so it never opens without the
        // camera permission.
        if(PermissionUtil.isCameraPermissionGranted(this)) {
            onCameraPermissionGranted()
        } else {
            requestPermission(this, PermissionUtil.PERMISSION_CAMERA)
        }
    }

    override fun onCameraPermissionGranted() {
        super.onCameraPermissionGranted()
        setupLayout("", "", "https://www.cash-portal.example/")
    }

    override fun onCameraPermissionDenied() {
        super.onCameraPermissionDenied()
        Toast.makeText(this, translate(Label.msg_grant_camera_permission_in_settings, null), Toast.LENGTH_SHORT).show()
        // Leaves the screen, because the page is not shown without the permission.
        onBackPressed()
    }
}
