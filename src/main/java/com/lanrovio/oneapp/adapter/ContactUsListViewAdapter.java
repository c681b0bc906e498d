/*
 * Shows contact options from a list of Settings items and runs the matching action when a row is
 * tapped. Each row shows the action name, optional details and button label, and an icon only for
 * action-button items; empty texts collapse their views. On a tap the action text is compared,
 * ignoring case, with the translated labels for customer care, WhatsApp, email and find us, and
 * the matching branch places a call, opens WhatsApp or starts an activity. The context must be a
 * BaseActivity, because the call and activity branches cast it to one.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrovio.oneapp.EventName;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity_support.EmailEnquiryActivity;
import com.lanrovio.oneapp.activity_support.FindUsActivity;
import com.lanrovio.oneapp.model.Settings;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.LauncherUtil;
import com.lanrovio.oneapp.util.kotlin.MoEvent;

public class ContactUsListViewAdapter extends CustomAdapter<Settings> {

    public ContactUsListViewAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.content_list_view_contact_us, parent, false);
            viewHolder.actionIconImageView = convertView.findViewById(R.id.imageView_action_icon);
            viewHolder.typeTextView = convertView.findViewById(R.id.textView_type);
            viewHolder.detailsTextView = convertView.findViewById(R.id.textView_details);
            viewHolder.descriptionTextView = convertView.findViewById(R.id.textView_desc);
            viewHolder.topSpacingView = convertView.findViewById(R.id.view_spacing_top);
            viewHolder.bottomSpacingView = convertView.findViewById(R.id.view_spacing_bottom);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listener below can read it.
        final Settings settings = getItem(position);

        if (settings != null) {

            // Set data on view
            viewHolder.typeTextView.setText(settings.getAction());
            viewHolder.detailsTextView.setText(settings.getActionInfo());
            // Details and description are hidden when their text is null or empty, so a row
            // without them leaves no blank gap.
            viewHolder.detailsTextView.setVisibility(!StringUtil.isNullOrEmpty(settings.getActionInfo()) ? View.VISIBLE : View.GONE);
            viewHolder.descriptionTextView.setText(settings.getActionButtonName());
            viewHolder.descriptionTextView.setVisibility(!StringUtil.isNullOrEmpty(settings.getActionButtonName()) ? View.VISIBLE : View.GONE);
            viewHolder.actionIconImageView.setImageResource(settings.getActionIconResourceId());
            viewHolder.actionIconImageView.setVisibility(settings.isActionButton() ? View.VISIBLE : View.GONE);

            // Show top spacing view at first item
            // Show bottom spacing view at last item
            if (position == 0 || position == (getCount() - 1)) {

                if (position == 0) {
                    viewHolder.topSpacingView.setVisibility(View.VISIBLE);
                    viewHolder.bottomSpacingView.setVisibility(View.GONE);

                } else {
                    viewHolder.topSpacingView.setVisibility(View.GONE);
                    viewHolder.bottomSpacingView.setVisibility(View.VISIBLE);
                }

            } else {
                viewHolder.topSpacingView.setVisibility(View.GONE);
                viewHolder.bottomSpacingView.setVisibility(View.GONE);
            }

            // When the user clicked an item
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Each label is translated at click time and compared with the action text,
                    // ignoring case. If no label matches, the tap does nothing.
                    if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.contact_us_customer_care, null))) {

                        MoEvent event = new MoEvent(EventName.click_customer_care);
                        event.track(context);
                        EventTracker.INSTANCE.clickCustomerCare(context);
                        ((BaseActivity)context).makePhoneCall(context, settings.getActionInfo().replace(" ", ""));

                    } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.contact_us_whatsapp, null))) {

                        MoEvent event = new MoEvent(EventName.click_whatsapp);
                        event.track(context);
                        EventTracker.INSTANCE.clickWhatsApp(context);
                        // The action info is passed unchanged as the target for the WhatsApp
                        // launch.
                        LauncherUtil.INSTANCE.viewRedOneNetworkInSocialMedia(context, LauncherUtil.WHATSAPP, settings.getActionInfo());

                    } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.contact_us_email, null))) {

                        // Email and find-us taps are reported only to EventTracker, while
                        // customer-care and WhatsApp taps also send a MoEvent.
                        EventTracker.INSTANCE.clickEmail(context);
                        ((BaseActivity)context).startNewActivity(new Intent(context, EmailEnquiryActivity.class), false, true, false);

                    } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.contact_us_find_us, null))) {

                        EventTracker.INSTANCE.clickFindUs(context);
                        ((BaseActivity)context).startNewActivity(new Intent(context, FindUsActivity.class), false, true, false);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {

        private ImageView actionIconImageView;
        private TextView typeTextView;
        private TextView detailsTextView;
        private TextView descriptionTextView;
        private View topSpacingView;
        private View bottomSpacingView;
    }
}
