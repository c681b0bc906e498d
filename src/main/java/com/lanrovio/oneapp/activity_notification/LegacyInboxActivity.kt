/*
 * Shows the app's own notification list in a RecyclerView with pull-to-refresh, endless scrolling
 * and an optional archive-all toolbar action, all driven through InboxActivityViewModel. The view
 * model posts events that onEvent turns into toolbar changes, refresh-spinner resets and new
 * adapter lists, while the idle, busy, empty and error callbacks switch between the content,
 * loading and empty/error panels. Row taps open NotificationDetailsActivity through a result
 * launcher, and a returned id marks that notification as read. onCreate must set binding before
 * initView and loadData run, since both use it.
 */
package com.lanrovio.oneapp.activity_notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.databinding.ActivityInboxBinding
import com.lanrovio.oneapp.listener.PaginationListener
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.translate
import com.lanrovio.oneapp.widget.CustomConfirmationDialog

class LegacyInboxActivity : BaseActivity<InboxActivityViewModel>(), NotificationAdapterListener {

    companion object {
        fun launch(context: Context?, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, LegacyInboxActivity::class.java)
            // The safe cast means nothing is started when the context is null or not a
            // BaseActivity.
            val baseActivity = context as? BaseActivity<*>
            baseActivity?.startNewActivityForResult(
                intent,
                launcher,
                true
            )
        }
    }

    private val notificationDetailsActivityResultLauncher: ActivityResultLauncher<Intent> =
        getActivityResultLauncher { result ->
            if (result?.data?.hasExtra("id") == true) {
                viewModel.markNotificationAsRead(
                    result.data?.getIntExtra("id", -1)
                )
            }
        }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityInboxBinding

    /**
     * Stays null until initView, so list events that arrive before then are dropped in onEvent.
     */
    private var adapter: NotificationListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadData()
    }

    override fun listenToEvent() {
        EventObserver.observe(viewModel.eventCode, this) { onEvent(it) }
    }

    override fun onEvent(event: Any) {
        when (event) {
            is InboxActivityEnableArchiveAllMessage -> {
                // The toolbar is rebuilt from scratch with the delete icon and its confirmation
                // action.
                setupToolbarByAllowArchiveAll(true)
            }
            is InboxActivityUnableArchiveAllMessage -> {
                setupToolbarByAllowArchiveAll(false)
            }
            is InboxActivityDismissRefreshLayout -> binding.mSwipeLayout.isRefreshing = false
            is InboxActivityShowNotificationList -> {
                // A list arriving while the adapter is still null is discarded rather than queued.
                when (adapter) {
                    null -> Unit
                    else -> adapter?.setList(event.list)
                }
            }
        }
    }

    private fun initView() {
        // The toolbar starts without archive-all until the view model sends the enable event.
        setupToolbarByAllowArchiveAll(false)
        adapter =
            NotificationListAdapter(
                this,
                notificationAdapterListener = this
            )
        val layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        binding.mInboxRV.layoutManager = layoutManager
        binding.mInboxRV.adapter = adapter
        // Both guards below always return false, so this listener never holds back a loadMoreItems
        // call; each one asks the view model for the notification list again.
        binding.mInboxRV.addOnScrollListener(
            object : PaginationListener(layoutManager) {
                override fun loadMoreItems() {
                    viewModel.getNotificationList()
                }

                override fun isLastPage() = false
                override fun isLoading() = false
            })
        binding.mSwipeLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    /**
     * When archive-all is off, the second icon is 0 and its listener null, so the toolbar shows
     * only the back button.
     */
    private fun setupToolbarByAllowArchiveAll(allowArchiveAll: Boolean) {
        ToolbarUtil.setupToolbar(
            binding.toolbar.root,
            translate(Label.notifications_title),
            R.mipmap.icon_back,
            object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    onBackPressed()
                }
            },
            if (allowArchiveAll) R.mipmap.icon_delete_black else 0,
            if (allowArchiveAll) object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    // Only the confirm action archives; cancel passes null and just closes the
                    // dialog. Archive failures go to handleException under the notifications
                    // title.
                    CustomConfirmationDialog(
                        this@LegacyInboxActivity,
                        translate(Label.notifications_archive_all_title),
                        translate(Label.notifications_archive_all_desc),
                        translate(Label.notifications_archive_all_button),
                        {
                            viewModel.archiveAllNotification {
                                handleException(it, translate(Label.notifications_title))
                            }
                        },
                        translate(Label.button_cancel),
                        null
                    ).show()
                }
            } else null,
            null
        )
    }

    private fun loadData() {
        viewModel.getNotificationList()
    }

    override fun onItemClick(id: Int?, isLegacy: Boolean?) {
        // A null id does nothing; isLegacy true is sent as 1, while false or null is sent as 0.
        id?.let {
            NotificationDetailsActivity.launch(
                this,
                notificationDetailsActivityResultLauncher,
                it,
                if (isLegacy == true) 1 else 0
            )
        }
    }

    override fun onArchieve(id: Int?) {
        // Failures from archiving a single notification are reported through handleException with
        // the notifications title.
        viewModel.archiveNotification(id) {
            handleException(
                it, translate(Label.notifications_title)
            )
        }
    }

    override fun onIdleState() {
        DisplayUtil.showContentPanel(
            binding.mContentPanel,
            binding.mLoadingPanel.root,
            binding.mEmptyErrorPanel.root
        )
    }

    override fun onBusyState() {
        DisplayUtil.showDataLoadingPanel(
            binding.mContentPanel,
            binding.mLoadingPanel.root,
            binding.mEmptyErrorPanel.root
        )
    }

    /**
     * The message argument is not shown; this panel always uses the empty icon and the translated
     * no-notifications label.
     */
    override fun onEmptyState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            this,
            binding.mContentPanel,
            binding.mLoadingPanel.root,
            binding.mEmptyErrorPanel.root,
            R.mipmap.icon_empty,
            translate(Label.no_notifications_available)
        )
    }

    /**
     * Unlike the empty state, the error panel shows the message it is given.
     */
    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            this,
            binding.mContentPanel,
            binding.mLoadingPanel.root,
            binding.mEmptyErrorPanel.root,
            R.mipmap.icon_error,
            message
        )
    }

    /**
     * The provider is asked on every read, but it returns the one instance scoped to this
     * activity, so all reads share the same state.
     */
    override val viewModel: InboxActivityViewModel
        get() = ViewModelProvider(this)[InboxActivityViewModel::class.java]
}
