/*
 * Hosts a two-page store locator, with an agent-type page and a distance page in a view pager that
 * has custom tab headers. onCreate logs entry and sets the toolbar, then finds the views, builds
 * the pager and styles the tabs in that order, because styling needs the tabs that
 * setupWithViewPager creates. Selecting a page records a tab event, recolours the tab titles and
 * reports the screen. Location permission is either already granted or requested through the base
 * activity; once it is granted, the distance fragment is told to set up location.
 */
package com.lanrovio.oneapp.activity_support;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.ViewPagerAdapter;
import com.lanrovio.oneapp.fragment_store_locator.AgentTypeFragment;
import com.lanrovio.oneapp.fragment_store_locator.DistanceKotlinFragment;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.PermissionUtil;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.lanrovio.oneapp.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreLocatorActivity extends DelegateActivity implements ViewPager.OnPageChangeListener {

    /**
     * These positions must match both the fragment order given to the adapter and the TAB_TITLE
     * order.
     */
    private static final int PAGE_AGENT_TYPE = 0;
    private static final int PAGE_DISTANCE = 1;

    /**
     * Translated when the instance is constructed; entry i is the title of tab i.
     */
    private final String[] TAB_TITLE = {ExtensionsKt.translate(Label.tab_agent_type, null), ExtensionsKt.translate(Label.tab_distance, null)};

    /**
     * Filled in setupTabLayout with one TextView per tab, so list index equals page position.
     */
    private List<TextView> tabTitleList;

    private TabLayout storeLocatorTabLayout;
    private CustomViewPager storeLocatorViewPager;

    private AgentTypeFragment agentTypeFragment;

    private DistanceKotlinFragment distanceKotlinFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_locator);

        EventTracker.INSTANCE.enterStoreLocatorPage(this);

        ToolbarUtil.setupToolbar(
                findViewById(R.id.toolbar),
                ExtensionsKt.translate(Label.support_store_locator_title, null),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                },
                0, null, null);

        initializeComponents();
        setupViewPager();
        setupTabLayout();
    }

    @Override
    public void onLocationPermissionGranted() {
        super.onLocationPermissionGranted();
        // The fragment is created in setupViewPager during onCreate, so this call relies on
        // onCreate having run.
        distanceKotlinFragment.setupLocation();
    }

    private void initializeComponents() {
        storeLocatorTabLayout = findViewById(R.id.tabLayout_store_locator);
        storeLocatorViewPager = findViewById(R.id.viewPage_store_locator);
    }

    /**
     * An already granted permission goes straight to onLocationPermissionGranted, so both paths
     * end in the same fragment setup.
     */
    public void requestLocationPermission() {
        if (PermissionUtil.INSTANCE.isLocationPermissionGranted(this)) {
            onLocationPermissionGranted();
        } else {
            requestPermission(StoreLocatorActivity.this, PermissionUtil.INSTANCE.getPERMISSION_LOCATION());
        }
    }

    private void setupViewPager() {
        agentTypeFragment = new AgentTypeFragment().newInstance(this);
        distanceKotlinFragment = DistanceKotlinFragment.Companion.newInstance(this);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), Arrays.<Fragment>asList(agentTypeFragment, distanceKotlinFragment));

        // The limit equals the page count (2), so both fragments stay in memory when switching
        // tabs.
        storeLocatorViewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        storeLocatorViewPager.setAdapter(viewPagerAdapter);
        storeLocatorViewPager.disableScroll(true);
        // Creates one tab per adapter page; setupTabLayout relies on these tabs to attach its
        // custom views.
        storeLocatorTabLayout.setupWithViewPager(storeLocatorViewPager);
        storeLocatorViewPager.addOnPageChangeListener(this);
    }

    private void setupTabLayout() {
        tabTitleList = new ArrayList<>();
        for (int i = 0; i < TAB_TITLE.length; i++) {
            View tabView = View.inflate(this, R.layout.content_services_tab, null);
            TextView tabText = tabView.findViewById(R.id.textView_tab);
            tabTitleList.add(tabText);
            tabText.setText(TAB_TITLE[i]);

            TabLayout.Tab tab = storeLocatorTabLayout.getTabAt(i);
            // A missing tab is skipped, but its TextView was already added, so list indices still
            // line up with page positions.
            if (tab != null)
                tab.setCustomView(tabView);
        }
        // Selects the first page and styles it directly, so the initial tab is coloured and its
        // screen reported without waiting for a page-change callback.
        storeLocatorViewPager.setCurrentItem(PAGE_AGENT_TYPE);
        updateTab(PAGE_AGENT_TYPE);
    }

    private void updateTab(int position) {
        ViewUtil.INSTANCE.hideKeyboard(this);

        // Every title is reset to grey and its text reapplied, and then only the selected one is
        // set to the primary colour.
        for (int i = 0; i < tabTitleList.size(); i++) {
            TextView title = tabTitleList.get(i);
            title.setText(TAB_TITLE[i]);
            title.setTextColor(ContextCompat.getColor(this, R.color.color_black_66000000));
        }

        TextView tabText = tabTitleList.get(position);
        tabText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Positions other than the two page constants are not reported to screen tracking.
        switch (position) {
            case PAGE_AGENT_TYPE:
                screenTracking(StoreLocatorActivity.this, getString(R.string.fa_screen_support_tab_agent_type));
                break;
            case PAGE_DISTANCE:
                screenTracking(StoreLocatorActivity.this, getString(R.string.fa_screen_support_tab_distance));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The tab-click event is logged before updateTab recolours the tabs and reports the
        // screen.
        if (position == PAGE_AGENT_TYPE) {
            EventTracker.INSTANCE.clickAgentType(this);
        } else if (position == PAGE_DISTANCE) {
            EventTracker.INSTANCE.clickDistance(this);
        }
        updateTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
