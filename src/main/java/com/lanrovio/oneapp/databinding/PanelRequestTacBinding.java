/*
 * Wraps the panel_request_tac layout, holding its root LinearLayout and four required children
 * (one edit text and three text views) as final fields. Both inflate overloads end in bind, and
 * bind can also be called directly on a view that is already inflated. bind looks the children up
 * one at a time. It fails fast with a NullPointerException naming the first id it cannot find, so
 * a binding that is built never holds a null view.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicRegularEditText;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class PanelRequestTacBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to LinearLayout, so a root of another type
   * throws ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicRegularEditText editTextTac;

  @NonNull
  public final CustomTypefaceTextView textViewCode;

  @NonNull
  public final CustomTypefaceTextView textViewRequestTac;

  @NonNull
  public final CustomTypefaceTextView textViewRequestTacTimer;

  /**
   * Private so that every instance comes from bind, after all four lookups have succeeded.
   */
  private PanelRequestTacBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicRegularEditText editTextTac, @NonNull CustomTypefaceTextView textViewCode,
      @NonNull CustomTypefaceTextView textViewRequestTac,
      @NonNull CustomTypefaceTextView textViewRequestTacTimer) {
    this.rootView = rootView;
    this.editTextTac = editTextTac;
    this.textViewCode = textViewCode;
    this.textViewRequestTac = textViewRequestTac;
    this.textViewRequestTacTimer = textViewRequestTacTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelRequestTacBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelRequestTacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the returned view is the layout root, and attaching is done by addView below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.panel_request_tac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRequestTacBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are missing only the first in this
      // order is reported.
      id = R.id.editText_tac;
      CenturyGothicRegularEditText editTextTac = ViewBindings.findChildViewById(rootView, id);
      if (editTextTac == null) {
        break missingId;
      }

      id = R.id.textView_code;
      CustomTypefaceTextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textView_request_tac;
      CustomTypefaceTextView textViewRequestTac = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestTac == null) {
        break missingId;
      }

      id = R.id.textView_request_tac_timer;
      CustomTypefaceTextView textViewRequestTacTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestTacTimer == null) {
        break missingId;
      }

      return new PanelRequestTacBinding((LinearLayout) rootView, editTextTac, textViewCode,
          textViewRequestTac, textViewRequestTacTimer);
    }
    // Reached only through a break, with id still set to the view that was not found. For example,
    // a missing textView_code leaves id at R.id.textView_code, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
