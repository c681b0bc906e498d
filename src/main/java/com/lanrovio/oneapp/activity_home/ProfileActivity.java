/*
 * Shows the profile menu: a list of three translated rows that open the edit-profile, plan and
 * supplementary-lines screens, each tap also sending analytics events. The click handler tells
 * rows apart by comparing their action text with freshly translated labels, so the labels used to
 * build the list and those in the handler have to match.
 */
package com.lanrovio.oneapp.activity_home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.activity_profile.EditProfileActivity;
import com.lanrovio.oneapp.activity_profile.MyPlanActivity;
import com.lanrovio.oneapp.activity_profile.SupplementaryLinesActivity;
import com.lanrovio.oneapp.adapter.CustomAdapter;
import com.lanrovio.oneapp.adapter.ProfileActionListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.Settings;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends DelegateActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Logged once per creation of the screen; onResume logs the screen view separately each
        // time it comes back to the front.
        EventTracker.INSTANCE.enterProfilePage(this);

        // The back icon in the toolbar behaves like the system back button.
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), ExtensionsKt.translate(Label.profile_title, null), R.mipmap.icon_back, new SingleClickListener()
        {
            @Override
            protected void onSingleClick(View v)
            {
                onBackPressed();
            }
        }, 0, null, null);

        ListView profileActionListView = findViewById(R.id.listView_profile_action);
        final ProfileActionListViewAdapter profileActionListViewAdapter = new ProfileActionListViewAdapter(this);
        profileActionListView.setAdapter(profileActionListViewAdapter);

        // Rows are added in display order: edit profile, my plan, supplementary lines.
        List<Settings> profileActions = new ArrayList<>();
        // The three rows differ only in their translated label; every other constructor argument
        // is the same for each.
        Settings editProfile = new Settings(0, ExtensionsKt.translate(Label.profile_edit_profile, null), null, true,null,0,0);
        profileActions.add(editProfile);
        Settings myPlan = new Settings(0, ExtensionsKt.translate(Label.profile_my_plan, null), null, true,null,0,0);
        profileActions.add(myPlan);
        Settings mySupplementaryLines = new Settings(0, ExtensionsKt.translate(Label.profile_supplementary_lines, null), null, true,null,0,0);
        profileActions.add(mySupplementaryLines);
        profileActionListViewAdapter.addList(profileActions);

        profileActionListViewAdapter.setOnItemClickListener(new CustomAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, Object object)
            {
                // The adapter passes the tapped Settings row as the object argument.
                Settings setting = (Settings) object;
                // Matching is by text, ignoring case, against labels translated again at click
                // time; a row whose action text matches no label does nothing.
                if (setting.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.profile_edit_profile, null)))
                {
                    EventTracker.INSTANCE.clickProfilepageMyprofile(ProfileActivity.this);
                    // Each branch sends an EventTracker event and a select-content analytics event
                    // before opening its screen.
                    Bundle analyticsBundle = new Bundle();
                    analyticsBundle.putString("content", getString(R.string.fa_action_edit_profile));
                    eventTracking(getString(R.string.fa_event_select_content), analyticsBundle);

                    // The flags passed to startNewActivity are the same for all three
                    // destinations.
                    startNewActivity(new Intent(ProfileActivity.this, EditProfileActivity.class), false, true, false);
                }
                else if (setting.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.profile_my_plan, null)))
                {
                    EventTracker.INSTANCE.clickProfilepageMyplan(ProfileActivity.this);
                    Bundle analyticsBundle = new Bundle();
                    analyticsBundle.putString("content", getString(R.string.fa_action_edit_profile));
                    eventTracking(getString(R.string.fa_event_select_content), analyticsBundle);
                    startNewActivity(new Intent(ProfileActivity.this, MyPlanActivity.class), false, true, false);
                }
                else if (setting.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.profile_supplementary_lines, null)))
                {
                    EventTracker.INSTANCE.clickMySupplementaryLines(ProfileActivity.this);
                    Bundle analyticsBundle = new Bundle();
                    analyticsBundle.putString("content", getString(R.string.fa_action_supplementary_lines));
                    eventTracking(getString(R.string.fa_event_select_content), analyticsBundle);
                    startNewActivity(new Intent(ProfileActivity.this, SupplementaryLinesActivity.class), false, true, false);
                }
                else if (setting.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.profile_logout, null)))
                {
                    Bundle analyticsBundle = new Bundle();
                    analyticsBundle.putString("content", getString(R.string.fa_action_logout));
                    eventTracking(getString(R.string.fa_event_select_content), analyticsBundle);

                    // Logout is not started directly: a confirmation dialog is shown, and only its
                    // positive button logs the confirm event and calls logout; the cancel button
                    // has no listener.
                    String title = ExtensionsKt.translate(Label.profile_logout_confirm, null);
                    String message = ExtensionsKt.translate(Label.profile_logout_confirm_desc, null);
                    String positiveButton = ExtensionsKt.translate(Label.profile_logout, null);
                    CustomConfirmationDialog.OnButtonClickListener positiveButtonClickListener = new CustomConfirmationDialog.OnButtonClickListener()
                    {
                        @Override
                        public void onButtonClicked()
                        {
                            Bundle analyticsBundle = new Bundle();
                            analyticsBundle.putString("action", getString(R.string.fa_action_logout));
                            eventTracking(getString(R.string.fa_event_confirm_action), analyticsBundle);
                            logout();
                        }
                    };
                    String negativeButton = ExtensionsKt.translate(Label.button_cancel, null);
                    new CustomConfirmationDialog(ProfileActivity.this, title, message, positiveButton, positiveButtonClickListener, negativeButton, null).show();
                }
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so coming back from one of the opened screens counts as another
        // view of the profile screen.
        screenTracking(this, getString(R.string.fa_screen_profile));
    }
}
