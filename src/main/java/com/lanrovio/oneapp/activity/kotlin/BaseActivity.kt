/*
 * Provides a common base for screens driven by a BaseViewModel. On creation it subscribes to the
 * view model's loading, state and error streams. Those events go to a full-screen progress dialog,
 * to the abstract state callbacks a subclass implements, and to a shared exception-to-dialog
 * mapper. Failed OkHttp calls reach that mapper through handleFailedApiCall or
 * handleFailedApiCallResponse, and UI work inside the enqueued callbacks is posted back with
 * runOnUiThread. Runtime permissions go out through requestPermission and come back in
 * onRequestPermissionsResult, which resumes a pending bill download or phone call from fields
 * saved before the request. The activity's locale is set in attachBaseContext from the language
 * service before any resource is loaded.
 */
package com.lanrovio.oneapp.activity.kotlin

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.gson.Gson
import com.lanrovio.oneapp.EventName
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.OneApp
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity_login.MainActivity
import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.exception.ConnectionTimeoutException
import com.lanrovio.oneapp.exception.DataParseException
import com.lanrovio.oneapp.exception.InternalServerErrorException
import com.lanrovio.oneapp.exception.MethodNotAllowException
import com.lanrovio.oneapp.exception.NotFoundException
import com.lanrovio.oneapp.exception.UnauthorizedException
import com.lanrovio.oneapp.exception.UnknownHostException
import com.lanrovio.oneapp.listener.FileDownloadListener
import com.lanrovio.oneapp.model.ApiResponse
import com.lanrovio.oneapp.model.BaseUrl
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.util.APIsUtil
import com.lanrovio.oneapp.util.ApiResponseUtil
import com.lanrovio.oneapp.util.AppUtil
import com.lanrovio.oneapp.util.CacheManagerUtil
import com.lanrovio.oneapp.util.FileCodecBase64Util
import com.lanrovio.oneapp.util.NetworkUtil
import com.lanrovio.oneapp.util.SingletonUtil
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.kotlin.DialogUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.MoEngageUtil
import com.lanrovio.oneapp.util.kotlin.MoEvent
import com.lanrovio.oneapp.util.kotlin.PermissionUtil
import com.lanrovio.oneapp.util.kotlin.ViewUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.lanrovio.oneapp.widget.CustomConfirmationDialog

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Built lazily by _showProgressDialog and set back to null when a showing dialog is dismissed,
     * so the next show builds a fresh instance.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * These three fields hold the arguments of the last makePhoneCall and downloadBillStatementPdf
     * calls, so onRequestPermissionsResult can repeat that action once the user grants the needed
     * permission.
     */
    private var phoneNumber: String? = null
    private var billMonthCode: String? = null
    private var saveBillToDownload = false

    /**
     * Must be usable when onCreate runs, because the listen methods read its loadingCode,
     * stateCode and errorCode streams there.
     */
    abstract val viewModel: VM

    /**
     * Called by listenToState for each IdleState the view model emits.
     */
    abstract fun onIdleState()

    abstract fun onBusyState()

    /**
     * Receives the state's message, or the translated generic error label when that message is
     * null; onErrorState gets the same fallback.
     */
    abstract fun onEmptyState(message: String)

    abstract fun onErrorState(message: String)

    /**
     * Invoked last in onCreate, after the three base subscriptions, so the subclass's own
     * observers are registered after the shared ones.
     */
    abstract fun listenToEvent()

    abstract fun onEvent(event: Any)

    /**
     * Builds the dialog once, as an anonymous ProgressDialog that swaps in the
     * content_data_loading layout and stretches its window to fill the screen. Repeated calls
     * reuse that instance while the field is non-null. Back-button cancel and outside-touch cancel
     * are both turned off, so only dismissProgressDialog closes it.
     */
    fun _showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = object : ProgressDialog(
                this, R.style.CustomFullScreenDialog
            ) {
                override fun onCreate(savedInstanceState: Bundle?) {
                    super.onCreate(savedInstanceState)
                    setContentView(R.layout.content_data_loading)
                    if (window != null) {
                        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                }
            }
            progressDialog!!.setCancelable(false)
            progressDialog?.setCanceledOnTouchOutside(false)
        }

        // show() can throw when the activity's window is no longer valid, for example after the
        // activity has finished; the exception is only logged so the caller carries on.
        try {
            progressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns early once the activity is destroyed. The field is cleared only when the dialog was
     * showing, so a dialog that was built but is hidden stays and is reused by the next show.
     */
    fun _dismissProgressDialog() {
        if (isDestroyed) return
        progressDialog?.run {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * MoEngageUtil.showInApp runs on every start, so it runs again each time the screen returns to
     * the foreground.
     */
    override fun onStart() {
        super.onStart()
        MoEngageUtil.showInApp(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenToLoading()
        listenToState()
        listenToError()
        listenToEvent()
    }

    /**
     * Sets the incoming configuration's locale to the language code from AppCore's languageService
     * and attaches a context built from that configuration. As a result, getString and the other
     * resource lookups in this activity use the chosen language. When newBase or its configuration
     * is null, newBase is attached unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val resources = newBase?.resources
        val configuration = resources?.configuration

        configuration?.setLocale(Locale(AppCore.instance().languageService.getUsedLanguageCode()))

        if (newBase != null && configuration != null) {
            val context = newBase.createConfigurationContext(configuration)
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    private fun listenToLoading() {
        // Each loading event shows or dismisses the shared progress dialog according to isBusy.
        EventObserver.observe(viewModel.loadingCode, this) {
            if (it.isBusy)
                showProgressDialog(this)
            else
                dismissProgressDialog()
        }
    }

    private fun listenToState() {
        // Dispatches each state by its runtime type to the matching abstract callback. An
        // UnAuthState becomes an UnauthorizedException titled with the app name, which
        // handleException turns into the re-login dialog. A state of any other type is ignored.
        EventObserver.observe(viewModel.stateCode, this) {
            if (it is IdleState)
                onIdleState()
            else if (it is LoadingState)
                onBusyState()
            else if (it is EmptyState)
                onEmptyState(it.message ?: translate(Label.error_something_went_wrong, null))
            else if (it is ErrorState)
                onErrorState(it.message ?: translate(Label.error_something_went_wrong, null))
            else if (it is UnAuthState)
                handleException(UnauthorizedException(), getString(R.string.app_name))
        }
    }

    private fun listenToError() {
        // Every exception emitted on errorCode goes through handleException with a null title.
        EventObserver.observe(viewModel.errorCode, this) {
            handleException(it, null)
        }
    }

    /**
     * Reports the screen only when AppUtil finds Google Play services available; in that case
     * activity must be non-null because of the non-null assertion.
     */
    open fun screenTracking(activity: Activity?, screenName: String?) {
        if (AppUtil.isGMSAvailable(this)) {
            OneApp.firebaseAnalytics?.setCurrentScreen(activity!!, screenName, null)
        }
    }

    /**
     * The event goes to OneApp.firebaseAnalytics only when Google Play services are available, and
     * then event must be non-null. OneApp.hiAnalyticsInstance receives it whenever that instance
     * is set.
     */
    open fun eventTracking(event: String?, bundle: Bundle?) {
        if (AppUtil.isGMSAvailable(this)) {
            OneApp.firebaseAnalytics?.logEvent(event!!, bundle)
        }
        OneApp.hiAnalyticsInstance?.onEvent(event, bundle)
    }

    /**
     * With newTask, NEW_TASK plus CLEAR_TASK make the target the root of a fresh task and drop the
     * activities already in it; logout relies on this. finish() runs after startActivity, and
     * overridePendingTransition comes last so the enter and exit animations apply to that switch.
     */
    fun startNewActivity(intent: Intent, newTask: Boolean, animate: Boolean, finish: Boolean) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        if (finish) finish()
        if (animate) overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    fun startNewActivityForResult(intent: Intent, launcher: ActivityResultLauncher<Intent>, animate: Boolean) {
        launcher.launch(intent)
        if (animate) overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, for example as
     * a field initializer or in onCreate, or it throws. The handler receives the ActivityResult
     * when the launched activity returns, and startNewActivityForResult uses the launcher this
     * returns.
     */
    fun getActivityResultLauncher(
        handler: (result: ActivityResult?) -> Unit
    ): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult(), handler)
    }

    fun logout() {
        // The logout event is tracked first, then the view model unregisters the device. Only in
        // its completion callback are the local caches, singleton data and the general and sharing
        // service caches cleared and MoEngageUtil logged out. MainActivity is then started as a
        // new task and this activity is finished.
        val logoutEvent = MoEvent(EventName.logout)
        logoutEvent.track(this)
        viewModel.unregisterDevice {
            CacheManagerUtil.getInstance()
            CacheManagerUtil.clearCache(this)
            SingletonUtil.getInstance().clearResetSingletonData()
            OneApp.getInstance().allService.generalService.clearCache()
            AppCore.instance().sharingService.clearCache()
            MoEngageUtil.logout(this)

            val intent = Intent(this, MainActivity::class.java)
            startNewActivity(intent, true, true, true)
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden and the reverse slide animation applied after super has begun
        // closing the screen, so the animation override applies to that closing transition.
        super.onBackPressed()
        ViewUtil.hideKeyboard(this)
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

    override fun onDestroy() {
        dismissProgressDialog()
        super.onDestroy()
    }

    /**
     * Each request code resumes the action that asked for it. Grant status is read again through
     * PermissionUtil rather than from grantResults. PERMISSION_CAMERA shows a toast on denial,
     * while REQUEST_CAMERA_PERMISSION calls onCameraPermissionDenied. Storage replays
     * downloadBillStatementPdf with the saved month code and save flag, and phone replays
     * makePhoneCall with the saved number. Any other code is ignored after super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionUtil.PERMISSION_CAMERA) {
            if (PermissionUtil.isCameraPermissionGranted(this)) {
                onCameraPermissionGranted()
            } else {
                Toast.makeText(this, translate(Label.msg_permission_scan_qr_code, null), Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == PermissionUtil.REQUEST_CAMERA_PERMISSION) {
            if (PermissionUtil.isCameraPermissionGranted(this)) {
                onCameraPermissionGranted()
            } else {
                onCameraPermissionDenied()
            }
        } else if (requestCode == PermissionUtil.REQUEST_READ_WRITE_PERMISSION) {
            if (PermissionUtil.isStoragePermissionGranted(this)) {
                downloadBillStatementPdf(this, billMonthCode, saveBillToDownload)
            } else {
                Toast.makeText(this, translate(Label.msg_permission_download_bill_statement, null), Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == PermissionUtil.REQUEST_PHONE_PERMISSION) {
            if (PermissionUtil.isPhonePermissionGranted(this)) {
                makePhoneCall(this, phoneNumber)
            } else {
                Toast.makeText(this, translate(Label.msg_permission_make_phone_call, null), Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == PermissionUtil.REQUEST_LOCATION_PERMISSION) {
            if (PermissionUtil.isLocationPermissionGranted(this)) {
                onLocationPermissionGranted()
            } else {
                onLocationPermissionDenied()
            }
        }
    }

    /**
     * Empty hooks that subclasses override as needed; onRequestPermissionsResult calls them after
     * camera and location requests.
     */
    open fun onCameraPermissionGranted() {}

    open fun onCameraPermissionDenied() {}

    open fun onLocationPermissionGranted() {}

    open fun onLocationPermissionDenied() {}

    /**
     * Each permission type follows the same flow. If the system says a rationale should be shown,
     * which happens after an earlier denial, the request is made again. If not, a first-time flag
     * cached by CacheManagerUtil marks the very first request, which is made and the flag cleared.
     * Otherwise a dialog offers the app's settings page, since rationale is false after the first
     * request only when the user asked not to be asked again. context must be an AppCompatActivity
     * whenever a request is made.
     */
    open fun requestPermission(context: Context?, permissionType: Int) {
        CacheManagerUtil.getInstance()
        // Opens this app's system settings page so the user can grant the permission manually
        val listener = DialogInterface.OnClickListener { dialog1, _ ->
            val intent = Intent()
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", this.packageName, null)
            intent.setData(uri)
            this.startActivity(intent)
        }
        // showRationale is assigned only in the camera and call branches; storage and location
        // each combine two rationale checks, and either one is enough to request again. A
        // permissionType that matches no branch does nothing.
        val showRationale: Boolean
        var permissionFirstTime: Boolean
        var message: String
        if (permissionType == PermissionUtil.PERMISSION_CAMERA) {
            permissionFirstTime = CacheManagerUtil.getPermissionFirstCamera(context)
            message = translate(Label.msg_grant_camera_permission_in_settings, null)
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
            if (showRationale) {
                ActivityCompat.requestPermissions((context as AppCompatActivity?)!!, PermissionUtil.permissions, PermissionUtil.REQUEST_CAMERA_PERMISSION)
            } else {
                // The flag is cleared before the first request, so on a later call with no
                // rationale the settings dialog is shown instead of a silent request.
                if (permissionFirstTime) {
                    CacheManagerUtil.setPermissionFirstCamera(context, false)
                    ActivityCompat.requestPermissions((context as AppCompatActivity?)!!, PermissionUtil.permissions, PermissionUtil.REQUEST_CAMERA_PERMISSION)
                } else {
                    DialogUtil.showAlertDialog(
                        context,
                        translate(Label.alert_dialog_title_permissions, null),
                        message,
                        translate(Label.settings_title, null),
                        listener,
                        translate(Label.button_cancel, null)
                    )
                }
            }
        } else if (permissionType == PermissionUtil.PERMISSION_STORAGE) {
            permissionFirstTime = CacheManagerUtil.getPermissionFirstDownload(context)
            message = translate(Label.msg_grant_storage_permission_in_settings, null)

            val showReadRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val showWriteRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (showReadRationale || showWriteRationale) {
                // Every request passes the same PermissionUtil.permissions array; only the request
                // code differs, and it selects the branch in onRequestPermissionsResult.
                ActivityCompat.requestPermissions((context as AppCompatActivity?)!!, PermissionUtil.permissions, PermissionUtil.REQUEST_READ_WRITE_PERMISSION)
            } else {
                if (permissionFirstTime) {
                    CacheManagerUtil.setPermissionFirstDownload(context, false)
                    ActivityCompat.requestPermissions((context as AppCompatActivity?)!!, PermissionUtil.permissions, PermissionUtil.REQUEST_READ_WRITE_PERMISSION)
                } else {
                    DialogUtil.showAlertDialog(
                        context,
                        translate(Label.alert_dialog_title_permissions, null),
                        message,
                        translate(Label.settings_title, null),
                        listener,
                        translate(Label.button_cancel, null)
                    )
                }
            }
        } else if (permissionType == PermissionUtil.PERMISSION_CALL) {
            permissionFirstTime = CacheManagerUtil.getPermissionFirstCall(context)
            message = translate(Label.msg_grant_phone_permission_in_settings, null)
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)
            if (showRationale) {
                ActivityCompat.requestPermissions((context as AppCompatActivity?)!!, PermissionUtil.permissions, PermissionUtil.REQUEST_PHONE_PERMISSION)
            } else {
                if (permissionFirstTime) {
                    CacheManagerUtil.setPermissionFirstCall(context, false)
                    ActivityCompat.requestPermissions((context as AppCompatActivity?)!!, PermissionUtil.permissions, PermissionUtil.REQUEST_PHONE_PERMISSION)
                } else {
                    DialogUtil.showAlertDialog(
                        context,
                        translate(Label.alert_dialog_title_permissions, null),
                        message,
                        translate(Label.settings_title, null),
                        listener,
                        translate(Label.button_cancel, null)
                    )
                }
            }
        } else if (permissionType == PermissionUtil.PERMISSION_LOCATION) {
            permissionFirstTime = CacheManagerUtil.getPermissionFirstLocation(context)
            message = translate(Label.msg_grant_location_permission_in_settings, null)

            val showFineLocationRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            )
            val showCoarseLocationRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            if (showFineLocationRationale || showCoarseLocationRationale) {
                ActivityCompat.requestPermissions((context as AppCompatActivity?)!!, PermissionUtil.permissions, PermissionUtil.REQUEST_LOCATION_PERMISSION)
            } else {
                if (permissionFirstTime) {
                    CacheManagerUtil.setPermissionFirstLocation(context, false)
                    ActivityCompat.requestPermissions((context as AppCompatActivity?)!!, PermissionUtil.permissions, PermissionUtil.REQUEST_LOCATION_PERMISSION)
                } else {
                    DialogUtil.showAlertDialog(
                        context,
                        translate(Label.alert_dialog_title_permissions, null),
                        message,
                        translate(Label.settings_title, null),
                        listener,
                        translate(Label.button_cancel, null)
                    )
                }
            }
        }
    }

    /**
     * Public entry points used by listenToLoading, onDestroy and the network callbacks; they
     * forward to the underscore methods.
     */
    fun showProgressDialog(context: Context?) {
        _showProgressDialog()
    }

    fun dismissProgressDialog() {
        _dismissProgressDialog()
    }

    /**
     * Picks a dialog by exception type, checked in order. BadRequestException shows its own
     * message. Timeouts and unknown hosts check connectivity to choose between the no-internet
     * message and a slow-connection or no-access message. UnauthorizedException shows the re-login
     * dialog, and every other type, including null, shows the generic error. Because it is open,
     * an override changes handling for every path here, including the view-model error stream.
     */
    open fun handleException(exception: Exception?, title: String?) {
        if (exception is BadRequestException) {
            DialogUtil.showErrorDialog(
                title,
                exception.message ?: translate(Label.error_something_went_wrong, null),
                this
            )
        } else if (exception is ConnectionTimeoutException) {
            if (!NetworkUtil.getInstance().isOnline(this)) {
                DialogUtil.showErrorDialog(title, translate(Label.no_internet_connection, null), this)
            } else {
                DialogUtil.showErrorDialog(title, translate(Label.slow_internet_connection, null), this)
            }
        } else if (exception is UnknownHostException) {
            if (!NetworkUtil.getInstance().isOnline(this)) {
                DialogUtil.showErrorDialog(title, translate(Label.no_internet_connection, null), this)
            } else {
                DialogUtil.showErrorDialog(title, translate(Label.wifi_connected_no_access, null), this)
            }
        } else if (exception is DataParseException) {
            DialogUtil.showErrorDialog(title, translate(Label.error_something_went_wrong, null), this)
        } else if (exception is InternalServerErrorException) {
            DialogUtil.showErrorDialog(title, translate(Label.error_something_went_wrong, null), this)
        } else if (exception is MethodNotAllowException) {
            DialogUtil.showErrorDialog(title, translate(Label.error_something_went_wrong, null), this)
        } else if (exception is NotFoundException) {
            DialogUtil.showErrorDialog(title, translate(Label.error_something_went_wrong, null), this)
        } else if (exception is UnauthorizedException) {
            DialogUtil.showReLoginDialog(title, this)
        } else {
            DialogUtil.showErrorDialog(title, translate(Label.error_something_went_wrong, null), this)
        }
    }

    /**
     * Turns a failure message into an exception by case-sensitive substring. A null or empty
     * message gives null when online (generic error) or a ConnectionTimeoutException when offline,
     * which handleException reports as no internet. "timeout" is tested before "host", so "read
     * timeout from host" counts as a timeout. Any other message is shown as-is through
     * BadRequestException.
     */
    fun handleFailedApiCall(context: Context?, title: String?, exceptionMessage: String?) {
        if (StringUtil.isNullOrEmpty(exceptionMessage)) {
            if (NetworkUtil.getInstance().isOnline(context)) {
                handleException(null, title)
            } else {
                handleException(ConnectionTimeoutException(), title)
            }
        } else if (exceptionMessage != null && exceptionMessage.contains("timeout")) {
            handleException(ConnectionTimeoutException(), title)
        } else if (exceptionMessage != null && exceptionMessage.contains("host")) {
            handleException(UnknownHostException(), title)
        } else {
            handleException(BadRequestException(exceptionMessage), title)
        }
    }

    /**
     * A null response does nothing. The body is parsed first, and HTTP 401 leads to the re-login
     * dialog both when parsing succeeds and when it throws. For other codes, a parsed message
     * containing "timeout" is a timeout, any other non-empty message is shown as a
     * BadRequestException, and an empty message or a parse failure gives the generic error.
     */
    fun handleFailedApiCallResponse(context: Context?, title: String?, response: Response?) {
        response?.run {
            try {
                val apiResponse = ApiResponseUtil.getApiResponseObject(this)

                if (this.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleException(UnauthorizedException(), title)
                } else {
                    val message = apiResponse.message
                    if (!StringUtil.isNullOrEmpty(message)) {
                        if (message!!.contains("timeout")) {
                            handleException(ConnectionTimeoutException(), title)
                        } else {
                            handleException(BadRequestException(message), title)
                        }
                    } else {
                        handleException(null, title)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                if (this.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleException(UnauthorizedException(), title)
                } else {
                    handleException(null, title)
                }
            }
        }
    }

    /**
     * Saves the arguments so a storage-permission grant can replay this call, then starts the
     * download; code must be non-null.
     */
    fun downloadBillStatementPdf(context: Context?, code: String?, saveToDownload: Boolean) {
        billMonthCode = code
        saveBillToDownload = saveToDownload

        getBillStatementPdf(context, code!!, saveToDownload)
    }

    fun makePhoneCall(context: Context?, phoneNumber: String?) {
        // The number is stored before the check, so after a permission request
        // onRequestPermissionsResult can call this again with it; with permission already granted
        // it dials through LauncherUtil at once.
        this.phoneNumber = phoneNumber
        if (!PermissionUtil.isPhonePermissionGranted(context)) {
            requestPermission(context, PermissionUtil.PERMISSION_CALL)
        } else {
            LauncherUtil.makePhoneCall(context, phoneNumber)
        }
    }

    /**
     * Shows the progress dialog and enqueues the request, whose callbacks run on an OkHttp
     * background thread. On a successful HTTP response the body is read and parsed on that thread,
     * and the rest runs on the UI thread. With status 1 the result is decoded into a file, which
     * is saved to downloads with a toast or opened in a viewer. Any other status passes
     * billMonthCode and the server message to a CustomConfirmationDialog. Each outcome branch of
     * the callbacks dismisses the dialog.
     */
    open fun getBillStatementPdf(context: Context?, billMonthCode: String, saveToDownload: Boolean) {
        showProgressDialog(this)
        val call = APIsUtil.getInstance().newCall(APIsUtil.getBillStatementPdf(context, billMonthCode))
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { dismissProgressDialog() }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val responseBody = response.body
                    var apiResponse: ApiResponse? = null

                    responseBody?.run {
                        try {
                            // A body that is not valid JSON leaves apiResponse null, which the
                            // UI-thread block handles by only dismissing the dialog.
                            apiResponse = ApiResponseUtil.getApiResponse(JSONObject(this.string()))
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                    }

                    // Copied into a val so the lambda captures a fixed, smart-castable value
                    // instead of the mutable var.
                    val parsedResponse = apiResponse
                    runOnUiThread {
                        if (parsedResponse != null) {
                            parsedResponse.run {
                                if (this.status == 1) {
                                    // The decoded file can be null, in which case the dialog is
                                    // dismissed and nothing else is shown.
                                    val file = FileCodecBase64Util.decode(context, this.result, this.message)

                                    dismissProgressDialog()
                                    if (file != null) {
                                        if (saveToDownload) {
                                            FileCodecBase64Util.saveToDownload(context, file, object : FileDownloadListener {
                                                override fun onSuccess() {
                                                    Toast.makeText(this@BaseActivity, translate(Label.bill_statement_download_success, null), Toast.LENGTH_SHORT).show()
                                                }

                                                override fun onFailure() {
                                                    Toast.makeText(this@BaseActivity, translate(Label.bill_statement_download_failed, null), Toast.LENGTH_SHORT).show()
                                                }
                                            })
                                        } else {
                                            FileCodecBase64Util.viewPdfFile(this@BaseActivity, file)
                                        }
                                    }
                                } else {
                                    dismissProgressDialog()
                                    val message = this.message
                                    val buttonLabel = translate(Label.button_okay, null)
                                    // context must be non-null here because of the assertion.
                                    val confirmationDialog = CustomConfirmationDialog(context!!, billMonthCode, message, buttonLabel, null, null, null)
                                    confirmationDialog.show()
                                }
                            }
                        } else {
                            dismissProgressDialog()
                        }
                    }
                } else {
                    // Closing the unsuccessful response releases its connection, since its body is
                    // never read.
                    response.close()
                    runOnUiThread { dismissProgressDialog() }
                }
            }
        })
    }

    /**
     * Fetches a base URL and, when the response has status 1 and a non-empty baseUrl, hands it to
     * APIsUtil.updateMigratedBaseUrl. runnable is posted to the UI thread on network failure, HTTP
     * error and parse exception, as well as after the success branch. Callers can therefore chain
     * their next step on it whether or not the URL changed.
     */
    fun getBaseUrl(context: Context?, runnable: Runnable?) {
        val call = APIsUtil.getInstance().newCall(APIsUtil.getBaseUrl(context))
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    runnable?.run()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    try {
                        // Parsing runs on the callback thread; the result is inspected and applied
                        // only inside the UI-thread block.
                        val apiResponse = ApiResponseUtil.getApiResponseObject(response)

                        runOnUiThread {
                            if (apiResponse.status == 1) {
                                val baseUrl = Gson().fromJson(apiResponse.result, BaseUrl::class.java)

                                if (baseUrl != null && !StringUtil.isNullOrEmpty(baseUrl.baseUrl)) {
                                    APIsUtil.updateMigratedBaseUrl(baseUrl.baseUrl)
                                }
                            }

                            runnable?.run()
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        runOnUiThread {
                            runnable?.run()
                        }
                    }
                } else {
                    response.close()
                    runOnUiThread {
                        runnable?.run()
                    }
                }
            }
        })
    }

    // Hides the soft keyboard when a touch ends outside the focused EditText
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The focused view is captured before dispatch because the touch can move focus; the
        // bounds check runs only if focus was in an EditText, and it then measures the view
        // focused after dispatch.
        val view = currentFocus
        val ret = super.dispatchTouchEvent(event)

        if (view is EditText) {
            val targetView = currentFocus
            val scrCoords = IntArray(2)
            if (targetView != null) {
                targetView.getLocationOnScreen(scrCoords)
                // Converts raw screen coordinates into the parent's coordinate space by adding
                // left or top and subtracting the view's screen position, so they compare directly
                // with left, right, top and bottom. For example, with left 20, screen x 120 and
                // rawX 300, x is 300 + 20 - 120 = 200, which is outside when right is 180.
                val x = event.rawX + targetView.left - scrCoords[0]
                val y = event.rawY + targetView.top - scrCoords[1]

                // Only an ACTION_UP outside the bounds hides the keyboard, so presses and moves,
                // or a release inside the field, leave it open.
                if (event.action == MotionEvent.ACTION_UP && (x < targetView.left || x >= targetView.right || y < targetView.top || y > targetView.bottom)) {
                    val im = this.getSystemService(INPUT_METHOD_SERVICE)
                    (im as? InputMethodManager)?.hideSoftInputFromWindow(window.currentFocus!!.windowToken, 0)
                }
            }
        }
        // The result of normal dispatch is returned unchanged, so hiding the keyboard never
        // consumes the touch.
        return ret
    }
}
