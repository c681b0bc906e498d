/*
 * Gives typed access to the views of the activity_language layout: a select button, a RecyclerView
 * for languages and a nested toolbar binding. The inflate overloads create the tree and pass it to
 * bind, which resolves the three IDs in order and then builds the instance. The layout IDs use
 * underscores (button_select, recyclerView_language), while the fields use camel case.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonSelect;

  @NonNull
  public final RecyclerView recyclerViewLanguage;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonSelect,
      @NonNull RecyclerView recyclerViewLanguage, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.recyclerViewLanguage = recyclerViewLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView below attaches the root, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is assigned before each lookup, so a break leaves the missing ID in it. For example, if
    // recyclerView_language is absent, button_select is found and the message names
    // R.id.recyclerView_language.
    missingId: {
      id = R.id.button_select;
      CenturyGothicBoldButton buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView_language;
      RecyclerView recyclerViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its view exists.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLanguageBinding((LinearLayout) rootView, buttonSelect,
          recyclerViewLanguage, binding_toolbar);
    }
    // Reached only through a break. The resource name gives the exception a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
