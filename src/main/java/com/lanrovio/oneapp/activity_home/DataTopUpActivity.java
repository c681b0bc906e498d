/*
 * Shows a list of data top-up add-ons fetched from the server and lets the user buy one. onCreate
 * builds the toolbar and views, then calls loadData, which clears the list and either shows the
 * loading panel and starts getDataOptionList or shows a no-connection panel. Both network calls
 * run through OkHttp's enqueue, whose callbacks run off the main thread, so every view change is
 * posted back with runOnUiThread. The purchase button starts disabled. enableSubscribeButton arms
 * it, and a click then finds the selected add-on, asks for confirmation and calls purchaseData,
 * which shows a progress dialog that every outcome dismisses.
 */
package com.lanrovio.oneapp.activity_home;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.EventName;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.PropertyName;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.AddOnsListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.AddOns;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.MoEvent;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DataTopUpActivity extends DelegateActivity {

  /**
   * The three panels are always passed together to DisplayUtil, and the method chosen (content,
   * loading or empty/error) decides which one the user sees.
   */
  private LinearLayout contentPanel, dataLoadingPanel, emptyErrorPanel;
  private Button purchaseButton;
  private SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Holds the fetched AddOns. loadData and the success handler clear it, and the purchase click
   * scans it for the selected item.
   */
  private AddOnsListViewAdapter addOnsListViewAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_data_top_up);

    // Runs once per creation; onResume below records a screen view every time the activity returns
    // to the foreground.
    EventTracker.INSTANCE.enterDataTopupPage(this);
    ToolbarUtil.setupToolbar(
        findViewById(R.id.toolbar),
        ExtensionsKt.translate(Label.home_addons_data_top_up, null),
        R.mipmap.icon_back,
        new SingleClickListener() {
          @Override
          protected void onSingleClick(View v) {
            onBackPressed();
          }
        },
        0,
        null,
        null);
    // Must run before loadData, because loadData's offline branch uses swipeRefreshLayout and the
    // panels set up here.
    initializeComponents();
    loadData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    screenTracking(this, getString(R.string.fa_screen_add_ons_data_top_up));
  }

  private void initializeComponents() {
    swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    // A pull-to-refresh reruns the same full load, so the refresh spinner is stopped in every
    // branch of loadData and getDataOptionList.
    swipeRefreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            loadData();
          }
        });

    contentPanel = findViewById(R.id.panel_content);
    dataLoadingPanel = findViewById(R.id.panel_data_loading);
    emptyErrorPanel = findViewById(R.id.panel_error_empty_message);

    purchaseButton = findViewById(R.id.button_purchase);
    purchaseButton.setText(ExtensionsKt.translate(Label.button_purchase, null));
    // Stays disabled until enableSubscribeButton is called; nothing else in this class gives the
    // button a click listener.
    FormUtil.disableButton(purchaseButton);

    final ListView addOnsListView = findViewById(R.id.listView_add_ons);
    this.addOnsListViewAdapter = new AddOnsListViewAdapter(this, true);
    addOnsListView.setAdapter(this.addOnsListViewAdapter);
    // Pull-to-refresh is only enabled while the list is scrolled to its very top.
    addOnsListView.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            // getChildAt(0) is the first visible row, not necessarily item 0. That is why the
            // check below also needs getFirstVisiblePosition() == 0. Example: if row 3 is scrolled
            // exactly to the top, topY is 0 but the position is 3, so refresh is disabled. With an
            // empty list the child is null and the enabled state is left as it was.
            final View firstChild = addOnsListView.getChildAt(0);
            if (firstChild != null) {
              final int topY = firstChild.getTop();
              if (event.getAction() == MotionEvent.ACTION_MOVE) {
                swipeRefreshLayout.setEnabled(
                    topY == 0 && addOnsListView.getFirstVisiblePosition() == 0);
              }
            }
            // Returning false leaves the event unconsumed, so the ListView still scrolls and
            // handles item taps.
            return false;
          }
        });
  }

  private void loadData() {
    // Clearing before the reload keeps stale rows from showing behind the loading or error panel.
    if (this.addOnsListViewAdapter != null) {
      this.addOnsListViewAdapter.removeList();
    }
    if (NetworkUtil.getInstance().isOnline(this)) {

      DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
      getDataOptionList();

    } else {
      // The refresh listener may already have started the spinner, so it is stopped here before
      // the no-connection panel is shown.
      swipeRefreshLayout.setRefreshing(false);
      DisplayUtil.showEmptyErrorPanel(
          this,
          contentPanel,
          dataLoadingPanel,
          emptyErrorPanel,
          R.mipmap.icon_no_connection,
          ExtensionsKt.translate(Label.no_internet_connection, null));
    }
  }

  private void getDataOptionList() {

    // The request is queued rather than executed, so this method returns at once; the outcome
    // arrives later in one of the callbacks below.
    APIsUtil.getInstance()
        .newCall(APIsUtil.postDataOptionList(this))
        .enqueue(
            new Callback() {
              @Override
              public void onFailure(final Call call, IOException e) {
                DataTopUpActivity.this.runOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(
                            DataTopUpActivity.this,
                            contentPanel,
                            dataLoadingPanel,
                            emptyErrorPanel,
                            R.mipmap.icon_error,
                            null);
                      }
                    });
              }

              @Override
              public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {

                  try {
                    // The body is parsed on the callback thread before switching to the UI thread.
                    // Any exception it throws lands in the catch block further down and shows the
                    // generic error panel.
                    final ApiResponse apiResponse =
                        ApiResponseUtil.getApiResponseObject(response);
                    DataTopUpActivity.this.runOnUiThread(
                        new Runnable() {
                          @Override
                          public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            // Status 1 is treated as success. Any other value shows the server's
                            // own message in the error panel.
                            if (apiResponse.getStatus() == 1) {
                              // Clearing again right before adding means that if two loads
                              // overlap, the later result replaces the earlier one instead of
                              // appending to it.
                              addOnsListViewAdapter.removeList();
                              List<AddOns> addOnsList;
                              try {
                                // The result is read as a JSON array of AddOns and copied into an
                                // ArrayList. A malformed result makes Gson throw a
                                // RuntimeException, which is handled just below.
                                addOnsList =
                                    new ArrayList<>(
                                        Arrays.asList(
                                            new Gson()
                                                .fromJson(
                                                    apiResponse.getResult(), AddOns[].class)));
                              } catch (RuntimeException e) {
                                e.printStackTrace();
                                DisplayUtil.showEmptyErrorPanel(
                                    DataTopUpActivity.this,
                                    contentPanel,
                                    dataLoadingPanel,
                                    emptyErrorPanel,
                                    R.mipmap.icon_error,
                                    null);
                                // The return is needed because addOnsList is unassigned on this
                                // path, so the size check must not run.
                                return;
                              }

                              // An empty array such as [] gives size 0 and shows the "no records"
                              // panel instead of an empty list.
                              if (addOnsList.size() > 0) {
                                addOnsListViewAdapter.addList(addOnsList);
                                DisplayUtil.showContentPanel(
                                    contentPanel, dataLoadingPanel, emptyErrorPanel);
                              } else {
                                DisplayUtil.showEmptyErrorPanel(
                                    DataTopUpActivity.this,
                                    contentPanel,
                                    dataLoadingPanel,
                                    emptyErrorPanel,
                                    R.mipmap.icon_empty,
                                    ExtensionsKt.translate(Label.no_records_found, null));
                              }
                            } else {
                              DisplayUtil.showEmptyErrorPanel(
                                  DataTopUpActivity.this,
                                  contentPanel,
                                  dataLoadingPanel,
                                  emptyErrorPanel,
                                  R.mipmap.icon_error,
                                  apiResponse.getMessage());
                            }
                          }
                        });
                  } catch (Exception e) {
                    e.printStackTrace();
                    DataTopUpActivity.this.runOnUiThread(
                        new Runnable() {
                          @Override
                          public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            DisplayUtil.showEmptyErrorPanel(
                                DataTopUpActivity.this,
                                contentPanel,
                                dataLoadingPanel,
                                emptyErrorPanel,
                                R.mipmap.icon_error,
                                null);
                          }
                        });
                  }
                } else {
                  DataTopUpActivity.this.runOnUiThread(
                      new Runnable() {
                        @Override
                        public void run() {
                          swipeRefreshLayout.setRefreshing(false);

                          // A 401 passes the still-open response to the inherited handler. Every
                          // other error code closes the response here and then shows the generic
                          // error panel.
                          if (response.code() == 401) {
                            DataTopUpActivity.this.handleFailedApiCallResponse(
                                DataTopUpActivity.this,
                                ExtensionsKt.translate(Label.home_addons_data_top_up, null),
                                response);
                          } else {
                            response.close();
                            DisplayUtil.showEmptyErrorPanel(
                                DataTopUpActivity.this,
                                contentPanel,
                                dataLoadingPanel,
                                emptyErrorPanel,
                                R.mipmap.icon_error,
                                null);
                          }
                        }
                      });
                }
              }
            });
  }

  private void purchaseData(
      final String dataTopUpCode, final String addOnsName) {
    // Shown before the request is queued. Each of the five outcome paths below calls
    // dismissProgressDialog first, so the dialog never outlives the call.
    showProgressDialog(this);

    APIsUtil.getInstance()
        .newCall(APIsUtil.postDataPurchase(this, dataTopUpCode))
        .enqueue(
            new Callback() {
              @Override
              public void onFailure(final Call call, IOException e) {
                DataTopUpActivity.this.runOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        dismissProgressDialog();
                        // A transport failure carries no server text, so null is passed as the
                        // message.
                        DataTopUpActivity.this.handleFailedApiCall(
                            DataTopUpActivity.this,
                            ExtensionsKt.translate(Label.home_addons_data_top_up, null),
                            null);
                      }
                    });
              }

              @Override
              public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {

                  try {
                    final ApiResponse apiResponse =
                        ApiResponseUtil.getApiResponseObject(response);
                    DataTopUpActivity.this.runOnUiThread(
                        new Runnable() {
                          @Override
                          public void run() {
                            dismissProgressDialog();
                            // On success the subscribe event is tagged with the add-on name. A
                            // dialog with only an okay button, and no listeners, reports the
                            // purchase.
                            if (apiResponse.getStatus() == 1) {
                              new MoEvent(EventName.subscribe_add_ons)
                                  .withAttribute(PropertyName.addons_name, addOnsName)
                                  .track(DataTopUpActivity.this);

                              new CustomConfirmationDialog(
                                      DataTopUpActivity.this,
                                      ExtensionsKt.translate(Label.home_addons_data_top_up, null),
                                      ExtensionsKt.translate(Label.data_purchase_success, null),
                                      ExtensionsKt.translate(Label.button_okay, null),
                                      null,
                                      null,
                                      null)
                                  .show();
                            } else {
                              // A non-1 status passes the server's message to the shared failure
                              // handler, unlike the transport and parse failures, which pass null.
                              DataTopUpActivity.this.handleFailedApiCall(
                                  DataTopUpActivity.this,
                                  ExtensionsKt.translate(Label.home_addons_data_top_up, null),
                                  apiResponse.getMessage());
                            }
                          }
                        });
                  } catch (Exception e) {
                    e.printStackTrace();
                    DataTopUpActivity.this.runOnUiThread(
                        new Runnable() {
                          @Override
                          public void run() {
                            dismissProgressDialog();
                            DataTopUpActivity.this.handleFailedApiCall(
                                DataTopUpActivity.this,
                                ExtensionsKt.translate(Label.home_addons_data_top_up, null),
                                null);
                          }
                        });
                  }
                } else {
                  DataTopUpActivity.this.runOnUiThread(
                      new Runnable() {
                        @Override
                        public void run() {
                          dismissProgressDialog();
                          // The 401 split matches getDataOptionList: the response goes unclosed to
                          // handleFailedApiCallResponse, and other codes close it and use the
                          // generic failure handler.
                          if (response.code() == 401) {
                            DataTopUpActivity.this.handleFailedApiCallResponse(
                                DataTopUpActivity.this,
                                ExtensionsKt.translate(Label.home_addons_data_top_up, null),
                                response);
                          } else {
                            response.close();
                            DataTopUpActivity.this.handleFailedApiCall(
                                DataTopUpActivity.this,
                                ExtensionsKt.translate(Label.home_addons_data_top_up, null),
                                null);
                          }
                        }
                      });
                }
              }
            });
  }

  /**
   * Public entry that enables the purchase button and installs the whole purchase flow as its
   * click handler. Calling it while the button is already enabled installs the same flow again
   * through FormUtil.
   */
  public void enableSubscribeButton() {

    FormUtil.enableButton(
        purchaseButton,
        new SingleClickListener() {
          @Override
          protected void onSingleClick(View v) {
            // Tracked on every click, even when the loop below finds no selected add-on and the
            // click ends early.
            EventTracker.INSTANCE.clickPurchaseDataTopup(DataTopUpActivity.this);

            AddOns addOns = null;

            // The first item with isSelected() true wins. Example: with three items where the
            // second and third are selected, the second is bought. With none selected the method
            // returns and no dialog appears.
            for (AddOns item : addOnsListViewAdapter.getList()) {
              if (item.isSelected()) {
                addOns = item;
                break;
              }
            }
            if (addOns == null) {
              return;
            }
            // A final copy is needed because the anonymous confirm listener below captures it, and
            // addOns itself is reassigned.
            final AddOns finalAddOns = addOns;

            Bundle eventBundle = new Bundle();
            // This select-content event uses the key "content", while the confirm event below uses
            // "action". Both carry the top-up code as "id" and the add-on name as "title".
            eventBundle.putString(
                "content",
                DataTopUpActivity.this.getString(R.string.fa_action_data_top_up));
            eventBundle.putString("id", finalAddOns.getDataTopUpCode());
            eventBundle.putString(
                "title", finalAddOns.getAddOnsName());
            eventTracking(
                DataTopUpActivity.this.getString(R.string.fa_event_select_content), eventBundle);

            // The confirm label is filled with the add-on name first and the price second, in that
            // order.
            String description =
                ExtensionsKt.translate(
                    Label.data_purchase_confirm,
                    Arrays.asList(finalAddOns.getAddOnsName(), finalAddOns.getPrice()));

            CustomConfirmationDialog.OnButtonClickListener positiveOnClick =
                new CustomConfirmationDialog.OnButtonClickListener() {
                  @Override
                  public void onButtonClicked() {
                    // Connectivity is checked when confirm is tapped, not when the purchase button
                    // was clicked. If offline at that moment, an info dialog is shown and
                    // purchaseData is not called.
                    if (NetworkUtil.getInstance().isOnline(DataTopUpActivity.this)) {

                      Bundle eventBundle = new Bundle();
                      eventBundle.putString(
                          "action",
                          DataTopUpActivity.this.getString(R.string.fa_action_data_top_up));
                      eventBundle.putString(
                          "id", finalAddOns.getDataTopUpCode());
                      eventBundle.putString(
                          "title", finalAddOns.getAddOnsName());
                      eventTracking(
                          DataTopUpActivity.this.getString(R.string.fa_event_confirm_action),
                          eventBundle);

                      // The code identifies the add-on to the purchase request, and the name is
                      // used only for the success tracking event.
                      purchaseData(
                          finalAddOns.getDataTopUpCode(), finalAddOns.getAddOnsName());
                    } else {
                      new CustomConfirmationDialog(
                              DataTopUpActivity.this,
                              ExtensionsKt.translate(Label.home_addons_data_top_up, null),
                              ExtensionsKt.translate(Label.no_internet_connection, null),
                              ExtensionsKt.translate(Label.button_okay, null),
                              null,
                              null,
                              null)
                          .show();
                    }
                  }
                };
            // Purchase runs positiveOnClick. Cancel gets a null listener, so declining triggers no
            // request and no tracking event.
            new CustomConfirmationDialog(
                    DataTopUpActivity.this,
                    ExtensionsKt.translate(Label.home_addons_data_top_up, null),
                    description,
                    ExtensionsKt.translate(Label.button_purchase, null),
                    positiveOnClick,
                    ExtensionsKt.translate(Label.button_cancel, null),
                    null)
                .show();
          }
        });
  }
}
