/*
 * Binds the chat screen's four required views: the message input, the chat list, the send label
 * and the toolbar. inflate builds the layout, attaches it only when asked, then calls bind. bind
 * checks each ID in turn and either returns an object holding all four or throws
 * NullPointerException naming the first one absent.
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
import com.lanrovio.oneapp.widget.CenturyGothicRegularEditText;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicRegularEditText editTextMessage;

  @NonNull
  public final ListView listViewChat;

  @NonNull
  public final CustomTypefaceTextView textViewSend;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicRegularEditText editTextMessage, @NonNull ListView listViewChat,
      @NonNull CustomTypefaceTextView textViewSend, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editTextMessage = editTextMessage;
    this.listViewChat = listViewChat;
    this.textViewSend = textViewSend;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: passes a null parent, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves it naming the missing view for the
    // error message below.
    missingId: {
      id = R.id.editText_message;
      CenturyGothicRegularEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.listView_chat;
      ListView listViewChat = ViewBindings.findChildViewById(rootView, id);
      if (listViewChat == null) {
        break missingId;
      }

      id = R.id.textView_send;
      CustomTypefaceTextView textViewSend = ViewBindings.findChildViewById(rootView, id);
      if (textViewSend == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and turned into a nested binding, so its inner views
      // are accessed through toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityChatBinding((LinearLayout) rootView, editTextMessage, listViewChat,
          textViewSend, binding_toolbar);
    }
    // getResourceName turns the stored ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
