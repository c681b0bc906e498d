/*
 * Shows the user's plan details in a pull-to-refresh list and runs the roaming deposit and line
 * unbar or unsuspend flows from that screen. MyPlanActivityViewModel loads the list. Its results
 * arrive as events in listenToEvent and as the busy, idle and error callbacks, which switch
 * between the content, loading and error panels. Roaming runs as a chain of OkHttp calls:
 * checkDepositStatus either toggles roaming directly or calls proceedPayment, which gets an order
 * id for insertPayment, which opens MOLPayActivity; onActivityResult then activates roaming if the
 * payment succeeded. Each network callback runs off the UI thread and posts its UI work through
 * runOnUiThread, where it closes the progress dialog opened when the call began.
 */
package com.lanrovio.oneapp.activity_profile;

import static com.lanrovio.oneapp.util.kotlin.ExtensionsKt.translate;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.molpay.molpayxdk.MOLPayActivity;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity_billings.kotlin.PaymentMethodActivity;
import com.lanrovio.oneapp.adapter.ProfileDetailsListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.model.MolPayTransactionResult;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.service.kotlin.PaymentNotCompleteException;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.EventObserver;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Rows of ProfileDetailsListViewAdapter call back into onClickUnbar and onClickUnsuspend here,
 * because the adapter is built with this activity as its listener.
 */
public class MyPlanActivity extends MyPlanKotlinActivity implements ProfileDetailsListViewAdapter.ProfileDetailsListViewAdapterListener {

	/**
	 * Last profile delivered by the list-loaded event; it stays null until the first such event
	 * arrives, and checkDepositStatus reads it to decide which way to toggle roaming.
	 */
	private Profile profile;

