/*
 * Binds the empty-or-error layout variant that adds a supplementary-line panel and text beside the
 * usual image and message. bind searches for the four required children in a fixed order and stops
 * at the first one absent, so a built binding always carries all four; inflate only creates the
 * tree and delegates to bind.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

/** Bindings for res/layout/content_error_empty_supplementary_lines.xml */
public final class ContentErrorEmptySupplementaryLinesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imageViewEmptyError;

  /**
   * Typed as LinearLayout, so callers get container methods on it directly without casting.
   */
  @NonNull public final LinearLayout panelNewLine;

  @NonNull public final CustomTypefaceTextView textViewEmptyError;

  @NonNull public final CustomTypefaceTextView textViewNewLineSupplementary;

  private ContentErrorEmptySupplementaryLinesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewEmptyError, @NonNull LinearLayout panelNewLine,
      @NonNull CustomTypefaceTextView textViewEmptyError,
      @NonNull CustomTypefaceTextView textViewNewLineSupplementary) {
    this.rootView = rootView;
    this.imageViewEmptyError = imageViewEmptyError;
    this.panelNewLine = panelNewLine;
    this.textViewEmptyError = textViewEmptyError;
    this.textViewNewLineSupplementary = textViewNewLineSupplementary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentErrorEmptySupplementaryLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentErrorEmptySupplementaryLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means bind always gets the layout's own root rather than
    // the parent, which its LinearLayout cast depends on.
    View root = inflater.inflate(R.layout.content_error_empty_supplementary_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentErrorEmptySupplementaryLinesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, panel, message, then supplementary text; id tracks the current step, so
    // if the panel and the supplementary text are both absent the error names panel_new_line only.
    missingId: {
      id = R.id.imageView_empty_error;
      ImageView imageViewEmptyError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyError == null) {
        break missingId;
      }

      id = R.id.panel_new_line;
      LinearLayout panelNewLine = ViewBindings.findChildViewById(rootView, id);
      if (panelNewLine == null) {
        break missingId;
      }

      id = R.id.textView_empty_error;
      CustomTypefaceTextView textViewEmptyError = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyError == null) {
        break missingId;
      }

      id = R.id.textView_new_line_supplementary;
      // The generic return type of findChildViewById takes CustomTypefaceTextView from the
      // assignment, so a view with this ID of another class fails with ClassCastException here.
      CustomTypefaceTextView textViewNewLineSupplementary = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewLineSupplementary == null) {
        break missingId;
      }

      return new ContentErrorEmptySupplementaryLinesBinding((LinearLayout) rootView,
          imageViewEmptyError, panelNewLine, textViewEmptyError, textViewNewLineSupplementary);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
