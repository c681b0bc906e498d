/*
 * Sets up toolbar views found by id inside a given content view: the left and right icons and the
 * title and subtitle text, plus, on the home toolbar, a greeting, a number, a plan status and a
 * status indicator. The setup methods run when a screen is built. updateHomeToolbar and
 * updateToolbarInfo later change only the chevron, the unread dot or the subtitle. An icon id of
 * zero hides that icon. A null or empty title or subtitle hides its text view, except in
 * setupCustomizedToolbar, where an empty title leaves the view untouched.
 */
package com.lanrovio.oneapp.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;

import java.util.Collections;

@SuppressWarnings("WeakerAccess")
public class ToolbarUtil {

  /**
   * Views are looked up in contentView, so it must contain all four toolbar ids; otherwise the
   * calls on a null view throw.
   */
  public static void setupToolbar(View contentView, String title, int leftNavIcon, SingleClickListener leftNavListener, int rightNavIcon, SingleClickListener rightNavListener, String subtitle) {
    ImageView imgLeftNavIcon = contentView.findViewById(R.id.imageView_toolbar_left_icon);
    ImageView imgRightNavIcon = contentView.findViewById(R.id.imageView_toolbar_right_icon);
    TextView txtTitle = contentView.findViewById(R.id.textView_toolbar_title);
    TextView txtSubtitle = contentView.findViewById(R.id.textView_toolbar_info);
    // A zero left icon hides the view with INVISIBLE, which keeps its space. It also resets the
    // image to the back icon and removes the listener.
    if (leftNavIcon != 0) {
      imgLeftNavIcon.setVisibility(View.VISIBLE);
      imgLeftNavIcon.setImageResource(leftNavIcon);
      imgLeftNavIcon.setOnClickListener(leftNavListener);
    } else {
      imgLeftNavIcon.setVisibility(View.INVISIBLE);
      imgLeftNavIcon.setImageResource(R.mipmap.icon_back);
      imgLeftNavIcon.setOnClickListener(null);
    }
    // An empty title or subtitle uses GONE, which frees the view's space, unlike the hidden icons.
    if (!StringUtil.isNullOrEmpty(title)) {
      txtTitle.setVisibility(View.VISIBLE);
      txtTitle.setText(title);
    } else
      txtTitle.setVisibility(View.GONE);
    if (!StringUtil.isNullOrEmpty(subtitle)) {
      txtSubtitle.setText(subtitle);
      txtSubtitle.setVisibility(View.VISIBLE);
    } else
      txtSubtitle.setVisibility(View.GONE);
    // A zero right icon hides the view and clears its image with resource 0, while the left side
    // falls back to the back icon.
    if (rightNavIcon != 0) {
      imgRightNavIcon.setVisibility(View.VISIBLE);
      imgRightNavIcon.setImageResource(rightNavIcon);
      imgRightNavIcon.setOnClickListener(rightNavListener);
    } else {
      imgRightNavIcon.setVisibility(View.INVISIBLE);
      imgRightNavIcon.setImageResource(0);
      imgRightNavIcon.setOnClickListener(null);
    }
  }

