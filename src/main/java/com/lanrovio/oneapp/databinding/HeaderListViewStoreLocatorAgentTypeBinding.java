/*
 * Binds a header layout that holds one RecyclerView under a LinearLayout root. The short inflate
 * overload passes no parent and does not attach; the longer one can attach to a parent. Both end
 * in bind, which resolves the RecyclerView by id or throws a NullPointerException naming the id.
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

public final class HeaderListViewStoreLocatorAgentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAgentType;

  private HeaderListViewStoreLocatorAgentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAgentType) {
    this.rootView = rootView;
    this.recyclerViewAgentType = recyclerViewAgentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListViewStoreLocatorAgentTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListViewStoreLocatorAgentTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is added to it only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.header_list_view_store_locator_agent_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListViewStoreLocatorAgentTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.recyclerView_agent_type;
      RecyclerView recyclerViewAgentType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAgentType == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root is cast to LinearLayout, so a root of any
      // other type fails here with ClassCastException.
      return new HeaderListViewStoreLocatorAgentTypeBinding((LinearLayout) rootView,
          recyclerViewAgentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
