/*
 * Shows the details of one notification, loaded from one of three sources. These are a history id
 * when opened from the listing, a payload id, or an inbox message passed as JSON in the intent.
 * onCreate reads the extras, and loadNotification picks the source. View-model results come back
 * through eventCode into onEvent, which fills in the content and then sets up the single action
 * button according to the action-type event. Inbox messages skip the view model and are rendered
 * directly. When opened from the listing, going back returns RESULT_OK carrying the history id.
 */
package com.lanrovio.oneapp.activity_notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.internal.utils.currentMillis
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.databinding.ActivityNotificationDetailsBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.NotificationResult
import com.lanrovio.oneapp.util.DateTimeUtil
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.AllianceUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.ImageUtil
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.ScreenUtil
import com.lanrovio.oneapp.util.kotlin.ViewUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.lanrovio.oneapp.widget.CustomConfirmationDialog
import org.json.JSONObject

class NotificationDetailsActivity : BaseActivity<NotificationDetailsActivityViewModel>() {
    lateinit var binding: ActivityNotificationDetailsBinding

    /**
     * Read from the "id" extra. A non-empty value selects loading by payload id, but only when
     * fromListing is false.
     */
    private var payloadId: String? = null

    /**
     * Holds -1 when the extra is absent. It is sent back to the caller on back press when
     * fromListing is set.
     */
    private var historyId: Int? = null

    /**
     * Defaults to 0 when the extra is missing or was put as null, and is passed straight to the
     * view model.
     */
    private var isLegacy: Int? = null

    /**
     * Set true only by the launcher overload below. It takes priority over every other source in
     * loadNotification and makes back press return a result.
     */
    private var fromListing = false

    /**
     * Stays null unless the "inboxMessage" extra exists. It is the last-resort source in
     * loadNotification.
     */
    private var inboxMessage: MoEngageInboxMessage? = null

