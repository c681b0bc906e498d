/*
 * Turns screen visits and button presses into named analytics events by passing a string name, and
 * in one case a small property map, to MoEngageUtil.trackEvent. The singleton keeps no state, so
 * each call stands alone and no call order is enforced. Every method first returns silently when
 * the Context is null, so that event is dropped without an exception. Most methods send a fixed
 * literal. A few build the name from a caller's string as a prefix, suffix or middle part, or send
 * the caller's string as the whole name.
 */
package com.lanrovio.oneapp.util

import android.content.Context
import com.lanrovio.oneapp.util.kotlin.MoEngageUtil

/**
 * A Kotlin object gives one shared instance with no fields, so methods need no setup or instance,
 * and nothing carries over from one call to the next.
 */
object EventTracker {
    /**
     * Every method here follows this shape: a null Context ends the call before tracking, so the
     * event is lost rather than raising an error. After the check the compiler smart-casts context
     * to non-null Context for the trackEvent call.
     */
    fun enterLoginPage(context: Context?) {
        if (context == null) {
            return
        }
        // The string literal is the event name as sent. Renaming the Kotlin method leaves the
        // recorded name unchanged, but editing the literal changes which name the event is stored
        // under, so literals are the part to keep stable.
        MoEngageUtil.trackEvent(context, "LoginPage")
    }

