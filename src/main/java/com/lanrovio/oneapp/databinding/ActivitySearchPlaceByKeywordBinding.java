/*
 * Binds a layout holding a button, an edit text, a ListView, a text view and an included toolbar
 * under a LinearLayout root. Either inflate overload inflates the layout and passes its root to
 * bind, which resolves the five children in field order and returns a holder of final fields. A
 * missing child stops the lookup and raises an exception that names it.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CenturyGothicRegularEditText;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivitySearchPlaceByKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonSearch;

  @NonNull
  public final CenturyGothicRegularEditText editTextKeywords;

  @NonNull
  public final ListView listViewResult;

  @NonNull
  public final CustomTypefaceTextView textViewPlaceKeyword;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivitySearchPlaceByKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonSearch,
      @NonNull CenturyGothicRegularEditText editTextKeywords, @NonNull ListView listViewResult,
      @NonNull CustomTypefaceTextView textViewPlaceKeyword, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.editTextKeywords = editTextKeywords;
    this.listViewResult = listViewResult;
    this.textViewPlaceKeyword = textViewPlaceKeyword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPlaceByKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPlaceByKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params fitted to that
    // parent without adding it. The one-argument overload passes a null parent, so no params come
    // from a parent in that case.
    View root = inflater.inflate(R.layout.activity_search_place_by_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPlaceByKeywordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Views are searched in the order button_search, editText_keywords, listView_result,
    // textView_place_keyword, toolbar. A null at any step breaks out, and the later ids are never
    // searched.
    missingId: {
      id = R.id.button_search;
      CenturyGothicBoldButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.editText_keywords;
      CenturyGothicRegularEditText editTextKeywords = ViewBindings.findChildViewById(rootView, id);
      if (editTextKeywords == null) {
        break missingId;
      }

      id = R.id.listView_result;
      ListView listViewResult = ViewBindings.findChildViewById(rootView, id);
      if (listViewResult == null) {
        break missingId;
      }

      id = R.id.textView_place_keyword;
      CustomTypefaceTextView textViewPlaceKeyword = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceKeyword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar is an included layout here, so it is the only child wrapped in a nested
      // binding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the inflated root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ActivitySearchPlaceByKeywordBinding((LinearLayout) rootView, buttonSearch,
          editTextKeywords, listViewResult, textViewPlaceKeyword, binding_toolbar);
    }
    // Example: a layout lacking only listView_result breaks out at the third step, and the
    // NullPointerException message is the fixed prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
