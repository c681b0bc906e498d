/*
 * Binds the content_agent_finding layout, a LinearLayout root holding one required text view, to a
 * final field. inflate builds the view tree and passes its root to bind. bind fails with a
 * NullPointerException naming textView_scanning if that child is absent.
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

public final class ContentAgentFindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to CustomTypefaceTextView, so a view with this id but of another
   * class fails with a ClassCastException in bind.
   */
  @NonNull
  public final CustomTypefaceTextView textViewScanning;

  private ContentAgentFindingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView textViewScanning) {
    this.rootView = rootView;
    this.textViewScanning = textViewScanning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAgentFindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAgentFindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the inflated root rather than the parent. If attachToParent
    // is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.content_agent_finding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAgentFindingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView_scanning;
      CustomTypefaceTextView textViewScanning = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanning == null) {
        break missingId;
      }

      // Reached only after the single lookup succeeds; the cast requires the layout's outermost
      // element to be a LinearLayout.
      return new ContentAgentFindingBinding((LinearLayout) rootView, textViewScanning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
