/*
 * Holds typed references to the views of the chat list row layout: one styled text view and a
 * spacer view on each side. Both inflate overloads build the row from
 * R.layout.content_list_view_chat and pass its root to bind. bind looks up each child by id and
 * stops at the first one missing. It constructs the final, unchangeable holder only when all three
 * children exist.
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

public final class ContentListViewChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView textViewChat;

  @NonNull
  public final View viewLeftSpace;

  @NonNull
  public final View viewRightSpace;

  private ContentListViewChatBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView textViewChat, @NonNull View viewLeftSpace,
      @NonNull View viewRightSpace) {
    this.rootView = rootView;
    this.textViewChat = textViewChat;
    this.viewLeftSpace = viewLeftSpace;
    this.viewRightSpace = viewRightSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and does not attach the root. Attaching
    // is left to the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_list_view_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewChatBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.textView_chat;
      CustomTypefaceTextView textViewChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewChat == null) {
        break missingId;
      }

      id = R.id.view_left_space;
      View viewLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftSpace == null) {
        break missingId;
      }

      id = R.id.view_right_space;
      View viewRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewRightSpace == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes it
      // throw ClassCastException.
      return new ContentListViewChatBinding((LinearLayout) rootView, textViewChat, viewLeftSpace,
          viewRightSpace);
    }
    // Reached only through a break, so id names the first child not found: with textView_chat
    // present but view_left_space absent, the error cites view_left_space and view_right_space is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
