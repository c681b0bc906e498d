/*
 * Login screen that signs a user in with a mobile number and password, and links to password
 * reset, sign-up, SIM activation and language choice. Typing in either field re-checks the form,
 * which enables or disables the login button and the keyboard's done action. proceedLogin caches
 * the returned token and waits for getBaseUrl before calling getAccountInfo. getAccountInfo caches
 * the parsed Profile, registers the user with MoEngage and opens DashboardActivity. A progress
 * dialog opened by proceedLogin stays up across these chained requests. Network callbacks run off
 * the main thread and post their view work back with runOnUiThread.
 */
package com.lanrovio.oneapp.activity_login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.lanrovio.oneapp.EventName;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.OneApp;
import com.lanrovio.oneapp.PropertyName;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.DashboardActivity;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity_language.LanguageAdapterListener;
import com.lanrovio.oneapp.activity_sim_activation.SimActivationActivity;
import com.lanrovio.oneapp.listener.OnResponseListener;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.kotlin.Language;
import com.lanrovio.oneapp.service.GeneralService;
import com.lanrovio.oneapp.service.kotlin.AppCore;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.AndroidBug5497Workaround;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.SingletonUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.kotlin.EventObserver;
import com.lanrovio.oneapp.util.kotlin.LauncherUtil;
import com.lanrovio.oneapp.util.kotlin.MoEngageUtil;
import com.lanrovio.oneapp.util.kotlin.MoEvent;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import qiu.niorgai.StatusBarCompat;

import static com.lanrovio.oneapp.util.kotlin.ExtensionsKt.translate;

/**
 * Implements TextWatcher itself so both input fields share one watcher; of its three callbacks
 * only afterTextChanged does any work.
 */
public class MainActivity extends BaseActivity<MainActivityViewModel> implements TextWatcher {
    /**
     * True while the password is shown as plain text; starts false, is set only by showPassword
     * and hidePassword, and is read by the eye icon's click handler to decide which of the two to
     * call.
     */
    private boolean isShowPassword = false;
    private LinearLayout newLinePanel;
    private EditText mobileNumberEditText, passwordEditText;
    private ImageView passwordHideImageView;
    /**
     * Passed to FormUtil.checkAllFieldsFilled; filled once in initializeComponents with the mobile
     * number field and then the password field.
     */
    private List<View> editTextList;
    private Button loginButton;

    /**
     * Taken from the application singleton when the activity is constructed; used both for the
     * new-line request and for the sign-up URL that the new-line panel later opens.
     */
    private final GeneralService generalService = OneApp.getInstance().allService.generalService;

    @Override
    public void onEvent(Object e) {

    }

    @Override
    public void listenToEvent() {
        // When the view model's event code emits, the activity starts a new instance of itself.
        // Every label is translated once in initializeComponents, so a change to what translate
        // returns only appears on screen after such a restart. The lambda returns null to satisfy
        // the Kotlin callback's return type.
        EventObserver.Companion.observe(getViewModel().getEventCode(), this, o -> {
            startNewActivity(new Intent(this, MainActivity.class), true, false, true);
            return null;
        });
    }

    @Override
    public void onBusyState() {

    }

    @Override
    public void onIdleState() {

    }

    @Override
    public void onErrorState(String message) {

    }

    @Override
    public void onEmptyState(String message) {

    }

