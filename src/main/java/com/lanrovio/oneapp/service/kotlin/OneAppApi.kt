/*
 * Declares the Retrofit service for the app's backend. Each suspend function maps to one HTTP
 * request whose relative path resolves against the Retrofit base URL, with tokens passed as
 * headers and options as query or path values. Every call returns the raw Gson JsonObject, which
 * OneAppEntity.castFromJson turns into a status, a message and a typed result. Because the return
 * type is not Response, Retrofit throws HttpException on a non-2xx reply instead of returning a
 * body. Query and path names mostly come from Queries and Paths.
 */
package com.lanrovio.oneapp.service.kotlin

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface OneAppApi {

    @POST("oneapp/api/v1/Selfcare/GetAccountInfo")
    suspend fun postAccountInfo(@Header("Authorization") authToken: String) : JsonObject

    @POST("oneapp/api/v1/Selfcare/GetPaymentHistory")
    suspend fun getPaymentHistory(@Header("Authorization") authToken: String) : JsonObject

    @POST("oneapp/api/v1/Selfcare/GetBillOnDemandMonthList")
    suspend fun getStatementHistory(@Header("Authorization") authToken: String) : JsonObject

    /**
     * This is the only call here that sends no header at all, so it needs no token.
     */
    @GET("oneapp/api/v1/Selfcare/GetLiveChatBaseUrl")
    suspend fun getLiveChatUrl() : JsonObject

    @GET("oneapp/api/v1/Selfcare/GenerateRedMallJwtToken")
    suspend fun getRedMallToken(@Header("Authorization") authToken: String) : JsonObject

    @GET("oneapp/api/v1/Selfcare/MainServiceListV2")
    suspend fun getMainService(@Header("Authorization") authToken: String) : JsonObject

    @GET("oneapp/api/v1/Selfcare/AutomotiveServiceList")
    suspend fun getAutomativeServiceList(@Header("Authorization") authToken: String) : JsonObject

    @POST("oneapp/api/v1/Selfcare/GetUnsuspensionUnbarList")
    suspend fun getSuspendAndBarLine(@Header("Authorization") authToken: String) : JsonObject

    /**
     * callerId is non-null here, so the query is always sent; unsuspendLine below takes a nullable
     * one and omits the query on null.
     */
    @GET("oneapp/api/v1/Selfcare/LineUnsuspensionValidationV2")
    suspend fun validateUnsuspendLine(
            @Header("Authorization") authToken: String,
            @Query(Queries.callerId) callerId: String
    ) : JsonObject

    @GET("oneapp/api/v1/Selfcare/LineUnsuspensionV2")
    suspend fun unsuspendLine(
            @Header("Authorization") authToken: String,
            @Query(Queries.callerId) callerId: String?
    ) : JsonObject

    @POST("oneapp/api/v1/Selfcare/ActionIncreaseCreditLimit")
    suspend fun postIncreaseCreditLimit(@Header("Authorization") authToken: String) : JsonObject

    @POST("oneapp/api/v1/ContactUs/GetCustCareInfo")
    suspend fun postContactUs(@Header("Authorization") authToken: String): JsonObject

    @GET("oneapp/api/v1/PushNotification/GetTagsName")
    suspend fun getTagsName(@Header("Authorization") authToken: String): JsonObject

    @GET("oneapp/api/v1/Rewards/GetAllRewards")
    suspend fun getRewardsList(@Header("Authorization") authToken: String): JsonObject

    /**
     * A null status leaves the Status query out; status = 1 sends ?Status=1, and null sends no
     * Status parameter.
     */
    @GET("oneapp/api/v1/Voucher/GetVoucherList")
    suspend fun getVoucherList(
        @Header("Authorization") authToken: String,
        @Query(Queries.Status) status: Int?
    ): JsonObject

    @GET("oneapp/api/v1/Voucher/GetBillingVoucherList")
    suspend fun getBillingVoucherList(
        @Header("Authorization") authToken: String,
        @Query(Queries.Status) status: Int?
    ): JsonObject

    /**
     * The RequestBody is sent as given, so the caller sets its content type and encoding.
     */
    @POST("oneapp/api/v1/Voucher/ClaimVoucher")
    suspend fun postRedeemVoucher(
        @Header("Authorization") authToken: String,
        @Body body: RequestBody
    ) : JsonObject

    /**
     * When os is omitted, Kotlin fills in the default before Retrofit sees the call, so Os=android
     * is still sent; any other string replaces it.
     */
    @POST("oneapp/api/v1/Payment/GetOrderId")
    suspend fun postGetOrderId(
        @Header("Authorization") authToken: String,
        @Query(Queries.Os) os: String = "android"
    ) : JsonObject

    /**
     * All payment fields go as URL-encoded query parameters on a POST with an empty body; an
     * amount string such as "12.50" is sent exactly as the caller formatted it.
     */
    @POST("oneapp/api/v1/Payment/InsertNewPayment")
    suspend fun postInsertNewPayment(
        @Header("Authorization") authToken: String,
        @Query(Queries.PaymentID) paymentId: String,
        @Query(Queries.Amount) amount: String,
        @Query(Queries.PaymentDescription) paymentDescription: String,
        @Query(Queries.PaymentRemarks) paymentRemarks: String,
        @Query(Queries.PaymentType) paymentType: String,
        @Query(Queries.Os) os: String = "android"
    ) : JsonObject

    @POST
    suspend fun postInsertNewPaymentV2(
        @Header("Authorization") authToken: String,
        @Url url: String) : JsonObject

    @GET("oneapp/api/v1/Payment/GetOutstandingAmountInfo")
    suspend fun getBillAmount(
        @Header("Authorization") authToken: String
    ) : JsonObject

    @GET("digitalapp.apigateway/redcareapi/Products/GetAllInsuranceCompany")
    suspend fun getAllInsuranceCompany(
        @Header("Authorization") authToken: String?
    ) : JsonObject

    /**
     * A null id throws before any request is sent, because Retrofit rejects null path values; id 5
     * yields .../GetProductDetails/5.
     */
    @GET("digitalapp.apigateway/redcareapi/Products/GetProductDetails/{InsuranceCompanyId}")
    suspend fun getInsuranceProductById(
        @Header("Authorization") authToken: String?,
        @Path(Paths.InsuranceCompanyId) id: Int?
    ) : JsonObject

    /**
     * The body is typed nullable, yet a null body makes Retrofit throw rather than send an empty
     * POST.
     */
    @POST("digitalapp.apigateway/redcareapi/Command/SubmitForm")
    suspend fun postSubmitRedCareForm(
        @Header("Authorization") authToken: String,
        @Body body: RequestBody?
    ) : JsonObject

    @POST("digitalapp.apigateway/redcareapi/Command/GenerateTAC")
    suspend fun postGenerateRedCareTac(
        @Header("Authorization") authToken: String,
        @Body body: RequestBody?
    ) : JsonObject

    /**
     * The path name is written as a literal that equals Paths.ProductVasId, so both must change
     * together.
     */
    @POST("digitalapp.apigateway/appapi/notification/PurchaseVas/{ProductVasId}")
    suspend fun postPurchaseVas(
        @Header("Authorization") authToken: String?,
        @Path("ProductVasId") id: String?) : JsonObject

    @GET("oneapp/api/v1/RedVAS/GetRedVasList")
    suspend fun getRedVasList(
        @Header("Authorization") authToken: String?
    ) : JsonObject

    @GET("oneapp/api/v1/FreeData/CovidFreeDataAvailable")
    suspend fun getCovidFreeDataAvailable(
        @Header("Authorization") authToken: String
    ) : JsonObject

    @GET("oneapp/api/v1/FreeData/CovidGetActivationDate")
    suspend fun getCovidFreeDataActivationDate(
        @Header("Authorization") authToken: String
    ) : JsonObject

    @GET("oneapp/api/v1/Selfcare/DynamicSplashScreen")
    suspend fun  getDynamicSplashScreen(
        @Header("Authorization") authToken: String
    ) : JsonObject

    /**
     * This call authenticates with XAuthToken instead of Authorization; a null version drops that
     * query, leaving only locale.
     */
    @GET("oneapp/api/v1/Resources/DownloadResources")
    suspend fun getDownloadResources(
            @Header("XAuthToken") xAuthToken: String,
            @Query(Queries.locale) locale: String,
            @Query(Queries.version) version: Int?
    ) : JsonObject

    @GET("oneapp/api/v1/selfcare/GetTotalInternetBalance")
    suspend fun getTotalInternetBalance(
            @Header("Authorization") authToken: String?
    ) : JsonObject

    @POST("oneapp/api/v1/Promotion/GetPromotions")
    suspend fun postPromotionList(
            @Header("Authorization") authToken: String?
    ) : JsonObject

    @GET("digitalapp.apigateway/appapi/Feature/FeatureInfo")
    suspend fun getFeaturedList(
            @Header("Authorization") authToken: String?
    ) : JsonObject

    /**
     * Paging travels in the CurrentPage and PageSize headers, not the query; Retrofit writes each
     * Int with toString, so page 2 sends CurrentPage: 2, and a null value omits that header.
     */
    @GET("digitalapp.apigateway/appapi/notification/GetMessageHistories")
    suspend fun getNotificationHistories(
            @Header("Authorization") authToken: String?,
            @Header("CurrentPage") page: Int?,
            @Header("PageSize") pageSize: Int?,
            @Query(Queries.preferredLanguage) preferredLanguage: Int?
    ) : JsonObject

    @GET("digitalapp.apigateway/appapi/notification/unreadnotifications")
    suspend fun getUnreadCount(
            @Header("Authorization") authToken: String?
    ) : JsonObject

    /**
     * This lookup takes an Int id, while getNotificationDetailsByNotificationId takes a String id;
     * both fill the same {NotificationId} placeholder under different path segments.
     */
    @GET("digitalapp.apigateway/appapi/notification/MessageHistories/NotificationHistoryId/{NotificationId}")
    suspend fun getNotificationDetailsByNotificationHistoryId(
            @Header("Authorization") authToken: String?,
            @Path(Paths.NotificationId) id: Int?,
            @Query(Queries.preferredLanguage) preferredLanguage: Int?,
            @Query(Queries.isLegacy) isLegacy: Int?,
    ) : JsonObject

    @GET("digitalapp.apigateway/appapi/notification/MessageHistories/NotificationId/{NotificationId}")
    suspend fun getNotificationDetailsByNotificationId(
            @Header("Authorization") authToken: String?,
            @Path(Paths.NotificationId) id: String?,
            @Query(Queries.preferredLanguage) preferredLanguage: Int?
    ): JsonObject

    @POST("digitalapp.apigateway/appapi/notification/archievemessage/{NotificationId}")
    suspend fun postArchieveMessage(
            @Header("Authorization") authToken: String?,
            @Path(Paths.NotificationId) id: Int?,
    ) : JsonObject

    @POST(
            "digitalapp.apigateway/appapi/notification/archieveallmessage"
    )
    suspend fun postArchieveAllMessage(@Header("Authorization") authToken: String?): JsonObject

    @PUT(
            "digitalapp.apigateway/appapi/notification/UpdateIsReadStatus/{NotificationId}"
    )
    suspend fun putUpdateIsReadStatus(
            @Header("Authorization") authToken: String?,
            @Path(Paths.NotificationId) id: Int?,
           ) : JsonObject

    @POST(
        "digitalapp.apigateway/appapi/notification/RegisterUser/{PlayerId}"
    )
    /**
     * The player id goes in the path and the details in the body; a null for either makes Retrofit
     * throw when building the call.
     */
    suspend fun postRegisterDevice(
        @Header("Authorization") authToken: String?,
        @Path(Paths.PlayerId) playerId: String?,
        @Body body: RequestBody?
    ): JsonObject

    @DELETE(
        "digitalapp.apigateway/appapi/notification/UnregisterDevice/{PlayerId}"
    )
    suspend fun deleteUnregisterDevice(
        @Header("Authorization") authToken: String?,
        @Path(Paths.PlayerId) playerId: String?
    ): JsonObject

    /**
     * This call sends XAuthToken plus a caller-supplied x-checksum header rather than
     * Authorization, along with the callerId and requestId queries.
     */
    @POST("oneapp/api/v1/Selfcare/GetChatSesssionAnonymous")
    suspend fun postGenerateAnonymousChatSession(
        @Header("XAuthToken") header: String,
        @Header("x-checksum") checkSum: String,
        @Query(Queries.callerId) callerId: String,
        @Query(Queries.requestId) requestId: String
    ) : JsonObject
}