	private SwipeRefreshLayout swipeRefreshLayout;
	private TextView logoutTextView;
	private LinearLayout contentPanel;
	private LinearLayout dataLoadingPanel;
	private LinearLayout emptyErrorPanel;
	private ListView profileDetailsListView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout also holds a logout action, which initializeComponents hides for this screen.
		setContentView(R.layout.activity_edit_profile);
		EventTracker.INSTANCE.enterPlanChangeORactivateroamingPage(this);

		ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), translate(Label.profile_my_plan, null), R.mipmap.icon_back, new SingleClickListener() {

			@Override
			protected void onSingleClick(View view) {
				onBackPressed();
			}
		}, 0, null,null);

		// Views must be bound before loadData, because its offline branch uses swipeRefreshLayout
		// and the three panels.
		initializeComponents();
		loadData();

	}

	@Override
	protected void onResume() {
		super.onResume();
		screenTracking(this, getString(R.string.fa_screen_edit_profile));
	}

	private void initializeComponents() {

		swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// The spinner started by the swipe is stopped only when the view model sends its
				// refresh-complete event to listenToEvent.
				getViewModel().refreshList();
			}
		});

		logoutTextView = (TextView) findViewById(R.id.textView_action_logout);
		logoutTextView.setVisibility(View.GONE);

		contentPanel = (LinearLayout) findViewById(R.id.panel_content);
		dataLoadingPanel = (LinearLayout) findViewById(R.id.panel_data_loading);
		emptyErrorPanel = (LinearLayout) findViewById(R.id.panel_error_empty_message);

		profileDetailsListView = (ListView) findViewById(R.id.listView_profile_details);
		// Pull-to-refresh is only enabled while the list is scrolled to its very top
		profileDetailsListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Child 0 is the first visible row, and it is null when the list has no rows, in
				// which case the refresh layout keeps its current enabled state.
				View childAt = profileDetailsListView.getChildAt(0);
				if (childAt != null) {
					int top = childAt.getTop();
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						// For example, top 0 with first visible position 0 enables the swipe,
						// while scrolling to first position 3 disables it; the listener returns
						// false so the list still handles the touch and scrolls.
						swipeRefreshLayout.setEnabled(top == 0 && profileDetailsListView.getFirstVisiblePosition() == 0);
					}
				}
				return false;
			}
		});
	}

	/**
	 * Online, the view model loads the list and reports back through events; offline, any spinner
	 * is stopped and the no-connection panel is shown, with no request made.
	 */
	private void loadData() {

		if (NetworkUtil.getInstance().isOnline(this)) {
			getViewModel().initList();
		} else {
			swipeRefreshLayout.setRefreshing(false);
			DisplayUtil.showEmptyErrorPanel(this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_no_connection, translate(Label.no_internet_connection, null));
		}
	}

	/**
	 * Asks the server whether the roaming change needs a deposit, then either toggles roaming or
	 * starts the paid flow.
	 */
	public void checkDepositStatus()   {

		showProgressDialog(this);
		APIsUtil.getInstance().newCall(APIsUtil.postCheckDepositStatus(this)).enqueue(new Callback()  {

			@Override
			public void onFailure(Call call, IOException e)  {

				runOnUiThread(new Runnable()  {

					@Override
					public void run()   {
						dismissProgressDialog();
						handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
					}
				});
			}

			@Override
			public void onResponse(Call call, final Response response)   {

				if (response.isSuccessful())  {

					try   {
						// The body is parsed here on the callback thread, so only the finished
						// ApiResponse is handed to the UI thread; a parsing exception falls into
						// the catch below and shows the generic roaming failure.
						final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

						runOnUiThread(new Runnable()  {

							@Override
							public void run()   {
								dismissProgressDialog();

								if (apiResponse.getStatus() == 1)  {

									// A null or empty result counts as a failure even when the
									// status is 1.
									if (!StringUtil.isNullOrEmpty(apiResponse.getResult()))  {

										// Connectivity is checked again before the next network
										// step; offline, a dialog is shown instead of making that
										// call.
										if (NetworkUtil.getInstance().isOnline(MyPlanActivity.this)) {

											// parseBoolean yields true only for "true" in any
											// letter case, so "false" or any other text takes the
											// payment path.
											boolean isFree = Boolean.parseBoolean(apiResponse.getResult());

											if (isFree) {
												// Toggles the current state: if the profile shows
												// roaming enabled, this deactivates it, and
												// otherwise it activates it.
												activateRoaming(!profile.isIrEnabled());
												return;
											}

											// The deposit amount is passed on as the string "300"
											// and becomes the MOLPay amount and the insert-payment
											// amount.
											proceedPayment(String.valueOf(300));
										} else {
											new CustomConfirmationDialog(MyPlanActivity.this, translate(Label.profile_edit_profile, null), translate(Label.no_internet_connection, null), translate(Label.button_okay, null), null, null, null).show();
										}
									} else {
										handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
									}
								} else {
									handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), apiResponse.getMessage());
								}
							}
						});
					} catch (Exception e)   {
						e.printStackTrace();

						runOnUiThread(new Runnable()  {

							@Override
							public void run()   {
								dismissProgressDialog();
								handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
							}
						});
					}

				} else {

					// Error responses other than 401 are closed here and reported with a generic
					// message; a 401 response is left open and handed whole to
					// handleFailedApiCallResponse on the UI thread.
					if (response.code() != 401)
						response.close();
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							dismissProgressDialog();
							if (response.code() != 401)
								handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
							else
								handleFailedApiCallResponse(MyPlanActivity.this, translate(Label.roaming_title, null), response);
						}
					});
				}
			}
		});
	}

	/**
	 * Sends the roaming on or off request; the flag also chooses between the activated and
	 * deactivated success messages. It is called with true after a successful MOLPay payment.
	 */
	public void activateRoaming(final boolean activate)   {

		showProgressDialog(this);
		APIsUtil.getInstance().newCall(APIsUtil.postActivateRoaming(this, activate)).enqueue(new Callback()  {

			@Override
			public void onFailure(Call call, IOException e)  {

				runOnUiThread(new Runnable()  {

					@Override
					public void run()   {
						dismissProgressDialog();
						handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
					}
				});
			}

			@Override
			public void onResponse(Call call, final Response response)   {

				if (response.isSuccessful())  {

					try   {
						final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

						runOnUiThread(new Runnable()  {

							@Override
							public void run()   {
								dismissProgressDialog();

								if (apiResponse.getStatus() == 1)  {
									// The dialog has only an Okay button with no listener, so
									// nothing is reloaded after the change.
									CustomConfirmationDialog dialog = new CustomConfirmationDialog(MyPlanActivity.this, translate(Label.roaming_title, null), translate(activate ? Label.roaming_success_activate : Label.roaming_success_deactivate, null), translate(Label.button_okay, null), null, null, null);
									dialog.show();
								} else {
									handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), apiResponse.getMessage());
								}
							}
						});
					} catch (Exception e)   {
						e.printStackTrace();

						runOnUiThread(new Runnable() {

							@Override
							public void run()   {
								dismissProgressDialog();
								handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
							}
						});
					}
				} else {

					if (response.code() != 401)
						response.close();
					runOnUiThread(new Runnable() {

						@Override
						public void run()  {
							dismissProgressDialog();
							if (response.code() != 401)
								handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
							else
								handleFailedApiCallResponse(MyPlanActivity.this, translate(Label.roaming_title, null), response);
						}
					});
				}
			}
		});
	}

	/**
	 * Gets an order id from the server and passes it with payAmount to insertPayment; a missing id
	 * shows the server's message in place of the generic one.
	 */
	private void proceedPayment(final String payAmount) {

		showProgressDialog(this);

		APIsUtil.getInstance().newCall(APIsUtil.postGetOrderId(this)).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						dismissProgressDialog();
						handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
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

								if (apiResponse.getStatus() == 1) {

									if (!StringUtil.isNullOrEmpty(apiResponse.getResult())) {

										insertPayment(apiResponse.getResult(), payAmount);
									} else {
										handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), apiResponse.getMessage());
									}
								} else {
									handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), apiResponse.getMessage());
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								dismissProgressDialog();
								handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
							}
						});
					}
				} else {

					if (response.code() != 401)
						response.close();
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							dismissProgressDialog();
							if (response.code() != 401)
								handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
							else
								handleFailedApiCallResponse(MyPlanActivity.this, translate(Label.roaming_title, null), response);
						}
					});
				}
			}
		});
	}

	/**
	 * Records the payment against the order id and amount on the server and, on status 1, opens
	 * the MOLPay screen with the same order id, amount and description.
	 */
	private void insertPayment(final String orderId, final String amount) {

		showProgressDialog(this);

		APIsUtil.getInstance().newCall(APIsUtil.postInsertPayment(this, orderId, amount, "Roaming Deposit via 1App", 2)).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						dismissProgressDialog();
						handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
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

								if (apiResponse.getStatus() == 1) {
									// This local profile comes from CacheManagerUtil and hides the
									// field, so the billing name, email and mobile come from the
									// cached profile, not from the list event.
									Profile profile = CacheManagerUtil.getInstance().getProfile(MyPlanActivity.this);
									HashMap<String, Object> transactionData = new HashMap<>();
									transactionData.put("mp_username", "YOUR_MOLPAY_USERNAME");
									transactionData.put("mp_password", "YOUR_MOLPAY_PASSWORD");
									transactionData.put("mp_merchant_ID", "YOUR_MOLPAY_MERCHANT_ID");
									transactionData.put("mp_app_name", "YOUR_MOLPAY_APP_NAME");
									transactionData.put("mp_verification_key", "YOUR_MOLPAY_VERIFICATION_KEY");
									transactionData.put("mp_amount", amount);
									transactionData.put("mp_order_ID", orderId);
									transactionData.put("mp_currency", "MYR");
									transactionData.put("mp_country", "MY");
									// The channel is sent as an empty string and is not tied to
									// any earlier step.
									transactionData.put("mp_channel", "");
									transactionData.put("mp_bill_description", "Roaming Deposit via 1App");
									transactionData.put("mp_bill_name", profile.getName());
									transactionData.put("mp_bill_email", profile.getEmail());
									transactionData.put("mp_bill_mobile", profile.getCallerId());
									transactionData.put("mp_channel_editing", false);
									transactionData.put("mp_editing_enabled", false);
									transactionData.put("mp_bill_name_edit_disabled", true);
									transactionData.put("mp_bill_mobile_edit_disabled", true);
									transactionData.put("mp_bill_description_edit_disabled", true);
									Intent paymentIntent = new Intent(MyPlanActivity.this, MOLPayActivity.class);
									// The whole map travels as a single serializable extra under
									// the key "paymentDetails".
									paymentIntent.putExtra("paymentDetails", transactionData);

									startMolPay(paymentIntent);
								} else {
									handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), apiResponse.getMessage());
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								dismissProgressDialog();
								handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
							}
						});
					}
				} else {

					if (response.code() != 401)
						response.close();
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							dismissProgressDialog();
							if (response.code() != 401)
								handleFailedApiCall(MyPlanActivity.this, translate(Label.roaming_title, null), null);
							else
								handleFailedApiCallResponse(MyPlanActivity.this, translate(Label.roaming_title, null), response);
						}
					});
				}
			}
		});
	}

	/**
	 * Request code 9999 is the value onActivityResult checks to pick out the MOLPay result.
	 */
	public void startMolPay(Intent intent) {
		startActivityForResult(intent, 9999);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK with code 9999 is handled; any other result code shows nothing here.
		if (requestCode == 9999) {

			if (resultCode == RESULT_OK) {

				List<Item> itemList = new ArrayList<Item>();
				String note = "";

				Gson gson = new Gson();
				// The transactionResult extra is a JSON string, which Gson maps onto
				// MolPayTransactionResult.
				MolPayTransactionResult transactionResult = gson.fromJson(data.getStringExtra("transactionResult"), MolPayTransactionResult.class);

				// An empty status code yields a single cancelled row with no note; otherwise the
				// rows are transaction id, reference, amount and the note.
				if (!StringUtil.isNullOrEmpty(transactionResult.getStatusCode())) {

					itemList.add(new Item(translate(Label.payment_result_transaction_id, null), transactionResult.getTransactionId()));
					itemList.add(new Item(translate(Label.payment_result_reference_no, null), transactionResult.getOrderId()));
					// The amount string is parsed as a double and printed with two decimals in
					// English format, so "300" becomes "RM 300.00".
					itemList.add(new Item(translate(Label.payment_result_amount, null), "RM " + String.format(Locale.ENGLISH, "%.2f", Double.valueOf(transactionResult.getAmount()))));

					note += translate(Label.payment_result_note, null);

					// "00" success, "11" failure, "22" pending, anything else cancelled
					if (transactionResult.getStatusCode().equalsIgnoreCase("00")) {
						// Inserting the status at index 0 puts it above the transaction id,
						// reference and amount rows.
						itemList.add(0, new Item(translate(Label.payment_result, null), translate(Label.payment_transaction_status_success, null)));
						// Roaming activation starts as soon as the payment succeeds, while the
						// result dialog is still on screen.
						activateRoaming(true);
					} else if (transactionResult.getStatusCode().equalsIgnoreCase("11")) {
						itemList.add(0, new Item(translate(Label.payment_result, null), translate(Label.payment_transaction_status_failure, null)));
					} else if (transactionResult.getStatusCode().equalsIgnoreCase("22")) {
						itemList.add(0, new Item(translate(Label.payment_result, null), translate(Label.payment_transaction_status_pending, null)));
					} else {
						itemList.add(0, new Item(translate(Label.payment_result, null), translate(Label.payment_transaction_status_cancelled, null)));
					}
				} else {
					itemList.add(0, new Item(translate(Label.payment_result, null), translate(Label.payment_transaction_status_cancelled, null)));
				}

				CustomConfirmationDialog dialog = new CustomConfirmationDialog(this, translate(Label.payment_title, null), null, itemList, note, translate(Label.button_okay, null), null, null, null);
				dialog.show();
			}
		}
	}

	/**
	 * No server call is made; the user is offered the pay-now dialog directly.
	 */
	@Override
	public void onClickUnbar(String callerId) {
		onLaunchPaymentDueBar();
	}

	@Override
	public void onClickUnsuspend(String callerId) {
		// Failures come back through this callback; success arrives later as an unsuspend success
		// event in listenToEvent. The lambda returns null because the callback expects a return
		// value.
		getViewModel().unSuspendLine(callerId, exception -> {
			handleException(exception, translate(Label.my_plan_unsuspend_unsuccessful_title, null));
			return null;
		});
	}

	/**
	 * A PaymentNotCompleteException opens the pay-now dialog for suspended lines; any other
	 * exception goes to the base handling with the given title.
	 */
	@Override
	public void handleException(Exception exception, String title) {
		if (exception instanceof PaymentNotCompleteException) {
			onLaunchPaymentDueSuspended();
		} else {
			super.handleException(exception, title);
		}
	}

	/**
	 * Pay now opens PaymentMethodActivity through the launcher from the base class; Okay just
	 * closes the dialog.
	 */
	private void onLaunchPaymentDueBar() {
		CustomConfirmationDialog dialog = new CustomConfirmationDialog(this,
				translate(Label.my_plan_unbar_unsuccessful_title, null),
				translate(Label.my_plan_unbar_unsuccessful_desc, null),
				translate(Label.button_pay_now, null), new CustomConfirmationDialog.OnButtonClickListener() {
			@Override
			public void onButtonClicked() {
				PaymentMethodActivity.Companion.launch(
						MyPlanActivity.this, getPaymentMethodActivityLauncher());
			}
		},
				translate(Label.button_okay, null), null);
		dialog.show();
	}

	/**
	 * Unlike the unbar dialog, this one passes no second button, so Pay now is the only button.
	 */
	private void onLaunchPaymentDueSuspended() {
		CustomConfirmationDialog dialog = new CustomConfirmationDialog(this,
				translate(Label.my_plan_unsuspend_unsuccessful_title, null),
				translate(Label.my_plan_unsuspend_unsuccessful_desc, null),
				translate(Label.button_pay_now, null), new CustomConfirmationDialog.OnButtonClickListener() {
			@Override
			public void onButtonClicked() {
				PaymentMethodActivity.Companion.launch(
						MyPlanActivity.this, getPaymentMethodActivityLauncher());
			}
		}, null, null);
		dialog.show();
	}

	/**
	 * The caller id fills the success description through the argument list, and Okay reloads the
	 * list so the line shows its new status.
	 */
	private void onUnSuspendSuccess(String callerId) {
		CustomConfirmationDialog dialog = new CustomConfirmationDialog(this,
				translate(Label.my_plan_unsuspend_success_title, null),
				translate(Label.my_plan_unsuspend_success_desc, Collections.singletonList(callerId)),
				translate(Label.button_okay, null), new CustomConfirmationDialog.OnButtonClickListener() {
			@Override
			public void onButtonClicked() {
				getViewModel().initList();
			}
		}, null, null);
		dialog.show();
	}

	@Override
	public void loadDataAfterReturnedFromPayment() {
		// Reloads the whole list with initList, not refreshList, so the loading panel is shown,
		// not the swipe spinner.
		getViewModel().initList();
	}

	@Override
	public void listenToEvent() {
		// Routes view model events by type; event types not listed below are ignored.
		EventObserver.Companion.observe(getViewModel().getEventCode(), this, data -> {
			if (data instanceof MyPlanActivityUnSuspendLineSuccessEvent) {
				MyPlanActivityUnSuspendLineSuccessEvent ev = (MyPlanActivityUnSuspendLineSuccessEvent) data;
				String callerId = ev.getCallerId();
				onUnSuspendSuccess(callerId);
			} else if (data instanceof MyPlanActivityGetListSuccessEvent) {
				MyPlanActivityGetListSuccessEvent ev = (MyPlanActivityGetListSuccessEvent) data;
				// Keeping this profile gives checkDepositStatus the current roaming state for its
				// toggle.
				profile = ev.getProfile();
				// A new adapter is made and set on each list event, so earlier rows are replaced
				// rather than appended to.
				final ProfileDetailsListViewAdapter adapter = new ProfileDetailsListViewAdapter(this, this);
				profileDetailsListView.setAdapter(adapter);
				adapter.addList(ev.getSettingsList());
			} else if (data instanceof MyPlanActivityRefreshCompleteEvent) {
				swipeRefreshLayout.setRefreshing(false);
			}
			return null;
		});
	}

	@Override
	public void onEvent(Object data) {
	}

	@Override
	public void onIdleState() {
		// Idle, busy and error states each show one of the three panels, with DisplayUtil
		// switching between them.
		DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
	}

	@Override
	public void onBusyState() {
		DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
	}

	@Override
	public void onEmptyState(String message) {
	}

	@Override
	public void onErrorState(String message) {
		DisplayUtil.showEmptyErrorPanel(this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, message);
	}

	@Override
	public MyPlanActivityViewModel getViewModel() {
		// ViewModelProvider returns the same instance for this activity on each call, so repeated
		// getViewModel calls share one view model and its event stream.
		return new ViewModelProvider(this).get(MyPlanActivityViewModel.class);
	}
}
