/*
 * Binds the content_application_submitted layout, a button, five text views and the root panel, to
 * final fields. inflate builds the tree and calls bind. bind finds the button and text views by id
 * in order and throws a NullPointerException naming the first missing one. The panel field is
 * taken from the root, not looked up, so it and getRoot refer to the same LinearLayout.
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
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentApplicationSubmittedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so it is the view reported when the layout has none of the expected ids.
   */
  @NonNull
  public final CenturyGothicBoldButton buttonGoToHomePage;

  /**
   * The same object as rootView, so changing its visibility or children changes the whole bound
   * layout. Because bind takes it from the root, the layout needs no id for it, and it can never
   * cause the missing-id error.
   */
  @NonNull
  public final LinearLayout panelApplicationSubmitted;

  @NonNull
  public final CustomTypefaceTextView textViewApplicationSubmitted;

  @NonNull
  public final CustomTypefaceTextView textViewHappensNext;

  /**
   * The three numbered text views map to the ids textView_submitted_1 through textView_submitted_3
   * and are bound in that order.
   */
  @NonNull
  public final CustomTypefaceTextView textViewSubmitted1;

  @NonNull
  public final CustomTypefaceTextView textViewSubmitted2;

  @NonNull
  public final CustomTypefaceTextView textViewSubmitted3;

  /**
   * Receives the root twice, as rootView and as panelApplicationSubmitted, both coming from casts
   * of the same view in bind.
   */
  private ContentApplicationSubmittedBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonGoToHomePage,
      @NonNull LinearLayout panelApplicationSubmitted,
      @NonNull CustomTypefaceTextView textViewApplicationSubmitted,
      @NonNull CustomTypefaceTextView textViewHappensNext,
      @NonNull CustomTypefaceTextView textViewSubmitted1,
      @NonNull CustomTypefaceTextView textViewSubmitted2,
      @NonNull CustomTypefaceTextView textViewSubmitted3) {
    this.rootView = rootView;
    this.buttonGoToHomePage = buttonGoToHomePage;
    this.panelApplicationSubmitted = panelApplicationSubmitted;
    this.textViewApplicationSubmitted = textViewApplicationSubmitted;
    this.textViewHappensNext = textViewHappensNext;
    this.textViewSubmitted1 = textViewSubmitted1;
    this.textViewSubmitted2 = textViewSubmitted2;
    this.textViewSubmitted3 = textViewSubmitted3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentApplicationSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentApplicationSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's root rather than the parent; bind depends on getting
    // that root.
    View root = inflater.inflate(R.layout.content_application_submitted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentApplicationSubmittedBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups happen inside this block; the panel assignment among them has no failure path.
    missingId: {
      id = R.id.button_go_to_home_page;
      CenturyGothicBoldButton buttonGoToHomePage = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToHomePage == null) {
        break missingId;
      }

      // The panel is the root layout itself.
      LinearLayout panelApplicationSubmitted = (LinearLayout) rootView;

      // By this point the root has already been cast for the panel. A root of another type
      // therefore fails there with a ClassCastException, before this or any later text view is
      // checked, unless the button lookup broke out first.
      id = R.id.textView_application_submitted;
      CustomTypefaceTextView textViewApplicationSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplicationSubmitted == null) {
        break missingId;
      }

      id = R.id.textView_happens_next;
      CustomTypefaceTextView textViewHappensNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewHappensNext == null) {
        break missingId;
      }

      id = R.id.textView_submitted_1;
      CustomTypefaceTextView textViewSubmitted1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmitted1 == null) {
        break missingId;
      }

      id = R.id.textView_submitted_2;
      CustomTypefaceTextView textViewSubmitted2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmitted2 == null) {
        break missingId;
      }

      id = R.id.textView_submitted_3;
      CustomTypefaceTextView textViewSubmitted3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmitted3 == null) {
        break missingId;
      }

      // All lookups succeeded, so every constructor argument is non-null.
      return new ContentApplicationSubmittedBinding((LinearLayout) rootView, buttonGoToHomePage,
          panelApplicationSubmitted, textViewApplicationSubmitted, textViewHappensNext,
          textViewSubmitted1, textViewSubmitted2, textViewSubmitted3);
    }
    // Resolves the stored id, for example R.id.textView_submitted_2 when only that view is
    // missing, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
