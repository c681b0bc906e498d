package com.lanrovio.oneapp.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Works around Android issue 5497: with a translucent or full-screen status bar, adjustResize does
 * not shrink the layout when the soft keyboard opens, so fields near the bottom stay hidden behind
 * it. Watches the visible window frame and, while the keyboard covers more than a quarter of the
 * content area, sets the layout's height to the part above the keyboard; once it closes, the
 * layout's original height is restored. Call after setContentView.
 */
public class AndroidBug5497Workaround {

  private final ViewGroup content;
  private final View childOfContent;
  private final int originalHeight;
  private int usableHeightPrevious = -1;

  /**
   * Does nothing when the activity has no content view yet.
   */
  public static void assistActivity(Activity activity) {
    if (activity == null) {
      return;
    }
    View content = activity.findViewById(android.R.id.content);
    if (!(content instanceof ViewGroup) || ((ViewGroup) content).getChildCount() == 0) {
      return;
    }
    new AndroidBug5497Workaround((ViewGroup) content);
  }

  private AndroidBug5497Workaround(ViewGroup content) {
    this.content = content;
    this.childOfContent = content.getChildAt(0);
    ViewGroup.LayoutParams layoutParams = childOfContent.getLayoutParams();
    this.originalHeight = layoutParams != null ? layoutParams.height : FrameLayout.LayoutParams.MATCH_PARENT;
    childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
  }

  private void possiblyResizeChildOfContent() {
    int usableHeight = computeUsableHeight();
    if (usableHeight == usableHeightPrevious) {
      return;
    }
    usableHeightPrevious = usableHeight;

    ViewGroup.LayoutParams layoutParams = childOfContent.getLayoutParams();
    if (layoutParams == null) {
      return;
    }
    int fullHeight = content.getHeight();
    int keyboardHeight = fullHeight - usableHeight;
    int newHeight = (fullHeight > 0 && usableHeight > 0 && keyboardHeight > fullHeight / 4)
        ? usableHeight
        : originalHeight;
    if (layoutParams.height != newHeight) {
      layoutParams.height = newHeight;
      childOfContent.requestLayout();
    }
  }

  /**
   * Height from the top of the content area down to the bottom of the visible window frame, which
   * is the top of the keyboard while it is shown.
   */
  private int computeUsableHeight() {
    Rect rect = new Rect();
    childOfContent.getWindowVisibleDisplayFrame(rect);
    int[] location = new int[2];
    content.getLocationOnScreen(location);
    return rect.bottom - location[1];
  }
}
