/*
 * Binds item_bifacial_slider_image. inflate creates the tree under a RelativeLayout root, and bind
 * fetches content, image and tag in that order, throwing on the first absent one. The view under
 * image must be a BifacialView, since findViewById's result is cast to that class.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.view.BifacialView;

public final class ItemBifacialSliderImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final BifacialView image;

  @NonNull
  public final ImageView tag;

  private ItemBifacialSliderImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull BifacialView image, @NonNull ImageView tag) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBifacialSliderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; addView attaches the root afterwards and
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemBifacialSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bifacial_slider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBifacialSliderImageBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup first records its id and name, so a break leaves them describing the missing
    // view; if content and tag are both absent, only content is reported.
    missingId: {
      id = R.id.content;
      missingId = "content";
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      BifacialView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tag;
      missingId = "tag";
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; this runs only when all three
      // lookups succeeded.
      return new ItemBifacialSliderImageBinding((RelativeLayout) rootView, content, image, tag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