    companion object {

        /**
         * Goes through the app's deep-link handler instead of an explicit intent, so the target
         * screen is resolved from the URI.
         */
        fun launch(context: Context?, payloadId: String) {
            LauncherUtil.handleDeepLinkV2(
                context,
                "com.lanrovio://notification_details?id=${payloadId}"
            )
        }

        /**
         * The safe cast means nothing is launched when the context is not a BaseActivity.
         */
        fun launch(
            context: Context?,
            launcher: ActivityResultLauncher<Intent>,
            notificationId: Int,
            isLegacy: Int?
        ) {
            val intent = Intent(context, NotificationDetailsActivity::class.java)
            intent.putExtra("historyId", notificationId)
            intent.putExtra("isLegacy", isLegacy)
            intent.putExtra("fromListing", true)
            (context as? BaseActivity<*>)?.startNewActivityForResult(intent, launcher, true)
        }

        fun launch(context: Context?, inboxMessage: MoEngageInboxMessage) {
            val intent = Intent(context, NotificationDetailsActivity::class.java)
            // The message travels as a Gson JSON string and is parsed back in onCreate, so its
            // fields must survive a Gson round trip.
            intent.putExtra("inboxMessage", Gson().toJson(inboxMessage))
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        payloadId = intent.getStringExtra("id")
        historyId = intent.getIntExtra("historyId", -1)
        isLegacy = intent.getIntExtra("isLegacy", 0)
        fromListing = intent.getBooleanExtra("fromListing", false)

        if(intent.hasExtra("inboxMessage")){
            inboxMessage =
                Gson().fromJson(
                    intent.getStringExtra("inboxMessage"),
                    MoEngageInboxMessage::class.java
                )
        }
        // The toolbar is set up before loading so the back button works even while loading or
        // after an error.
        initView()
        loadNotification()
    }

    private fun initView() {

        ToolbarUtil.setupToolbarWithoutTitle(
            binding.toolbar.root,
            "",
            R.mipmap.icon_back,
            object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    onBackPressed()
                }
            },
            0,
            null,
            ""
        )
    }

    override fun listenToEvent() {

        // Every value from the view model's eventCode is handed to onEvent. Event types onEvent
        // does not check for are ignored.
        EventObserver.observe(
            viewModel.eventCode,
            this
        ) { event -> onEvent(event) }
    }

    override fun onEvent(event: Any) {
        // Content events only fill in the text and image. The button is configured by the separate
        // action-type events.
        if (event is NotificationDetailsActivityDisplayNotificationContentEvent) {
            getNotificationDetailsSuccess(event.content)
        } else if (event is NotificationDetailsActivityHandleActionTypeEmptyEvent || event is NotificationDetailsActivityHandleActionTypeAnnouncementEvent) {
            binding.mActionBtn.visibility = View.GONE
        } else if (event is NotificationDetailsActivityHandleActionTypePurchaseVasEvent) {
            setupPurchaseVasAction(event.result)
        } else if (event is NotificationDetailsActivityHandleActionTypeDeeplinkEvent) {
            setupDeepLinkAction(event.result)
        } else if (event is NotificationDetailsActivityHandleActionTypeAllianceVccEvent) {
            setupAllianceVccAction(event.result, event.json)
        } else if (event is NotificationDetailsActivityPurchaseVasSuccessEvent) {
            // The success dialog has only an OK button, with no positive or negative callbacks.
            CustomConfirmationDialog(this, event.title, event.message,
                translate(Label.button_okay, null),
                null,
                null,
                null
            ).show()
        }
    }

    /**
     * The sources are checked in a fixed order. For example, an intent with fromListing=true and a
     * non-empty id still loads by history id. If no source matches, the error panel is shown.
     */
    private fun loadNotification() {
        if (fromListing) {
            viewModel.getNotificationDetailsByHistoryId(historyId, isLegacy)
        } else if (!StringUtil.isNullOrEmpty(payloadId)) {
            viewModel.getNotificationDetailsByPayloadId(payloadId)
        } else if (inboxMessage != null) {
            // This path never goes through the view model, so the rendering method switches to the
            // content panel itself.
            getNotificationDetailsSuccess(inboxMessage!!)
        } else {
            onErrorState(translate(Label.error_something_went_wrong, null))
        }
    }

    /**
     * Renders an inbox message and decides the button's behaviour: the link comes first, then an
     * activity name from the payload, and otherwise the button is hidden.
     */
    private fun getNotificationDetailsSuccess(inboxMessageItem: MoEngageInboxMessage?) {
        onIdleState()

        binding.mTitleTV.text = inboxMessageItem?.title

        // When the date is null, the date view keeps whatever it showed before.
        if (inboxMessageItem?.date != null) {
            binding.mDateTV.text =
                DateTimeUtil.getDateTimeFromEpochByFormat(inboxMessageItem?.date, "dd/MM/yyyy hh.mma")
                    .lowercase()
        }

        binding.mContentTV.text = inboxMessageItem?.message

        val imageUrl = inboxMessageItem?.imageUrl
        if (StringUtil.isNullOrEmpty(imageUrl)) {
            binding.mContentCV.visibility = View.GONE
        } else {
            // The width is the screen width minus 32dp, with height at half of it. For example, a
            // 1080px screen at density 3 gives 1080 − 96 = 984px by 492px.
            val screenWidth = ScreenUtil.getScreenSize(this).x - ScreenUtil.dpToPx(32f, this)
            ImageUtil.loadImageResize(
                imageUrl,
                binding.mContentIV,
                screenWidth.toInt(),
                (screenWidth / 2).toInt()
            )
            binding.mContentCV.visibility = View.VISIBLE
        }

        if (!StringUtil.isNullOrEmpty(inboxMessageItem?.link)) {
            binding.mActionBtn.visibility = View.VISIBLE
            // A null ctaText falls back to the translated default label.
            binding.mActionBtn.text = inboxMessageItem?.ctaText ?: translate(
                Label.inbox_cta_text,
                null
            )
            binding.mActionBtn.setOnClickListener {
                // Links in any scheme other than com.lanrovio or https leave the button visible,
                // but clicking it does nothing.
                if (inboxMessageItem?.link?.startsWith("com.lanrovio") == true) {
                    // alliance_vcc deep links are opened with the VCC params from the payload
                    if (inboxMessageItem.link?.contains("alliance_vcc") == true) {
                        startActivityForResult(
                            AllianceUtil.getVCCIntentWithPNParams(
                                this,
                                JSONObject(inboxMessageItem.payload?.optString("vcc_data", "{}") ?: "{}")
                            ),
                            101
                        )
                    } else {
                        LauncherUtil.handleDeepLinkV2(this@NotificationDetailsActivity, inboxMessageItem?.link)
                    }
                } else if (inboxMessageItem?.link?.startsWith("https") == true) {
                    // The https URL is encoded as a query parameter while ":" and "/" are kept as
                    // they are, then opened through the rich_landing deep link.
                    LauncherUtil.handleDeepLinkV2(
                        this@NotificationDetailsActivity,
                        "com.lanrovio://rich_landing?url=${Uri.encode(inboxMessageItem.link, ":/")}"
                    )
                }
            }
        } else if (inboxMessageItem?.payload != null) {
            val payload = inboxMessageItem.payload
            // optString returns an empty string for a missing key, so in that case the else branch
            // hides the button.
            val activityName = payload?.optString("gcm_activityName")
            if (!StringUtil.isNullOrEmpty(activityName)) {
                binding.mActionBtn.visibility = View.VISIBLE
                binding.mActionBtn.text = inboxMessageItem.ctaText ?: translate(
                    Label.inbox_cta_text,
                    null
                )
                binding.mActionBtn.setOnClickListener {
                    try {
                        val intent =
                            Intent(this@NotificationDetailsActivity, Class.forName(activityName!!))
                        // Every payload key is copied into the intent as an extra.
                        intent.putExtras(MoEUtils.convertJsonToBundle(payload))
                        intent.action = "" + currentMillis() // unique action per launch
                        intent.putExtra("source", "inbox")
                        startNewActivity(intent, false, true, false)
                    } catch (exception: Exception) {
                        // ignore
                    }

                }
            } else {
                binding.mActionBtn.visibility = View.GONE
            }
        } else {
            binding.mActionBtn.visibility = View.GONE
        }

    }

    /**
     * Renders a view-model result. The content is HTML, and a null body is rendered as empty text.
     */
    private fun getNotificationDetailsSuccess(notificationResult: NotificationResult) {
        binding.mTitleTV.text = notificationResult.notificationDetails?.contentTitle

        binding.mDateTV.text =
            DateTimeUtil.getCustomFormattedDateTime(
                notificationResult.dtSent,
                "dd/MM/yyyy hh.mma"
            ).lowercase()

        binding.mContentTV.text = HtmlCompat.fromHtml(
            notificationResult.notificationDetails?.contentHtml ?: "",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Links tapped inside the content open in an external browser, and empty URLs are ignored.
        ViewUtil.handleUrlClicks(binding.mContentTV) { url: String ->
            if (!StringUtil.isNullOrEmpty(url)) {
                LauncherUtil.openLinkInExternalBrowser(this@NotificationDetailsActivity, url)
            }
        }

        val imageUrl = notificationResult.notificationDetails?.contentImage
        if (StringUtil.isNullOrEmpty(imageUrl)) {
            binding.mContentCV.visibility = View.GONE
        } else {
            // This uses a centre crop, unlike the fixed 2:1 resize used for inbox images.
            ImageUtil.loadImageCenterCrop(imageUrl, binding.mContentIV)
            binding.mContentCV.visibility = View.VISIBLE
        }
    }

    /**
     * The VCC parameters come from the event's JSON. Request code 101 matches the one used in the
     * inbox path.
     */
    private fun setupAllianceVccAction(
        notificationResult: NotificationResult,
        jsonParams: JSONObject?
    ) {
        binding.mActionBtn.text = notificationResult.notificationDetails?.buttonLabel
        binding.mActionBtn.visibility = View.VISIBLE
        binding.mActionBtn.setOnClickListener(object :
            SingleClickListener() {
            override fun onSingleClick(v: View) {
                startActivityForResult(
                    AllianceUtil.getVCCIntentWithPNParams(this@NotificationDetailsActivity, jsonParams),
                    101
                )
            }
        })
    }

    private fun setupDeepLinkAction(notificationResult: NotificationResult) {
        binding.mActionBtn.text = notificationResult.notificationDetails?.buttonLabel
        binding.mActionBtn.visibility = View.VISIBLE
        binding.mActionBtn.setOnClickListener(object :
            SingleClickListener() {
            override fun onSingleClick(v: View) {
                // The productId field is used as the deep-link target here.
                LauncherUtil.handleDeepLinkV2(
                    this@NotificationDetailsActivity,
                    notificationResult.notificationDetails?.productId
                )
            }
        })
    }

    private fun setupPurchaseVasAction(notificationResult: NotificationResult) {
        binding.mActionBtn.text = notificationResult.notificationDetails?.buttonLabel
        binding.mActionBtn.visibility = View.VISIBLE
        // The dialog texts are captured when the button is set up, not when it is clicked.
        val title = notificationResult.notificationDetails?.buttonActionTitle
        val messageBody = notificationResult.notificationDetails?.buttonActionMessageBody
        val positiveText = notificationResult.notificationDetails?.buttonActionPositiveButton
        val negativeText = notificationResult.notificationDetails?.buttonActionNegativeButton
        binding.mActionBtn.setOnClickListener(object :
            SingleClickListener() {
            override fun onSingleClick(v: View) {
                CustomConfirmationDialog(
                    this@NotificationDetailsActivity,
                    title,
                    messageBody,
                    positiveText,
                    {
                        // Confirming calls purchaseVas with the product id, and failures go to
                        // handleException. Cancelling runs an empty callback, so it only dismisses
                        // the dialog.
                        viewModel.purchaseVas(notificationResult.notificationDetails?.productId) {
                            handleException(it, null)
                        }
                    },
                    negativeText,
                    {}
                ).show()
            }
        })
    }

    override fun onIdleState() {
        // The four state callbacks switch which of the content, loading and empty/error panels is
        // visible. The empty and error states differ only in their icon.
        DisplayUtil.showContentPanel(binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root)
    }

    override fun onBusyState() {
        DisplayUtil.showDataLoadingPanel(
            binding.mContentPanel,
            binding.mLoadingPanel.root,
            binding.mEmptyErrorPanel.root
        )
    }

    override fun onEmptyState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            this, binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root,
            R.mipmap.icon_empty, message
        )
    }

    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            this, binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root,
            R.mipmap.icon_error, message
        )
    }

    override val viewModel: NotificationDetailsActivityViewModel get() {
        // ViewModelProvider returns the same activity-scoped instance on every access, so repeated
        // reads of this property share state.
        return ViewModelProvider(this).get(NotificationDetailsActivityViewModel::class.java)
    }

    override fun onBackPressed() {
        if (fromListing) {
            // The history id is put on this activity's own launch intent, which is returned as the
            // result data. If the extra was missing, it returns -1.
            setResult(Activity.RESULT_OK, intent.putExtra("id", historyId))
        }
        super.onBackPressed()
    }
}
