/*
 * Binds the item_aichange_image layout, whose single required child is image. inflate produces the
 * tree, and bind checks for that child and casts the root to LinearLayout.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAichangeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  private ItemAichangeImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAichangeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAichangeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aichange_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAichangeImageBinding bind(@NonNull View rootView) {
    // With one view to check there is no labeled block: a missing image throws at once with the
    // name image. A view of another class under this ID fails the implicit cast with
    // ClassCastException.
    int id = R.id.image;
    RoundedImageView image = rootView.findViewById(id);
    if (image == null) {
      String missingId = "image";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemAichangeImageBinding((LinearLayout) rootView, image);
  }
}
