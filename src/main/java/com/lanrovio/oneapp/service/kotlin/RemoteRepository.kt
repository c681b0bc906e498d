/*
 * Wraps the app's remote endpoints. Each suspend method calls one method on oneAppApi, or on
 * oldAppApi for getNewLineInfo only, and returns an OneAppEntity that OneAppEntity.castFromJson
 * builds from the raw response. Every method runs in two stages, the call and then the cast, each
 * in its own try. An exception from either stage is logged, converted by throwError and rethrown,
 * so failures reach callers as whatever RetrofitUtils.toAppException returns. Typed payloads get a
 * lambda that parses its argument into the target class with a new Gson. Boolean, String and Any
 * results are cast without one, and JSON request bodies come from createRequestBody.
 */
package com.lanrovio.oneapp.service.kotlin

import com.google.gson.Gson
import com.lanrovio.oneapp.model.Bill
import com.lanrovio.oneapp.model.BillMonth
import com.lanrovio.oneapp.model.Campaign
import com.lanrovio.oneapp.model.ContactUs
import com.lanrovio.oneapp.model.Item
import com.lanrovio.oneapp.model.Profile
import com.lanrovio.oneapp.model.RedVas
import com.lanrovio.oneapp.model.Rewards
import com.lanrovio.oneapp.model.Voucher
import com.lanrovio.oneapp.model.kotlin.AutomativeDetails
import com.lanrovio.oneapp.model.kotlin.Featured
import com.lanrovio.oneapp.model.kotlin.InsuranceCompany
import com.lanrovio.oneapp.model.kotlin.InsuranceCompanyDetails
import com.lanrovio.oneapp.model.kotlin.NewLineInfo
import com.lanrovio.oneapp.model.kotlin.NotificationList
import com.lanrovio.oneapp.model.kotlin.NotificationResult
import com.lanrovio.oneapp.model.kotlin.PaymentHistoryList
import com.lanrovio.oneapp.model.kotlin.Promotion
import com.lanrovio.oneapp.model.kotlin.RedMallToken
import com.lanrovio.oneapp.model.kotlin.SplashScreen
import com.lanrovio.oneapp.model.kotlin.SuspendBarLine
import com.lanrovio.oneapp.model.kotlin.TacResult
import com.lanrovio.oneapp.model.kotlin.TotalInternetBalance
import com.lanrovio.oneapp.model.kotlin.Translation
import com.lanrovio.oneapp.model.kotlin.UnreadCount
import com.lanrovio.oneapp.util.LogUtil
import com.lanrovio.oneapp.util.kotlin.RetrofitUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder


/**
 * Reports whether the receiver is an instance of T. Because T is reified, the check runs at
 * runtime, but for a generic T such as List<String> only List itself is tested, since type
 * arguments are erased.
 */
inline fun <reified T> Any.isSameType(): Boolean {
    return this is T
}

/**
 * The only state is the JSON media type below. Each call builds its own Gson and request body, so
 * nothing besides the two API clients is shared between calls.
 */
class RemoteRepository constructor(private val oneAppApi: OneAppApi, private val oldAppApi: OldAppApi) {

    /**
     * Parsed once. toMediaTypeOrNull gives null only for a malformed string, so every body made by
     * createRequestBody carries this JSON content type.
     */
    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * Returns the converted exception rather than throwing it, so each call site writes throw
     * throwError(ex) and the catch branch ends the expression. The full stack trace is logged
     * before conversion, so it appears in the log whatever toAppException keeps.
     */
    private fun throwError(ex: Exception): Exception {
        LogUtil.e("### remote repository -> ",ex.stackTraceToString())
        return RetrofitUtils.toAppException(ex)
    }

