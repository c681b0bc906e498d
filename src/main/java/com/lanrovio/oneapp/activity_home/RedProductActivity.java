/*
 * Shows one product with selectable items and lets the user subscribe to one of them through a
 * remote API. The product arrives either as a JSON string in the launch extras, parsed directly,
 * or as a product code that getRedProductDetails fetches while the loading panel shows. Once a
 * product is held, initializeComponents fills the views and the item list.
 * checkUserSelectedAllRequired keeps the action button disabled until an item is chosen and any
 * required terms box is ticked. Confirming the dialog then calls subscribeRedProduct, and each
 * network callback posts back to the main thread before touching views or dialogs.
 */
package com.lanrovio.oneapp.activity_home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrovio.oneapp.EventName;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.PropertyName;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.CustomAdapter;
import com.lanrovio.oneapp.adapter.RedProductsExpandableHeightListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.RedProduct;
import com.lanrovio.oneapp.model.RedProductItem;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.MoEvent;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;
import com.lanrovio.oneapp.widget.ExpandableHeightListView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RedProductActivity extends DelegateActivity {

    /**
     * Product code from the launch extras. It is only set when no serialized product was passed,
     * and when non-empty it makes onCreate load the product from the server.
     */
    private String productCode;
    /**
     * The product being shown. Every view and click handler set up in initializeComponents reads
     * it, so it must be non-null before that method runs.
     */
    private RedProduct redProduct;
    /**
     * Item the user last tapped in the list. It stays null until the first tap, which keeps the
     * action button disabled.
     */
    private RedProductItem selectedRedProductItem;

    private Button actionButton;
    /**
     * Only assigned in initializeComponents. checkUserSelectedAllRequired reads its state only
     * when the product requires terms acceptance.
     */
    private CheckBox checkBoxTnc;

    /**
     * These three panels are always passed together to the DisplayUtil helpers by showLoading,
     * showError and showContent.
     */
    private LinearLayout contentPanel;
    private LinearLayout loadingPanel;
    private LinearLayout errorPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_product);

        contentPanel = (LinearLayout) findViewById(R.id.panel_content);
        loadingPanel = (LinearLayout) findViewById(R.id.panel_data_loading);
        errorPanel = (LinearLayout) findViewById(R.id.panel_error_empty_message);

        // A serialized product takes precedence. When both keys are present, productCode is never
        // read, so the screen is built from the passed JSON without a network call.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            if (extras.containsKey("redProduct")) {
                Gson gson = new Gson();
                redProduct = gson.fromJson(extras.getString("redProduct"), RedProduct.class);
            } else if (extras.containsKey("productCode")) {
                productCode = extras.getString("productCode");
            }
        }

        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), "", R.mipmap.icon_back, new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                onBackPressed();
            }
        }, 0, null, null);

        // At most one path runs. If neither extra yields a value, only the toolbar is configured
        // and no product content is set up.
        if (!StringUtil.isNullOrEmpty(productCode)) {
            getRedProductDetails();
        } else if (redProduct != null) {
            initializeComponents();
        }
    }

    /**
     * Loads the details for productCode and builds the screen from them. A network failure, a
     * parse error, a non-success status or an HTTP error all end on the error panel instead of the
     * content.
     */
    private void getRedProductDetails() {
        showLoading();
        APIsUtil.getInstance().newCall(APIsUtil.getRedVasDetails(this, productCode))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp calls onFailure and onResponse off the main thread, so view
                        // changes are posted with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                showError(null);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        if (response.isSuccessful()) {
                            try {
                                // The body is parsed here on the callback thread. A parse
                                // exception is caught below and shown as a generic error.
                                final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Status 1 means success. The result JSON is turned into
                                        // the product and the views are filled; only then is the
                                        // content panel shown and the page view tracked with the
                                        // product name.
                                        if (apiResponse.getStatus() == 1) {
                                            Gson gson = new Gson();
                                            redProduct = gson.fromJson(apiResponse.getResult(), RedProduct.class);
                                            initializeComponents();
                                            showContent();
                                            EventTracker.INSTANCE.enterVasPage(RedProductActivity.this, redProduct.getProductName());
                                        } else {
                                            // For any other status, the server's own message goes
                                            // on the error panel.
                                            showError(apiResponse.getMessage());
                                        }
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        showError(null);
                                    }
                                });
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    // The body of an unsuccessful response is never read, so it is
                                    // closed here; the status code stays readable afterwards.
                                    response.close();
                                    // A 401 shows the translated invalid-login text and also
                                    // passes that text, with the translated product code, to
                                    // handleFailedApiCall. Any other code shows the default error.
                                    if (response.code() == 401) {
                                        showError(ExtensionsKt.translate(Label.invalid_login_credentials, null));
                                        handleFailedApiCall(RedProductActivity.this, ExtensionsKt.translate(productCode, null), ExtensionsKt.translate(Label.invalid_login_credentials, null));
                                    } else {
                                        showError(null);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Fills the views from redProduct and wires the list, terms box and action button together. It
     * runs either straight from onCreate or after a successful details call.
     */
    private void initializeComponents() {

        // The toolbar is set up again because onCreate gave it an empty title before the product
        // name was known.
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), redProduct.getProductName(), R.mipmap.icon_back, new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                onBackPressed();
            }
        }, 0, null, null);

        TextView productDescView = (TextView)findViewById(R.id.textView_product_desc);
        TextView productNoteView = (TextView)findViewById(R.id.textView_product_note);

        productDescView.setText(redProduct.getProductDesc());
        // The note line is hidden when the note is null or empty.
        if (!StringUtil.isNullOrEmpty(redProduct.getProductNote())) {
            productNoteView.setVisibility(View.VISIBLE);
            productNoteView.setText(redProduct.getProductNote());
        } else {
            productNoteView.setVisibility(View.GONE);
        }

        checkBoxTnc = (CheckBox)findViewById(R.id.checkBox_tnc);
        // The terms box text and listener are only set when the product requires terms. Otherwise
        // this method leaves the checkbox visibility as it was, and checkUserSelectedAllRequired
        // never reads its state.
        if (redProduct.isWithTnc()) {
            checkBoxTnc.setVisibility(View.VISIBLE);
            checkBoxTnc.setText(redProduct.getTnc());
            checkBoxTnc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkUserSelectedAllRequired();
                }
            });
        }

        actionButton = (Button)findViewById(R.id.button_action);
        // The button starts with the product-level label; tapping an item replaces it with that
        // item's own label.
        actionButton.setText(redProduct.getProductButton());

        final ExpandableHeightListView expandableHeightListView = (ExpandableHeightListView)findViewById(R.id.expandableHeightListView_red_products);
        final RedProductsExpandableHeightListViewAdapter redProductsExpandableHeightListViewAdapter = new RedProductsExpandableHeightListViewAdapter(this, redProduct.getProductName());
        expandableHeightListView.setAdapter(redProductsExpandableHeightListViewAdapter);
        expandableHeightListView.setExpanded(true);

        redProductsExpandableHeightListViewAdapter.addList(redProduct.getProductItems());

        redProductsExpandableHeightListViewAdapter.setOnItemClickListener(new CustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The clicked item is remembered, marked selected in the adapter and its button
                // label shown, then enablement is rechecked. For example, tapping position 2
                // selects the third item and the button takes that item's label.
                selectedRedProductItem = (RedProductItem) item;
                redProductsExpandableHeightListViewAdapter.setSelected(position);
                actionButton.setText(selectedRedProductItem.getItemButton());
                checkUserSelectedAllRequired();
            }
        });

        // The button is hidden when the product has no button label. Later item taps change only
        // its text, so it stays hidden.
        actionButton.setVisibility(!StringUtil.isNullOrEmpty(redProduct.getProductButton()) ? View.VISIBLE : View.GONE);

        // The button starts disabled because no item is selected yet.
        FormUtil.disableButton(actionButton);
    }

    /**
     * Recomputes whether the action button can be used. It is called after every terms toggle and
     * every item tap.
     */
    private void checkUserSelectedAllRequired() {
        // Disabled when terms are required but unticked, or when no item is chosen. For example,
        // with terms required, an item chosen and the box unticked, the button stays disabled;
        // ticking the box makes this condition false and enables it.
        if ((redProduct.isWithTnc() && !checkBoxTnc.isChecked()) || selectedRedProductItem == null) {
            FormUtil.disableButton(actionButton);
        } else {
            // Each enable installs a fresh click listener. The listener reads the
            // selectedRedProductItem field at click time, so the most recently tapped item is
            // used.
            FormUtil.enableButton(actionButton, new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    //EventTracker
                    EventTracker.INSTANCE.clickVasSubscribeVas(RedProductActivity.this, redProduct.getProductName());

                    // Asks for confirmation using the item's title, confirmation message and
                    // button label, plus a translated cancel label. Nothing is sent until the
                    // positive button is pressed.
                    new CustomConfirmationDialog(RedProductActivity.this, selectedRedProductItem.getItemTitle(), selectedRedProductItem.getItemConfirmationMessage(), selectedRedProductItem.getItemButton(), new CustomConfirmationDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClicked() {
                            // Connectivity is checked only after confirmation. When offline, an
                            // OK-only dialog with the translated no-internet text is shown and no
                            // request is made.
                            if (NetworkUtil.getInstance().isOnline(RedProductActivity.this)) {
                                // The code is taken from redProduct, not from the field, because
                                // the field stays unset when the screen was opened with a
                                // serialized product.
                                subscribeRedProduct(redProduct.getProductCode(), selectedRedProductItem);
                            } else {
                                new CustomConfirmationDialog(RedProductActivity.this, selectedRedProductItem.getItemTitle(), ExtensionsKt.translate(Label.no_internet_connection, null), ExtensionsKt.translate(Label.button_okay, null), null, null, null).show();
                            }
                        }
                    }, ExtensionsKt.translate(Label.button_cancel, null), null).show();
                }
            });
        }
    }

    /**
     * Sends the subscription for the given product code and item type and reports the outcome in
     * dialogs. The parameter shadows the productCode field.
     */
    private void subscribeRedProduct(String productCode, final RedProductItem redProductItem) {
        // A progress dialog covers the request, and each callback path below dismisses it before
        // showing any dialog.
        showProgressDialog(this);
        APIsUtil.getInstance().newCall(APIsUtil.getRedVasSubscribe(this, productCode, redProductItem.getItemType()))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                // A network failure is reported under the product name, while
                                // failures after a response arrives are reported under the item
                                // title.
                                handleFailedApiCall(RedProductActivity.this, redProduct.getProductName(), null);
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
                                        dismissProgressDialog();
                                        // On status 1 the subscription is tracked with the product
                                        // name and item type. The success dialog's OK button
                                        // leaves the screen through onBackPressed.
                                        if (apiResponse.getStatus() == 1) {

                                            new MoEvent(EventName.subscribe_add_ons)
                                                    .withAttribute(PropertyName.addons_name, RedProductActivity.this.redProduct.getProductName())
                                                    .withAttribute(PropertyName.addons_type, redProductItem.getItemType())
                                                    .track(RedProductActivity.this);

                                            new CustomConfirmationDialog(RedProductActivity.this, redProductItem.getItemTitle(), redProductItem.getItemSuccessMessage(), ExtensionsKt.translate(Label.button_okay, null), new CustomConfirmationDialog.OnButtonClickListener() {
                                                @Override
                                                public void onButtonClicked() {
                                                    onBackPressed();
                                                }
                                            }, null, null).show();
                                        } else {
                                            // The server message is preferred, with the item's own
                                            // failure text as a fallback. For example, an empty
                                            // server message shows getItemFailureMessage.
                                            CustomConfirmationDialog dialog = new CustomConfirmationDialog(RedProductActivity.this, redProductItem.getItemTitle(),
                                                    !StringUtil.isNullOrEmpty(apiResponse.getMessage()) ? apiResponse.getMessage() : redProductItem.getItemFailureMessage(),
                                                    ExtensionsKt.translate(Label.button_okay, null), null, null, null);
                                            dialog.show();
                                        }
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        handleFailedApiCall(RedProductActivity.this, redProductItem.getItemTitle(), null);
                                    }
                                });
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    // Non-401 responses are closed here and reported generically.
                                    // A 401 response is handed unclosed, with the item title, to
                                    // handleFailedApiCallResponse.
                                    if (response.code() != 401) {
                                        response.close();
                                        handleFailedApiCall(RedProductActivity.this, redProductItem.getItemTitle(), null);
                                    } else {
                                        handleFailedApiCallResponse(RedProductActivity.this, redProductItem.getItemTitle(), response);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Switches to the loading state by handing the three panels to DisplayUtil.
     */
    void showLoading() {
        DisplayUtil.showDataLoadingPanel(contentPanel, loadingPanel, errorPanel);
    }

    /**
     * Shows the error panel with the error icon and the given message. Callers pass null for
     * generic failures.
     */
    void showError(String errorMessage) {
        DisplayUtil.showEmptyErrorPanel(RedProductActivity.this, contentPanel, loadingPanel, errorPanel, R.mipmap.icon_error, errorMessage);
    }

    /**
     * Switches to the content state. It is called only once the fetched product has filled the
     * views.
     */
    void showContent() {
        DisplayUtil.showContentPanel(contentPanel, loadingPanel, errorPanel);
    }

}
