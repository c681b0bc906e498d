/*
 * Shows a map on which a client fixes their own position, raises a request for a nearby agent, and
 * follows that request through scanning, acceptance and completion. Positions come from fused
 * location updates through a GoogleApiClient or from a place-search result, and both end in
 * updateUI, which moves the self marker, fills the address line and, once an accepted request
 * exists, publishes the position to the agent's PubNub channel. Request progress arrives from
 * OkHttp REST calls (make, find, details, cancel) and from PubNub messages on the request and
 * agent channels, and both feed the same panel methods. The fields currentRequestId,
 * currentRequest, center and requiredLocationUpdate are shared by all these paths, and the request
 * id is also kept on the cached client profile so it survives a restart.
 */
package com.lanrovio.oneapp.activity_gps_agent;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNStatusCategory;
import com.pubnub.api.models.consumer.PNPublishResult;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.lanrovio.oneapp.OneApp;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.activity_login.MainActivity;
import com.lanrovio.oneapp.listener.OnResponseListener;
import com.lanrovio.oneapp.listener.PubnubSubscribeCallback;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.NotificationData;
import com.lanrovio.oneapp.model.PlaceSearch;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.Rating;
import com.lanrovio.oneapp.model.Request;
import com.lanrovio.oneapp.model.kotlin.NotificationPayload;
import com.lanrovio.oneapp.service.RedAgentService;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.AppUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.DateTimeUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.LocationUtil;
import com.lanrovio.oneapp.util.LogUtil;
import com.lanrovio.oneapp.util.SingletonUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.DialogUtil;
import com.lanrovio.oneapp.util.kotlin.PermissionUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the map-ready callback, the GoogleApiClient connection callbacks and the fused
 * location listener, so the map, the API client and the location stream all report back into this
 * one activity.
 */
