/*
 * Supplies the cells of a GridView of support actions, each built from a Settings entry's icon
 * resource and action label. getView reuses a recycled cell through a ViewHolder kept in its tag,
 * fills it, and attaches a click listener. That listener picks a destination by comparing the
 * label, ignoring case, with translated label strings. Store locator, contact us and web view
 * actions build an Intent, which is started through the hosting BaseActivity only when NetworkUtil
 * reports the device online; otherwise a no-internet dialog is shown. Line unsuspension is handed
 * to the SupportFragment, and language change launches LanguageActivity directly.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.WebViewActivity;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity_language.LanguageActivity;
import com.lanrovio.oneapp.activity_support.ContactUsActivity;
import com.lanrovio.oneapp.activity_support.StoreLocatorActivity;
import com.lanrovio.oneapp.fragment_dashboard.SupportFragment;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.Settings;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.util.ArrayList;
import java.util.List;

public class SupportGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Used only for the line unsuspension action, where it is cast to SupportFragment.
     */
    private Fragment fragment;
    /**
     * Null until addSupportList is called; getCount, getItemId and getItem each treat null as
     * empty.
     */
    private List<Settings> settingsList;

    public SupportGridViewAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return settingsList != null ? settingsList.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return settingsList != null ? i : 0;
    }

    @Override
    public Object getItem(int i) {
        return settingsList != null ? settingsList.get(i) : null;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (view == null) {
            // Inflated without a parent, so root layout attributes from the XML are not applied
            // and the GridView supplies the cell's layout params.
            view = LayoutInflater.from(context).inflate(R.layout.content_grid_view_support, null);

            // Init Views
            viewHolder = new ViewHolder();
            viewHolder.supportIconImageView = view.findViewById(R.id.imageView_support_action_icon);
            viewHolder.supportNameTextView = view.findViewById(R.id.textView_support_name);
            // Keeping the holder in the tag lets the recycled branch below skip findViewById.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final Settings settings = settingsList.get(position);

        if (settings != null) {
            viewHolder.supportIconImageView.setImageResource(settings.getActionIconResourceId());
            viewHolder.supportNameTextView.setText(settings.getAction());

            // A new listener replaces the old one on every call, so a recycled cell always acts on
            // its current Settings.
            view.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {

                    Intent intent = null;
                    // Labels are matched against the translate output at click time, so an entry
                    // triggers an action only if its text equals the current translation of that
                    // key. For example, action text equal to the translated store locator title,
                    // in any letter case, opens StoreLocatorActivity.
                    if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.support_store_locator_title, null))) {

                        EventTracker.INSTANCE.clickStoreLocator(context);
                        intent = new Intent(context, StoreLocatorActivity.class);
                    } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.support_contact_us_title, null))) {

                        EventTracker.INSTANCE.clickContactUs(context);
                        intent = new Intent(context, ContactUsActivity.class);
                    } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.support_line_unsuspend_title, null))) {
                        // The fragment handles this action itself, so intent stays null and
                        // neither the network check nor navigation below runs.
                        SupportFragment supportFragment = (SupportFragment) fragment;
                        supportFragment.lineUnsuspensionValidation();
                    } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.support_change_language_title, null))) {

                        EventTracker.INSTANCE.clickLanguage(context);
                        // Launched directly, bypassing the online check below.
                        LanguageActivity.Companion.launch(context);
                    } else {
                        // Any label not matched above ends up here and opens WebViewActivity. If
                        // the label is neither live chat nor terms, no type extra is set.
                        intent = new Intent(context, WebViewActivity.class);
                        if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.support_live_chat_title, null))) {

                            EventTracker.INSTANCE.clickLiveChat(context);
                            EventTracker.INSTANCE.enterLiveChatPage(context);
                            intent.putExtra("type", WebViewActivity.LIVE_CHAT);
                        } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.support_tnc_title, null))) {

                            EventTracker.INSTANCE.clickTermandConditions(context);
                            EventTracker.INSTANCE.enterTCpage(context);
                            intent.putExtra("type", WebViewActivity.TNC);
                        }
                    }

                    // Only the store locator, contact us and web view branches reach this point
                    // with an intent.
                    if (intent != null) {
                        if (NetworkUtil.getInstance().isOnline(context)) {
                            // The cast requires the adapter to have been created with a
                            // BaseActivity context.
                            BaseActivity baseActivity = (BaseActivity) context;
                            baseActivity.startNewActivity(intent, false, true, false);
                        } else {
                            // Shown instead of navigating; it carries only an okay label, and no
                            // callbacks are passed.
                            CustomConfirmationDialog dialog = new CustomConfirmationDialog(context,
                                    ExtensionsKt.translate(Label.support_title, null),
                                    ExtensionsKt.translate(Label.no_internet_connection, null),
                                    ExtensionsKt.translate(Label.button_okay, null), null,
                                    null, null);
                            dialog.show();
                        }
                    }
                }
            });
        }

        return view;
    }

    /**
     * Appends to the current items and redraws the grid. The adapter has no clear method, so
     * repeated calls add to the same entries.
     */
    public void addSupportList(List<Settings> settingsList) {
        if (this.settingsList == null) {
            this.settingsList = new ArrayList<>();
        }
        this.settingsList.addAll(settingsList);
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView supportIconImageView;
        TextView supportNameTextView;
    }

}
