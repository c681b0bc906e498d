/*
 * Exposes the two children of the viewholder_language_item_dialog layout, a CustomTypefaceTextView
 * and a plain View, under a LinearLayout root. Callers get an instance from either inflate
 * overload, both of which lead to bind, or call bind directly on a tree they already hold. bind
 * resolves the children by id and throws NullPointerException naming the first one it cannot find.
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
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderLanguageItemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView textViewLanguage;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View viewPositiveButtonDivider;

  private ViewholderLanguageItemDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView textViewLanguage,
      @NonNull View viewPositiveButtonDivider) {
    this.rootView = rootView;
    this.textViewLanguage = textViewLanguage;
    this.viewPositiveButtonDivider = viewPositiveButtonDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderLanguageItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderLanguageItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment forced off, inflate returns the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.viewholder_language_item_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderLanguageItemDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // textView_language is checked before view_positive_button_divider; if both were missing,
      // the error would name textView_language.
      id = R.id.textView_language;
      CustomTypefaceTextView textViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanguage == null) {
        break missingId;
      }

      id = R.id.view_positive_button_divider;
      View viewPositiveButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPositiveButtonDivider == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires a LinearLayout root.
      return new ViewholderLanguageItemDialogBinding((LinearLayout) rootView, textViewLanguage,
          viewPositiveButtonDivider);
    }
    // id still holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