    /**
     * token!! sits inside the first try, so a null token throws NullPointerException there, and
     * that exception is logged and converted by throwError just like a network failure. The same
     * holds in every method below that applies !! to an argument.
     */
    suspend fun getAutomativeServiceList(token: String?): OneAppEntity<AutomativeDetails> = try {
        oneAppApi.getAutomativeServiceList(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            // An exception from castFromJson, or from Gson inside the lambda when the payload is
            // malformed, is caught by this second try and converted the same way as a call
            // failure.
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, AutomativeDetails::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * All three arguments are passed through as given, nulls included; nothing is checked locally.
     */
    suspend fun getNotificationDetailsByNotificationId(token: String?, notificationId: String?, preferredLanguage: Int?): OneAppEntity<NotificationResult> = try {
        oneAppApi.getNotificationDetailsByNotificationId(token,notificationId,preferredLanguage)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, NotificationResult::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Takes the history entry's Int id and isLegacy, unlike the String id above, and passes them
     * through unchanged; both lookups yield NotificationResult.
     */
    suspend fun getNotificationDetailsByNotificationHistoryId(token: String?, notificationId: Int?, preferredLanguage: Int?, isLegacy: Int?): OneAppEntity<NotificationResult> = try {
        oneAppApi.getNotificationDetailsByNotificationHistoryId(token,notificationId,preferredLanguage,isLegacy)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, NotificationResult::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Paging arguments go to the API unchanged; no default page or size is applied here, so null
     * values reach the API as null.
     */
    suspend fun getNotificationHistories(token: String?, currentPage: Int?, pageSize: Int?, preferredLanguage: Int?): OneAppEntity<NotificationList> = try {
        oneAppApi.getNotificationHistories(token,currentPage,pageSize,preferredLanguage)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, NotificationList::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * The token is not forced non-null here, so a null token is handed to the API instead of
     * failing locally.
     */
    suspend fun getUnreadCount(token: String?): OneAppEntity<UnreadCount> = try {
        oneAppApi.getUnreadCount(token)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, UnreadCount::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Archives one notification by id. The id and token pass through unchecked, and the result is
     * cast to Boolean.
     */
    suspend fun postArchiveMessage(token: String?, notificationId: Int?): OneAppEntity<Boolean> = try {
        oneAppApi.postArchieveMessage(token,notificationId)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Takes only the token, with no id, and casts the result to Boolean like the single-message
     * variant.
     */
    suspend fun postArchiveAllMessage(token: String?): OneAppEntity<Boolean> = try {
        oneAppApi.postArchieveAllMessage(token)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Marks one notification by id, with no local check on the id or the token.
     */
    suspend fun putUpdateIsReadStatus(token: String?, notificationId: Int?): OneAppEntity<Boolean> = try {
        oneAppApi.putUpdateIsReadStatus(token,notificationId)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Builds a body such as
     * {"preferredLanguage":1,"UserTags":[{"TagName":"AccountId","TagValue":"A1"},{"TagName":"CallerId","TagValue":"C1"}]}.
     * playerId goes to the API as its own argument, not in the body.
     */
    suspend fun postRegisterDevice(token: String?, playerId: String?, preferredLanguage: Int?, accountId: String?, callerId: String?): OneAppEntity<Boolean> = try {
        val obj = JSONObject().apply {
            // JSONObject.put with a null value removes the key, so a null preferredLanguage leaves
            // it out of the body instead of sending null.
            put("preferredLanguage",preferredLanguage)
            put("UserTags", JSONArray().apply {
                put(JSONObject().apply { put("TagName","AccountId") ; put("TagValue",accountId) })
                // Likewise, a null accountId or callerId leaves that tag object holding only
                // TagName. Both tag objects are always present, AccountId first.
                put(JSONObject().apply { put("TagName","CallerId") ; put("TagValue",callerId) })
            })
        }
        oneAppApi.postRegisterDevice(token,playerId, createRequestBody(obj))
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Serializes the object to compact JSON text and tags it with the JSON media type; every JSON
     * body in this class is made here.
     */
    private fun createRequestBody(body: JSONObject): RequestBody {
        return body.toString().toRequestBody(JSON)
    }

    /**
     * URLEncoder produces form encoding, where a space becomes "+", so replacing "+" with "%20"
     * gives percent-encoding for a URL query. A literal plus was already encoded as "%2B" and is
     * left untouched: "Bill pay+tax" becomes "Bill+pay%2Btax", then "Bill%20pay%2Btax".
     */
    private fun encodeQueryValue(value: String?): String {
        return URLEncoder.encode(value.toString(), "UTF-8").replace("+", "%20")
    }

    /**
     * token and playerId pass through unchecked, and the result is typed Any.
     */
    suspend fun deleteUnregisterDevice(token: String?, playerId: String?): OneAppEntity<Any> = try {
        oneAppApi.deleteUnregisterDevice(token,playerId)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Parses with an inline Gson call, the same mapping PromotionParser offers as a function
     * object.
     */
    suspend fun postPromotionList(token: String?): OneAppEntity<Promotion> = try {
        oneAppApi.postPromotionList(token)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, Promotion::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Uses a plain Gson parse, without the "{}" fallback that AccountInfoParser applies.
     */
    suspend fun postAccountInfo(token: String?): OneAppEntity<Profile> = try {
        oneAppApi.postAccountInfo(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, Profile::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * The token passes through unforced, and the payload is parsed into Featured.
     */
    suspend fun getFeaturedList(token: String?): OneAppEntity<Featured> = try {
        oneAppApi.getFeaturedList(token)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, Featured::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Keyed by callerId alone, with no token. A null callerId fails at !! and surfaces as a
     * converted exception, which is what SharingService callers then receive.
     */
    suspend fun getNewLineInfo(callerId: String?): OneAppEntity<NewLineInfo> = try {
        oldAppApi.getNewLineInfo(callerId!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, NewLineInfo::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * The result is a String cast without a payload parser, and a null token fails locally.
     */
    suspend fun getTagsName(token: String?): OneAppEntity<String> = try {
        oneAppApi.getTagsName(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * The token passes through unforced, and the payload is parsed into RedVas.
     */
    suspend fun getRedVasList(token: String?): OneAppEntity<RedVas> = try {
        oneAppApi.getRedVasList(token)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, RedVas::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Sends only the token, with no amount or body, and types the result as Any.
     */
    suspend fun postIncreaseCreditLimit(token: String?): OneAppEntity<Any> = try {
        oneAppApi.postIncreaseCreditLimit(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * A null token fails locally at !!, and the payload is parsed into Rewards.
     */
    suspend fun getRewardsList(token: String?): OneAppEntity<Rewards> = try {
        oneAppApi.getRewardsList(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, Rewards::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * A null token fails locally at !!, and the payload is parsed into Campaign.
     */
    suspend fun getCovidFreeDataAvailable(token: String?): OneAppEntity<Campaign> = try {
        oneAppApi.getCovidFreeDataAvailable(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, Campaign::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Returns the value as the String that castFromJson yields; no date parsing is done here.
     */
    suspend fun getCovidFreeDataActivationDate(token: String?): OneAppEntity<String> = try {
        oneAppApi.getCovidFreeDataActivationDate(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * productId goes to the API as given, and neither argument is forced non-null.
     */
    suspend fun postPurchaseVas(token: String?, productId: String?): OneAppEntity<Boolean> = try {
        oneAppApi.postPurchaseVas(token,productId)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * status is the raw code the caller chose, for example a VoucherState code from RewardService;
     * null is passed through.
     */
    suspend fun getVoucherList(token: String?, status: Int?): OneAppEntity<Voucher> = try {
        oneAppApi.getVoucherList(token!!, status)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, Voucher::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Same shape as getVoucherList but on the billing voucher endpoint; both parse into Voucher.
     */
    suspend fun getBillingVoucherList(token: String?, status: Int?): OneAppEntity<Voucher> = try {
        oneAppApi.getBillingVoucherList(token!!, status)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, Voucher::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Body keys use this casing: VoucherID, TransactionID, RefereeCallerID and Value, with
     * callerId sent as RefereeCallerID. A null argument drops its key, as JSONObject.put does with
     * null.
     */
    suspend fun postRedeemVoucher(token: String?, voucherId: String?, transactionId: String?, callerId: String?, value: String?): OneAppEntity<Any> = try {
        val obj = JSONObject().apply {
            put("VoucherID",voucherId)
            put("TransactionID",transactionId)
            put("RefereeCallerID",callerId)
            put("Value",value)
        }
        oneAppApi.postRedeemVoucher(token!!,createRequestBody(obj))
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * A null token fails locally at !!, and the payload is parsed into Bill.
     */
    suspend fun getBillAmount(token: String?): OneAppEntity<Bill> = try {
        oneAppApi.getBillAmount(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, Bill::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * A null token fails locally at !!, and the payload is parsed into PaymentHistoryList.
     */
    suspend fun getPaymentHistory(token: String?): OneAppEntity<PaymentHistoryList> = try {
        oneAppApi.getPaymentHistory(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, PaymentHistoryList::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Statement history is parsed into a single BillMonth object by the lambda.
     */
    suspend fun getStatementHistory(token: String?): OneAppEntity<BillMonth> = try {
        oneAppApi.getStatementHistory(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, BillMonth::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * The result is a String cast without a parser, and the token is forced non-null.
     */
    suspend fun postGetOrderId(token: String?): OneAppEntity<String> = try {
        oneAppApi.postGetOrderId(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Amount is passed as text and only percent-encoded, so "12.50" is sent unchanged; no number
     * formatting happens here.
     */
    suspend fun postInsertNewPayment(token: String?, orderId: String?, amount: String?, paymentDescription: String?, paymentRemarks: String?, paymentType : String?): OneAppEntity<Any> = try {
        // The whole path and query are built as one string. Arguments are percent-encoded,
        // and a null argument is sent as the literal text "null", just as RefURL and Channel always
        // are. Os is always "android".
        oneAppApi.postInsertNewPaymentV2(token!!,"oneapp/api/v1/Payment/InsertNewPayment?PaymentID=${encodeQueryValue(orderId)}&Amount=${encodeQueryValue(amount)}&PaymentDescription=${encodeQueryValue(paymentDescription)}&PaymentRemarks=${encodeQueryValue(paymentRemarks)}&PaymentType=${encodeQueryValue(paymentType)}&RefURL=null&Channel=null&Os=android")
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Parses with an inline Gson call, the same mapping ContactUsParser offers as a function
     * object.
     */
    suspend fun postContactUs(token: String?): OneAppEntity<ContactUs> = try {
        oneAppApi.postContactUs(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, ContactUs::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * A null token fails locally at !!, and the payload is parsed into RedMallToken.
     */
    suspend fun getRedMallToken(token: String?): OneAppEntity<RedMallToken> = try {
        oneAppApi.getRedMallToken(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, RedMallToken::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Needs no token or other argument, and the result is the String payload.
     */
    suspend fun getLiveChatUrl(): OneAppEntity<String> = try {
        oneAppApi.getLiveChatUrl()
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * All four arguments are forced non-null, so any missing one throws inside the try and is
     * converted by throwError before a request is made.
     */
    suspend fun postGenerateAnonymousChatSession(token: String?, checksum: String?, callerId: String?, requestId: String?): OneAppEntity<String> = try {
        oneAppApi.postGenerateAnonymousChatSession(token!!,checksum!!,callerId!!,requestId!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex:Exception) {
            throw throwError(ex)
        }
    }

    /**
     * A null token fails locally at !!, and the payload is parsed into SuspendBarLine.
     */
    suspend fun getSuspendedAndBarLine(token: String?): OneAppEntity<SuspendBarLine> = try {
        oneAppApi.getSuspendAndBarLine(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, SuspendBarLine::class.java) }
        } catch (ex:Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Forces both token and callerId non-null, unlike unsuspendLine, which forces only the token.
     */
    suspend fun validateUnsuspendLine(token: String?, callerId: String?): OneAppEntity<Any> = try {
        oneAppApi.validateUnsuspendLine(token!!,callerId!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * callerId may be null here and is passed to the API as is.
     */
    suspend fun unsuspendLine(token: String?, callerId: String?): OneAppEntity<Any> = try {
        oneAppApi.unsuspendLine(token!!,callerId)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this)
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * A null token fails locally at !!, and the payload is parsed into Item.
     */
    suspend fun getMainService(token: String?): OneAppEntity<Item> = try {
        oneAppApi.getMainService(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, Item::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * The token passes through unforced, and the payload is parsed into TotalInternetBalance.
     */
    suspend fun getTotalInternetBalance(token: String?): OneAppEntity<TotalInternetBalance> = try {
        oneAppApi.getTotalInternetBalance(token)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, TotalInternetBalance::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * A null token fails locally at !!, and the payload is parsed into SplashScreen.
     */
    suspend fun getDynamicSplashScreen(token: String?): OneAppEntity<SplashScreen> = try {
        oneAppApi.getDynamicSplashScreen(token!!)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, SplashScreen::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * token and locale are forced non-null, while version may be null and is passed through.
     */
    suspend fun getDownloadResources(token: String?, locale: String?, version: Int?): OneAppEntity<Translation> = try {
        oneAppApi.getDownloadResources(token!!,locale!!, version)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, Translation::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * The token passes through unforced, and the payload is parsed into InsuranceCompany.
     */
    suspend fun getAllInsuranceCompany(token: String?): OneAppEntity<InsuranceCompany> = try {
        oneAppApi.getAllInsuranceCompany(token)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, InsuranceCompany::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Neither token nor id is forced non-null, and the payload is parsed into
     * InsuranceCompanyDetails.
     */
    suspend fun getInsuranceProductById(token: String?, id: Int?): OneAppEntity<InsuranceCompanyDetails> = try {
        oneAppApi.getInsuranceProductById(token,id)
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, InsuranceCompanyDetails::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }

    /**
     * Builds the body before the try, so only the call and the cast go through throwError; an
     * exception raised while building the body propagates as it is. A null argument drops its key,
     * so a null email leaves no email field.
     */
    suspend fun postSubmitRedCareForm(token: String?, transactionId: String?, partnerId: String?, name: String?, nric: String?, phoneNumber: String?, insuranceProductId: Int?, email: String?, tacCode: String?): OneAppEntity<Boolean> {
        val obj = JSONObject().apply {
            put("transactionId",transactionId)
            put("partnerId",partnerId)
            put("name",name)
            put("nric",nric)
            put("phoneNumber",phoneNumber)
            put("insuranceProductId",insuranceProductId)
            put("email",email)
            put("tacCode",tacCode)
        }
        val body = createRequestBody(obj)
        return try {
            oneAppApi.postSubmitRedCareForm(token!!,body)
        } catch (ex: Exception) {
            throw throwError(ex)
        }.run {
            try {
                OneAppEntity.castFromJson(this)
            } catch (ex: Exception) {
                throw throwError(ex)
            }
        }
    }

    /**
     * Here the body is built inside the try, so a failure while building it is converted as well;
     * a null phoneNumber or transactionId is left out. The payload is parsed into TacResult.
     */
    suspend fun postGenerateRedCareTac(token: String?, phoneNumber: String?, transactionId: String?): OneAppEntity<TacResult> = try {
        val obj = JSONObject().apply {
            put("phoneNumber",phoneNumber)
            put("transactionId",transactionId)
        }
        oneAppApi.postGenerateRedCareTac(token!!,createRequestBody(obj))
    } catch (ex: Exception) {
        throw throwError(ex)
    }.run {
        try {
            OneAppEntity.castFromJson(this) { Gson().fromJson(it, TacResult::class.java) }
        } catch (ex: Exception) {
            throw throwError(ex)
        }
    }
}
