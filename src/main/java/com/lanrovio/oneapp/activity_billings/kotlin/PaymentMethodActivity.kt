/*
 * Payment method screen that shows the current bill in its payment panel and offers two buttons,
 * redeem and pay online, each opening another screen through its own result launcher. The bill is
 * fetched once on creation and fetched again whenever either child screen returns, so the amount
 * due shown stays current. Busy, idle, empty and error states from the shared view model switch
 * which of the scroll content, loading panel and empty/error panel is visible.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity_billings.PaymentDetailsActivity
import com.lanrovio.oneapp.databinding.ActivityPaymentMethodBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.lanrovio.oneapp.widget.PaymentInfoPanel

class PaymentMethodActivity : BasePaymentActivity() {

    private lateinit var binding: ActivityPaymentMethodBinding

    companion object {
        /**
         * With no launcher, this opens the screen as a plain activity; otherwise it opens the
         * screen for a result through the launcher. Nothing happens when context is null or is not
         * a BaseActivity.
         */
        fun launch(context: Context?, launcher: ActivityResultLauncher<Intent>?) {
            val intent = Intent(context, PaymentMethodActivity::class.java)
            if (launcher == null) {
                (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
            } else {
                (context as? BaseActivity<*>)?.startNewActivityForResult(intent, launcher, true)
            }
        }
    }

    override val viewModel: BasePaymentActivityViewModel get() {
        // ViewModelProvider returns the same instance, scoped to this activity, on every access,
        // so repeated reads of this property share state and the event stream.
        return ViewModelProvider(this)[BasePaymentActivityViewModel::class.java]
    }

    /**
     * The callback ignores whatever the redeem screen returns and simply refetches the bill.
     */
    val paymentRedeemActivityLauncher: ActivityResultLauncher<Intent> = getActivityResultLauncher {
        // To refresh due amount
        getBillingInfo()
    }
    val paymentDetailsActivityLauncher: ActivityResultLauncher<Intent> = getActivityResultLauncher {
        // To refresh due amount
        getBillingInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lateinit, so it must be assigned before setupView or any state callback
        // touches it.
        binding = ActivityPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        EventTracker.enterMybillPaymentPage(this)
        setupView()
        // The fetch starts last, so the panel and state views already exist when the busy state
        // and the bill arrive.
        getBillingInfo()
    }

    private fun setupView() {
        ToolbarUtil.setupToolbar(
            binding!!.toolbar!!.root,
            translate(Label.payment_title, null),
            R.mipmap.icon_back,
            object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // The toolbar icon behaves like the system back action.
                    onBackPressed()
                }
            },
            0,
            null,
            null)
        binding!!.buttonRedeem.setText(translate(Label.payment_method_redeem, null))
        binding!!.buttonPayOnline.setText(translate(Label.payment_method_pay_online, null))
        binding!!.textViewSelectMethod.setText(translate(Label.payment_method_label, null))
        // Each button click logs a tracking event and then opens its child screen with the
        // launcher that refetches the bill when that screen returns.
        binding!!.buttonRedeem.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventTracker.clickRedeemReward(this@PaymentMethodActivity)
                PaymentRedeemActivity.Companion.launch(this@PaymentMethodActivity, paymentRedeemActivityLauncher)
            }
        })
        binding!!.buttonPayOnline.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventTracker.clickPayOnline(this@PaymentMethodActivity)
                PaymentDetailsActivity.Companion.launch(this@PaymentMethodActivity, paymentDetailsActivityLauncher)
            }
        })
    }

    override fun getPaymentPanel(): PaymentInfoPanel {
        return binding!!.panelPaymentInfo
    }

    override fun onIdleState() {
        DisplayUtil.showContentPanel(
            binding!!.mScrollView,
            binding!!.mLoadingPanel!!.root,
            binding!!.mEmptyErrorPanel!!.root
        )
    }

    override fun onBusyState() {
        DisplayUtil.showDataLoadingPanel(
            binding!!.mScrollView,
            binding!!.mLoadingPanel!!.root,
            binding!!.mEmptyErrorPanel!!.root
        )
    }

    /**
     * Empty and error states show the same panel with the same error icon and differ only in the
     * message passed in.
     */
    override fun onEmptyState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            this,
            binding!!.mScrollView,
            binding!!.mLoadingPanel!!.root,
            binding!!.mEmptyErrorPanel!!.root,
            R.mipmap.icon_error,
            message
        )
    }

    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            this,
            binding!!.mScrollView,
            binding!!.mLoadingPanel!!.root,
            binding!!.mEmptyErrorPanel!!.root,
            R.mipmap.icon_error,
            message
        )
    }
}
