/*
 * Binds content_recycler_view_agent_type, whose root LinearLayout is also exposed as panelItem,
 * and a single name text view. bind casts the root, looks up the name view by id and builds the
 * object only if it is found. inflate just creates the tree and feeds it to bind.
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

public final class ContentRecyclerViewAgentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout panelItem;

  @NonNull
  public final CustomTypefaceTextView textViewAgentTypeName;

  private ContentRecyclerViewAgentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelItem, @NonNull CustomTypefaceTextView textViewAgentTypeName) {
    this.rootView = rootView;
    this.panelItem = panelItem;
    this.textViewAgentTypeName = textViewAgentTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecyclerViewAgentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecyclerViewAgentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_recycler_view_agent_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecyclerViewAgentTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the name view is also missing.
      LinearLayout panelItem = (LinearLayout) rootView;

      id = R.id.textView_agent_type_name;
      CustomTypefaceTextView textViewAgentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentTypeName == null) {
        break missingId;
      }

      return new ContentRecyclerViewAgentTypeBinding((LinearLayout) rootView, panelItem,
          textViewAgentTypeName);
    }
    // Only textView_agent_type_name can be reported here, since it is the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
