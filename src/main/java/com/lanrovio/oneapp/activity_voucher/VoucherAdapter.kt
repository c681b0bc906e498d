/*
 * Shows vouchers in a RecyclerView, choosing per position between a voucher card, an empty-state
 * card and, in tag mode, a blank holder. getItemViewType picks the type from the item's class and
 * isTagMode, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills only
 * voucher cards through ViewHolder.bindItems. The adapter-wide VoucherState is handed to every
 * card holder. The holder uses it once at creation for sizing and colours, and again on each bind
 * to choose which dates, codes and backgrounds to show. Clicks on the redeem button and on the
 * referral card go to the VoucherAdapterListener.
 */
package com.lanrovio.oneapp.activity_voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderVoucherEmptyStateBinding
import com.lanrovio.oneapp.databinding.ViewholderVoucherItemBinding
import com.lanrovio.oneapp.fragment_dashboard.VoucherEmptyPresentation
import com.lanrovio.oneapp.fragment_dashboard.VoucherItemPresentation
import com.lanrovio.oneapp.fragment_dashboard.VoucherPresentation
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.Voucher
import com.lanrovio.oneapp.service.kotlin.VoucherState
import com.lanrovio.oneapp.util.DateTimeUtil
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.kotlin.ImageUtil
import com.lanrovio.oneapp.util.kotlin.ScreenUtil
import com.lanrovio.oneapp.util.kotlin.copyText
import com.lanrovio.oneapp.util.kotlin.toPx
import com.lanrovio.oneapp.util.kotlin.translate

/**
 * Every constructor argument may be null. A null listener makes clicks do nothing, and a null
 * context skips the colour setup and the copy-and-toast step in the holders.
 */
