/*
 * Binds item_main_works, whose root is a CardView. inflate creates the tree, and bind looks up
 * content, failMask, image and loadingMask in that order, throwing for the first absent one, then
 * wraps them with the root. failMask and loadingMask are CardViews of their own, separate from the
 * root even though they share its class.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMainWorksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CardView failMask;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final CardView loadingMask;

  private ItemMainWorksBinding(@NonNull CardView rootView, @NonNull RelativeLayout content,
      @NonNull CardView failMask, @NonNull RoundedImageView image,
      @NonNull CardView loadingMask) {
    this.rootView = rootView;
    this.content = content;
    this.failMask = failMask;
    this.image = image;
    this.loadingMask = loadingMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. parent is passed to the inflater only so
   * the root gets layout params from it, and addView does the attaching.
   */
  @NonNull
  public static ItemMainWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWorksBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Before each lookup, id and missingId are set for that view, so a break carries the first
    // missing one to the throw; if only loadingMask is absent, the message ends in loadingMask.
    missingId: {
      id = R.id.content;
      missingId = "content";
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fail_mask;
      missingId = "failMask";
      CardView failMask = rootView.findViewById(id);
      if (failMask == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      missingId = "loadingMask";
      CardView loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      // The cast requires the outermost view to be a CardView; this line runs only when all four
      // lookups returned non-null.
      return new ItemMainWorksBinding((CardView) rootView, content, failMask, image, loadingMask);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
