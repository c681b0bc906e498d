/*
 * Binds a support grid cell made of an action icon and a name label in custom typeface. bind
 * resolves the icon first and the name second, handing both to the private constructor only when
 * both exist; inflate builds the tree and routes it through the same bind.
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

/** Bindings for res/layout/content_grid_view_support.xml */
public final class ContentGridViewSupportBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imageViewSupportActionIcon;

  @NonNull public final CustomTypefaceTextView textViewSupportName;

  private ContentGridViewSupportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewSupportActionIcon,
      @NonNull CustomTypefaceTextView textViewSupportName) {
    this.rootView = rootView;
    this.imageViewSupportActionIcon = imageViewSupportActionIcon;
    this.textViewSupportName = textViewSupportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGridViewSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means root-level layout attributes of the XML go unused, because the inflater has
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGridViewSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done by the explicit addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_grid_view_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGridViewSupportBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: if both children are absent, only
    // imageView_support_action_icon is reported, since the block exits at the first null.
    missingId: {
      id = R.id.imageView_support_action_icon;
      ImageView imageViewSupportActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSupportActionIcon == null) {
        break missingId;
      }

      id = R.id.textView_support_name;
      CustomTypefaceTextView textViewSupportName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSupportName == null) {
        break missingId;
      }

      return new ContentGridViewSupportBinding((LinearLayout) rootView, imageViewSupportActionIcon,
          textViewSupportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
