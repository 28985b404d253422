/*
 * Binds the item_works layout, whose root is a RelativeLayout holding another RelativeLayout named
 * content, two CardViews failMask and loadingMask, a library RoundedImageView named image and an
 * ImageView named selected. inflate builds the tree, and bind resolves the five children in the
 * order content, failMask, image, loadingMask, selected. It creates the binding only when all five
 * exist and otherwise throws with the first missing name. getRoot and the root cast use
 * RelativeLayout here.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWorksBinding implements ViewBinding {
  /**
   * Kept separate from content: the root is the view bind received, while content is a child found
   * by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CardView failMask;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final CardView loadingMask;

  @NonNull
  public final ImageView selected;

  private ItemWorksBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
      @NonNull CardView failMask, @NonNull RoundedImageView image, @NonNull CardView loadingMask,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.content = content;
    this.failMask = failMask;
    this.image = image;
    this.loadingMask = loadingMask;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item_works root for bind, with parent supplying layout params
    // only. addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "content";
      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "failMask";
      // failMask and loadingMask share the CardView type. If their IDs were swapped in the layout,
      // binding would still succeed but each field would point at the other view.
      CardView failMask = rootView.findViewById(R.id.fail_mask);
      if (failMask == null) {
        break missingId;
      }

      missingId = "image";
      RoundedImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "loadingMask";
      CardView loadingMask = rootView.findViewById(R.id.loading_mask);
      if (loadingMask == null) {
        break missingId;
      }

      missingId = "selected";
      ImageView selected = rootView.findViewById(R.id.selected);
      if (selected == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ItemWorksBinding((RelativeLayout) rootView, content, failMask, image, loadingMask,
          selected);
    }
    // For example, when fail_mask is absent, image, loading_mask and selected are never searched
    // and the message names failMask.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
