/*
 * Binds the content_agent_scanning layout, a LinearLayout root with one required text view, to a
 * final field. inflate builds the tree and hands the root to bind. bind throws a
 * NullPointerException naming textView_request_status if that child is not found below the root.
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

public final class ContentAgentScanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView textViewRequestStatus;

  /**
   * Called only from bind, after the single lookup has succeeded.
   */
  private ContentAgentScanningBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView textViewRequestStatus) {
    this.rootView = rootView;
    this.textViewRequestStatus = textViewRequestStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAgentScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAgentScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the inflated root itself, not the parent, which is
    // what bind needs. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_agent_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAgentScanningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView_request_status;
      // Assigned as CustomTypefaceTextView, so a view of another class under this id fails here
      // with a ClassCastException rather than the missing-id message.
      CustomTypefaceTextView textViewRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestStatus == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout.
      return new ContentAgentScanningBinding((LinearLayout) rootView, textViewRequestStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
