/*
 * Shows request history in two swipeable tabs, one fragment for completed and one for cancelled
 * requests, each created with its history type constant. onCreate builds the pager first and the
 * custom tab views after, because the tabs only exist once setupWithViewPager has run. The
 * activity listens to page changes itself, and on each selection it recolors the tab titles and
 * logs a screen view.
 */
package com.lanrovio.oneapp.activity_gps_agent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.ViewPagerAdapter;
import com.lanrovio.oneapp.fragment_gps_agent.RequestHistoryFragment;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.lanrovio.oneapp.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClientHistoryActivity extends DelegateActivity implements ViewPager.OnPageChangeListener {

    /**
     * Passed to RequestHistoryFragment to choose what each page lists; the PAGE_ constants below
     * are pager positions, a separate numbering.
     */
    public static final int HISTORY_TYPE_COMPLETED = 2;
    public static final int HISTORY_TYPE_CANCELLED = 4;

    private static final int PAGE_COMPLETED = 0;
    private static final int PAGE_CANCELLED = 1;
    /**
     * Indexed by page position, so its order must match the fragment order in setupViewPager.
     */
    private static final int[] TAB_TITLE = {R.string.history_completed, R.string.history_cancelled};

    private TabLayout historyTabLayout;
    private CustomViewPager historyViewPager;
    private List<TextView> tabTitleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_history);

        ToolbarUtil.setupToolbar(findViewById(com.lanrovio.oneapp.R.id.toolbar), getString(R.string.title_history), R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        onBackPressed();
                    }
                }, 0, null, null);

        initializeComponents();
        setupViewPager();
        setupTabLayout();
    }

    private void initializeComponents() {
        historyTabLayout = (TabLayout) findViewById(R.id.tabLayout_history);
        historyViewPager = (CustomViewPager) findViewById(R.id.viewPage_history);
    }

    private void setupViewPager() {
        List<Fragment> fragmentList = Arrays.asList(new Fragment[]{
                new RequestHistoryFragment().newInstance(this, HISTORY_TYPE_COMPLETED),
                new RequestHistoryFragment().newInstance(this, HISTORY_TYPE_CANCELLED)
        });

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit equal to the page count (2) keeps both fragments alive instead of recreating
        // them when the user switches tabs.
        historyViewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        historyViewPager.setAdapter(viewPagerAdapter);
        historyViewPager.disableScroll(false);

        // setupWithViewPager creates one tab per adapter page, which is why setupTabLayout must
        // run after this method.
        historyTabLayout.setupWithViewPager(historyViewPager);
        historyViewPager.addOnPageChangeListener(this);
    }

    private void setupTabLayout() {
        tabTitleList = new ArrayList<>();

        // The bound 2 matches both the number of fragments and the length of TAB_TITLE; getTabAt
        // returns null for a missing tab, and the check below skips that case.
        for (int i = 0; i < 2; i++) {
            View convertView = View.inflate(this, R.layout.content_services_tab, null);
            TextView tabTitle = (TextView) convertView.findViewById(R.id.textView_tab);
            tabTitleList.add(tabTitle);
            tabTitle.setText(TAB_TITLE[i]);

            TabLayout.Tab tab = historyTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(convertView);
            }
        }

        // updateTab is called directly so the first tab is styled and tracked at start without
        // relying on a page-change event.
        historyViewPager.setCurrentItem(PAGE_COMPLETED);
        updateTab(PAGE_COMPLETED);
    }

    private void updateTab(int currentPage) {
        // Hides the keyboard on every tab change.
        ViewUtil.INSTANCE.hideKeyboard(this);

        // Resets every title to grey before the selected one is recolored, so exactly one title
        // shows the primary color.
        for (int i = 0; i < tabTitleList.size(); i++) {
            TextView textView = tabTitleList.get(i);
            textView.setText(TAB_TITLE[i]);
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_black_66000000));
        }
        tabTitleList.get(currentPage).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Logs a screen view whose name depends on the page; any other position logs nothing.
        switch (currentPage) {
            case PAGE_COMPLETED:
                screenTracking(this, getString(R.string.fa_screen_history_completed));
                break;
            case PAGE_CANCELLED:
                screenTracking(this, getString(R.string.fa_screen_history_cancelled));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only selection matters here; the scroll callbacks are left empty.
        updateTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
