/*
 * Binds each Settings entry of a profile screen to a row with a label, a detail value and an
 * optional underlined action link. getView reuses recycled rows through a ViewHolder kept in the
 * view tag and colours the row from its view type. Roaming and IDD rows read their detail as an
 * on/off status. Clicking the link compares the row's action text with translated labels and then
 * either opens the plan, email or password screen, shows the roaming confirmation dialog, or
 * passes suspended and barred rows to the listener. The adapter's context is cast to BaseActivity,
 * and to MyPlanActivity for roaming, so it must be such an activity.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity_profile.ChangeEmailActivity;
import com.lanrovio.oneapp.activity_profile.ChangePasswordActivity;
import com.lanrovio.oneapp.activity_profile.ChangePlanActivity;
import com.lanrovio.oneapp.activity_profile.MyPlanActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.Settings;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

public class ProfileDetailsListViewAdapter extends CustomAdapter<Settings> {

    /**
     * Receives the unsuspend and unbar clicks. It is set once by the constructor and used only
     * when an action link is clicked.
     */
    private ProfileDetailsListViewAdapterListener listener;

    /**
     * Caches the row's child views so a recycled row skips findViewById. It is stored with setTag
     * and read back with getTag.
     */
    private class ViewHolder {
        private TextView labelTextView;
        private TextView detailsTextView;
        private TextView actionNameTextView;
        private View topSpacingView;
        private View bottomSpacingView;
        private View dividerView;
    }

    /**
     * For both callbacks the row's actionInfo is passed as the callerId argument.
     */
    public interface ProfileDetailsListViewAdapterListener {
        void onClickUnsuspend(String callerId);

        void onClickUnbar(String callerId);
    }

    public ProfileDetailsListViewAdapter(Context context, ProfileDetailsListViewAdapterListener listener) {
        super(context);

        this.listener = listener;
    }

    /**
     * Rows are recycled, so each branch below sets text colour, visibility and click listener in
     * both directions. If one direction were left out, a previous row's state would carry into
     * this one.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.content_list_view_profile_details, parent, false);

            viewHolder.labelTextView = view.findViewById(R.id.textView_label);
            viewHolder.detailsTextView = view.findViewById(R.id.textView_details);
            viewHolder.actionNameTextView = view.findViewById(R.id.textView_action_name);
            viewHolder.topSpacingView = view.findViewById(R.id.view_spacing_top);
            viewHolder.bottomSpacingView = view.findViewById(R.id.view_spacing_bottom);
            viewHolder.dividerView = view.findViewById(R.id.view_divider);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // A null item leaves the row as it was inflated or last bound.
        final Settings settings = getItem(position);

        if (settings != null) {
            viewHolder.labelTextView.setText(settings.getAction());

            // Roaming and IDD rows hold their state as text in actionInfo. Boolean.parseBoolean is
            // true only for "true" in any case, so "TRUE" shows as active while "yes", "1" or null
            // show as inactive.
            if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.profile_roaming, null)) || settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.profile_idd, null))) {
                viewHolder.detailsTextView.setText(ExtensionsKt.translate(Boolean.parseBoolean(settings.getActionInfo()) ? Label.profile_status_active : Label.profile_status_inactive, null));
                viewHolder.detailsTextView.setTextColor(ContextCompat.getColor(context, Boolean.parseBoolean(settings.getActionInfo()) ? R.color.color_black_FF000000 : R.color.color_black_66000000));
            } else {
                viewHolder.detailsTextView.setText(settings.getActionInfo());

                // View type 1 greys the detail here and turns the label red further down. Every
                // other type keeps the detail in full black.
                if (settings.getViewType() == 1) {
                    viewHolder.detailsTextView.setTextColor(ContextCompat.getColor(context, R.color.color_black_66000000));
                } else {
                    viewHolder.detailsTextView.setTextColor(ContextCompat.getColor(context, R.color.color_black_FF000000));
                }
            }

            if (settings.isActionButton()) {
                viewHolder.actionNameTextView.setText(settings.getActionButtonName());
                // OR-ing the underline flag into the current flags keeps the other paint flags. It
                // changes nothing when a recycled view already has the flag.
                viewHolder.actionNameTextView.setPaintFlags(viewHolder.actionNameTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                viewHolder.actionNameTextView.setVisibility(View.VISIBLE);
                // The listener captures this row's settings. Binding another item replaces it, so
                // a click always acts on the item last bound here.
                viewHolder.actionNameTextView.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        // The intent stays null in the roaming, suspended and barred branches,
                        // which show a dialog or call the listener instead of starting a screen.
                        Intent intent = null;

                        // Each branch compares the row's visible action text with a translated
                        // label, ignoring case, so the text must equal one of those labels. A row
                        // that matches none does nothing when clicked.
                        if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.profile_plan, null))) {
                            EventTracker.INSTANCE.clickChangePlan(context);

                            Bundle bundle = new Bundle();
                            // Each navigation branch logs a tracker event and also a
                            // select-content event whose "content" value names the chosen action.
                            bundle.putString("content", context.getString(R.string.fa_action_change_plan));
                            ((BaseActivity) context).eventTracking(context.getString(R.string.fa_event_select_content), bundle);

                            intent = new Intent(context, ChangePlanActivity.class);
                        } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.profile_email, null))) {
                            EventTracker.INSTANCE.clickEditEmail(context);

                            Bundle bundle = new Bundle();
                            bundle.putString("content", context.getString(R.string.fa_action_edit_email));
                            ((BaseActivity) context).eventTracking(context.getString(R.string.fa_event_select_content), bundle);

                            intent = new Intent(context, ChangeEmailActivity.class);
                        } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.profile_password, null))) {
                            EventTracker.INSTANCE.clickChangePassword(context);

                            Bundle bundle = new Bundle();
                            bundle.putString("content", context.getString(R.string.fa_action_change_password));
                            ((BaseActivity) context).eventTracking(context.getString(R.string.fa_event_select_content), bundle);

                            intent = new Intent(context, ChangePasswordActivity.class);
                        } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.profile_roaming, null))) {
                            EventTracker.INSTANCE.clickActivateRoaming(context);
                            EventTracker.INSTANCE.enterIntRoamingPopupPage(context);

                            Bundle bundle = new Bundle();
                            // The logged action follows the current state: actionInfo "true" logs
                            // deactivate, and anything else logs activate.
                            bundle.putString("content", context.getString(Boolean.parseBoolean(settings.getActionInfo()) ? R.string.fa_action_deactivate_roaming : R.string.fa_action_activate_roaming));
                            ((BaseActivity) context).eventTracking(context.getString(R.string.fa_event_select_content), bundle);

                            // Title, message and confirm text all depend on the same parsed state,
                            // so an active row offers deactivation and an inactive one offers
                            // activation.
                            CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(context, ExtensionsKt.translate(Label.roaming_title, null), ExtensionsKt.translate(Boolean.parseBoolean(settings.getActionInfo()) ? Label.roaming_desc_deactivate : Label.roaming_desc_activate, null), ExtensionsKt.translate(Boolean.parseBoolean(settings.getActionInfo()) ? Label.button_deactivate_roaming : Label.button_activate_roaming, null), new CustomConfirmationDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClicked() {
                                    EventTracker.INSTANCE.clickIntRActivateRoaming(context);

                                    // When offline, confirming only shows an information dialog
                                    // and changes nothing.
                                    if (NetworkUtil.getInstance().isOnline(context)) {
                                        // From the active state, activateRoaming receives !true,
                                        // which is false. From the inactive state, the hosting
                                        // MyPlanActivity runs checkDepositStatus instead of
                                        // calling activateRoaming.
                                        if (Boolean.parseBoolean(settings.getActionInfo())) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("action", context.getString(R.string.fa_action_deactivate_roaming));
                                            ((BaseActivity) context).eventTracking(context.getString(R.string.fa_event_confirm_action), bundle);

                                            ((MyPlanActivity) context).activateRoaming(!Boolean.parseBoolean(settings.getActionInfo()));
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("action", context.getString(R.string.fa_action_activate_roaming));
                                            ((BaseActivity) context).eventTracking(context.getString(R.string.fa_event_confirm_action), bundle);

                                            ((MyPlanActivity) context).checkDepositStatus();
                                        }
                                    } else {
                                        new CustomConfirmationDialog(context, ExtensionsKt.translate(Label.roaming_title, null), ExtensionsKt.translate(Label.no_internet_connection, null), ExtensionsKt.translate(Label.button_okay, null), null, null, null).show();
                                    }
                                }
                            }, ExtensionsKt.translate(Label.button_cancel, null), new CustomConfirmationDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClicked() {
                                    EventTracker.INSTANCE.clickCancelActivateRoaming(context);
                                }
                            });
                            customConfirmationDialog.show();
                        } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.my_plan_line_status_suspended, null))) {
                            // Suspended and barred rows pass their actionInfo to the listener as
                            // the caller id.
                            listener.onClickUnsuspend(settings.getActionInfo());
                        } else if (settings.getAction().equalsIgnoreCase(ExtensionsKt.translate(Label.my_plan_line_status_barred, null))) {
                            listener.onClickUnbar(settings.getActionInfo());
                        }

                        // Only the plan, email and password branches set an intent, so only they
                        // start a new screen.
                        if (intent != null) {
                            ((BaseActivity) context).startNewActivity(intent, false, true, false);
                        }
                    }
                });
            } else {
                // Clearing the listener stops a recycled row from keeping the action link of an
                // earlier row.
                viewHolder.actionNameTextView.setVisibility(View.GONE);
                viewHolder.actionNameTextView.setOnClickListener(null);
            }

            // Outer rows get extra spacing. In a three-row list, row 0 shows top spacing, row 2
            // shows bottom spacing and row 1 shows neither. A single row is both first and last;
            // the position == 0 test wins, so it gets top spacing only.
            if (position == 0 || (position == getCount() - 1)) {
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

            // View type 2 hides the divider; type 1 and all other types keep it.
            if (settings.getViewType() == 2) {
                viewHolder.dividerView.setVisibility(View.GONE);
            } else {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            }

            // View type 1 marks the label red. All other types use the same color_black_66000000
            // resource that greys the details.
            if (settings.getViewType() == 1) {
                viewHolder.labelTextView.setTextColor(context.getResources().getColor(R.color.color_red_e40308));
            } else {
                viewHolder.labelTextView.setTextColor(context.getResources().getColor(R.color.color_black_66000000));
            }
        }

        return view;
    }
}
