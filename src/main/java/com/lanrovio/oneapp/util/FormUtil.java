/*
 * Turns click handling on views on or off and checks form input. Enabling and disabling also set
 * opacity to show the state. The two checks scan a list of mixed views and look only at the
 * EditText or CheckBox entries.
 */
package com.lanrovio.oneapp.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class FormUtil {

  /**
   * A null listener keeps the listener the view already had. It does not clear it.
   */
  public static void enableButton(View view, View.OnClickListener onClickListener) {
    if (view != null) {
      view.setAlpha(1.0f);
      view.setClickable(true);
      if (onClickListener != null)
        view.setOnClickListener(onClickListener);
    }
  }

  public static void disableButton(View view) {
    if (view != null) {
      view.setAlpha(0.5f);
      view.setClickable(false);
      view.setOnClickListener(null);
    }
  }

  public static void disableButtonWithoutToggleAlpha(View view) {
    if (view != null) {
      view.setClickable(false);
      view.setOnClickListener(null);
    }
  }

  /**
   * Views that are not EditText are skipped, and text that is only whitespace counts as empty. An
   * empty list returns true.
   */
  public static boolean checkAllFieldsFilled(List<View> fields) {
    for (View view : fields) {
      if (view instanceof EditText && ((EditText) view).getText().toString().trim().length() == 0)
        return false;
    }
    return true;
  }

  /**
   * An empty list, or a list with no checked CheckBox, returns false.
   */
  public static boolean checkAnyCheckBoxChecked(List<View> fields) {
    for (View view : fields) {
      if (view instanceof CheckBox && ((CheckBox) view).isChecked())
        return true;
    }
    return false;
  }
}