  /**
   * Hides the whole panel_toolbar_title group first, then applies the same icon, title and
   * subtitle steps as setupToolbar.
   */
  public static void setupToolbarWithoutTitle(View contentView, String title, int leftNavIcon, SingleClickListener leftNavListener, int rightNavIcon, SingleClickListener rightNavListener, String subtitle) {
    ImageView imgLeftNavIcon = contentView.findViewById(R.id.imageView_toolbar_left_icon);
    ImageView imgRightNavIcon = contentView.findViewById(R.id.imageView_toolbar_right_icon);
    TextView txtTitle = contentView.findViewById(R.id.textView_toolbar_title);
    TextView txtSubtitle = contentView.findViewById(R.id.textView_toolbar_info);
    LinearLayout panelGroup = contentView.findViewById(R.id.panel_toolbar_title);
    panelGroup.setVisibility(View.GONE);
    if (leftNavIcon != 0) {
      imgLeftNavIcon.setVisibility(View.VISIBLE);
      imgLeftNavIcon.setImageResource(leftNavIcon);
      imgLeftNavIcon.setOnClickListener(leftNavListener);
    } else {
      imgLeftNavIcon.setVisibility(View.INVISIBLE);
      imgLeftNavIcon.setImageResource(R.mipmap.icon_back);
      imgLeftNavIcon.setOnClickListener(null);
    }
    if (!StringUtil.isNullOrEmpty(title)) {
      txtTitle.setVisibility(View.VISIBLE);
      txtTitle.setText(title);
    } else
      txtTitle.setVisibility(View.GONE);
    if (!StringUtil.isNullOrEmpty(subtitle)) {
      txtSubtitle.setText(subtitle);
      txtSubtitle.setVisibility(View.VISIBLE);
    } else
      txtSubtitle.setVisibility(View.GONE);
    if (rightNavIcon != 0) {
      imgRightNavIcon.setVisibility(View.VISIBLE);
      imgRightNavIcon.setImageResource(rightNavIcon);
      imgRightNavIcon.setOnClickListener(rightNavListener);
    } else {
      imgRightNavIcon.setVisibility(View.INVISIBLE);
      imgRightNavIcon.setImageResource(0);
      imgRightNavIcon.setOnClickListener(null);
    }
  }

