/*
 * Gives typed access to the views of the client settings screen, whose root is a LinearLayout. It
 * holds a card, a list view, four labels and an included toolbar. Callers inflate through either
 * inflate overload or pass an existing root to bind. bind resolves each child by id in order,
 * throws naming the first one absent, and otherwise hands all of them to the private constructor.
 * The fields are final, so one binding stays tied to one root.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

/**
 * The constructor is private, so instances come only from bind. getRoot returns the very view bind
 * was given.
 */
public final class ActivityClientSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewSubscribed;

  /**
   * The binding only holds this list. Filling it with rows is left to whoever uses the binding.
   */
  @NonNull
  public final ListView listViewSettings;

  @NonNull
  public final CustomTypefaceTextView textViewContactNumber;

  @NonNull
  public final CustomTypefaceTextView textViewName;

  @NonNull
  public final CustomTypefaceTextView textViewNotMe;

  @NonNull
  public final CustomTypefaceTextView textViewServices;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The parameters arrive in the same order bind resolves them. Keep both in step, since several
   * share a type and a mismatch would still compile.
   */
  private ActivityClientSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewSubscribed, @NonNull ListView listViewSettings,
      @NonNull CustomTypefaceTextView textViewContactNumber,
      @NonNull CustomTypefaceTextView textViewName, @NonNull CustomTypefaceTextView textViewNotMe,
      @NonNull CustomTypefaceTextView textViewServices, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cardViewSubscribed = cardViewSubscribed;
    this.listViewSettings = listViewSettings;
    this.textViewContactNumber = textViewContactNumber;
    this.textViewName = textViewName;
    this.textViewNotMe = textViewNotMe;
    this.textViewServices = textViewServices;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment false keeps the returned view equal to the layout root. The
    // optional manual add below then attaches that same root when asked.
    View root = inflater.inflate(R.layout.activity_client_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block exits early on the first missing view, and id then holds that view's
    // resource id for the error below.
    missingId: {
      id = R.id.cardView_subscribed;
      CardView cardViewSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSubscribed == null) {
        break missingId;
      }

      id = R.id.listView_settings;
      ListView listViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (listViewSettings == null) {
        break missingId;
      }

      id = R.id.textView_contact_number;
      CustomTypefaceTextView textViewContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactNumber == null) {
        break missingId;
      }

      id = R.id.textView_name;
      CustomTypefaceTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_not_me;
      CustomTypefaceTextView textViewNotMe = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotMe == null) {
        break missingId;
      }

      id = R.id.textView_services;
      CustomTypefaceTextView textViewServices = ViewBindings.findChildViewById(rootView, id);
      if (textViewServices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so it is looked up as a plain View and then wrapped in
      // its own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only after all seven lookups succeed. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ActivityClientSettingsBinding((LinearLayout) rootView, cardViewSubscribed,
          listViewSettings, textViewContactNumber, textViewName, textViewNotMe, textViewServices,
          binding_toolbar);
    }
    // Only the break path reaches this line. The resource name makes the error say which id the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
