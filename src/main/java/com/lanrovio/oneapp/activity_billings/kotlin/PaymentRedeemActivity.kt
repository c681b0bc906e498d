/*
 * Runs the reward redemption screen. onCreate builds the toolbar, the labels and a voucher grid,
 * then asks the view model for billing info and redeemable vouchers. The view model reports back
 * through eventCode, and onEvent turns each event into a loading placeholder, the voucher list,
 * the empty panel or a success dialog. Picking a voucher in the adapter turns on the redeem
 * button. Its confirmation dialog calls redeemVoucher, and a successful redemption reloads both
 * billing info and the voucher list.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrovio.oneapp.EventName
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.PropertyName
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity_redferral.ReferralActivity
import com.lanrovio.oneapp.databinding.ActivityPaymentRedeemBinding
import com.lanrovio.oneapp.fragment_dashboard.VoucherLoadingPresentation
import com.lanrovio.oneapp.fragment_dashboard.VoucherPresentation
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.Voucher
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.FormUtil
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.MoEvent
import com.lanrovio.oneapp.util.kotlin.translate
import com.lanrovio.oneapp.widget.CustomConfirmationDialog
import com.lanrovio.oneapp.widget.PaymentInfoPanel

class PaymentRedeemActivity: BasePaymentActivity(), VoucherSelectionAdapterListener {

    private lateinit var binding: ActivityPaymentRedeemBinding
    /**
     * Stays null until setupView creates it, so every use goes through ?. and is silently skipped
     * before that.
     */
    private var adapter: VoucherSelectionAdapter? = null

    // Life cycle functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setupView or any state callback touches its views.
        binding = ActivityPaymentRedeemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventTracker.enterRewardRedemptionPage(this)
        // setupView runs before the fetches so the adapter exists when the view model's first list
        // event arrives.
        setupView()
        getBillingInfo()
        viewModel.getRedeemableVoucherList()
    }

    private fun setupView() {
        ToolbarUtil.setupToolbar(
            binding.toolbar.root,
            translate(Label.payment_reward_redemption, null),
            R.mipmap.icon_back,
            object : SingleClickListener() {
                override fun onSingleClick(view: View?) {
                    onBackPressed()
                }
            },
            0,
            null,
            null
        )

        binding.btnRedeem.text = translate(Label.payment_reward_redemption_confirm, null)
        binding.textViewSelectReward.text = translate(Label.payment_reward_redemption_label, null)

        // The button stays disabled until onSelectVoucher enables it, so a redemption can't start
        // with nothing selected.
        FormUtil.disableButton(binding.btnRedeem)
        adapter = VoucherSelectionAdapter(this, this)
        // Four vouchers per row.
        binding.recyclerViewVoucher.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerViewVoucher.adapter = adapter

        binding.textViewFindOut.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick(view: View?) {
                EventTracker.clickFindOutAboutRedferral(this@PaymentRedeemActivity)
                ReferralActivity.launch(this@PaymentRedeemActivity)
            }
        })

        binding.textViewNoVoucher.text = translate(Label.rewards_empty, null)
        binding.textViewFindOut.text = translate(Label.rewards_refer_desc, null)
    }

    override fun listenToEvent() {
        super.listenToEvent()
        // Forwards each event emitted on the view model's eventCode to onEvent, with this activity
        // as the lifecycle owner.
        EventObserver.observe(viewModel.eventCode, this) { onEvent(it) }
    }

    override fun onEvent(event: Any) {
        // The base class handles its shared events first; types not matched below are ignored
        // here.
        super.onEvent(event)

        if(event is PaymentRedeemActivityShowVoucherList) {
            showVoucherList(event.list)
        } else if(event is PaymentRedeemActivityNoAvailableVoucher) {
            emptyVoucherList()
        } else if(event is PaymentRedeemActivityRetrievingVoucherList) {
            gettingVoucherList()
        } else if(event is PaymentRedeemActivityRedeemSuccessEvent) {
            onRedeemSuccess(event.message, event.voucher)
        }
    }

    private fun onRedeemSuccess(message: String?, voucher: Voucher?) {
        MoEvent(EventName.redeem_reward)
            .withAttribute(
                PropertyName.voucher_name,
                voucher?.voucherName
            )
            .track(this)

        CustomConfirmationDialog(
            this,
            translate(Label.payment_reward_redemption_success, null),
            message,
            translate(Label.button_okay, null),
            null,
            null,
            null
        ).show()

        // Reloads billing info and vouchers so the redeemed voucher and the changed billing data
        // show without leaving the screen.
        getBillingInfo()
        viewModel.getRedeemableVoucherList()
    }

    override fun onSelectVoucher(voucher: Voucher?) {
        adapter?.setCurrentVoucher(voucher)
        // A new click listener tied to this voucher is passed on every selection, so the
        // confirmation always uses the latest pick.
        FormUtil.enableButton(binding.btnRedeem, object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // A null voucher leaves the button enabled, but clicking it does nothing.
                voucher?.let {
                    CustomConfirmationDialog(
                        this@PaymentRedeemActivity,
                        translate(Label.payment_reward_redemption_confirm, null),
                        translate(Label.payment_reward_redemption_desc, listOf(it.value.toString())),
                        translate(Label.button_redeem, null),
                        {
                            // Failures go to handleException under the page title; success comes
                            // back later as a RedeemSuccess event, not through this callback.
                            viewModel.redeemVoucher(it) { exception: Exception ->
                                handleException(exception, translate(Label.payment_reward_redemption, null))
                            }
                        },
                        translate(Label.button_cancel, null),
                        null
                    ).show()
                }
            }
        })
    }

    override fun onDeselectVoucher(voucher: Voucher?) {
        // Clears the highlight and disables the button so no voucher can be redeemed without a
        // selection.
        adapter?.setCurrentVoucher(null)
        FormUtil.disableButton(binding.btnRedeem)
    }

    private fun gettingVoucherList() {
        // Puts a single loading item in the grid as a placeholder until the real list event
        // arrives.
        adapter?.setList(listOf(VoucherLoadingPresentation()))
    }

    private fun showVoucherList(list: List<VoucherPresentation>) {
        adapter?.setList(list)
    }

    private fun emptyVoucherList() {
        binding.panelEmptyVoucher.visibility = View.VISIBLE
        binding.panelHasVoucher.visibility = View.GONE
    }

    // Override functions
    override fun onIdleState() {
        DisplayUtil.showContentPanel(binding.mScrollView, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root)
    }

    override fun onBusyState() {
        DisplayUtil.showDataLoadingPanel(binding.mScrollView, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root)
    }

    /**
     * Empty and error states use the same panel and icon; only the message differs.
     */
    override fun onEmptyState(message: String) {
        DisplayUtil.showEmptyErrorPanel(this, binding.mScrollView, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root, R.mipmap.icon_error, message)
    }

    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(this, binding.mScrollView, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root, R.mipmap.icon_error, message)
    }

    /**
     * Gives the base payment activity the panel it works with for billing info.
     */
    override fun getPaymentPanel(): PaymentInfoPanel = binding.panelPaymentInfo;

    /**
     * ViewModelProvider returns the same activity-scoped instance on each access, so this getter
     * doesn't create a new view model every time.
     */
    override val viewModel: PaymentRedeemActivityViewModel get() =
        ViewModelProvider(this)[PaymentRedeemActivityViewModel::class.java]

    companion object {
        fun launch(context: Context?, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, PaymentRedeemActivity::class.java)
            (context as? BaseActivity<*>)?.startNewActivityForResult(intent, launcher, true)
        }
    }
}
