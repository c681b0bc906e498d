/*
 * Gson-mapped voucher record whose fields stay null when a JSON key is missing, plus reward-type
 * flags derived from rewardTypeId. The class is open, so subclasses inherit these field mappings.
 */
package com.lanrovio.oneapp.model

import com.google.gson.annotations.SerializedName

open class Voucher {
    @SerializedName("VoucherID") var voucherId: String? = null
    @SerializedName("VoucherName") var voucherName: String? = null
    @SerializedName("RewardType") var rewardType: String? = null
    @SerializedName("RewardTypeID") var rewardTypeId: Int? = null
    @SerializedName("TransactionID") var transactionId: String? = null
    @SerializedName("Value") var value: Int? = null
    @SerializedName("RedeemDate") var redeemDate: String? = null
    @SerializedName("RefereeCallerID") var refereeCallerId: String? = null
    @SerializedName("CampaignName") var campaignName: String? = null
    @SerializedName("VoucherCode") var voucherCode: String? = null
    @SerializedName("ExpiredDate") var expiredDate: String? = null
    @SerializedName("VoucherStatusID") var voucherStatusId: Int? = null
    @SerializedName("VoucherStatusName") var voucherStatusName: String? = null
    @SerializedName("StartDate") var startDate: String? = null

    /**
     * At most one flag is true, for ids 1 to 4. A null or any other id leaves all four false, so
     * callers need a fallback branch.
     */
    val isRewardTypeCash get() = rewardTypeId == 1
    val isRewardTypeData get() = rewardTypeId == 2
    val isRewardTypeVas get() = rewardTypeId == 3
    val isRewardTypeRedMALL get() = rewardTypeId == 4
}
