/*
 * Binds the content_agent_not_found layout, whose root is a RelativeLayout, to final fields for
 * four buttons, a close image and a text view. inflate creates the tree from the layout and passes
 * its root to bind. bind looks up each child in order and constructs the instance only when all
 * six are present. A missing child ends binding with a NullPointerException naming its resource
 * id, and there is no partial result.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentAgentNotFoundBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings here, so getRoot
   * returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonDob;

  @NonNull
  public final CenturyGothicBoldButton buttonLiveChat;

  @NonNull
  public final CenturyGothicBoldButton buttonSearchAgain;

  @NonNull
  public final CenturyGothicBoldButton buttonWhatsapp;

  /**
   * A plain ImageView rather than an app widget, so any ImageView subclass declared under this id
   * satisfies the assignment.
   */
  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final CustomTypefaceTextView textViewNoAgentFound;

  private ContentAgentNotFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull CenturyGothicBoldButton buttonDob, @NonNull CenturyGothicBoldButton buttonLiveChat,
      @NonNull CenturyGothicBoldButton buttonSearchAgain,
      @NonNull CenturyGothicBoldButton buttonWhatsapp, @NonNull ImageView imageViewClose,
      @NonNull CustomTypefaceTextView textViewNoAgentFound) {
    this.rootView = rootView;
    this.buttonDob = buttonDob;
    this.buttonLiveChat = buttonLiveChat;
    this.buttonSearchAgain = buttonSearchAgain;
    this.buttonWhatsapp = buttonWhatsapp;
    this.imageViewClose = imageViewClose;
    this.textViewNoAgentFound = textViewNoAgentFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAgentNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAgentNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root instead of the parent.
    // Attaching is done below, so bind always receives that root.
    View root = inflater.inflate(R.layout.content_agent_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAgentNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // The block label and the local String named missingId after it live in different namespaces,
    // so reusing the name is legal.
    missingId: {
      id = R.id.button_dob;
      CenturyGothicBoldButton buttonDob = ViewBindings.findChildViewById(rootView, id);
      if (buttonDob == null) {
        break missingId;
      }

      id = R.id.button_live_chat;
      CenturyGothicBoldButton buttonLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonLiveChat == null) {
        break missingId;
      }

      id = R.id.button_search_again;
      CenturyGothicBoldButton buttonSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchAgain == null) {
        break missingId;
      }

      id = R.id.button_whatsapp;
      CenturyGothicBoldButton buttonWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhatsapp == null) {
        break missingId;
      }

      id = R.id.imageView_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textView_no_agent_found;
      CustomTypefaceTextView textViewNoAgentFound = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoAgentFound == null) {
        break missingId;
      }

      // All six views were found; the cast fails with a ClassCastException if the layout root is
      // not a RelativeLayout.
      return new ContentAgentNotFoundBinding((RelativeLayout) rootView, buttonDob, buttonLiveChat,
          buttonSearchAgain, buttonWhatsapp, imageViewClose, textViewNoAgentFound);
    }
    // Example: if only button_whatsapp is absent, the first three lookups succeed, id holds
    // R.id.button_whatsapp, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
