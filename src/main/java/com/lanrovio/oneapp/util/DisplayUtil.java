package com.lanrovio.oneapp.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;

/**
 * Switches a screen section between its three panels: the content, the data loading panel and the
 * empty/error panel (layout content_error_empty, with imageView_empty_error and
 * textView_empty_error). Exactly one of the three is visible afterwards; the other two are GONE. A
 * null panel is skipped.
 */
@SuppressWarnings("WeakerAccess")
public class DisplayUtil {

  public static void showContentPanel(View contentPanel, View dataLoadingPanel, View emptyErrorPanel) {
    setVisibility(contentPanel, View.VISIBLE);
    setVisibility(dataLoadingPanel, View.GONE);
    setVisibility(emptyErrorPanel, View.GONE);
  }

  public static void showDataLoadingPanel(View contentPanel, View dataLoadingPanel, View emptyErrorPanel) {
    setVisibility(contentPanel, View.GONE);
    setVisibility(dataLoadingPanel, View.VISIBLE);
    setVisibility(emptyErrorPanel, View.GONE);
  }

  /**
   * Shows the empty/error panel with the given icon and message. A null or empty message shows the
   * translated "something went wrong" text; an iconId of 0 clears the icon.
   */
  public static void showEmptyErrorPanel(Context context, View contentPanel, View dataLoadingPanel,
                                         View emptyErrorPanel, int iconId, String message) {
    setVisibility(contentPanel, View.GONE);
    setVisibility(dataLoadingPanel, View.GONE);
    if (emptyErrorPanel == null) {
      return;
    }

    ImageView imageView = emptyErrorPanel.findViewById(R.id.imageView_empty_error);
    if (imageView != null) {
      imageView.setImageResource(iconId);
    }

    TextView textView = emptyErrorPanel.findViewById(R.id.textView_empty_error);
    if (textView != null) {
      textView.setText(StringUtil.isNullOrEmpty(message)
          ? ExtensionsKt.translate(Label.error_something_went_wrong, null)
          : message);
    }
    emptyErrorPanel.setVisibility(View.VISIBLE);
  }

  /**
   * Density-independent pixels to whole pixels, rounded to the nearest. A null context uses the
   * system display metrics. At density 3, 144dp gives 432.
   */
  public static int dipToPixel(Context context, int dip) {
    DisplayMetrics metrics = context != null
        ? context.getResources().getDisplayMetrics()
        : Resources.getSystem().getDisplayMetrics();
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics));
  }

  private static void setVisibility(View view, int visibility) {
    if (view != null) {
      view.setVisibility(visibility);
    }
  }
}
