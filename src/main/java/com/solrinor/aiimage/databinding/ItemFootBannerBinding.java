/*
 * Binds the item_foot_banner layout under a LinearLayout root. inflate creates the tree, and bind
 * looks up content, original, result and title in that order, stopping at the first missing one
 * with a NullPointerException that names it. On success every field refers to a view inside the
 * same tree that getRoot returns.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFootBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView original;

  @NonNull
  public final RoundedImageView result;

  @NonNull
  public final TextView title;

  private ItemFootBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull RoundedImageView original, @NonNull RoundedImageView result,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.original = original;
    this.result = result;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only shapes the root's layout params during inflation. Attachment happens
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemFootBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_foot_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootBannerBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // id and missingId are overwritten before each lookup, so a break reports only the first
    // absent view; with original and title both missing, the message names original.
    missingId: {
      id = R.id.content;
      missingId = "content";
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.original;
      missingId = "original";
      RoundedImageView original = rootView.findViewById(id);
      if (original == null) {
        break missingId;
      }

      id = R.id.result;
      missingId = "result";
      RoundedImageView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the outermost view to be a
      // LinearLayout.
      return new ItemFootBannerBinding((LinearLayout) rootView, content, original, result, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
