/*
 * Holds the backend endpoint paths as compile-time string constants, grouped into feature regions.
 * Each value is relative, with no leading slash, so it is resolved against the base URL of
 * whichever Retrofit instance uses it. AppCore makes every base end in a slash, so a path like
 * oneapp/api/v1/Voucher/GetVoucherList is appended to the base instead of replacing its last
 * segment. The paths fall into two families, oneapp/api/v1 and digitalapp.apigateway. Each string
 * is used exactly as written, so any change to its spelling or letter case changes which endpoint
 * is requested.
 */
package com.lanrovio.oneapp.service.kotlin

/**
 * The values are internal const vals, so the compiler inlines them and they are visible only
 * inside this module. Being constants, they can also serve as annotation arguments.
 */
object Api {
    //region Language
    internal const val getDownloadResources = "oneapp/api/v1/Resources/DownloadResources"
    //endregion

    //region User
    internal const val postAccountInfo = "oneapp/api/v1/Selfcare/GetAccountInfo"
    /**
     * This region mixes both path families. This path and the next go through the gateway's
     * notification segment, while the rest of the region uses oneapp/api/v1, so the region a
     * constant sits in does not tell you which family it belongs to.
     */
    internal const val postRegisterDevice = "digitalapp.apigateway/appapi/notification/RegisterUser"
    internal const val deleteUnregisterDevice = "digitalapp.apigateway/appapi/notification/UnregisterDevice"
    internal const val getTagsName = "oneapp/api/v1/PushNotification/GetTagsName"
    internal const val getNewLineInfo = "oneapp/api/v1/Authenticate/NewLineInfoV2"
    internal const val getStatementHistory = "oneapp/api/v1/Selfcare/GetBillOnDemandMonthList"
    internal const val getPaymentHistory = "oneapp/api/v1/Selfcare/GetPaymentHistory"
    internal const val getTotalInternetBalance = "oneapp/api/v1/selfcare/GetTotalInternetBalance"
    internal const val getCovidFreeDataAvailable = "oneapp/api/v1/FreeData/CovidFreeDataAvailable"
    internal const val getCovidFreeDataActivationDate = "oneapp/api/v1/FreeData/CovidGetActivationDate"
    internal const val getRedMallToken = "oneapp/api/v1/Selfcare/GenerateRedMallJwtToken"

    //endregion

    //region notification
    internal const val getUnraedCount = "digitalapp.apigateway/appapi/notification/unreadnotifications"
    internal const val getNotificationHistories = "digitalapp.apigateway/appapi/notification/GetMessageHistories"
    /**
     * This path and the next differ only in their last segment, NotificationHistoryId versus
     * NotificationId. Neither contains a {} placeholder, so the caller must supply any id value
     * some other way.
     */
    internal const val getNotificationDetailsByNotificationHistoryId = "digitalapp.apigateway/appapi/notification/MessageHistories/NotificationHistoryId"
    internal const val getNotificationDetailsByNotificationId = "digitalapp.apigateway/appapi/notification/MessageHistories/NotificationId"
    /**
     * Both archive paths use the spelling archieve. Since the text is sent verbatim, it has to
     * stay exactly like this to reach the same endpoint.
     */
    internal const val postArchieveMessage = "digitalapp.apigateway/appapi/notification/archievemessage"
    internal const val putUpdateIsReadStatus = "digitalapp.apigateway/appapi/notification/UpdateIsReadStatus"
    internal const val postArchieveAllMessage = "digitalapp.apigateway/appapi/notification/archieveallmessage"
    internal const val postPurchaseVas = "digitalapp.apigateway/appapi/notification/PurchaseVas"
    //endregion

    //region RedCare
    internal const val getAllInsuranceCompany = "digitalapp.apigateway/redcareapi/Products/GetAllInsuranceCompany"
    /**
     * Every RedCare path goes through redcareapi on the gateway. Product reads sit under Products,
     * and the TAC and form actions sit under Command.
     */
    internal const val getInsuranceProductById = "digitalapp.apigateway/redcareapi/Products/GetProductDetails"
    internal const val postGenerateRedCareTac = "digitalapp.apigateway/redcareapi/Command/GenerateTAC"
    internal const val postSubmitRedCareForm = "digitalapp.apigateway/redcareapi/Command/SubmitForm"
    //endregion

    //region Exclusive
    internal const val getLiveChatUrl = "oneapp/api/v1/Selfcare/GetLiveChatBaseUrl"
    internal const val postGenerateAnonymousChatSession = "oneapp/api/v1/Selfcare/GetChatSesssionAnonymous"
    internal const val getDynamicSplashScreen = "oneapp/api/v1/Selfcare/DynamicSplashScreen"
    //endregion

    //region Contact Us
    internal const val postContactUs = "oneapp/api/v1/ContactUs/GetCustCareInfo"
    //endregion

    //region Sharing
    internal const val getLineUnsuspend = "oneapp/api/v1/Selfcare/LineUnsuspensionV2"
    /**
     * Both unsuspension paths name the V2 form of the endpoint. Dropping that suffix would request
     * a different path.
     */
    internal const val getLineUnsuspendValidate = "oneapp/api/v1/Selfcare/LineUnsuspensionValidationV2"
    internal const val getMainServices = "oneapp/api/v1/Selfcare/MainServiceListV2"
    internal const val postGetUnsuspendUnbarLine = "oneapp/api/v1/Selfcare/GetUnsuspensionUnbarList"
    //endregion

    //region Business
    internal const val postIncreaseCreditLimit = "oneapp/api/v1/Selfcare/ActionIncreaseCreditLimit"
    internal const val getRedVasList = "oneapp/api/v1/RedVAS/GetRedVasList"
    internal const val getAutomativeService = "oneapp/api/v1/Selfcare/AutomotiveServiceList"
    //endregion

    //region Reward
    internal const val getRewardsList = "oneapp/api/v1/Rewards/GetAllRewards"
    //endregion

    //region Featured
    internal const val getFeaturedList = "digitalapp.apigateway/appapi/Feature/FeatureInfo"
    //endregion

    //region Voucher
    internal const val getVoucherList = "oneapp/api/v1/Voucher/GetVoucherList"
    internal const val postRedeemVoucher = "oneapp/api/v1/Voucher/ClaimVoucher"
    internal const val getBillingVoucherList = "oneapp/api/v1/Voucher/GetBillingVoucherList"
    //endregion

    //region Promotion
    internal const val postPromotionList = "oneapp/api/v1/Promotion/GetPromotions"
    //endregion

    //region Topup & Payment
    internal const val getBillAmount = "oneapp/api/v1/Payment/GetOutstandingAmountInfo"
    internal const val postGetOrderId = "oneapp/api/v1/Payment/GetOrderId"
    internal const val postInsertNewPayment = "oneapp/api/v1/Payment/InsertNewPayment"
    //endregion
}