  /**
   * Needs a non-null profile with a non-null status, because the status is lowercased without a
   * check.
   */
  public static void setupHomeToolbar(Context context, View contentView, Profile profile, int leftNavIcon, SingleClickListener leftNavListener, int rightNavIcon, SingleClickListener rightNavListener, boolean showIndicator) {
    ImageView imgLeftNavIcon = contentView.findViewById(R.id.imageView_toolbar_left_icon);
    ImageView imgRightNavIcon = contentView.findViewById(R.id.imageView_toolbar_right_icon);
    TextView txtGreet = contentView.findViewById(R.id.textView_toolbar_greet);
    TextView txtMobileNumber = contentView.findViewById(R.id.textView_toolbar_mobile_number);
    TextView txtInfo = contentView.findViewById(R.id.textView_toolbar_status);
    ImageView indicatorStatus = contentView.findViewById(R.id.indicator_status);
    if (leftNavIcon != 0) {
      imgLeftNavIcon.setVisibility(View.VISIBLE);
      imgLeftNavIcon.setImageResource(leftNavIcon);
      imgLeftNavIcon.setOnClickListener(leftNavListener);
    } else {
      imgLeftNavIcon.setVisibility(View.INVISIBLE);
      imgLeftNavIcon.setImageResource(R.mipmap.icon_back);
      imgLeftNavIcon.setOnClickListener(null);
    }
    if (rightNavIcon != 0) {
      imgRightNavIcon.setVisibility(View.VISIBLE);
      imgRightNavIcon.setImageResource(rightNavIcon);
      imgRightNavIcon.setOnClickListener(rightNavListener);
    } else {
      // Here a zero right icon falls back to the back icon, as the left side does, not to an empty
      // image as in setupToolbar.
      imgRightNavIcon.setVisibility(View.INVISIBLE);
      imgRightNavIcon.setImageResource(R.mipmap.icon_back);
      imgRightNavIcon.setOnClickListener(null);
    }
    // An empty name skips the greeting, so the view keeps whatever text it already had.
    if (!StringUtil.isNullOrEmpty(profile.getName())) {
      txtGreet.setText(ExtensionsKt.translate(Label.home_greets, Collections.singletonList(profile.getName())));
    }
    if (!StringUtil.isNullOrEmpty(profile.getCallerId())) {
      txtMobileNumber.setVisibility(View.VISIBLE);
      txtMobileNumber.setText(profile.getCallerId());
    } else
      txtMobileNumber.setVisibility(View.GONE);
    // Shown only when a status description exists, joined after the plan name: plan Basic with
    // description Active gives "Basic | Active".
    if (!StringUtil.isNullOrEmpty(profile.getStatusDescription())) {
      txtInfo.setVisibility(View.VISIBLE);
      txtInfo.setText(profile.getPlanName() + " | " + profile.getStatusDescription());
    } else
      txtInfo.setVisibility(View.GONE);
    // Puts the down chevron at the right of the number. It is the same drawable that
    // updateHomeToolbar toggles with its switch-account flag.
    if (showIndicator) {
      txtMobileNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_chev_down, 0);
    } else {
      txtMobileNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
    // The status is matched by substring, ignoring case, in this order, so Suspended matches
    // suspend. A status that matches none leaves the indicator's image and visibility as they
    // were.
    if (profile.getStatus().toLowerCase().contains("in use")) {
      indicatorStatus.setImageResource(R.drawable.indicator_inuse);
      indicatorStatus.setVisibility(View.VISIBLE);
    } else if (profile.getStatus().toLowerCase().contains("suspend")) {
      indicatorStatus.setImageResource(R.drawable.indicator_suspend);
      indicatorStatus.setVisibility(View.VISIBLE);
    } else if (profile.getStatus().toLowerCase().contains("terminated")) {
      indicatorStatus.setImageResource(R.drawable.indicator_terminated);
      indicatorStatus.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Only the left icon, title and subtitle are changed. The right icon is left as it was.
   */
  public static void setupCustomizedToolbar(Context context, View contentView, String title, String titleHighlight, int leftNavIcon, SingleClickListener leftNavListener, int rightNavIcon, SingleClickListener rightNavListener, String subtitle) {
    ImageView imgLeftNavIcon = contentView.findViewById(R.id.imageView_toolbar_left_icon);
    TextView txtTitle = contentView.findViewById(R.id.textView_toolbar_title);
    TextView txtSubtitle = contentView.findViewById(R.id.textView_toolbar_info);
    if (leftNavIcon != 0) {
      imgLeftNavIcon.setVisibility(View.VISIBLE);
      imgLeftNavIcon.setImageResource(leftNavIcon);
      imgLeftNavIcon.setOnClickListener(leftNavListener);
    } else {
      imgLeftNavIcon.setVisibility(View.INVISIBLE);
      imgLeftNavIcon.setImageResource(R.mipmap.icon_back);
      imgLeftNavIcon.setOnClickListener(null);
    }
    if (!StringUtil.isNullOrEmpty(title)) {
      // Colors the first occurrence of titleHighlight in the primary color: title "My Bills" with
      // highlight "Bills" gives a span from 3 to 8. titleHighlight must be non-null and appear in
      // title, because an index of -1 makes setSpan throw.
      Spannable spannable = new SpannableString(title);
      spannable.setSpan(
          new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
          title.indexOf(titleHighlight),
          title.indexOf(titleHighlight) + titleHighlight.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      txtTitle.setText(spannable);
    }
    if (!StringUtil.isNullOrEmpty(subtitle)) {
      txtSubtitle.setText(subtitle);
      txtSubtitle.setVisibility(View.VISIBLE);
    } else
      txtSubtitle.setVisibility(View.GONE);
  }

  /**
   * Changes only the chevron beside the number and the unread dot. The dot uses GONE, so it frees
   * its space when hidden.
   */
  public static void updateHomeToolbar(View contentView, boolean isEnableSwitchAccount, boolean hasUnreadNotification) {
    TextView txtMobileNumber = contentView.findViewById(R.id.textView_toolbar_mobile_number);
    View view = contentView.findViewById(R.id.view_unread_indicator);
    if (isEnableSwitchAccount) {
      txtMobileNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_chev_down, 0);
    } else {
      txtMobileNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
    view.setVisibility(hasUnreadNotification ? View.VISIBLE : View.GONE);
  }

  /**
   * Applies the same subtitle rule as the setup methods, for changing the text after the toolbar
   * is built.
   */
  public static void updateToolbarInfo(View contentView, String subtitle) {
    TextView txtSubtitle = contentView.findViewById(R.id.textView_toolbar_info);
    if (!StringUtil.isNullOrEmpty(subtitle)) {
      txtSubtitle.setText(subtitle);
      txtSubtitle.setVisibility(View.VISIBLE);
    } else
      txtSubtitle.setVisibility(View.GONE);
  }
}
