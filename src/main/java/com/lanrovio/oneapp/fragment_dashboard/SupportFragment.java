/*
 * Builds the dashboard support screen (a toolbar, a grid of five support entries and a
 * version/build label) and runs the two-step line unsuspension flow. The validation call goes
 * through OkHttp; on status 1 it shows a confirmation dialog listing the processing fee and total,
 * and the dialog's submit button starts the unsuspension call, which on status 1 shows a success
 * dialog. Both calls show the host activity's progress dialog first and dismiss it in every
 * outcome, posting all UI work to the UI thread. The context cached in onAttach is cast to
 * BaseActivity throughout, so the host must be a BaseActivity.
 */
package com.lanrovio.oneapp.fragment_dashboard;

import static com.lanrovio.oneapp.util.kotlin.ExtensionsKt.translate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.adapter.SupportGridViewAdapter;
import com.lanrovio.oneapp.fragment.DelegateFragment;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.model.Settings;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.VersionUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SupportFragment extends DelegateFragment {
    /**
     * Cached in onAttach; used for the adapter, version lookups, building API requests and as the
     * BaseActivity host.
     */
    private Context context;
    /**
     * Root inflated in onCreateView and read by initializeComponents for its child lookups.
     */
    private View view;

    /**
     * Returns a new fragment with an empty arguments Bundle attached.
     */
    public SupportFragment newInstance() {
        SupportFragment supportFragment = new SupportFragment();
        Bundle args = new Bundle();
        supportFragment.setArguments(args);
        return supportFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_support, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ToolbarUtil.setupToolbar(view.findViewById(R.id.toolbar),
                translate(Label.support_title, null), 0, null, 0, null, null);

        // initializeComponents reads the view field set in onCreateView rather than this
        // parameter; both refer to the same root.
        initializeComponents();
    }

    private void initializeComponents() {
        GridView gridView = view.findViewById(R.id.gridView_support);
        // The adapter receives this fragment as well as the context, and gets its rows only after
        // it is set on the grid.
        SupportGridViewAdapter adapter = new SupportGridViewAdapter(context, this);
        gridView.setAdapter(adapter);

        TextView textViewVersionBuild = view.findViewById(R.id.textView_version_build);
        // The label receives two arguments in order, the version name and then the version code as
        // text; if both lookups fail, it gets an empty name and "0".
        textViewVersionBuild.setText(translate(Label.version_build,
                Arrays.asList(getVersionName(), String.valueOf(getVersionCode()))));

        // Rows are added in display order: store locator, contact us, live chat, change language,
        // terms. Each sets only an icon and a translated title, leaving the other Settings fields
        // null, false or 0.
        List<Settings> supportList = new ArrayList<>();
        supportList.add(new Settings(R.mipmap.icon_store, translate(Label.support_store_locator_title, null),
                null, false, null, 0, 0));
        supportList.add(new Settings(R.mipmap.icon_contact_us, translate(Label.support_contact_us_title, null),
                null, false, null, 0, 0));
        supportList.add(new Settings(R.mipmap.icon_live_chat, translate(Label.support_live_chat_title, null),
                null, false, null, 0, 0));
        supportList.add(new Settings(R.mipmap.icon_language, translate(Label.support_change_language_title, null),
                null, false, null, 0, 0));
        supportList.add(new Settings(R.mipmap.icon_tnc, translate(Label.support_tnc_title, null),
                null, false, null, 0, 0));
        // All five rows go to the adapter in a single call once the list is complete.
        adapter.addSupportList(supportList);
    }

    /**
     * Any exception from VersionUtil is swallowed and replaced with an empty name, so the screen
     * still builds.
     */
    private String getVersionName() {
        try {
            return VersionUtil.getVersionName(context);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Falls back to 0 on any exception, which the version label then shows as "0".
     */
    private int getVersionCode() {
        try {
            return VersionUtil.getVersionCode(context);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * First step of the unsuspension flow: asks the server to validate the request and, on
     * success, asks the user to confirm before lineUnsuspension runs. The progress dialog is shown
     * before the request is queued.
     */
    public void lineUnsuspensionValidation() {
        ((BaseActivity) context).showProgressDialog(context);

        // enqueue runs the request asynchronously, and OkHttp delivers the callbacks on a
        // background thread, which is why each branch posts its UI work through runOnUiThread.
        Call call = APIsUtil.getInstance().newCall(APIsUtil.lineUnsuspensionValidation(context));
        call.enqueue(new Callback() {
            // Transport-level failure, so there is no server message and the generic failure
            // handler gets null.
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismiss the progress dialog
                        ((BaseActivity) context).dismissProgressDialog();
                        ((BaseActivity) context).handleFailedApiCall(context, translate(Label.support_line_unsuspend_title, null), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only 2xx codes reach the parsing branch; every other code goes to the else
                // branch below.
                if (response.isSuccessful()) {
                    try {
                        // Parsing runs on the background thread; if it throws, the catch below
                        // still dismisses the dialog and reports a generic failure.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) context).dismissProgressDialog();

                                // Status 1 is treated as success; any other status passes the
                                // server's message to handleFailedApiCall.
                                if (apiResponse.getStatus() == 1) {
                                    // API response successful, show unsuspend validation
                                    List<Item> itemList = new ArrayList<>();
                                    // The fee row and the total row both show the same translated
                                    // amount label.
                                    itemList.add(new Item(translate(Label.support_line_unsuspend_processing_fee, null),
                                            translate(Label.support_line_unsuspend_amount, null)));
                                    itemList.add(new Item(translate(Label.support_line_unsuspend_total_amount, null),
                                            translate(Label.support_line_unsuspend_amount, null)));
                                    // The submit button chains into lineUnsuspension, and the
                                    // cancel button is given a null listener.
                                    CustomConfirmationDialog dialog = new CustomConfirmationDialog(context,
                                            translate(Label.support_line_unsuspend_title, null),
                                            translate(Label.support_line_unsuspend_desc, null),
                                            itemList,
                                            null,
                                            translate(Label.button_submit, null),
                                            new CustomConfirmationDialog.OnButtonClickListener() {
                                                @Override
                                                public void onButtonClicked() {
                                                    // Handle button click event
                                                    lineUnsuspension();
                                                }
                                            },
                                            translate(Label.button_cancel, null),
                                            null);
                                    dialog.show();
                                } else {
                                    ((BaseActivity) context).dismissProgressDialog();
                                    ((BaseActivity) context).handleFailedApiCall(context, translate(Label.support_line_unsuspend_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Covers any exception from ApiResponseUtil, after which the user sees a
                        // generic error with no message.
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) context).dismissProgressDialog();
                                ((BaseActivity) context).handleFailedApiCall(context, translate(Label.support_line_unsuspend_title, null), null);
                            }
                        });
                    }
                } else {
                    // Non-401 responses are closed here because only the status code is read
                    // later; a 401 response stays open because it is handed whole to
                    // handleFailedApiCallResponse on the UI thread.
                    if (response.code() != 401) response.close();
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) context).dismissProgressDialog();

                            // A 401 goes to the handler that takes the full response; any other
                            // code gets the generic failure with no message.
                            if (response.code() != 401) {
                                ((BaseActivity) context).handleFailedApiCall(context,
                                        translate(Label.support_line_unsuspend_title, null), null);
                            } else {
                                // Failed invalid access token
                                ((BaseActivity) context).handleFailedApiCallResponse(context,
                                        translate(Label.support_line_unsuspend_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Second step, reached from the confirmation dialog's submit button. It follows the same
     * callback structure as the validation call but sends the unsuspension request.
     */
    private void lineUnsuspension() {
        ((BaseActivity) context).showProgressDialog(context);

        Call call = APIsUtil.getInstance().newCall(APIsUtil.lineUnsuspension(context));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismiss the progress dialog
                        ((BaseActivity) context).dismissProgressDialog();
                        ((BaseActivity) context).handleFailedApiCall(context, translate(Label.support_line_unsuspend_title, null), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) context).dismissProgressDialog();

                                // Status 1 shows a single-button success dialog; any other status
                                // shows the server's message.
                                if (apiResponse.getStatus() == 1) {
                                    // API response successful, show successful unsuspension message
                                    CustomConfirmationDialog alertDialog = new CustomConfirmationDialog(context,
                                            translate(Label.support_line_unsuspend_title, null),
                                            translate(Label.support_line_unsuspend_success, null),
                                            translate(Label.button_okay, null),
                                            null,
                                            null,
                                            null);
                                    alertDialog.show();
                                } else {
                                    ((BaseActivity) context).dismissProgressDialog();
                                    ((BaseActivity) context).handleFailedApiCall(context, translate(Label.support_line_unsuspend_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Same fallback as the validation call: dismiss the progress dialog and
                        // show a generic failure.
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) context).dismissProgressDialog();
                                ((BaseActivity) context).handleFailedApiCall(context, translate(Label.support_line_unsuspend_title, null), null);
                            }
                        });
                    }
                } else {
                    // As in the validation call, only a 401 response is left open, so that
                    // handleFailedApiCallResponse can use it.
                    if (response.code() != 401) response.close();
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) context).dismissProgressDialog();

                            if (response.code() != 401) {
                                ((BaseActivity) context).handleFailedApiCall(context, translate(Label.support_line_unsuspend_title, null), null);
                            } else {
                                // Failed invalid access token
                                ((BaseActivity) context).handleFailedApiCallResponse(context,
                                        translate(Label.support_line_unsuspend_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Keeps the first context it receives, so a later attach leaves the cached one in place;
        // getContext returns the host that super.onAttach has just set.
        if (this.context == null) {
            this.context = getContext();
        }
    }
}