    @Override
    public MainActivityViewModel getViewModel() {
        // ViewModelProvider keeps view models in the activity's store, so each call returns the
        // same activity-scoped MainActivityViewModel, even though a new provider is built every
        // time.
        return new ViewModelProvider(this).get(MainActivityViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initializeComponents, because that method looks up every
        // view by id.
        setContentView(R.layout.activity_main);
        EventTracker.INSTANCE.enterLoginPage(this);

        // update status bar color
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        AndroidBug5497Workaround.assistActivity(this);

        initializeComponents();
        getViewModel().updateOneSignalTagForLanguage();

        CacheManagerUtil.getInstance();

        MoEngageUtil.INSTANCE.requestPushNotificationPermission(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from forgot password, sign-up or SIM activation
        // records the login screen again.
        screenTracking(this, getString(R.string.fa_screen_login));
    }

    private void initializeComponents(){
        // setup click listener for remove keyboard
        ViewUtil.INSTANCE.setupUI(findViewById(R.id.panel_parent), this);

        // not redone customer panel
        TextView textViewNewLine = findViewById(R.id.textView_button_new_line);
        TextView textViewNotRedoneCustomer = findViewById(R.id.textView_not_redone_customer);
        TextView textViewActivateSim = findViewById(R.id.textView_activation_activate_sim_now);
        TextView textViewReceivedSim = findViewById(R.id.textView_received_your_redone_sim);
        // Labels come from translate with no arguments rather than from string resources, so they
        // show the language in effect when the activity was created.
        textViewNewLine.setText(translate(Label.main_dob, null));
        textViewNotRedoneCustomer.setText(translate(Label.main_dob_desc, null));
        textViewActivateSim.setText(translate(Label.main_line_activation, null));
        textViewReceivedSim.setText(translate(Label.main_line_activation_desc, null));

        // login panel
        mobileNumberEditText = findViewById(R.id.editText_mobile_number);
        // Both fields register this activity as their watcher, so a keystroke in either one reruns
        // checkToProceedLogin.
        mobileNumberEditText.addTextChangedListener(this);
        mobileNumberEditText.setHint(translate(Label.main_mobile_no, null));

        passwordEditText = findViewById(R.id.editText_password);
        passwordEditText.setHint(translate(Label.main_password, null));
        passwordEditText.addTextChangedListener(MainActivity.this);

        passwordHideImageView = findViewById(R.id.imageView_password_hide);

        editTextList = new ArrayList<>();
        editTextList.add(mobileNumberEditText);
        editTextList.add(passwordEditText);

        loginButton = findViewById(R.id.button_login);
        loginButton.setText(translate(Label.button_login, null));

        // forgot password
        TextView textViewForgotPassword = findViewById(R.id.textView_link_forgot_password);
        textViewForgotPassword.setText(translate(Label.main_forgot_password, null));
        textViewForgotPassword.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Reports the click to EventTracker and to eventTracking with a content bundle,
                // then opens ForgotPasswordActivity; the sign-up link below follows the same
                // pattern with its own strings and SignUpActivity.
                EventTracker.INSTANCE.clickForgotPassword(MainActivity.this);

                Bundle bundle = new Bundle();
                bundle.putString("content", getString(R.string.fa_action_login));
                eventTracking(getString(R.string.fa_event_select_content), bundle);

                startNewActivity(new Intent(MainActivity.this, ForgotPasswordActivity.class), false, true, false);
            }
        });

        // sign up now
        TextView textViewSignUpNow = findViewById(R.id.textView_link_sign_up);
        textViewSignUpNow.setText(translate(Label.main_sign_up, null));
        textViewSignUpNow.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker.INSTANCE.clickFirstTimelogin(MainActivity.this);

                Bundle bundle = new Bundle();
                bundle.putString("content", getString(R.string.fa_action_sign_up));
                eventTracking(getString(R.string.fa_event_select_content), bundle);

