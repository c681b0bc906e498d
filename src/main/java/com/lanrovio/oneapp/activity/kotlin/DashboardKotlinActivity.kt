/*
 * Base dashboard screen that links user actions and startup work to
 * DashboardKotlinActivityViewModel and reacts to the events that view model posts on eventCode.
 * onCreate starts four requests, and their results come back through listenToEvent into onEvent.
 * onEvent opens a dialog, a browser or a share sheet, or pushes an internet balance into the home
 * and plan fragments. Subclasses supply those two fragments, and either may be null.
 */
package com.lanrovio.oneapp.activity.kotlin

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.activity.AgentActivity
import com.lanrovio.oneapp.activity_notification.InboxActivity
import com.lanrovio.oneapp.fragment_dashboard.HomeFragment
import com.lanrovio.oneapp.fragment_dashboard.MyPlanFragment
import com.lanrovio.oneapp.model.Banner
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.lanrovio.oneapp.widget.CustomConfirmationDialog

import android.os.Bundle

abstract class DashboardKotlinActivity : AgentActivity<DashboardKotlinActivityViewModel>() {

  abstract fun getHomeFragment() : HomeFragment?

  abstract fun getMyPlanFragment() : MyPlanFragment?

  private val inboxActivityLauncher: ActivityResultLauncher<Intent> = getActivityResultLauncher {
    // Runs when the inbox activity returns, so the unread-notification check reflects any messages
    // read there.
    checkIsUserHasUnreadNotification()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // These four independent requests fire on every creation, including recreation after a
    // configuration change.
    viewModel.registerDevice()
    viewModel.getFeaturedList()
    viewModel.sendOneSignalTags()
    viewModel.downloadSplashScreen()
  }

  fun getTotalInternetBalance() {
    viewModel.getTotalInternetBalance()
  }

  fun checkIsUserHasUnreadNotification() {
    viewModel.hasUnreadNotification()
  }

  fun launchInboxActivity() {
    startNewActivityForResult(Intent(this, InboxActivity::class.java), inboxActivityLauncher, true)
  }

  fun openSignUpLinkInHomePage() {
    // The lambda forwards whatever the view model reports to handleException with a null second
    // argument. onEvent opens the link from a DashboardKotlinActivityOpenLinkEvent in an external
    // browser.
    viewModel.getSignUpLinkInHomePage {
      handleException(it, null)
    }
  }

  fun shareMessage() {
    viewModel.getSharingMessage {
      handleException(it, null)
    }
  }

  private fun showFeaturedList(list : List<Banner>) {
    val dialog = CustomConfirmationDialog(this, list)
    dialog.show()
  }

  override fun listenToEvent() {
    EventObserver.observe(viewModel.eventCode, this) { event ->
      onEvent(event)
    }
  }

  override fun onEvent(event: Any) {
    when(event) {
      is DashboardKotlinActivityHasUnreadNotificationEvent -> {
        hasUnreadNotification(true)
      }
      is DashboardKotlinActivityNoUnreadNotificationEvent -> {
        hasUnreadNotification(false)
      }
      is DashboardKotlinActivityShowFeaturedEvent -> {
        showFeaturedList(event.featuredList)
      }
      is DashboardKotlinActivityOpenLinkEvent -> {
        LauncherUtil.openLinkInExternalBrowser(this, event.link)
      }
      is DashboardKotlinActivityShareMessageEvent -> {
        LauncherUtil.shareToSocialMedia(this, translate(Label.share_with_friends_and_family, null), event.message)
      }
      is DashboardKotlinActivityGetInternetBalanceEvent -> {
        // A null balance is ignored, and each fragment getter may return null, in which case the
        // safe call skips that fragment.
        if (event.balance != null) {
          getHomeFragment()?.updateToolbarWithInternetBalance(event.balance)
          getMyPlanFragment()?.updateToolbarWithInternetBalance(event.balance)
        }
      }
    }
  }

  override fun onIdleState() {
  }

  override fun onBusyState() {
  }

  override fun onErrorState(message: String) {

  }

  override fun onEmptyState(message: String) {
  }

  private fun hasUnreadNotification(hasUnread: Boolean) {
  }

  /**
   * ViewModelProvider keeps one instance per activity in its ViewModelStore, so every read of this
   * getter returns the same view model rather than a new one.
   */
  override val viewModel: DashboardKotlinActivityViewModel get() {
    return ViewModelProvider(this).get(DashboardKotlinActivityViewModel::class.java)
  }
}