class VoucherAdapter(
    private val context: Context?,
    private val voucherState: VoucherState?,
    private val voucherAdapterListener: VoucherAdapterListener?,
    private val isTagMode: Boolean = false
) : BaseRecyclerAdapter<VoucherPresentation, RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Returned for every non-empty item when isTagMode is true, so in tag mode no voucher card
         * is inflated or bound.
         */
        private const val VIEWTYPE_VOUCHER_ITEM_NORMAL = 1
        private const val VIEWTYPE_VOUCHER_ITEM = 2
        private const val VIEWTYPE_VOUCHER_EMPTY = 3
        private const val REFERRAL_THUMBNAIL_URL = "https://images.example/img_referral.jpg"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEWTYPE_VOUCHER_EMPTY -> {
                val binding = ViewholderVoucherEmptyStateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                EmptyViewHolder(binding, voucherAdapterListener)
            }
            VIEWTYPE_VOUCHER_ITEM -> {
                val binding = ViewholderVoucherItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ViewHolder(binding, context, voucherState, voucherAdapterListener)
            }
            else -> {
                // Types other than empty and item, including the tag-mode type, get a plain holder
                // that this adapter neither inflates nor binds.
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only card positions are bound, and the empty-state holder fills itself in its init.
        // Because of the safe casts, a holder of another class gets no call, and an item that is
        // not a VoucherItemPresentation leads to bindItems(null).
        when (getItemViewType(position)) {
            VIEWTYPE_VOUCHER_ITEM -> {
                (holder as? ViewHolder)?.bindItems((getItem(position) as? VoucherItemPresentation)?.voucher)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a VoucherEmptyPresentation counts as a voucher, whatever its class.
        return when (getItem(position)) {
            is VoucherEmptyPresentation -> VIEWTYPE_VOUCHER_EMPTY
            else -> if (isTagMode) VIEWTYPE_VOUCHER_ITEM_NORMAL else VIEWTYPE_VOUCHER_ITEM
        }
    }

    class ViewHolder(
        val binding: ViewholderVoucherItemBinding,
        val context: Context?,
        private val voucherState: VoucherState?,
        val voucherAdapterListener: VoucherAdapterListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Card height in pixels, computed once per holder from the screen width and reused by
         * every bind as the base height.
         */
        var voucherHeight: Float

        init {
            // For a 1080 px wide screen where 16dp converts to 48 px, the width is 1080 - 96 = 984
            // and the height is 98400 / 343 ≈ 286.9. The root is then 286 px tall and the logo 286
            // × 286.
            var screenSize = ScreenUtil.getScreenSize(context)
            //Dimen 16dp
            var viewWidth = screenSize.x - 16f.toPx(context) - 16f.toPx(context)
            // Card height follows a 343:100 width-to-height ratio
            viewWidth = (viewWidth * 100).div(343)
            voucherHeight = viewWidth
            binding.panelRoot.layoutParams.height = voucherHeight.toInt()
            binding.panelLogo.layoutParams?.apply {
                width = voucherHeight.toInt()
                height = voucherHeight.toInt()
            }
            // These colours and backgrounds are set only once per holder. All holders of one
            // adapter share the same voucherState, so a recycled holder needs no reset, though
            // bindItems later overrides the root background in the ACTIVE and PAST states.
            if (voucherState == VoucherState.ACTIVE) {
                binding.textViewValue.setBackgroundResource(R.drawable.bg_oval_solid_color_ffd3d3)
                binding.panelRoot.setBackgroundResource(R.mipmap.img_bg_voucher_android)
                context?.resources?.apply {
                    binding.textViewValue.setTextColor(getColor(R.color.colorPrimary))
                    binding.textViewName.setTextColor(getColor(R.color.colorPrimary))
                    binding.textViewAction.setTextColor(getColor(R.color.color_white))
                }
                binding.buttonRedeem.setBackgroundResource(R.drawable.bg_button_redeem_inactive)
            } else {
                binding.textViewValue.setBackgroundResource(R.drawable.bg_oval_solid_color_dddddd)
                binding.panelRoot.setBackgroundResource(R.mipmap.img_bg_voucher_inactive_android)
                context?.resources?.apply {
                    binding.textViewValue.setTextColor(getColor(R.color.color_black_222222))
                    binding.textViewName.setTextColor(getColor(R.color.color_black_222222))
                    binding.textViewAction.setTextColor(getColor(R.color.color_black_222222))
                }
                binding.buttonRedeem.setBackgroundResource(R.drawable.bg_button_redeem_active)
            }
        }


        fun bindItems(voucher: Voucher?) {
            // Height is reset on every bind so that a recycled holder that showed a RedMALL
            // voucher loses the extra 46dp. With the numbers above and 46dp as 138 px, the card
            // grows to 286 + 138 = 424 px.
            if(voucher?.isRewardTypeRedMALL == true){
                binding.panelRoot.layoutParams.height = voucherHeight.toInt() + 46f.toPx(context).toInt()
            }
            else {
                binding.panelRoot.layoutParams.height = voucherHeight.toInt()
            }
            binding.textViewName.text = voucher?.campaignName
            // A null voucher or value yields the text "RMnull", since Kotlin's String.plus turns
            // null into the string "null".
            binding.textViewValue.text = "RM".plus(voucher?.value)
            binding.textViewAction.text = voucher?.voucherStatusName
            // A null state or any other state leaves the date, code and redeem-date views as they
            // were inflated or last bound.
            when (voucherState) {
                VoucherState.ACTIVE -> {
                    // The start and expiry dates are built the same way in all three states. Each
                    // goes through DateTimeUtil.formatDate with the same two patterns and then
                    // into a translated label as its only argument.
                    binding.textViewValid.text = translate(
                        Label.rewards_validity,
                        listOf(
                            DateTimeUtil.formatDate(
                                voucher?.startDate,
                                "dd/MM/yyyy hh:mm:ss",
                                "dd MMM yyyy"
                            )
                        )
                    )
                    binding.textViewExpires.text = translate(
                        Label.rewards_expiry,
                        listOf(
                            DateTimeUtil.formatDate(
                                voucher?.expiredDate,
                                "dd/MM/yyyy hh:mm:ss",
                                "dd MMM yyyy"
                            )
                        )
                    )
                    // A new listener is set on each bind, so the click always refers to the
                    // voucher bound last. With a null voucher the click does nothing.
                    binding.buttonRedeem.setOnClickListener(object : SingleClickListener() {
                        override fun onSingleClick(v: View) {
                            if (voucher != null)
                                voucherAdapterListener?.onUseVoucher(voucher)
                        }
                    })
                    // Both branches set the code panel's visibility and the root background, so a
                    // recycled card never keeps the code of an earlier voucher.
                    if (voucher?.isRewardTypeRedMALL == true) {
                        binding.panelVoucherCode.visibility = View.VISIBLE
                        binding.textViewCode.text = voucher.voucherCode
                        binding.panelRoot.setBackgroundResource(R.mipmap.bg_redmall_voucher_active)
                        binding.panelVoucherCode.setOnClickListener {
                            if (context != null) {
                                // The code is copied only when it is present, but the toast still
                                // shows when it is null.
                                voucher.voucherCode?.let { it1 -> copyText(it1, context) }
                                Toast.makeText(
                                    context,
                                    translate(Label.copied_code, null),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }
                    } else {
                        binding.panelVoucherCode.visibility = View.GONE
                        binding.panelRoot.setBackgroundResource(R.mipmap.img_bg_voucher_android)
                    }
                }
                // INACTIVE touches only the date texts. The code and redeem-date views keep their
                // inflated state, and the background stays the one chosen in init.
                VoucherState.INACTIVE -> {
                    binding.textViewValid.text = translate(
                        Label.rewards_validity,
                        listOf(
                            DateTimeUtil.formatDate(
                                voucher?.startDate,
                                "dd/MM/yyyy hh:mm:ss",
                                "dd MMM yyyy"
                            )
                        )
                    )
                    binding.textViewExpires.text = translate(
                        Label.rewards_expiry,
                        listOf(
                            DateTimeUtil.formatDate(
                                voucher?.expiredDate,
                                "dd/MM/yyyy hh:mm:ss",
                                "dd MMM yyyy"
                            )
                        )
                    )
                }
                VoucherState.PAST -> {
                    binding.textViewValid.text = translate(
                        Label.rewards_validity,
                        listOf(
                            DateTimeUtil.formatDate(
                                voucher?.startDate,
                                "dd/MM/yyyy hh:mm:ss",
                                "dd MMM yyyy"
                            )
                        )
                    )
                    binding.textViewExpires.text = translate(
                        Label.rewards_expiry,
                        listOf(
                            DateTimeUtil.formatDate(
                                voucher?.expiredDate,
                                "dd/MM/yyyy hh:mm:ss",
                                "dd MMM yyyy"
                            )
                        )
                    )
                    // The redeemed-date line is hidden when redeemDate is null or empty; otherwise
                    // it is formatted like the other dates.
                    if (!StringUtil.isNullOrEmpty(voucher?.redeemDate)) {
                        binding.textViewRedeemedDate.visibility = View.VISIBLE
                        binding.textViewRedeemedDate.text = translate(
                            Label.rewards_redeem_date,
                            listOf(
                                DateTimeUtil.formatDate(
                                    voucher?.redeemDate,
                                    "dd/MM/yyyy hh:mm:ss",
                                    "dd MMM yyyy"
                                )
                            )
                        )
                    } else {
                        binding.textViewRedeemedDate.visibility = View.GONE
                    }
                    // Inside this branch voucher is known to be non-null, which is why voucherCode
                    // is read without a safe call.
                    if(voucher?.isRewardTypeRedMALL==true){
                        binding.textViewPastVoucherCode.setText(voucher.voucherCode)
                        binding.textViewPastVoucherCode.visibility = View.VISIBLE
                        binding.panelRoot.setBackgroundResource(R.mipmap.bg_redmall_voucher_past)
                    }
                    else{
                        binding.textViewPastVoucherCode.visibility = View.GONE
                        binding.panelRoot.setBackgroundResource(R.mipmap.img_bg_voucher_inactive_android)
                    }
                }
                else -> {
                }
            }
        }
    }

    class EmptyViewHolder(
        val binding: ViewholderVoucherEmptyStateBinding,
        val voucherAdapterListener: VoucherAdapterListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * All content here is static, so it is set up once; onBindViewHolder never touches this
         * holder.
         */
        init {
            binding.mReferCV.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    voucherAdapterListener?.onReferFriends()
                }
            })

            ImageUtil.loadImageCenterCrop(
                REFERRAL_THUMBNAIL_URL,
                binding.imageViewReferralThumbnail
            )
            binding.textViewNoVoucher.text = translate(Label.rewards_empty, null)
            binding.textViewOfferTitle.text = translate(Label.rewards_refer_title, null)
            binding.textViewOfferDesc.text = translate(Label.rewards_refer_desc, null)
        }
    }
}
