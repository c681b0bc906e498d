/*
 * Shows one agent's details and location, taken from a JSON extra, on a map from whichever map
 * service is present. onCreate decodes the "agent" extra into an Agent and reads "showDistance",
 * sets the toolbar and fills the detail panel. When GMS is available the Google map fragment is
 * wired up; when HMS is available a MapView is added in code and the Google panel is hidden. Each
 * onMapReady callback stores its map and, if coordinates exist, centres and marks it there.
 * Sliding-panel state changes toggle gestures on the stored map, and the lifecycle overrides
 * forward to the HMS MapView only when one was created.
 */
package com.lanrovio.oneapp.activity_support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.Agent;
import com.lanrovio.oneapp.util.AppUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class StoreDetailsActivity extends DelegateActivity implements OnMapReadyCallback, com.huawei.hms.maps.OnMapReadyCallback, SlidingUpPanelLayout.PanelSlideListener {

    private LinearLayout googleMapPanel;
    private FrameLayout mapContainerPanel;

    /**
     * Stays null when the extras are missing or the "agent" string is empty; every later use
     * checks for null first.
     */
    private Agent agent;
    /**
     * Defaults to false, so the distance row is hidden unless the caller passes true.
     */
    private boolean showDistance;

    /**
     * Set only in the GMS onMapReady callback; stays null until the map is ready, so the panel
     * listener checks it.
     */
    private GoogleMap googleMap;
    /**
     * Non-null only when HMS was available in onCreate; the lifecycle overrides use this to decide
     * whether to forward calls.
     */
    private MapView huaWeiMapView;
    private HuaweiMap huaWeiMap;
    /**
     * Key of the nested bundle that holds the MapView's own saved state inside the activity's
     * saved state.
     */
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both the key check and the empty check must pass, so an empty JSON string leaves
            // agent null instead of being parsed.
            if (bundle.containsKey("agent") && !StringUtil.isNullOrEmpty(bundle.getString("agent"))) {
                String agentJsonString = bundle.getString("agent");
                Gson gson = new Gson();
                agent = gson.fromJson(agentJsonString, Agent.class);
            }

            if (bundle.containsKey("showDistance")) {
                showDistance = bundle.getBoolean("showDistance", false);
            }
        }

        // The title falls back to the translated store-details label when no agent was decoded.
        ToolbarUtil.setupToolbar(
                findViewById(R.id.toolbar),
                agent != null ? agent.getName() : ExtensionsKt.translate(Label.store_details_title, null),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                },
                0, null, null);

        // Must run after the extras are read, because it fills the views from agent and
        // showDistance.
        initializeComponents();

        if (AppUtil.isHMSAvailable(this)) {
            Bundle mapViewBundle = null;
            // On a fresh launch savedInstanceState is null, so the MapView is created with a null
            // bundle; after recreation it gets the bundle written by onSaveInstanceState.
            if (savedInstanceState != null) {
                mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
            }

            huaWeiMapView = new MapView(this);
            mapContainerPanel.addView(huaWeiMapView);
            // The view gets its create call with the restored state before the map is requested
            // asynchronously; the map arrives later in onMapReady(HuaweiMap).
            huaWeiMapView.onCreate(mapViewBundle);
            huaWeiMapView.getMapAsync(this);
            huaWeiMapView.setVisibility(View.VISIBLE);
            // This runs after initializeComponents, so when both services are available the Google
            // panel is hidden again and the HMS map is the one shown.
            googleMapPanel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenTracking(StoreDetailsActivity.this, getString(R.string.fa_screen_support_agent_details));

        if (huaWeiMapView != null) {
            huaWeiMapView.onResume();
        }
    }

    private void initializeComponents() {
        mapContainerPanel = findViewById(R.id.panel_map_container);
        googleMapPanel = findViewById(R.id.panel_google_map);
        if (AppUtil.isGMSAvailable(this)) {
            googleMapPanel.setVisibility(View.VISIBLE);
            // If the layout yields no fragment with this id, no map is requested and googleMap
            // stays null.
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            if (supportMapFragment != null) {
                supportMapFragment.getMapAsync(this);
            }
        } else {
            googleMapPanel.setVisibility(View.GONE);
        }
        ((SlidingUpPanelLayout) findViewById(R.id.slidingUpPanelLayout)).addPanelSlideListener(this);

        TextView name = findViewById(R.id.textView_agent_name);
        TextView address = findViewById(R.id.textView_agent_address);
        TextView type = findViewById(R.id.textView_agent_type);
        LinearLayout distancePanel = findViewById(R.id.panel_distance);
        TextView distance = findViewById(R.id.textView_distance);
        LinearLayout emailPanel = findViewById(R.id.panel_email);
        LinearLayout callPanel = findViewById(R.id.panel_call);
        LinearLayout directionPanel = findViewById(R.id.panel_direction);

        TextView emailAction = findViewById(R.id.textView_action_email);
        TextView callAction = findViewById(R.id.textView_action_call);
        TextView directionAction = findViewById(R.id.textView_action_direction);

        emailAction.setText(ExtensionsKt.translate(Label.agent_details_email, null));
        callAction.setText(ExtensionsKt.translate(Label.agent_details_call, null));
        directionAction.setText(ExtensionsKt.translate(Label.agent_details_direction, null));

        // With no agent, only the action labels are set; the panels keep their layout defaults and
        // get no click listeners.
        if (agent != null) {
            name.setText(agent.getName());
            address.setText(agent.getAddress());
            type.setText(agent.getAgentTypeName(this));

            if (showDistance && !StringUtil.isNullOrEmpty(agent.getDistance())) {
                distancePanel.setVisibility(View.VISIBLE);
                // A distance string of "3.2" is shown as "3.2KM"; the value is used as given, with
                // no rounding or unit conversion.
                distance.setText(String.format("%sKM", agent.getDistance()));
            } else {
                distancePanel.setVisibility(View.GONE);
            }

            if (!StringUtil.isNullOrEmpty(agent.getEmail())) {
                emailPanel.setVisibility(View.VISIBLE);
                emailPanel.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        // ACTION_SENDTO with a mailto URI targets email apps, and the chooser lets
                        // the user pick one each time.
                        intent.setData(Uri.parse("mailto:" + agent.getEmail()));
                        startActivity(Intent.createChooser(intent, ExtensionsKt.translate(Label.send_email_via, null)));
                    }
                });
            } else {
                emailPanel.setVisibility(View.GONE);
                // Clearing the listener keeps a hidden panel from reacting if it is made visible
                // elsewhere.
                emailPanel.setOnClickListener(null);
            }

            if (!StringUtil.isNullOrEmpty(agent.getPhone())) {
                callPanel.setVisibility(View.VISIBLE);
                callPanel.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        makePhoneCall(StoreDetailsActivity.this, agent.getPhone());
                    }
                });
            } else {
                callPanel.setVisibility(View.GONE);
                callPanel.setOnClickListener(null);
            }

            directionPanel.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    try {
                        // For latitude "3.1", longitude "101.6" and address "Main St", this builds
                        // "geo:3.1,101.6?q=Main St", which map apps open at that point with the
                        // address as the query.
                        String search = "geo:" + agent.getLatitude() + "," + agent.getLongitude() + "?q=" + agent.getAddress();
                        Intent showDirection = new Intent(Intent.ACTION_VIEW, Uri.parse(search));
                        showDirection.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(showDirection);
                    } catch (ActivityNotFoundException e) {
                        Toast toast = Toast.makeText(StoreDetailsActivity.this, ExtensionsKt.translate(Label.toast_no_map_apps, null), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            });
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The callback is ignored unless GMS is still available.
        if (AppUtil.isGMSAvailable(this)) {
            this.googleMap = googleMap;
            // Both coordinate strings must be non-empty and must parse as doubles;
            // Double.parseDouble throws NumberFormatException for non-numeric text.
            if (agent != null && !StringUtil.isNullOrEmpty(agent.getLatitude()) && !StringUtil.isNullOrEmpty(agent.getLongitude())) {
                LatLng latlng = new LatLng(Double.parseDouble(agent.getLatitude()), Double.parseDouble(agent.getLongitude()));
                // Zoom level 16, animated over 2000 ms with no completion callback, and then a
                // marker titled with the name and the address as its snippet.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16), 2000, null);
                googleMap.addMarker(new MarkerOptions().position(latlng).title(agent.getName()).snippet(agent.getAddress()));
            }
        }
    }

    @Override
    public void onMapReady(HuaweiMap map) {
        if (AppUtil.isHMSAvailable(this)) {
            this.huaWeiMap = map;
            // The normal map type is set before anything is drawn.
            huaWeiMap.setMapType(com.huawei.hms.maps.HuaweiMap.MAP_TYPE_NORMAL);

            if (agent != null && !StringUtil.isNullOrEmpty(agent.getLatitude()) && !StringUtil.isNullOrEmpty(agent.getLongitude())) {
                com.huawei.hms.maps.model.LatLng latlng = new com.huawei.hms.maps.model.LatLng(Double.parseDouble(agent.getLatitude()), Double.parseDouble(agent.getLongitude()));
                // Unlike the Google path, the marker is added first and the camera then moves to
                // the point with the SDK's default animation.
                huaWeiMap.addMarker(new com.huawei.hms.maps.model.MarkerOptions().position(latlng).title(agent.getName()).snippet(agent.getAddress()));
                huaWeiMap.animateCamera(com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(latlng, 16));
            }
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    // Map gestures are locked while the details panel is expanded over the map.
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // GMS is checked first, so the HMS map's gestures are toggled only when GMS is absent.
        // Only EXPANDED and COLLAPSED change the setting; states such as DRAGGING keep the
        // previous one.
        if (AppUtil.isGMSAvailable(this)) {
            if (googleMap != null) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    googleMap.getUiSettings().setAllGesturesEnabled(false);
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    googleMap.getUiSettings().setAllGesturesEnabled(true);
                }
            }
        } else if (AppUtil.isHMSAvailable(this)) {
            if (huaWeiMap != null) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    huaWeiMap.getUiSettings().setAllGesturesEnabled(false);
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    huaWeiMap.getUiSettings().setAllGesturesEnabled(true);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override forwards to the MapView only if it exists, because the view is
        // created only on the HMS path.
        if (huaWeiMapView != null) {
            huaWeiMapView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (huaWeiMapView != null) {
            huaWeiMapView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (huaWeiMapView != null) {
            huaWeiMapView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        // The MapView pauses before the activity's own onPause, the reverse of onResume, where the
        // view resumes after super.
        if (huaWeiMapView != null) {
            huaWeiMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (huaWeiMapView != null) {
            huaWeiMapView.onLowMemory();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (huaWeiMapView != null) {
            // An existing nested bundle under the key is reused; otherwise an empty one is
            // attached first so the MapView writes into it. onCreate reads it back.
            Bundle mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
            if (mapViewBundle == null) {
                mapViewBundle = new Bundle();
                outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
            }
            huaWeiMapView.onSaveInstanceState(mapViewBundle);
        }
    }
}
