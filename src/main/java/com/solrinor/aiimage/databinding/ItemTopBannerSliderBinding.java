/*
 * Wraps the item_top_banner_slider layout so callers get its LinearLayout root, plus the content
 * LinearLayout and the image ImageView, as typed fields. Both inflate overloads delegate to bind,
 * which finds content first and image second and builds the binding only when both are present.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;

public final class ItemTopBannerSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView image;

  private ItemTopBannerSliderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView image) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopBannerSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopBannerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind, while parent still supplies layout
    // params. addView then attaches the root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_top_banner_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopBannerSliderBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "content";
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new ItemTopBannerSliderBinding((LinearLayout) rootView, content, image);
    }
    // missingId names whichever lookup failed first. With neither view present, the message names
    // content, since image is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