public class ClientMapActivity extends DelegateActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * MessageType values found in PubNub JSON messages: MESSAGE_FROM_AGENT marks messages the
     * agent sends, and MESSAGE_TO_CLIENT marks request-channel status updates; publishLocation
     * also sends 0 as its MessageType.
     */
    public static final int MESSAGE_FROM_AGENT = 1;
    private static final int MESSAGE_TO_CLIENT = 0;
    /**
     * Action codes inside MESSAGE_FROM_AGENT messages: 11 carries the agent's Lat/Lng, and 12
     * signals a chat message; publishLocation sends 11 as its own Action.
     */
    private static final int MESSAGE_FROM_AGENT_GPS = 11;
    private static final int MESSAGE_FROM_AGENT_CHAT = 12;

    /**
     * Fused location intervals in milliseconds, so the desired update rate is every 15 s and
     * updates never come faster than every 5 s.
     */
    private static final long UPDATE_INTERVAL = 15000;
    private static final long FASTEST_INTERVAL = 5000;

    /**
     * Request codes for startActivityForResult, each routed by onActivityResult.
     */
    private static final int REQUEST_SEARCH_PLACE_BY_KEYWORD = 7002;
    private static final int REQUEST_CLIENT_SETTINGS = 7003;
    /**
     * Returned by settings in the "code" result extra; settings also opens its editor under
     * REQUEST_EDIT_REQUEST_DETAILS.
     */
    public static final int REQUEST_EDIT_REQUEST_DETAILS = 7004;
    /**
     * Compared with the "code" extra that the settings screen returns, not with a request code; it
     * triggers cancelling the current request and re-entering client details.
     */
    public static final int REQUEST_CLIENT_NOT_ME = 7005;
    private static final int REQUEST_RATING = 7001;

    /**
     * Values compared with Request.getRequestState() from the request-details API; hideAllStates
     * and the settings screen's "requestStatus" extra also take them.
     */
    public static final int DETAILS_STATUS_REQUESTING = 0;
    public static final int DETAILS_STATUS_AGENT_FOUND = 1;
    public static final int DETAILS_STATUS_AGENT_NOT_FOUND = 2;
    public static final int DETAILS_STATUS_AGENT_COMPLETED = 3;
    public static final int DETAILS_STATUS_CLIENT_RATED = 4;
    public static final int DETAILS_STATUS_CLIENT_CANCELLED = 5;
    public static final int DETAILS_STATUS_TIMEOUT = 6;
    public static final int DETAILS_STATUS_AGENT_ACCEPTED = 7;
    public static final int DETAILS_STATUS_AGENT_REJECTED = 8;

    /**
     * REQUEST_STATUS_* are the "State" numbers in MESSAGE_TO_CLIENT messages, plus -1 and -2 for
     * local UI states. hideAllStates compares its argument against the DETAILS_STATUS_* values, so
     * the numbers overlap: passing REQUEST_STATUS_AGENT_COMPLETED (5) takes the
     * DETAILS_STATUS_CLIENT_CANCELLED (5) branch and shows the default panel.
     */
    private static final int REQUEST_STATUS_NONE = -1;
    private static final int REQUEST_STATUS_MINIMIZED = -2;
    private static final int REQUEST_STATUS_REQUESTING = 0;
    private static final int REQUEST_STATUS_AGENT_NOT_FOUND = 1;
    private static final int REQUEST_STATUS_AGENT_FOUND = 2;
    private static final int REQUEST_STATUS_AGENT_REJECTED = 3;
    private static final int REQUEST_STATUS_AGENT_ACCEPTED = 4;
    private static final int REQUEST_STATUS_AGENT_COMPLETED = 5;
    private static final int REQUEST_STATUS_TIMEOUT = 6;

    /**
     * Static flag, set true in onCreate, onStart and onResume and false in onDestroy, so other
     * classes can check whether this screen is alive.
     */
    public static boolean isActive;

    /**
     * Fetched from the application's service container in the constructor, before onCreate runs,
     * so OneApp.getInstance() must already be set up.
     */
    private RedAgentService redAgentService;

    /**
     * Client profile from CacheManagerUtil; holds the request id, the last latitude/longitude and
     * the requested services, and is written back to the cache whenever the request id changes.
     */
    private Profile client;
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    /**
     * The self marker is created on the first updateUI after the map is ready; the agent marker
     * exists only after a GPS message from the agent and is removed when a request ends.
     */
    private Marker selfMarker;
    private Marker agentMarker;

    private RelativeLayout defaultPanel;
    private TextView minimizedStatusTextView;
    private TextView newMessageTextView;
    private TextView currentLocationTextView;
    private Button findAgentButton;

    private LinearLayout agentFoundControllerPanel;
    private View agentScanningPanel;
    private View agentNotFoundPanel;
    private View agentAcceptedPanel;
    private ImageView mIndicatorSlidingPanel;

    private SlidingUpPanelLayout slidingUpPanelLayout;
    private FrameLayout frameLayout;

    /**
     * Status last assigned from a request flow; the panel methods take their status as an argument
     * rather than reading this field.
     */
    private int requestStatus;
    /**
     * currentRequestId is known as soon as a request is created, while currentRequest is filled
     * only when request details report the agent accepted, so a null currentRequest means no agent
     * is assigned yet.
     */
    private String currentRequestId;
    private Request currentRequest;

    private GoogleApiClient googleApiClient;
    /**
     * The client's chosen position, from a location fix or a picked place; it is saved across
     * recreation and sent with findAgent.
     */
    private LatLng center;

    private SubscribeCallback subscribeCallback;

    /**
     * requiredLocationUpdate stays true while incoming GPS fixes should move the self marker; it
     * is cleared once a place is picked or a request's stored position is shown, after which
     * onLocationChanged only republishes center.
     */
    private boolean agentAccepted = false;
    private boolean requiredLocationUpdate = true;
    private boolean isFromPushNotification = false;

    /**
     * Resolves the service at construction so it is usable by any callback set up in onCreate.
     */
    public ClientMapActivity() {
        redAgentService = OneApp.getInstance().allService.redAgentService;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The map fragment's state is saved with the activity's, so mapFragment must already be
        // resolved; onCreate restores only center and the update flag, because the client is
        // re-read from the cache rather than from the saved "profile" JSON.
        super.onSaveInstanceState(savedInstanceState);

        mapFragment.onSaveInstanceState(savedInstanceState);

        if (client != null) {
            Gson gson = new Gson();
            savedInstanceState.putString("profile", gson.toJson(client));
        }

        if (center != null) {
            savedInstanceState.putDouble("centerLat", center.latitude);
            savedInstanceState.putDouble("centerLng", center.longitude);
        }

        savedInstanceState.putBoolean("update", requiredLocationUpdate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_client_map);

        // A non-empty push player id is stored in SingletonUtil and set as the PubNub uuid before
        // any channel is subscribed below.
        String oneSignalUserId = AppUtil.getOneSignalId();
        if (!StringUtil.isNullOrEmpty(oneSignalUserId)) {
            SingletonUtil.getInstance().setOneSignalPlayerId(oneSignalUserId);
            OneApp.pubnub.getConfiguration().setUuid(oneSignalUserId);
        }

        // Registers this instance with the shared singleton, next to the static isActive flag.
        SingletonUtil.getInstance().setClientMapActivity(this);

        isActive = true;

        // Restores the update flag (default true) and the last center; onMapReady later redraws
        // that center, so a picked place is not replaced by a fresh GPS fix after rotation.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("update")) {
                requiredLocationUpdate = savedInstanceState.getBoolean("update", true);
            }
            if(savedInstanceState.containsKey("centerLat") && savedInstanceState.containsKey("centerLng")) {
                center = new LatLng(savedInstanceState.getDouble("centerLat"), savedInstanceState.getDouble("centerLng"));
            }
        }

        // A launch from a push notification with a non-empty "id" fetches that request with
        // isFirstOpen true; it runs before the client is loaded below, and on that push path
        // getRequestDetails only shows a dialog for finished requests.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("isFromPushNotification")){
            isFromPushNotification = bundle.getBoolean("isFromPushNotification", false);

            if(bundle.containsKey("id")){
                String requestId = bundle.getString("id");

                if(!StringUtil.isNullOrEmpty(requestId)) {
                    getRequestDetails(requestId, true, isFromPushNotification);
                }
            }
        }

        // Without a cached client there is nothing to request for, so back navigation is
        // triggered; onCreate still continues afterwards, and later code dereferences client.
        client = CacheManagerUtil.getInstance().getClient(this);
        if(client != null){
            currentRequestId = client.getRequestId();
        } else {
            onBackPressed();
        }


        // Setup toolbar
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar),
                getString(R.string.title_find_agent),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        // With a logged-in profile the toolbar back arrow behaves like the system
                        // back key; otherwise it opens MainActivity as a new task instead of
                        // returning to a screen that needs a profile.
                        Profile profile = CacheManagerUtil.getInstance().getProfile(ClientMapActivity.this);
                        if(profile != null){
                            onBackPressed();
                        } else {
                            // go to main homepage activity
                            Intent intent = new Intent(ClientMapActivity.this, MainActivity.class);
                            startNewActivity(intent, false, true, true);
                        }
                    }
                },
                R.mipmap.icon_settings_black, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        // Caches the client first so the settings screen reads the latest data,
                        // and passes the accepted request's state, or DETAILS_STATUS_REQUESTING
                        // (0) when no agent has accepted.
                        CacheManagerUtil.getInstance().setClient(ClientMapActivity.this, client);
                        Intent intent = new Intent(ClientMapActivity.this, ClientSettingsActivity.class);
                        intent.putExtra("requestStatus", currentRequest != null ? currentRequest.getRequestState() : DETAILS_STATUS_REQUESTING);
                        startActivityForResult(intent, REQUEST_CLIENT_SETTINGS);
                    }
                },
                null);


        // The client is built once; connecting leads to onConnected, which starts location updates
        // when permission is held.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }

        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        }

        // Must run before hideAllStates and the panel methods, because they use the views that
        // initializeComponents resolves.
        initializeComponents();

        // With a known request id, only the request channel is joined here; the details are
        // fetched when PubNub reports a connected status in the callback below. Without an id the
        // default panel is shown.
        if (!StringUtil.isNullOrEmpty(currentRequestId)) {
            subscribeToRequestChannel();
        } else {
            hideAllStates(REQUEST_STATUS_NONE);
        }

        if (subscribeCallback == null) {
            // Created once per activity and registered with the app-wide PubNub instance at the
            // end of onCreate; the same object is removed in onDestroy and onBackPressed.
            subscribeCallback = new PubnubSubscribeCallback() {
                @Override
                public void status(PubNub pubnub, final PNStatus status) {
                    LogUtil.i("### Status: ", status.toString());
                    // based on the status we can do the work
                    if (status.getCategory() == PNStatusCategory.PNDisconnectedCategory || status.getCategory() == PNStatusCategory.PNUnexpectedDisconnectCategory) {
                        OneApp.pubnub.reconnect();
                    } else if (status.getCategory() == PNStatusCategory.PNConnectedCategory) {
                        if (!StringUtil.isNullOrEmpty(currentRequestId) && currentRequest == null) {
                            // recall API
                            getRequestDetails(currentRequestId, true, false);
                        } else if(currentRequest == null) {
                            LogUtil.i("###","RequestID initPubnubStatus: " + currentRequestId);
                            getRequestDetails(currentRequestId, false, false);
                        }
                    } else if(status.getCategory() == PNStatusCategory.PNAccessDeniedCategory){
                        // Access denied means the PubNub auth key is missing or stale; a fresh key
                        // is fetched and both channels are subscribed again, and
                        // subscribeToAgentChannel returns early while no request is accepted.
                        redAgentService.getAuthKey(ClientMapActivity.this, new OnResponseListener<ApiResponse>() {
                            @Override
                            public void onFailure(Exception e) {
                                handleFailedApiCall(ClientMapActivity.this, getString(R.string.services_my_agent), null);
                            }

                            @Override
                            public void onResponse200(ApiResponse apiResponse) {
                                subscribeToRequestChannel();
                                subscribeToAgentChannel();

                            }

                            @Override
                            public void onResponseNot200(Response response) {
                                handleFailedApiCallResponse(ClientMapActivity.this, getString(R.string.services_my_agent), response);
                            }

                            @Override
                            public void onResponse200WithError(String message) {
                                handleFailedApiCall(ClientMapActivity.this, getString(R.string.services_my_agent), message);
                            }
                        });
                    }
                }

                @Override
                public void message(PubNub pubnub, final PNMessageResult message) {
                    LogUtil.i("### Message: ", message.getMessage().toString());

                    // PubNub delivers messages off the UI thread, so parsing and view changes run
                    // on the UI thread; a missing MessageType or any other exception is caught and
                    // only printed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(message.getMessage().toString());
                                int messageType = jsonObject.getInt("MessageType");

                                // State and RequestID default to -1, and only messages whose
                                // RequestID matches currentRequestId are handled: for example, id
                                // "42" matches RequestID 42, while RequestID 43 is ignored.
                                if (messageType == MESSAGE_TO_CLIENT) {
                                    int status = -1;
                                    int requestId = -1;

                                    if(jsonObject.has("State")){
                                        status = jsonObject.getInt("State");
                                    }

                                    if(jsonObject.has("RequestID")){
                                        requestId = jsonObject.getInt("RequestID");
                                    }

                                    LogUtil.i("###","RequestId Message: " + requestId);

                                    if (currentRequestId.equalsIgnoreCase(String.valueOf(requestId))) {
                                        // Accepted (4) fetches details, which with isFirstOpen
                                        // false ends in showFoundState; completed (5) opens the
                                        // rating prompt; any other state waits 1.5 s before
                                        // showing the scanning panel for found, rejected or
                                        // timeout (2, 3, 6) or the not-found panel for 1, and
                                        // states 0 and -1 change nothing.
                                        if (status == REQUEST_STATUS_AGENT_ACCEPTED) {
                                            getRequestDetails(String.valueOf(requestId), false, false);
                                        } else if (status == REQUEST_STATUS_AGENT_COMPLETED) {
                                            final int completedRequestId = requestId;
                                            CustomConfirmationDialog dialog = new CustomConfirmationDialog(ClientMapActivity.this,
                                                    getString(R.string.agent_request_completed),
                                                    getString(R.string.agent_complete_request_and_request_for_rating),
                                                    getString(R.string.okay),
                                                    new CustomConfirmationDialog.OnButtonClickListener() {
                                                        @Override
                                                        public void onButtonClicked() {
                                                            // The rating starts from the completed request id
                                                            // plus the fixed values shown and travels as JSON in
                                                            // the "rating" extra; its result returns under
                                                            // REQUEST_RATING, where the request is cleared.
                                                            Rating rating = new Rating(String.valueOf(completedRequestId), "2.5", "");
                                                            Intent intent = new Intent(ClientMapActivity.this, ClientRatingActivity.class);
                                                            intent.putExtra("rating", new Gson().toJson(rating));
                                                            startActivityForResult(intent, REQUEST_RATING);
                                                        }
                                                    },
                                                    null,
                                                    null);
                                            dialog.show();
                                        } else {
                                            final int state = status;

                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {


                                                    if(state == REQUEST_STATUS_AGENT_FOUND || state == REQUEST_STATUS_AGENT_REJECTED || state == REQUEST_STATUS_TIMEOUT){
                                                        showFindingState(state);
                                                    } else if(state == REQUEST_STATUS_AGENT_NOT_FOUND){
                                                        showNotFoundState();
                                                    }
                                                }
                                            }, 1500);


                                        }
                                    }
                                } else if (messageType == MESSAGE_FROM_AGENT) {
                                    int action = -1;
                                    int requestId = -1;

                                    if(jsonObject.has("Action")){
                                        action = jsonObject.getInt("Action");
                                    }

                                    if(jsonObject.has("RequestId")){
                                        requestId = jsonObject.getInt("RequestId");
                                    }

                                    // The GPS action moves the agent marker; a missing Lat or Lng
                                    // is taken as 0.
                                    if (action == MESSAGE_FROM_AGENT_GPS) { //from agent get updated gps
                                        // get the agent's location
                                        double latitude = 0;
                                        double longitude = 0;

                                        if(jsonObject.has("Lat")){
                                            latitude = jsonObject.getDouble("Lat");
                                        }

                                        if(jsonObject.has("Lng")){
                                            longitude = jsonObject.getDouble("Lng");
                                        }

                                        placeAgentMarker(latitude, longitude);
                                    } else if(action == MESSAGE_FROM_AGENT_CHAT && requestId == currentRequest.getId() && newMessageTextView!=null){
                                        if (ChatActivity.isActive){ //mean ChatActivity is currently opened
                                            newMessageTextView.setVisibility(View.GONE); //dont show the new message prompt on bottom panel
                                        }  else { //chatacivity mean not opened currently
                                            newMessageTextView.setVisibility(View.VISIBLE); //show the new message prompt on bottom panel
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            };
        }

        // The listener is added on every onCreate and removed in onDestroy or when back leaves the
        // screen.
        OneApp.pubnub.addListener(subscribeCallback);
    }

    /**
     * Resolves the map-screen views, wires their listeners and asks for the map asynchronously, so
     * googleMap stays null until onMapReady.
     */
    private void initializeComponents() {
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        slidingUpPanelLayout = (SlidingUpPanelLayout) findViewById(R.id.slidingUpPanelLayout);
        defaultPanel = (RelativeLayout) findViewById(R.id.panel_default);
        minimizedStatusTextView = (TextView) findViewById(R.id.textView_minimized_status);
        mIndicatorSlidingPanel = (ImageView) findViewById(R.id.slidingPanel_indicator);

        // On click at the current location card - get a new location from the place keyword search page
        CardView currentLocationCardView = (CardView) defaultPanel.findViewById(R.id.cardView_current_location);
        currentLocationCardView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Turning off GPS-driven moves before opening the search keeps a fix that arrives
                // meanwhile from replacing the chosen place; onLocationChanged then only
                // republishes center.
                requiredLocationUpdate = false;
                Intent intent = new Intent(ClientMapActivity.this, SearchPlaceByKeywordActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH_PLACE_BY_KEYWORD);
            }
        });

        currentLocationTextView = (TextView) defaultPanel.findViewById(R.id.textView_current_location);
        // A marquee scrolls only on a single-line, selected TextView; a repeat limit of -1 makes
        // it scroll indefinitely, so long addresses stay readable.
        currentLocationTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        currentLocationTextView.setSingleLine(true);
        currentLocationTextView.setMarqueeRepeatLimit(-1);
        currentLocationTextView.setSelected(true);

        findAgentButton = (Button) defaultPanel.findViewById(R.id.button_find_agent);
        // The click handler reads client and center only at click time, so it can be wired before
        // a location is known.
        enableFindAgentButton();

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        agentFoundControllerPanel = (LinearLayout) findViewById(R.id.panel_agent_found_controller);
        agentFoundControllerPanel.setVisibility(View.GONE);

        // Swaps the chevron to point up when collapsed and down when expanded; other panel states
        // leave the icon as it is.
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if(newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    mIndicatorSlidingPanel.setImageResource(R.mipmap.icon_chev_black_up);
                } else if(newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mIndicatorSlidingPanel.setImageResource(R.mipmap.icon_chev_black_down);
                }
            }
        });
    }

    /**
     * Each overlay is removed from frameLayout and its field nulled; onBackPressed relies on these
     * nulls to tell which overlay is showing.
     */
    private void removeAllPanels() {
        if (agentScanningPanel != null) {
            frameLayout.removeView(agentScanningPanel);
            agentScanningPanel = null;
        }

        if (agentAcceptedPanel != null) {
            frameLayout.removeView(agentAcceptedPanel);
            agentAcceptedPanel = null;
        }

        if (agentNotFoundPanel != null) {
            frameLayout.removeView(agentNotFoundPanel);
            agentNotFoundPanel = null;
        }
    }

    /**
     * Removes every overlay, then lays out the screen from the code: 7 shows the in-progress
     * controller; 4 or 5 show the default panel with a 1 dp collapsed sliding panel; 3 shows the
     * completion dialog; -2 shows only the minimized status line; anything else, such as -1 or 8,
     * shows the default panel. The parameter shadows the requestStatus field.
     */
    private void hideAllStates(int requestStatus) {
        removeAllPanels();

        minimizedStatusTextView.setVisibility(View.GONE);


        if (requestStatus == DETAILS_STATUS_AGENT_ACCEPTED) {
            setupRequestInProgressState();
        } else if (requestStatus == DETAILS_STATUS_CLIENT_CANCELLED || requestStatus == DETAILS_STATUS_CLIENT_RATED) {
            defaultPanel.setVisibility(View.VISIBLE);

            agentFoundControllerPanel.setVisibility(View.GONE);

            slidingUpPanelLayout.setPanelHeight(DisplayUtil.dipToPixel(this, 1));
            slidingUpPanelLayout.setParallaxOffset(DisplayUtil.dipToPixel(this, 1));
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (requestStatus == DETAILS_STATUS_AGENT_COMPLETED) {

            // OK leads to rating; Cancel clears the request locally and in the cache, drops the
            // agent marker and all channels, and then calls this method again with
            // DETAILS_STATUS_CLIENT_RATED to reach the default panel.
            CustomConfirmationDialog dialog = new CustomConfirmationDialog(ClientMapActivity.this,
                    getString(R.string.agent_request_completed),
                    getString(R.string.agent_complete_request_and_request_for_rating),
                    getString(R.string.okay),
                    new CustomConfirmationDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClicked() {
                            Rating rating = new Rating(String.valueOf(currentRequestId), "3", "");
                            Intent intent = new Intent(ClientMapActivity.this, ClientRatingActivity.class);
                            intent.putExtra("rating", new Gson().toJson(rating));
                            startActivityForResult(intent, REQUEST_RATING);
                        }
                    },
                    getString(R.string.cancel),
                    new CustomConfirmationDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClicked() {
                            agentAccepted = false;
                            currentRequest = null;
                            currentRequestId = null;
                            client.setRequestId(null);

                            CacheManagerUtil.getInstance().setClient(ClientMapActivity.this, client);
                            removeAgentMarker(); // remove agent marker on map
                            OneApp.pubnub.unsubscribeAll();
                            hideAllStates(DETAILS_STATUS_CLIENT_RATED);
                        }
                    });
            dialog.show();
        }else if (requestStatus == REQUEST_STATUS_MINIMIZED) {
            minimizedStatusTextView.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
        } else {
            minimizedStatusTextView.setVisibility(View.GONE);
            defaultPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The status text is written both to the overlay and to the minimized line, so collapsing the
     * overlay with back keeps the same message. Rejected and timeout also start a fresh request
     * immediately.
     */
    private void showFindingState(int requestStatus) {
        removeAllPanels();

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            agentScanningPanel = layoutInflater.inflate(R.layout.content_agent_scanning, null);
            frameLayout.addView(agentScanningPanel);

            TextView textView = (TextView) agentScanningPanel.findViewById(R.id.textView_request_status);

            if(requestStatus == REQUEST_STATUS_AGENT_FOUND) {
                minimizedStatusTextView.setText(getString(R.string.agent_nearby_agent_found_pending_agent_for_accepting_your_request));
                textView.setText(getString(R.string.agent_nearby_agent_found_pending_agent_for_accepting_your_request));
            } else if(requestStatus == REQUEST_STATUS_AGENT_REJECTED) {
                minimizedStatusTextView.setText(getString(R.string.agent_agent_rejected_your_request_scanning_for_next_nearby_agent));
                textView.setText(getString(R.string.agent_agent_rejected_your_request_scanning_for_next_nearby_agent));
                makeNewRequestIfTimeoutOrAgentRejected();
            } else if(requestStatus == REQUEST_STATUS_TIMEOUT) {
                minimizedStatusTextView.setText(getString(R.string.agent_request_timeout_searching_for_next_nearby_agent));
                textView.setText(getString(R.string.agent_request_timeout_searching_for_next_nearby_agent));
                makeNewRequestIfTimeoutOrAgentRejected();
            } else {
                minimizedStatusTextView.setText(getString(R.string.agent_scanning_for_nearby_agent));
                textView.setText(getString(R.string.agent_scanning_for_nearby_agent));
            }

            minimizedStatusTextView.setSelected(true);
        }

    }

    /**
     * Does nothing beyond clearing overlays when currentRequest is null, since every field shown
     * comes from the accepted request.
     */
    private void showFoundState() {
        removeAllPanels();
        if (currentRequest != null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                agentAcceptedPanel = layoutInflater.inflate(R.layout.content_agent_found, null);
                frameLayout.addView(agentAcceptedPanel);

                TextView agentNameTextView = (TextView) agentAcceptedPanel.findViewById(R.id.textView_agent_name);
                TextView agentDistanceTextView = (TextView) agentAcceptedPanel.findViewById(R.id.textView_agent_distance);
                TextView agentEstimationTextView = (TextView) agentAcceptedPanel.findViewById(R.id.textView_agent_services);

                Button backToMapButton = (Button) agentAcceptedPanel.findViewById(R.id.button_back_to_map);
                Button cancelRequestButton = (Button) agentAcceptedPanel.findViewById(R.id.button_cancel_request);

                agentNameTextView.setText(currentRequest.getAgentName());
                agentDistanceTextView.setText(getString(R.string.away, currentRequest.getDistance()));
                agentEstimationTextView.setText(currentRequest.getAgentServiceListStr());

                // Back to map collapses the overlay into the in-progress controller panel with the
                // same request data.
                backToMapButton.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        hideAllStates(DETAILS_STATUS_AGENT_ACCEPTED);
                    }
                });

                cancelRequestButton.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        // Cancelling needs a confirmation; cancelRequest with
                        // isTriggeredByAmendment false then shows a success dialog before
                        // resetting the screen.
                        CustomConfirmationDialog dialog = new CustomConfirmationDialog(ClientMapActivity.this,
                                getString(R.string.agent_cancel_request),
                                getString(R.string.agent_are_you_sure_you_want_to_cancel_this_request),
                                getString(R.string.yes),
                                new CustomConfirmationDialog.OnButtonClickListener() {
                                    @Override
                                    public void onButtonClicked() {
                                        if (currentRequest != null) {
                                            cancelRequest(String.valueOf(currentRequest.getId()), false);
                                        }
                                    }
                                }, ClientMapActivity.this.getString(R.string.no), null
                        );
                        dialog.show();
                    }
                });
            }
        }
    }

    /**
     * Needs currentRequest to be set, because it is dereferenced throughout; the sliding panel is
     * raised to 144 dp so the request summary fits while collapsed.
     */
    private void setupRequestInProgressState() {
        defaultPanel.setVisibility(View.GONE);

        agentFoundControllerPanel.setVisibility(View.VISIBLE);
        slidingUpPanelLayout.setPanelHeight(DisplayUtil.dipToPixel(this, 144));
        slidingUpPanelLayout.setParallaxOffset(DisplayUtil.dipToPixel(this, 144));
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        // Stored in a field so that chat messages arriving from PubNub and goToChatPage can toggle
        // the prompt later.
        newMessageTextView = (TextView) agentFoundControllerPanel.findViewById(R.id.textView_new_message);
        TextView requestIdTextView = (TextView) agentFoundControllerPanel.findViewById(R.id.textView_request_id);
        TextView requestedServicesTextView = (TextView) agentFoundControllerPanel.findViewById(R.id.textView_requested_services);
        TextView requestedDateAndTimeTextView = (TextView) agentFoundControllerPanel.findViewById(R.id.textView_request_date);
        TextView agentNameTextView = (TextView) agentFoundControllerPanel.findViewById(R.id.textView_servicing_agent_name);
        TextView agentEstimationTextView = (TextView) agentFoundControllerPanel.findViewById(R.id.textView_servicing_agent_services);
        TextView agentDistanceAwayTextView = (TextView) agentFoundControllerPanel.findViewById(R.id.textView_servicing_agent_distance);
        Button callButton = (Button) agentFoundControllerPanel.findViewById(R.id.button_call);
        Button chatButton = (Button) agentFoundControllerPanel.findViewById(R.id.button_chat);
        Button cancelButton = (Button) agentFoundControllerPanel.findViewById(R.id.button_cancel);

        //checking message
        if (currentRequest.getChatTotalCount()>0){
            newMessageTextView.setVisibility(View.VISIBLE);
        } else {
            newMessageTextView.setVisibility(View.GONE);
        }


        // The English locale keeps the request number in Western digits whatever the device locale
        // is.
        requestIdTextView.setText(String.format(Locale.ENGLISH, getString(R.string.request_no), currentRequest.getId()));
        requestedServicesTextView.setText(currentRequest.getClientRequestedServiceListStr());
        requestedDateAndTimeTextView.setText(DateTimeUtil.getDisplayDateTimeFormatDash(this, currentRequest.getCreatedAt()));
        agentNameTextView.setText(currentRequest.getAgentName());
        agentEstimationTextView.setText(currentRequest.getAgentServiceListStr());
        agentDistanceAwayTextView.setText(getString(R.string.away, currentRequest.getDistance()));

        cancelButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                CustomConfirmationDialog dialog = new CustomConfirmationDialog(ClientMapActivity.this,
                        getString(R.string.agent_cancel_request),
                        getString(R.string.agent_are_you_sure_you_want_to_cancel_this_request),
                        getString(R.string.yes),
                        new CustomConfirmationDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClicked() {
                                if (currentRequest != null) {
                                    cancelRequest(String.valueOf(currentRequest.getId()), false);
                                }
                            }
                        }, ClientMapActivity.this.getString(R.string.no), null
                );
                dialog.show();
            }
        });
        callButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                // Uses the agent's phone number from the accepted request; collapsing first
                // returns the panel to its summary height.
                makePhoneCall(ClientMapActivity.this, currentRequest.getAgentPhone());
            }
        });
        chatButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {

                goToChatPage();
            }
        });
    }

    /**
     * Public, and needs currentRequest and newMessageTextView set; the channel extra uses the same
     * agent channel format as subscribeToAgentChannel and publishLocation.
     */
    public void goToChatPage(){
        newMessageTextView.setVisibility(View.GONE);

        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        Intent chatIntent = new Intent(ClientMapActivity.this, ChatActivity.class);
        chatIntent.putExtra("requestId", currentRequest.getId());
        chatIntent.putExtra("channel", String.format("R1MyAgentAgent.%s", currentRequest.getAgentAccountId()));
        startNewActivity(chatIntent, false, true, false);
    }


    /**
     * Close returns to the default panel; search again reruns findAgent with the same request id
     * instead of creating a new request.
     */
    private void showNotFoundState() {
        removeAllPanels();

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            agentNotFoundPanel = layoutInflater.inflate(R.layout.content_agent_not_found, null);
            frameLayout.addView(agentNotFoundPanel);

            ImageView closeImageView = (ImageView) agentNotFoundPanel.findViewById(R.id.imageView_close);
            Button searchAgainButton = (Button) agentNotFoundPanel.findViewById(R.id.button_search_again);

            closeImageView.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    hideAllStates(REQUEST_STATUS_NONE);
                }
            });

            searchAgainButton.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    findAgent(currentRequestId);
                }
            });
        }
    }

    /**
     * Drops the old id locally and in the cache and leaves all channels, then creates a new
     * request for the same client; makeRequest's callback stores the new id and joins its channel.
     */
    private void makeNewRequestIfTimeoutOrAgentRejected(){
        currentRequestId = null;
        client.setRequestId(null);
        CacheManagerUtil.getInstance().setClient(this, client);
        OneApp.pubnub.unsubscribeAll();
        makeRequest(client);
    }

    /**
     * Posts the client profile and shows a progress dialog until the reply. OkHttp calls back off
     * the UI thread, so every branch posts its UI work with runOnUiThread, and each branch
     * dismisses the dialog.
     */
    private void makeRequest(final Profile client) {

        LogUtil.i("###","Make request called... " + new Gson().toJson(client));
        showProgressDialog(ClientMapActivity.this);
        Call call = APIsUtil.getInstance().newCall(APIsUtil.postClientMakeRequest(ClientMapActivity.this, client));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        dismissProgressDialog();
                        handleFailedApiCall(ClientMapActivity.this, getString(R.string.services_my_agent), null);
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
                                if (apiResponse == null) {
                                    handleFailedApiCall(ClientMapActivity.this, getString(R.string.services_my_agent), null);
                                    return;
                                }

                                // Status 1 means success, and the result is a JSON string holding
                                // "requestId": for example, {"requestId":"42"} stores "42" on the
                                // client, caches it and joins that request's channel.
                                if (apiResponse.getStatus() == 1) {
                                    try {
                                        final JSONObject jsonObject = new JSONObject(apiResponse.getResult());
                                        currentRequestId = jsonObject.getString("requestId");
                                        client.setRequestId(currentRequestId);
                                        CacheManagerUtil.getInstance().setClient(ClientMapActivity.this, client);
                                        requestStatus = REQUEST_STATUS_NONE;

                                        subscribeToRequestChannel();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        handleFailedApiCall(ClientMapActivity.this, getString(R.string.services_my_agent), null);
                                    }
                                } else {
                                    handleFailedApiCall(ClientMapActivity.this, getString(R.string.services_my_agent), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                e.printStackTrace();
                                dismissProgressDialog();
                                handleFailedApiCall(ClientMapActivity.this, getString(R.string.services_my_agent), null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            handleFailedApiCallResponse(ClientMapActivity.this, getString(R.string.services_my_agent), response);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the scanning panel before the call and sends the request id with center's coordinates,
     * so center must be set. A successful reply changes nothing here, and the panels then move
     * only through request-channel messages or later detail fetches; a network failure only
     * toasts, leaving the scanning panel up.
     */
    private void findAgent(final String requestId) {

        dismissProgressDialog();
        showFindingState(REQUEST_STATUS_REQUESTING);
        Call call = APIsUtil.getInstance().newCall(APIsUtil.postClientFindAgent(ClientMapActivity.this, requestId, center.latitude, center.longitude));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        Toast.makeText(ClientMapActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } catch (final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                e.printStackTrace();
                                Toast.makeText(ClientMapActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                hideAllStates(REQUEST_STATUS_NONE);
                            }
                        });
                    }
                } else {
                    // For a non-2xx reply the default panel comes back and the raw body text is
                    // shown as a toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideAllStates(REQUEST_STATUS_NONE);
                            try {
                                Toast.makeText(ClientMapActivity.this, response.body().string(), Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(ClientMapActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Public; loads one request and maps its state onto the screen. isFirstOpen picks quiet
     * layouts (default or controller panel) over overlays, and isFromPushNotification limits the
     * reaction to a dialog for finished requests. Network and parse failures only dismiss the
     * progress dialog.
     */
    public void getRequestDetails(String requestId, final boolean isFirstOpen, final boolean isFromPushNotification) {
        Call call = APIsUtil.getInstance().newCall(APIsUtil.getRequestDetails(ClientMapActivity.this, requestId));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        dismissProgressDialog();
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

                                // Replies without status 1 or without a parsable result leave the
                                // screen unchanged.
                                if (apiResponse != null && apiResponse.getStatus() == 1) {
                                    final Request request = new Gson().fromJson(apiResponse.getResult(), Request.class);
                                    if (request != null) {
                                        if(isFromPushNotification) {
                                            // On the push path only completed, rated or cancelled
                                            // requests react, with a dialog offering the details
                                            // screen in cancelled or completed history mode; any
                                            // other state is ignored.
                                            if (request.getRequestState() == DETAILS_STATUS_AGENT_COMPLETED || request.getRequestState() == DETAILS_STATUS_CLIENT_RATED || request.getRequestState() == DETAILS_STATUS_CLIENT_CANCELLED) {
                                                CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(ClientMapActivity.this,
                                                        getString(R.string.agent_request_number, request.getId()),
                                                        request.getRequestStateDesc(),
                                                        getString(R.string.agent_view_details),
                                                        new CustomConfirmationDialog.OnButtonClickListener() {
                                                            @Override
                                                            public void onButtonClicked() {

                                                                Intent intent = new Intent(ClientMapActivity.this, RequestDetailsActivity.class);
                                                                intent.putExtra("request", new Gson().toJson(request));
                                                                intent.putExtra("type", request.getRequestState() == DETAILS_STATUS_CLIENT_CANCELLED ? ClientHistoryActivity.HISTORY_TYPE_CANCELLED : ClientHistoryActivity.HISTORY_TYPE_COMPLETED);
                                                                ClientMapActivity.this.startNewActivity(intent, false, true, false);
                                                            }
                                                        }, getString(R.string.cancel), null);
                                                customConfirmationDialog.show();
                                            }
                                        } else {
                                            // setupLocation runs before the state switch so
                                            // location updates start, or permission or GPS is
                                            // requested, whatever the state is.
                                            setupLocation();

                                            // For live states (0, 1, 7) with non-zero stored
                                            // coordinates, the map shows the position saved on the
                                            // request, and GPS-driven moves stop so it is not
                                            // replaced.
                                            if ((request.getRequestState() == DETAILS_STATUS_REQUESTING || request.getRequestState() == DETAILS_STATUS_AGENT_FOUND || request.getRequestState() == DETAILS_STATUS_AGENT_ACCEPTED) && request.getLatitude() != 0 && request.getLongitude() != 0) {
                                                updateUI(request.getLatitude(), request.getLongitude());
                                                requiredLocationUpdate = false;
                                            }

                                            // Requesting (0) restarts the agent search with
                                            // currentRequestId, not the requestId argument;
                                            // not-found or timeout stays quiet on first open and
                                            // otherwise shows the not-found overlay.
                                            if (request.getRequestState() == DETAILS_STATUS_REQUESTING) {
                                                findAgent(currentRequestId);
                                            } else if (request.getRequestState() == DETAILS_STATUS_AGENT_FOUND) {
                                                requestStatus = REQUEST_STATUS_AGENT_FOUND;
                                                showFindingState(requestStatus);
                                            } else if (request.getRequestState() == DETAILS_STATUS_AGENT_NOT_FOUND || request.getRequestState() == DETAILS_STATUS_TIMEOUT) {
                                                if (isFirstOpen) {
                                                    hideAllStates(REQUEST_STATUS_NONE);
                                                } else {
                                                    showNotFoundState();
                                                }
                                            } else if (request.getRequestState() == DETAILS_STATUS_AGENT_COMPLETED || request.getRequestState() == DETAILS_STATUS_CLIENT_RATED || request.getRequestState() == DETAILS_STATUS_CLIENT_CANCELLED || request.getRequestState() == DETAILS_STATUS_AGENT_REJECTED) {
                                                // Rated (4) and rejected (8) leave all channels;
                                                // hideAllStates then shows the completion dialog for
                                                // 3 and the default panel for 4, 5 and 8.
                                                if (request.getRequestState() == DETAILS_STATUS_CLIENT_RATED || request.getRequestState() == DETAILS_STATUS_AGENT_REJECTED) {
                                                    OneApp.pubnub.unsubscribeAll();
                                                }
                                                hideAllStates(request.getRequestState());
                                            } else if (request.getRequestState() == DETAILS_STATUS_AGENT_ACCEPTED) {
                                                // Storing the request is what marks an agent as
                                                // assigned: it lets subscribeToAgentChannel,
                                                // publishLocation and the chat handling run.
                                                currentRequest = request;
                                                agentAccepted = true;
                                                subscribeToAgentChannel();
                                                if (isFirstOpen) {
                                                    hideAllStates(DETAILS_STATUS_AGENT_ACCEPTED);
                                                } else {
                                                    showFoundState();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    } catch (final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                e.printStackTrace();
                                dismissProgressDialog();
                            }
                        });
                    }
                } else {
                    // The body is never read on this path, so it is closed here to release the
                    // connection.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            this.googleMap = googleMap;

            moveLocateButton(mapFragment.getView());

            if (center != null) {
                 updateUI(center.latitude, center.longitude);
            }

            if (requiredLocationUpdate) {
                // enable location settings
                setupLocation();
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH_PLACE_BY_KEYWORD) {
            if (resultCode == RESULT_OK) {
                // The "place" extra holds PlaceSearch JSON; the choice becomes center and stops
                // GPS-driven moves.
                String serialized = data.getStringExtra("place");
                final PlaceSearch placeSearch = new Gson().fromJson(serialized, PlaceSearch.class);
                if (placeSearch != null) {
                    requiredLocationUpdate = false;
                    center = new LatLng(placeSearch.getLatitude(), placeSearch.getLongitude());
                    currentLocationTextView.setText(String.format("%s - %s", placeSearch.getPlaceName(), placeSearch.getPlaceAddress()));


                    // updateUI replaces the address line with the geocoded address, so the place
                    // name and address are written again afterwards; without a map only center and
                    // the text change.
                    if (googleMap != null) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(center, 16.0f);
                        googleMap.animateCamera(cameraUpdate);

                        updateUI(center.latitude, center.longitude);
                        currentLocationTextView.setText(String.format("%s - %s", placeSearch.getPlaceName(), placeSearch.getPlaceAddress()));
                    }


                }
            }
        } else if(requestCode == REQUEST_RATING) {
            // Both a submitted and a cancelled rating end the request locally: the state is
            // cleared, channels are dropped and the default panel returns.
            if(resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
                agentAccepted = false;
                currentRequest = null;
                currentRequestId = null;
                client.setRequestId(null);

                CacheManagerUtil.getInstance().setClient(this, client);
                removeAgentMarker(); // remove agent marker on map
                OneApp.pubnub.unsubscribeAll();
                hideAllStates(DETAILS_STATUS_CLIENT_RATED);
            }
        } else if(requestCode == REQUEST_CLIENT_SETTINGS && data != null && data.hasExtra("code")) {
            int settingsResultCode = data.getIntExtra("code", 0);

            if(settingsResultCode == REQUEST_CLIENT_NOT_ME) {
                // make a new request details

                // 1. API - cancel the current request if any
                if(resultCode == RESULT_OK) {
                    // Only an accepted request (currentRequest set) is cancelled on the server
                    // first; the session is cleared only after that cancel succeeds, and any
                    // failure leaves everything in place.
                    if(currentRequest == null) {
                        // no current request - clear session
                        currentInfoIsNotMeAndGoToClientInfoActivityToEditNewInfo();
                    } else {
                        // show progress dialog
                        showProgressDialog(ClientMapActivity.this);
                        
                        redAgentService.cancelRequest(ClientMapActivity.this, currentRequestId, new OnResponseListener<ApiResponse>() {
                            @Override
                            public void onFailure(Exception e) {
                                dismissProgressDialog();
                                handleFailedApiCall(ClientMapActivity.this, getString(R.string.services_my_agent), null);
                            }

                            @Override
                            public void onResponse200(ApiResponse apiResponse) {
                                // 2. clear session
                                dismissProgressDialog();
                                currentInfoIsNotMeAndGoToClientInfoActivityToEditNewInfo();
                            }

                            @Override
                            public void onResponseNot200(Response response) {
                                dismissProgressDialog();
                                handleFailedApiCallResponse(ClientMapActivity.this, getString(R.string.services_my_agent), response);
                            }

                            @Override
                            public void onResponse200WithError(String message) {
                                dismissProgressDialog();
                                handleFailedApiCall(ClientMapActivity.this, getString(R.string.services_my_agent), message);    
                            }
                        });
                    }
                }
            } else if(settingsResultCode == REQUEST_EDIT_REQUEST_DETAILS) {
                // Reloads the client the editor may have changed, then cancels the accepted
                // request with isTriggeredByAmendment true, so the screen resets without the
                // cancellation dialog.
                if(resultCode == RESULT_OK) {
                    client = CacheManagerUtil.getInstance().getClient(this);
                    if (currentRequest != null) {
                        cancelRequest(String.valueOf(currentRequest.getId()), true);
                    }
                }
            }
        }
    }

    /**
     * Clears the marker from the map and the field, so the next agent GPS message creates a new
     * marker and updateUI stops framing both markers.
     */
    private void removeAgentMarker(){
        if (agentMarker != null){
            agentMarker.remove();
            agentMarker = null;
        }
    }

    /**
     * Wipes the cached client and the PubNub session, then seeds a new client from the logged-in
     * profile's name and caller id, if that profile exists and no client is cached, before opening
     * ClientInfoActivity to enter fresh details.
     */
    private void currentInfoIsNotMeAndGoToClientInfoActivityToEditNewInfo(){
        agentAccepted = false;
        currentRequest = null;
        currentRequestId = null;
        CacheManagerUtil.getInstance().setClient(ClientMapActivity.this, null);
        OneApp.pubnub.unsubscribeAll();
        OneApp.pubnub.disconnect();
        Profile profile = CacheManagerUtil.getInstance().getProfile(ClientMapActivity.this);
        if(profile != null) {
            profile.setRequestId(null);
            profile.setClientName(profile.getName());
            profile.setClientPhoneNumber(profile.getCallerId());

            if(CacheManagerUtil.getInstance().getClient(ClientMapActivity.this) == null) {
                CacheManagerUtil.getInstance().setClient(ClientMapActivity.this, profile);
            }
        }

        Intent intent = new Intent(ClientMapActivity.this, ClientInfoActivity.class);
        intent.putExtra("isEditing", false);
        startNewActivity(intent, false, true, true);
    }

    /**
     * Reverse-geocodes through LocationUtil on the calling thread; an empty result shows the
     * "searching current address" text instead.
     */
    private void getAddressFromLocation(double latitude, double longitude) {
        String addressStr = LocationUtil.getFullAddressByLatLng(this, latitude, longitude);
        if(!StringUtil.isNullOrEmpty(addressStr)) {
            currentLocationTextView.setText(addressStr);
        } else {
            currentLocationTextView.setText(getString(R.string.agent_searching_current_address));
        }
    }

    /**
     * Checks in this order: permission, then the GPS provider, then a connected API client.
     * Location updates start only when all three hold; if the client is not yet connected,
     * onConnected starts them later. A disabled GPS opens a dialog to system settings, and missing
     * permission is requested, with onRequestPermissionsResult calling back here.
     */
    private void setupLocation() {
        if (PermissionUtil.INSTANCE.isLocationPermissionGranted((this))) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (locationManager != null) {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (googleApiClient != null && googleApiClient.isConnected()) {
                        startLocationUpdates();
                    }
                } else {
                    DialogUtil.INSTANCE.showAlertDialog(
                            this,
                            getString(R.string.agent_location_is_not_enabled),
                            getString(R.string.agent_please_turn_on_your_location_services_to_use_this_feature),
                            getString(R.string.agent_turn_on_gps),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                }
                            },
                            getString(R.string.cancel));
                }
            }
        } else {
            requestPermission(this, PermissionUtil.INSTANCE.getPERMISSION_LOCATION());
        }
    }

    /**
     * Finds the map's my-location button by its view tag and pins it to the end edge, vertically
     * centred, with an 18 px end margin; if the tagged view is absent, the null dereference is
     * caught and the button stays where it was.
     */
    private void moveLocateButton(View mapView) {
        try {
            //Helps to move the locateButton to the right, vertically centred
            View buttonLocate = mapView.findViewWithTag("GoogleMapMyLocationButton");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.setMarginEnd(18);
            buttonLocate.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startLocationUpdates() {
        // Create the location request
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);

        // Request location updates
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getString(R.string.agent_you_need_to_enable_permission_to_display_location), Toast.LENGTH_SHORT).show();
        }
        // Updates are delivered to onLocationChanged at the intervals set above.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    // Move the self marker and the camera to the given position
    private void updateUI(double latitude, double longitude) {
        center = new LatLng(latitude, longitude);
        client.setLatitude(latitude);
        client.setLongitude(longitude);

        getAddressFromLocation(center.latitude, center.longitude);

        publishLocation(latitude, longitude);

        if (googleMap == null) {
            return;
        }


        // An existing self marker is moved, and the camera follows at zoom 18.5 only when the
        // point has left the visible region and no agent marker is shown; a new marker always
        // zooms to it when there is no agent.
        if (selfMarker != null) {
            selfMarker.setPosition(center);

            if(agentMarker == null) {


                if (!(googleMap.getProjection().getVisibleRegion().latLngBounds.contains(center))) {
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(center, 18.5f);
                    googleMap.animateCamera(update);
                }

            }
        } else {
            MarkerOptions markerOptions = new MarkerOptions().position(center);
            selfMarker = googleMap.addMarker(markerOptions);
            if(agentMarker == null) {


                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(center, 18.5f);
                    googleMap.animateCamera(update);

            }
        }

        // With an agent on the map the camera fits both markers with 320 px padding, overriding
        // the single-marker zoom.
        if (agentMarker != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(selfMarker.getPosition());
            builder.include(agentMarker.getPosition());

            LatLngBounds bounds = builder.build();

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 320);
            googleMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Sends the position to the agent channel only while an accepted request exists. The pattern
     * keeps at most six decimals, for example 3.1234567 becomes "3.123457" and 101.5 stays
     * "101.5", and the LinkedHashMap keeps the keys in this order in the published JSON.
     */
    private void publishLocation(double latitude, double longitude) {

        if (currentRequest == null) {
            return;
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.######");

        Map message = new LinkedHashMap();
        message.put("MessageType", "0");
        message.put("Action", "11");
        message.put("RequestId", String.valueOf(currentRequestId));
        message.put("Lat", decimalFormat.format(latitude));
        message.put("Lng", decimalFormat.format(longitude));

        // The publish is asynchronous and its result is only logged; a failed publish is not
        // retried.
        OneApp.pubnub.publish().message(message).channel(String.format("R1MyAgentAgent.%s", currentRequest.getAgentAccountId())).async(new PNCallback<PNPublishResult>() {
            @Override
            public void onResponse(PNPublishResult result, PNStatus status) {
                if (!status.isError()) {
                    LogUtil.i("### Published: ", String.valueOf(result.getTimetoken()));
                }

                LogUtil.i("### Publish Status: ", String.valueOf(status.getStatusCode()));
            }
        });
    }

    private void enableFindAgentButton() {
        FormUtil.enableButton(findAgentButton, new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {

                // A missing fix, meaning coordinates at 0,0 or no center, restarts location setup
                // instead of searching.
                if ((client.getLatitude() == 0 && client.getLongitude() == 0) || center == null) {
                    setupLocation();
                    Toast.makeText(ClientMapActivity.this, getString(R.string.agent_searching_for_gps_network), Toast.LENGTH_LONG).show();
                } else {

                    // Outside the service's allowed area the search is blocked with the service's
                    // own restriction message.
                    if(!redAgentService.isClientWithinServiceRange(ClientMapActivity.this, client.getLatitude(), client.getLongitude())) {
                        String title = getString(R.string.services_my_agent);
                        String errorMessage = redAgentService.getRestrictionBlockFindAgentMessage();
                        String posButton = getString(R.string.button_okay);

                        CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(ClientMapActivity.this, title, errorMessage, posButton, null, null, null);
                        customConfirmationDialog.show();
                        return;
                    }

                    // Without a request id a new request is created; with one, a client lacking
                    // service ids or a service description is sent to ClientInfoActivity with a
                    // fresh session, and otherwise the existing request is searched again.
                    if (StringUtil.isNullOrEmpty(currentRequestId)) {
                        makeRequest(client);
                    } else {
                        if (StringUtil.isNullOrEmpty(client.getServiceIds()) || StringUtil.isNullOrEmpty(client.getServiceStr())) {
                            // user does not have client info - go to clientinfoactivity with other details requested
                            OneApp.pubnub.unsubscribeAll();
                            OneApp.pubnub.disconnect();
                            Profile profile = CacheManagerUtil.getInstance().getProfile(ClientMapActivity.this);
                            if (profile != null) {
                                profile.setRequestId(null);
                                profile.setClientName(profile.getName());
                                profile.setClientPhoneNumber(profile.getCallerId());

                                if (CacheManagerUtil.getInstance().getClient(ClientMapActivity.this) == null) {
                                    CacheManagerUtil.getInstance().setClient(ClientMapActivity.this, profile);
                                }
                            }
                            Intent intent = new Intent(ClientMapActivity.this, ClientInfoActivity.class);
                            intent.putExtra("isEditing", false);
                            startNewActivity(intent, false, true, true);

                        } else {
                            Toast.makeText(ClientMapActivity.this, getString(R.string.requested_services) + client.getServiceStr(), Toast.LENGTH_SHORT).show();
                            findAgent(currentRequestId);
                        }

                    }
                }
            }
        });
    }

    /**
     * The local center shadows the field, so the client's center is untouched. Needs googleMap and
     * selfMarker to exist, and always reframes the camera to fit both markers with 320 px padding.
     */
    private void placeAgentMarker(double latitude, double longitude) {
        LatLng center = new LatLng(latitude, longitude);
        if (agentMarker != null) {
            agentMarker.setPosition(center);
            agentMarker.setTitle(center.toString());
        } else {
            agentMarker = googleMap.addMarker(new MarkerOptions().position(center).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_agent_marker)));
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(selfMarker.getPosition());
        builder.include(agentMarker.getPosition());

        LatLngBounds bounds = builder.build();

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 320);
        googleMap.animateCamera(cameraUpdate);
    }

    // SUBSCRIPTIONS FOR AGENT CHANNEL AND REQUEST CHANNEL
    public void subscribeToRequestChannel() {
        if (StringUtil.isNullOrEmpty(currentRequestId)) {
            return;
        }
        String channel = String.format("R1MyAgentREQ.%s", currentRequestId);
        List<String> subscribedChannels = OneApp.pubnub.getSubscribedChannels();
        if (!subscribedChannels.contains(channel)) {
            OneApp.pubnub.subscribe().channels(Collections.singletonList(channel)).execute();
        }
    }

    /**
     * Public; joins the accepted agent's channel, which carries agent GPS and chat messages, once
     * per agent account, and only when a request is accepted.
     */
    public void subscribeToAgentChannel() {
        if (currentRequest == null) {
            return;
        }
        List<String> subscribedChannels = OneApp.pubnub.getSubscribedChannels();
        if (!subscribedChannels.contains(String.format("R1MyAgentAgent.%s", currentRequest.getAgentAccountId()))) {
            OneApp.pubnub.subscribe().channels(Arrays.asList(String.format("R1MyAgentAgent.%s", currentRequest.getAgentAccountId()))).execute();
        }
    }

    /**
     * Posts a cancellation for the given id. A status-1 reply clears the request locally, in the
     * cache and on the map; an amendment resets the screen at once, while a user cancel first
     * shows a confirmation. Failures and non-success replies leave the screen unchanged.
     */
    private void cancelRequest(final String requestId, final boolean isTriggeredByAmendment) {
        Call call = APIsUtil.getInstance().newCall(APIsUtil.postClientCancelRequest(ClientMapActivity.this, requestId));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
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
                                LogUtil.i("###","RequestID cancelRequest: " + requestId);
                                if (apiResponse != null && apiResponse.getStatus() == 1) {
                                    agentAccepted = false;
                                    currentRequest = null;
                                    currentRequestId = null;
                                    client.setRequestId(null);


                                    CacheManagerUtil.getInstance().setClient(ClientMapActivity.this, client);

                                    removeAgentMarker(); // remove agent marker on map

                                    // REQUEST_STATUS_AGENT_COMPLETED is 5, which hideAllStates
                                    // handles like a client cancellation: default panel and
                                    // collapsed sliding panel.
                                    if(isTriggeredByAmendment) {
                                        OneApp.pubnub.unsubscribeAll();
                                        hideAllStates(REQUEST_STATUS_AGENT_COMPLETED);
                                    } else {
                                        CustomConfirmationDialog confirmationDialog = new CustomConfirmationDialog(ClientMapActivity.this,
                                                getString(R.string.agent_request_cancelled),
                                                getString(R.string.agent_you_have_cancelled_this_request_successfully),
                                                getString(R.string.okay),
                                                new CustomConfirmationDialog.OnButtonClickListener() {
                                                    @Override
                                                    public void onButtonClicked() {
                                                        OneApp.pubnub.unsubscribeAll();
                                                        hideAllStates(REQUEST_STATUS_AGENT_COMPLETED);
                                                    }
                                                }, null, null);
                                        confirmationDialog.show();
                                    }
                                }
                            }
                        });
                    } catch (final Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                } else {
                    // The unread body of a non-2xx reply is closed to free the connection.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        });
    }

    // This is for handling redirection on push notification case
    public void handleNotificationRedirection(NotificationData notificationData) {
        if(notificationData != null) {
            if (notificationData.getRequestId() > 0) {
                getRequestDetails(String.valueOf(notificationData.getRequestId()), false, true);
            }
        }
    }

    // This is for handling redirection on push notification case with the kotlin payload
    public void handleNotificationRedirection(NotificationPayload notificationPayload) {
        if(notificationPayload != null) {
            if (notificationPayload.getRequestId() > 0) {
                getRequestDetails(String.valueOf(notificationPayload.getRequestId()), false, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        isActive = true;

        OneApp.pubnub.reconnect();

        mapFragment.onResume();
        if (googleApiClient != null && !googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwards lifecycle events to the map fragment and marks the screen active again.
        mapFragment.onStart();
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapFragment.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapFragment.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mapFragment.onDestroy();

        isActive = false;
        currentRequest = null;
        currentRequestId = null;

        OneApp.pubnub.disconnect();
        OneApp.pubnub.unsubscribeAll();
        OneApp.pubnub.removeListener(subscribeCallback);

        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapFragment.onLowMemory();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onLocationChanged(Location location) {
        if(!requiredLocationUpdate) {
            if(center != null) {
                publishLocation(center.latitude, center.longitude);
            }

            return;
        }

        if (location != null) {
            // With an accepted request every fix keeps updating the marker; without one, the first
            // fix is applied and updates are removed, so the self marker settles on a single
            // reading.
            requiredLocationUpdate = currentRequest != null;

            updateUI(location.getLatitude(), location.getLongitude());

            if (googleApiClient != null && currentRequest == null) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtil.INSTANCE.getPERMISSION_LOCATION()) {
            if (PermissionUtil.INSTANCE.isLocationPermissionGranted(this)) {
                setupLocation();
            } else {
                Toast.makeText(this, getString(R.string.msg_permission_find_nearby_agent), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(agentScanningPanel != null) {
            hideAllStates(REQUEST_STATUS_MINIMIZED);
        } else if(agentNotFoundPanel != null) {
            hideAllStates(REQUEST_STATUS_NONE);
        } else if(agentAcceptedPanel != null) {
            hideAllStates(DETAILS_STATUS_AGENT_ACCEPTED);
        } else {
            OneApp.pubnub.removeListener(subscribeCallback);
            OneApp.pubnub.unsubscribeAll();
            OneApp.pubnub.disconnect();

            Profile profile = CacheManagerUtil.getInstance().getProfile(ClientMapActivity.this);
            if(profile != null){
                super.onBackPressed();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            } else {
                // go to main homepage activity
                Intent intent = new Intent(ClientMapActivity.this, MainActivity.class);
                startNewActivity(intent, false, true, true);
            }
        }
    }
}