                startNewActivity(new Intent(MainActivity.this, SignUpActivity.class), false, true, false);
            }
        });

        // Kept as a field because its click listener is attached later, only after getNewLineInfo
        // gets a successful response.
        newLinePanel = findViewById(R.id.panel_new_line);
        // Activate sim
        LinearLayout activateSimPanel = findViewById(R.id.panel_activate_sim);
        activateSimPanel.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker.INSTANCE.clickActivateSim(MainActivity.this);
                startNewActivity(new Intent(MainActivity.this, SimActivationActivity.class), false, true, false);
            }
        });

        // show/hide password
        passwordHideImageView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (isShowPassword) {
                    hidePassword();
                }
                else {
                    showPassword();
                }
            }
        });

        LinearLayout languagePanel = findViewById(R.id.panel_language);
        TextView textViewLanguage = findViewById(R.id.textView_lang_code);
        // Shows the selected code in upper case, so a code of en appears as EN.
        textViewLanguage.setText(getViewModel().getSelectedLangaugeCode().toUpperCase());

        languagePanel.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The dialog lists the supported languages and receives the code currently in use;
                // picking one hands the chosen Language to the view model together with this
                // activity.
                CustomConfirmationDialog dialog = new CustomConfirmationDialog(
                        MainActivity.this,
                        translate(Label.main_choose_language, null),
                        AppCore.Companion.instance().getLanguageService().getUsedLanguageCode(),
                        AppCore.Companion.instance().getLanguageService().getSupportedLanguageList(),
                        new LanguageAdapterListener() {
                            @Override
                            public void onSelectLanguage(Language language) {
                                getViewModel().updateLanguage(language, MainActivity.this);
                            }
                        }
                );
                dialog.show();
            }
        });

        Uri incomeUri = SingletonUtil.getInstance().getCachedUri();
        // A cached Uri whose authority equals redagent, ignoring case, asks for the sign-up page
        // to open automatically. The cache is cleared first, so a later creation of this screen
        // does not redirect again. Any other Uri, or none, stays cached and the info is loaded
        // without redirect.
        if(incomeUri != null && "redagent".equalsIgnoreCase(incomeUri.getAuthority())){
            SingletonUtil.getInstance().setCachedUri(null);
            getNewLineInfo(true);
        }
        else{
            getNewLineInfo(false);
        }
    }

    /**
     * Removing the transformation method shows the password as plain text, and the icon switches
     * to the hide image so the next tap masks it again. Focus is cleared before the swap.
     */
    private void showPassword() {
        isShowPassword = true;

        // prepare and change view
        passwordHideImageView.setImageResource(R.mipmap.icon_password_hide);

        passwordEditText.clearFocus();
        passwordEditText.setTransformationMethod(null);
    }

    /**
     * Restores masking with a new PasswordTransformationMethod and switches the icon back to the
     * show image.
     */
    private void hidePassword() {
        isShowPassword = false;

        // prepare and change view
        passwordHideImageView.setImageResource(R.mipmap.icon_password_show);

        passwordEditText.clearFocus();
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
    }

    /**
     * Requests new-line info and, on a 200 response, wires the new-line panel to open the sign-up
     * URL in an external browser; until then this code gives the panel no click listener. With
     * isRedirect true the panel is clicked at once, which runs the same tracking and opens the
     * browser. The response body itself is not read.
     */
    private void getNewLineInfo(Boolean isRedirect){
        generalService.getNewLineInfo(this, "", new OnResponseListener<ApiResponse>() {
            @Override
            public void onResponse200(ApiResponse apiResponse) {
                newLinePanel.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        EventTracker.INSTANCE.clickSignupNow(MainActivity.this);
                        LauncherUtil.INSTANCE.openLinkInExternalBrowser(MainActivity.this, generalService.getSignupUrlOnLoginPage());
                    }
                });

                if(isRedirect){
                    newLinePanel.performClick();
                }
            }

            @Override
            public void onResponseNot200(Response response) {
                // Both this path and onFailure report under the app name as title with no message.
                dismissProgressDialog();
                handleFailedApiCall(MainActivity.this, getString(R.string.app_name), null);
            }

            @Override
            public void onFailure(Exception e) {
                dismissProgressDialog();
                handleFailedApiCall(MainActivity.this, getString(R.string.app_name), null);
            }

            @Override
            public void onResponse200WithError(String message) {
                // Unlike the other two failure paths, this one passes the server's message on to
                // the error handler.
                handleFailedApiCall(MainActivity.this, getString(R.string.app_name), message);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs after every edit in either field and rebuilds the button and editor listeners for the
     * current filled or unfilled state.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        checkToProceedLogin();
    }

    /**
     * When FormUtil reports every field filled, the button gets a login click listener and the
     * password field's done or Enter key also logs in. Otherwise the button is disabled and the
     * editor listener is removed, so Enter does nothing on an incomplete form.
     */
    private void checkToProceedLogin() {
        if (FormUtil.checkAllFieldsFilled(editTextList)) {
            FormUtil.enableButton(loginButton, new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    EventTracker.INSTANCE.clickLoginButton(MainActivity.this);
                    proceedLogin();
                }
            });

            // 2. implement enter key input
            passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                            (actionId == EditorInfo.IME_ACTION_DONE)) {
                        proceedLogin();
                    }
                    // Returning false leaves the action unconsumed, so the keyboard still applies
                    // its default handling after proceedLogin has started.
                    return false;
                }
            });
        }
        else {
            FormUtil.disableButtonWithoutToggleAlpha(loginButton);

            // disable login when all necessary fields not filled
            passwordEditText.setOnEditorActionListener(null);
        }
    }

    private void proceedLogin() {
        ViewUtil.INSTANCE.hideKeyboard(this);

        // 1. Check internet connection
        if (NetworkUtil.getInstance().isOnline(this)) {
            // 2. Show progressBar
            showProgressDialog(this);

            // 3. Do api call: Login
            // 4. Get AuthToken
            String userPassString = mobileNumberEditText.getText().toString().trim() + ":" + passwordEditText.getText().toString().trim();
            // Both values are trimmed and joined by a colon, then Base64 encoded on a single line
            // with the URL-safe alphabet, which uses - and _ in place of + and /. For example, 123
            // and ab give 123:ab, which encodes to MTIzOmFi. getBytes uses the platform default
            // charset.
            String credentials = Base64.encodeToString(userPassString.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);

            Bundle bundle = new Bundle();
            bundle.putString("caller_id", mobileNumberEditText.getText().toString().trim());
            // The trimmed mobile number is logged as caller_id with the login event before the
            // request is sent.
            eventTracking(getString(R.string.fa_action_login), bundle);

            Call call = APIsUtil.getInstance().newCall(APIsUtil.postUserLogin(this, credentials));
            // OkHttp calls these methods on a background thread, so every dialog and view update
            // is posted with runOnUiThread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            handleFailedApiCall(MainActivity.this, translate(Label.main_login, null), null);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    if (response.isSuccessful()) {
                        try {
                            // The body is parsed on the background thread; a parse failure falls
                            // into the catch below and is reported the same way as a network
                            // failure.
                            final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A status of 1 is the only success case. Its result is the
                                    // auth token, which is cached before anything else so that the
                                    // following requests can use it.
                                    if (apiResponse.getStatus() == 1) {
                                        String token = apiResponse.getResult();
                                        CacheManagerUtil.getInstance();
                                        CacheManagerUtil.setToken(MainActivity.this, token);

                                        MoEvent moEvent  = new MoEvent(EventName.login)
                                                .withAttribute(PropertyName.user_id, mobileNumberEditText.getText().toString().trim())
                                                .withAttribute(PropertyName.login_platform, "Android");
                                        // The MoEngage login event carries the trimmed mobile
                                        // number as user id and Android as platform.
                                        moEvent.track(MainActivity.this);

                                        // 6. On success
                                        getBaseUrl(MainActivity.this, new Runnable() {
                                            @Override
                                            public void run() {
                                                // getAccountInfo runs only when getBaseUrl invokes
                                                // this Runnable, and the progress dialog stays open
                                                // across both steps.
                                                getAccountInfo();
                                            }
                                        });
                                    }
                                    else {
                                        // Any status other than 1 closes the dialog and shows the
                                        // server's message under the login title.
                                        dismissProgressDialog();
                                        handleFailedApiCall(MainActivity.this, translate(Label.main_login, null), apiResponse.getMessage());
                                    }
                                }
                            });
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    handleFailedApiCall(MainActivity.this, translate(Label.main_login, null), null);
                                }
                            });
                        }
                    }
                    else {
                        // A 401 response is closed here before the switch to the UI thread. The UI
                        // branch then shows the translated invalid-credentials message without
                        // reading it, while other codes pass the whole response to
                        // handleFailedApiCallResponse.
                        if (response.code() == 401) response.close();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                if (response.code() == 401) {
                                    handleFailedApiCall(MainActivity.this, translate(Label.main_login, null), translate(Label.invalid_login_credentials, null));
                                }
                                else {
                                    handleFailedApiCallResponse(MainActivity.this, translate(Label.main_login, null), response);
                                }
                            }
                        });
                    }
                }
            });
        }
        else {
            // Offline, only an error is shown; no progress dialog has been opened on this path, so
            // none is dismissed.
            handleFailedApiCall(this, translate(Label.main_login, null), translate(Label.no_internet_connection, null));
        }
    }

    /**
     * Second step of login, reached only after the token is cached and getBaseUrl has finished. It
     * expects the progress dialog from proceedLogin to still be showing and dismisses it on every
     * outcome.
     */
    private void getAccountInfo() {
        // 1. Check internet connection
        if (NetworkUtil.getInstance().isOnline(this)) {
            // 2. Do api call: Account Info
            // 3. Cache profile
            Call call = APIsUtil.getInstance().newCall(APIsUtil.postAccountInfo(this));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            handleFailedApiCall(MainActivity.this, translate(Label.profile_title, null), null);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    if (response.isSuccessful()) {
                        try {
                            final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Dismissed before the status check, so neither success nor a
                                    // server error leaves the dialog open.
                                    dismissProgressDialog();

                                    if (apiResponse.getStatus() == 1) {
                                        CacheManagerUtil.getInstance();
                                        // The result string is parsed by Gson into a Profile and
                                        // cached; its account id then becomes the MoEngage user
                                        // id.
                                        Profile p = new Gson().fromJson(apiResponse.getResult(), Profile.class);
                                        CacheManagerUtil.setProfile(MainActivity.this, p);

                                        // 4. On success
                                        // 5. Start to dashboard
                                        String payload = getIntent().getStringExtra("payload");
                                        Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                                        // A payload extra that started this screen is passed on to
                                        // the dashboard only when it is neither null nor empty.
                                        if(!StringUtil.isNullOrEmpty(payload)){
                                            intent.putExtra("payload", payload);
                                        }

                                        // Track user by MoEngage
                                        MoEngageUtil.INSTANCE.login(MainActivity.this, p.getAccountId());
                                        MoEngageUtil.INSTANCE.trackUserAttributes(MainActivity.this, p);
                                        // The language recorded is the code the language service
                                        // reports as in use at this moment.
                                        MoEngageUtil.INSTANCE.trackUserLanguage(MainActivity.this, AppCore.Companion.instance().getLanguageService().getUsedLanguageCode());

                                        startNewActivity(intent, true, true, true);
                                    }
                                    else {
                                        handleFailedApiCall(MainActivity.this, translate(Label.profile_title, null), apiResponse.getMessage());
                                    }
                                }
                            });
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    handleFailedApiCall(MainActivity.this, translate(Label.profile_title, null), null);
                                }
                            });
                        }
                    }
                    else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCallResponse(MainActivity.this, translate(Label.profile_title, null), response);
                            }
                        });
                    }
                }
            });
        }
        else {
            // The dialog opened in proceedLogin is closed here because no request will follow.
            dismissProgressDialog();
            handleFailedApiCall(this, translate(Label.profile_title, null), translate(Label.no_internet_connection, null));
        }
    }
}
