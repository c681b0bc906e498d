/*
 * Shows a two-page inbox: a notification inbox fragment and a cards fragment, paged by a ViewPager
 * linked to a TabLayout. onCreate must build the pager before the tabs, since setupTabLayout
 * attaches custom title views to the tabs that setupWithViewPager created from the adapter. Page
 * changes reach onPageSelected, which logs an analytics event for the page and recolours the tab
 * titles through updateTab. An optional "id" intent extra chooses the page to open.
 */
package com.lanrovio.oneapp.activity_notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.moengage.cards.ui.CardFragment;
import com.moengage.inbox.ui.view.InboxFragment;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.ViewPagerAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.MoEngageUtil;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.lanrovio.oneapp.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InboxActivity extends DelegateActivity implements ViewPager.OnPageChangeListener {
    private static final int PAGE_NOTIFICATIONS = 0;
    private static final int PAGE_WHATS_NEW = 1;

    public static final int HISTORY_TYPE_COMPLETED = 2;
    public static final int HISTORY_TYPE_CANCELLED = 4;

    /**
     * Translated once when the activity is constructed; its order must match the fragment order
     * given to the adapter, index 0 notifications and 1 what's new.
     */
    private final String[] TAB_TITLE = {ExtensionsKt.translate(Label.inbox_tab_notification,null), ExtensionsKt.translate(Label.inbox_tab_whats_new,null)};

    private TabLayout tabLayout;
    private CustomViewPager viewPager;

    /**
     * Filled in setupTabLayout, so updateTab must not run before it; indexes line up with
     * TAB_TITLE.
     */
    private List<TextView> tabTitleList;

    /**
     * The context must be a BaseActivity, otherwise the cast throws ClassCastException.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, InboxActivity.class);
        ((BaseActivity) context).startNewActivity(intent, false, true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_inbox);
        EventTracker.INSTANCE.enterInboxPage(this);
        // Registered here, before the fragments are created in setupViewPager.
        MoEngageUtil.INSTANCE.registerMoEngageInboxReceiver(this);

        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), ExtensionsKt.translate(Label.inbox_title,null), R.mipmap.icon_back, new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        }, 0, null, null);

        initializeComponents();
        setupViewPager();
        setupTabLayout();

        // Open a particular page if one is passed in
        if (getIntent().hasExtra("id")) {
            // The extra is used directly as a page index: 0 opens notifications, 1 opens what's
            // new.
            int type = getIntent().getIntExtra("id", 0);
            viewPager.setCurrentItem(type);
        }
    }

    private void initializeComponents() {
        tabLayout = findViewById(R.id.tabLayout_history);
        viewPager = findViewById(R.id.viewPage_history);
    }

    private void setupViewPager() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(new Fragment[]{InboxFragment.newInstance(getString(R.string.moEngage_app_id)),CardFragment.newInstance(getString(R.string.moEngage_app_id))}));
        // A limit equal to the page count, 2 here, keeps both fragments alive instead of
        // recreating them when switching tabs.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.disableScroll(false);
        // This creates one tab per adapter page, which setupTabLayout then decorates, so it must
        // run first.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);

    }

    private void setupTabLayout() {
        tabTitleList = new ArrayList<>();
        for (int i = 0; i < TAB_TITLE.length; i++) {
            View tabView = View.inflate(this, R.layout.content_services_tab, null);
            TextView title = tabView.findViewById(R.id.textView_tab);
            tabTitleList.add(title);

            title.setText(TAB_TITLE[i]);

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Guards against fewer tabs than titles, leaving that title unattached instead of
            // throwing.
            if (tab != null) {
                tab.setCustomView(tabView);
            }
        }

        viewPager.setCurrentItem(PAGE_NOTIFICATIONS);
        // Called directly so the first tab is highlighted without relying on a page-selected
        // callback for the page already shown.
        updateTab(PAGE_NOTIFICATIONS);
    }

    private void updateTab(int position) {
        ViewUtil.INSTANCE.hideKeyboard(this);

        // Every title is reset to the grey colour first, then only the selected one is recoloured,
        // so exactly one tab appears active; position must be below tabTitleList.size().
        for (int i = 0; i < tabTitleList.size(); i++) {
            TextView title = tabTitleList.get(i);
            title.setText(TAB_TITLE[i]);
            title.setTextColor(ContextCompat.getColor(this, R.color.color_black_66000000));
        }

        TextView title = tabTitleList.get(position);
        title.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than the two known pages log no event but still update the tabs.
        if(position == PAGE_NOTIFICATIONS){
            EventTracker.INSTANCE.clickNotifications(this);
        }else if(position == PAGE_WHATS_NEW){
            EventTracker.INSTANCE.clickWhatsNew(this);
        }

        updateTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