    fun clickLoginButton(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "LoginButton")
    }

    /**
     * Sends "FirstTimelogin" with a lowercase l, while enterFirstTimeLoginPage sends
     * "FirstTimeLoginPage". These are separate names, so match each literal exactly as written.
     */
    fun clickFirstTimelogin(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "FirstTimelogin")
    }

    fun clickForgotPassword(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ForgotPassword")
    }

    fun clickSignupNow(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "SignupNow")
    }

    fun clickActivateSim(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ActivateSim")
    }

    /**
     * This method, enterRedagentPage and enterRedagentMLpage send three distinct names that share
     * a prefix, so each is recorded on its own.
     */
    fun enterRedagentLIpage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RedagentLIpage")
    }

    fun enterFirstTimeLoginPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "FirstTimeLoginPage")
    }

    /**
     * "RequestFTLpassword" here and "RequestFPpassword" in clickRequestFPpassword differ only in
     * their middle letters. Copy them exactly when matching events.
     */
    fun clickRequestFTLpassword(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RequestFTLpassword")
    }

    fun enterForgotPasswordPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ForgotPasswordPage")
    }

    fun clickRequestFPpassword(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RequestFPpassword")
    }

    fun enterSimActivationPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "SimActivationPage")
    }

    fun clickSubmitSimActivation(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "SubmitSimActivation")
    }

    fun enterRedagentPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RedagentPage")
    }

    fun clickSubmitBasicInfoRA(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "SubmitBasicInfoRA")
    }

    fun enterFindAgentPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "FindAgentPage")
    }

    fun clickINeedAnAgent(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "INeedAnAgent")
    }

    fun enterNoAgentFoundPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "NoAgentFoundPage")
    }

    fun clickNoAgentSearchAgain(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "NoAgentSearchAgain")
    }

    fun clickNoAgentSignupOnline(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "NoAgentSignupOnline")
    }

    fun clickNoAgentWAus(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "NoAgentWAus")
    }

    /**
     * Sends "MainLandingPage". The click methods that follow each send a name of their own, so a
     * visit and the presses made on it are recorded as separate events.
     */
    fun enterMainLandingPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MainLandingPage")
    }

    /**
     * clickProfile sends "Profile", enterProfilePage sends "ProfilePage" and
     * clickProfilepageMyprofile sends "ProfilepageMyprofile". Despite the shared start, each is a
     * separate event name.
     */
    fun clickProfile(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Profile")
    }

    /**
     * This method and clickMyPlanPageBottom send different names ("MyPlanPageTop" and
     * "MyPlanPageBottom"), so calls from the two are counted apart rather than merged.
     */
    fun clickMyPlanPageTop(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MyPlanPageTop")
    }

    fun clickInbox(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Inbox")
    }

    fun clickAddline(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Addline")
    }

    fun clickRefer(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Refer")
    }

    fun clickAddon(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Addon")
    }

    fun clickMyPolicy(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MyPolicy")
    }

    fun clickRedmall(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Redmall")
    }

    fun clickRedcash(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Redcash")
    }

    /**
     * The literal is the all-capital "VCC", sent as written with no other text.
     */
    fun clickVCC(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "VCC")
    }

    fun clickInsurance(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Insurance")
    }

    fun clickScreenCrackInsurance(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ScreenCrackInsurance")
    }

    fun clickRedwill(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Redwill")
    }

    fun enterRedagentMLpage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RedagentMLpage")
    }

    fun clickDataRoaming(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "DataRoaming")
    }

    fun clickMore(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "More")
    }

    fun clickMyPlanPageBottom(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MyPlanPageBottom")
    }

    fun clickRewards(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Rewards")
    }

    fun clickMyBill(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MyBill")
    }

    fun clickSupport(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Support")
    }

    /**
     * This is the only method that attaches properties. It uses the trackEvent form that takes a
     * map, and its event name "Feed" stays fixed whatever the arguments are.
     */
    fun clickFeed(context: Context?, index: Int, id: String, title: String) {
        if (context == null) {
            return
        }
        // index is raised by one before sending, so a caller passing 0 is recorded as 1 and 4 as
        // 5. At Int.MAX_VALUE the addition wraps to Int.MIN_VALUE. id and title go in unchanged,
        // and mapOf keeps the three keys in the order written.
        MoEngageUtil.trackEvent(context, "Feed", mapOf(
            "index" to (index + 1),
            "id" to id,
            "title" to title
        ))
    }

    fun enterMorePage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MorePage")
    }

    fun clickAutoService(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "AutoService")
    }

    fun clickHealthcareOffer(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "HealthcareOffer")
    }

    fun enterMyplanDetailedPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MyplanDetailedPage")
    }

    /**
     * "UpgradeMyPlan", "BoostLimit" and "PurchaseData" come from three separate methods.
     * "BoostLimit" is also distinct from the "BoostCreditLimit" sent by clickBoostCreditLimit.
     */
    fun clickUpgradeMyPlan(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "UpgradeMyPlan")
    }

    fun clickBoostLimit(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "BoostLimit")
    }

    fun clickPurchaseData(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "PurchaseData")
    }

    /**
     * The name is "Subscribe" followed directly by vas with no separator. For example, vas "Music"
     * gives "SubscribeMusic". vas is used exactly as given, including its case and any spaces.
     */
    fun clickSubscribeVas(context: Context?, vas: String) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Subscribe$vas")
    }

    fun enterRewardsPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RewardsPage")
    }

    /**
     * Current, future and past each get their own fixed name, so presses on the three are told
     * apart by name rather than by a property.
     */
    fun clickCurrentReward(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "CurrentReward")
    }

    fun clickFutureReward(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "FutureReward")
    }

    fun clickPastReward(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "PastReward")
    }

    fun enterMyBillPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MyBillPage")
    }

    fun clickPayNow(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "PayNow")
    }

    fun clickDirectDebitManagement(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "DirectDebitManagement")
    }

    /**
     * month is placed between "Pastbill" and "View". For example, month "Jan" gives
     * "PastbillJanView", while clickPastbillDL with the same month gives "PastbillJanDL", so the
     * two differ only in their ending.
     */
    fun clickPastbillView(context: Context?, month: String) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Pastbill${month}View")
    }

    /**
     * The same month string as clickPastbillView with the "DL" ending. A month value with spaces
     * or mixed case is sent as given, which yields a different name per spelling.
     */
    fun clickPastbillDL(context: Context?, month: String) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Pastbill${month}DL")
    }

    fun clickShowMoreBills(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ShowMoreBills")
    }

    fun enterProfilePage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ProfilePage")
    }

    /**
     * "ProfilepageMyprofile" and "ProfilepageMyplan" use lowercase after the first word. Match
     * these literals as written, not by the method name's casing.
     */
    fun clickProfilepageMyprofile(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ProfilepageMyprofile")
    }

    fun clickProfilepageMyplan(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ProfilepageMyplan")
    }

    fun clickMySupplementaryLines(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MySupplementaryLines")
    }

    fun enterMyProfilePage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MyProfilePage")
    }

    fun clickEditEmail(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "EditEmail")
    }

    /**
     * "ChangePassword", "ChangePasswordPage", "ChangePasswordTACrequest" and "UpdatePassword" are
     * four separate names sent by four methods.
     */
    fun clickChangePassword(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ChangePassword")
    }

    fun enterChangeEmailPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ChangeEmailPage")
    }

    fun clickUpdateEmailTACrequest(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "UpdateEmailTACrequest")
    }

    fun clickUpdateEmail(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "UpdateEmail")
    }

    /**
     * The method name is spelled differently from what it sends: the literal is
     * "ChangePasswordPage". Search recorded events by the literal, not the method name.
     */
    fun enterChangPasswordPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ChangePasswordPage")
    }

    fun clickChangePasswordTACrequest(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ChangePasswordTACrequest")
    }

    fun clickUpdatePassword(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "UpdatePassword")
    }

    fun enterPlanChangeORactivateroamingPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "PlanChangeORactivateroamingPage")
    }

    fun clickChangePlan(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ChangePlan")
    }

    /**
     * Sends "ActivateRoaming". clickIntRActivateRoaming sends "IntRActivateRoaming", so calls
     * through the two methods land under separate names.
     */
    fun clickActivateRoaming(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ActivateRoaming")
    }

    fun enterChangePlanPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ChangePlanPage")
    }

    fun clickChangeplanTACrequest(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ChangeplanTACrequest")
    }

    fun clickSubmitChangePlan(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "SubmitChangePlan")
    }

    fun enterIntRoamingPopupPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "IntRoamingPopupPage")
    }

    /**
     * Kept apart from "ActivateRoaming". Pairs with clickCancelActivateRoaming, which sends
     * "CancelActivateRoaming".
     */
    fun clickIntRActivateRoaming(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "IntRActivateRoaming")
    }

    fun clickCancelActivateRoaming(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "CancelActivateRoaming")
    }

    fun enterMySupplementaryLinesPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MySupplementaryLinesPage")
    }

    fun clickSignupforSupplementaryLine(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "SignupforSupplementaryLine")
    }

    fun enterInboxPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "InboxPage")
    }

    fun clickNotifications(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Notifications")
    }

    fun clickWhatsNew(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "WhatsNew")
    }

    fun enterRedferralPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RedferralPage")
    }

    fun clickRewardSchedule(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RewardSchedule")
    }

    /**
     * The trailing 1 here and the 2 in clickReferaFriend2 keep the two methods' events under
     * separate names.
     */
    fun clickReferaFriend1(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ReferaFriend1")
    }

    fun enterRewardSchedulePage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RewardSchedulePage")
    }

    fun clickReferaFriend2(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ReferaFriend2")
    }

    fun clickRedferralTNC(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RedferralTNC")
    }

    fun enterRedferralRewardsPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RedferralRewardsPage")
    }

    /**
     * Kotlin allows a digit after the first character of a name, so the method is click1appTNC.
     * The sent literal itself begins with the digit: "1appTNC".
     */
    fun click1appTNC(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "1appTNC")
    }

    fun enterRedwillPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RedwillPage")
    }

    fun enterRedmallPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RedmallPage")
    }

    fun enterHealthcarePage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "HealthcarePage")
    }

    fun clickGetHealthcareOffer(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "GetHealthcareOffer")
    }

    fun enterInsurancePage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "InsurancePage")
    }

    fun clickZurich(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Zurich")
    }

    fun enterZurichinsurancePage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ZurichinsurancePage")
    }

    fun clickZurichMotor(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ZurichMotor")
    }

    fun clickZurichTakaful(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ZurichTakaful")
    }

    fun enterZurichMotorApplicationPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ZurichMotorApplicationPage")
    }

    /**
     * The literal here uses lowercase "motor", while the literal in
     * clickZurichMotorTakafulTACrequest uses "Motor". These are distinct names and must be matched
     * with the case as written.
     */
    fun clickZurichmotorTACrequest(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ZurichmotorTACrequest")
    }

    fun clickSubmitZurichMotorApplication(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "SubmitZurichMotorApplication")
    }

    fun enterZurichTakafulApplicationPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ZurichTakafulApplicationPage")
    }

    fun clickZurichMotorTakafulTACrequest(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ZurichMotorTakafulTACrequest")
    }

    /**
     * The literal "SubmitMotorTakafulApplication" lacks the leading word that the neighbouring
     * submit literal "SubmitZurichMotorApplication" carries, so grouping events by that prefix
     * leaves this one out.
     */
    fun clickSubmitMotorTakafulApplication(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "SubmitMotorTakafulApplication")
    }

    fun enterDataTopupPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "DataTopupPage")
    }

    /**
     * data is sent as the entire event name with nothing added, so the caller chooses the exact
     * string. A value equal to a fixed name, such as "PurchaseDataTopup", is recorded as that same
     * event.
     */
    fun clickData(context: Context?, data: String) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, data)
    }

    fun clickPurchaseDataTopup(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "PurchaseDataTopup")
    }

    /**
     * "Page" is appended to vas. For example, "Music" gives "MusicPage". Built names share one
     * name space with the fixed ones, so vas "Rewards" would send "RewardsPage", the same as
     * enterRewardsPage.
     */
    fun enterVasPage(context: Context?, vas: String) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "${vas}Page")
    }

    /**
     * vas is followed by "MonthlyRecurring". For example, "Music" gives "MusicMonthlyRecurring".
     * Pairs with clickVas1time, which appends "1time" to the same value.
     */
    fun clickVasMonthlyRecurring(context: Context?, vas: String) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "${vas}MonthlyRecurring")
    }

    fun clickVas1time(context: Context?, vas: String) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "${vas}1time")
    }

    /**
     * The prefix is "VasSubscribe", unlike the "Subscribe" prefix in clickSubscribeVas. The same
     * vas "Music" therefore gives "VasSubscribeMusic" here and "SubscribeMusic" there.
     */
    fun clickVasSubscribeVas(context: Context?, vas: String) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "VasSubscribe$vas")
    }

    fun enterDirectDebitPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "DirectDebitPage")
    }

    fun clickAddCreditDebitCard(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "AddCreditDebitCard")
    }

    fun enterAutoPaymentRequestPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "AutoPaymentRequestPage")
    }

    /**
     * "AgreeAutoPayment" and "CancelAutoPayment" are separate names, so either outcome can follow
     * the "AutoPaymentRequestPage" event, and nothing here stops both from being sent.
     */
    fun clickAgreeAutoPayment(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "AgreeAutoPayment")
    }

    fun clickCancelAutoPayment(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "CancelAutoPayment")
    }

    fun enterMybillPaymentPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "MybillPaymentPage")
    }

    fun clickRedeemReward(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RedeemReward")
    }

    /**
     * "PayNow", "PayOnline" and "ConfirmOnlinePayment" are three separate names from three
     * methods. Nothing here links them or checks the order they are called in.
     */
    fun clickPayOnline(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "PayOnline")
    }

    fun enterRewardRedemptionPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "RewardRedemptionPage")
    }

    fun clickFindOutAboutRedferral(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "FindOutAboutRedferral")
    }

    fun enterOnlinePaymentPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "OnlinePaymentPage")
    }

    fun clickConfirmOnlinePayment(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ConfirmOnlinePayment")
    }

    fun enterSupportPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "SupportPage")
    }

    fun clickStoreLocator(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "StoreLocator")
    }

    fun clickContactUs(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ContactUs")
    }

    fun clickLiveChat(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "LiveChat")
    }

    fun clickLanguage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Language")
    }

    /**
     * A Kotlin name cannot contain "&", so the method is spelled TermandConditions. The sent
     * literal keeps the ampersand: "Term&Conditions".
     */
    fun clickTermandConditions(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Term&Conditions")
    }

    fun enterStoreLocatorPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "StoreLocatorPage")
    }

    fun clickAgentType(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "AgentType")
    }

    fun clickDistance(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Distance")
    }


    /**
     * agentType is sent as the whole name. Unlike clickAgentType, which always sends "AgentType",
     * the name here changes with the value passed. A value of "AgentType" would be recorded as
     * that same fixed event.
     */
    fun selectAgentType(context: Context?, agentType: String) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, agentType)
    }

    fun enterContactusPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "ContactusPage")
    }

    fun clickCustomerCare(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "CustomerCare")
    }

    fun clickWhatsApp(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "WhatsApp")
    }

    fun clickEmail(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Email")
    }

    /**
     * clickFindUs sends "FindUs" and enterFindUsPage sends "FindUsPage". This follows the same
     * bare-name and Page-suffixed pairing used for the other contact entries.
     */
    fun clickFindUs(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "FindUs")
    }

    fun enterFindUsPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "FindUsPage")
    }

    fun enterEmailEnquiryPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "EmailEnquiryPage")
    }

    fun clickSendEmailEnquiry(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "SendEmailEnquiry")
    }

    fun enterLiveChatPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "LiveChatPage")
    }

    fun enterLanguagePage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "LanguagePage")
    }

    /**
     * Each language choice has its own fixed name ("English", "BahasaMalaysia", "Chinese").
     * clickSelectLanguage sends "SelectLanguage" as a further, separate event.
     */
    fun clickEnglish(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "English")
    }

    fun clickBahasaMalaysia(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "BahasaMalaysia")
    }

    fun clickChinese(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "Chinese")
    }

    fun clickSelectLanguage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "SelectLanguage")
    }

    /**
     * The literal "T&Cpage" differs from the "Term&Conditions" sent by clickTermandConditions, so
     * the two are recorded under unrelated names.
     */
    fun enterTCpage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "T&Cpage")
    }

    /**
     * The literal contains a hyphen ("Pop-up"), which the Kotlin method name cannot hold, so the
     * name sent and the method name differ by that character.
     */
    fun enterIncreaseCreditlimitPopupPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "IncreaseCreditlimitPop-upPage")
    }

    /**
     * Sends "BoostCreditLimit", which is distinct from the "BoostLimit" sent by clickBoostLimit.
     * The cancel and OK presses each have their own name in the methods below.
     */
    fun clickBoostCreditLimit(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "BoostCreditLimit")
    }

    fun clickCancelBoostLimitRequest(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "CancelBoostLimitRequest")
    }

    /**
     * This is the success form of the name at enterIncreaseCreditlimitPopupPage, also with the
     * hyphen kept.
     */
    fun enterIncreaseCreditlimitSuccessPopupPage(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "IncreaseCreditlimitSuccessPop-upPage")
    }

    /**
     * Sends "CreditLimitBoostOK", which orders its words differently from "BoostCreditLimit".
     * Match it by the literal.
     */
    fun clickCreditLimitBoostOK(context: Context?) {
        if (context == null) {
            return
        }
        MoEngageUtil.trackEvent(context, "CreditLimitBoostOK")
    }
}
