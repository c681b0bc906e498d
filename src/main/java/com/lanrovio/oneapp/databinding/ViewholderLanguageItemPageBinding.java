/*
 * Binds the viewholder_language_item_page layout, whose root is a CardView, and its one looked-up
 * child, a CustomTypefaceTextView. inflate builds the tree and calls bind. bind treats the root
 * itself as the background card and looks up only the text view. As a result the binding holds the
 * same CardView twice, once as the private root and once as cardViewBackground.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderLanguageItemPageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root, not a child, so changing it through this field or through getRoot
   * affects the one card.
   */
  @NonNull
  public final CardView cardViewBackground;

  @NonNull
  public final CustomTypefaceTextView textViewLanguage;

  private ViewholderLanguageItemPageBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewBackground, @NonNull CustomTypefaceTextView textViewLanguage) {
    this.rootView = rootView;
    this.cardViewBackground = cardViewBackground;
    this.textViewLanguage = textViewLanguage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderLanguageItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderLanguageItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView root, not the parent.
    View root = inflater.inflate(R.layout.viewholder_language_item_page, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderLanguageItemPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Taken by cast rather than by lookup, and before id is set, so a root that is not a
      // CardView throws ClassCastException here instead of the missing-view error.
      CardView cardViewBackground = (CardView) rootView;

      id = R.id.textView_language;
      CustomTypefaceTextView textViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanguage == null) {
        break missingId;
      }

      return new ViewholderLanguageItemPageBinding((CardView) rootView, cardViewBackground,
          textViewLanguage);
    }
    // Only a missing textView_language can lead here, since it is the sole id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
