/*
 * Binds the manage-card action row layout: an action icon, a note panel that is itself a
 * LinearLayout, and three styled text views. Inflation uses
 * R.layout.content_list_view_manage_card_action and then bind. bind resolves all five children by
 * id before constructing the holder, and throws naming the first one missing.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentListViewManageCardActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewActionIcon;

  /**
   * Typed as LinearLayout, so the view behind panel_note must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout panelNote;

  @NonNull
  public final CustomTypefaceTextView textViewAction;

  @NonNull
  public final CustomTypefaceTextView textViewAutoCcNote;

  @NonNull
  public final CustomTypefaceTextView textViewDesc;

  private ContentListViewManageCardActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewActionIcon, @NonNull LinearLayout panelNote,
      @NonNull CustomTypefaceTextView textViewAction,
      @NonNull CustomTypefaceTextView textViewAutoCcNote,
      @NonNull CustomTypefaceTextView textViewDesc) {
    this.rootView = rootView;
    this.imageViewActionIcon = imageViewActionIcon;
    this.panelNote = panelNote;
    this.textViewAction = textViewAction;
    this.textViewAutoCcNote = textViewAutoCcNote;
    this.textViewDesc = textViewDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewManageCardActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewManageCardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets the root's layout params, but attachToParent is false here so the root is
    // not attached. Attachment, if requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_list_view_manage_card_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewManageCardActionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Checks run in the order icon, note panel, action text, textView_auto_cc_note, description. A
    // row lacking both panel_note and textView_desc reports panel_note only.
    missingId: {
      id = R.id.imageView_action_icon;
      ImageView imageViewActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActionIcon == null) {
        break missingId;
      }

      id = R.id.panel_note;
      LinearLayout panelNote = ViewBindings.findChildViewById(rootView, id);
      if (panelNote == null) {
        break missingId;
      }

      id = R.id.textView_action;
      CustomTypefaceTextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      id = R.id.textView_auto_cc_note;
      CustomTypefaceTextView textViewAutoCcNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutoCcNote == null) {
        break missingId;
      }

      id = R.id.textView_desc;
      CustomTypefaceTextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root itself must also be a LinearLayout
      // for the cast to pass.
      return new ContentListViewManageCardActionBinding((LinearLayout) rootView, imageViewActionIcon,
          panelNote, textViewAction, textViewAutoCcNote, textViewDesc);
    }
    // getResourceName gives the full resource name for the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
