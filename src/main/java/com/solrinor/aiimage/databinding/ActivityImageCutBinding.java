/*
 * Finds the views of the activity_image_cut layout by ID and keeps each in a typed final field, so
 * callers reach them without their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind checks every required ID in a fixed order before calling the
 * private constructor, and it also works alone on a tree that already exists. The fields are set
 * once, so a binding stays tied to the single tree it came from.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.imageselector.crop.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityImageCutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RightRotation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final CropImageView img;

  @NonNull
  public final LinearLayout leftRotation;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all nine lookups returned views, so no field holds null.
   */
  private ActivityImageCutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RightRotation, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottombar, @NonNull ImageButton close, @NonNull CropImageView img,
      @NonNull LinearLayout leftRotation, @NonNull Button next, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.RightRotation = RightRotation;
    this.appbar = appbar;
    this.bottombar = bottombar;
    this.close = close;
    this.img = img;
    this.leftRotation = leftRotation;
    this.next = next;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view bind was given, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters have nothing to be resolved against; use the
    // three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind
    // needs; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_image_cut, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCutBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the error message.
    int id;
    String missingId;
    missingId: {
      // Lookups stop at the first null. For example, a tree with RightRotation but no appbar
      // breaks out at the second check, and the message ends in appbar.
      id = R.id.RightRotation;
      missingId = "RightRotation";
      LinearLayout RightRotation = rootView.findViewById(id);
      if (RightRotation == null) {
        break missingId;
      }

      id = R.id.appbar;
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottombar;
      missingId = "bottombar";
      LinearLayout bottombar = rootView.findViewById(id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.close;
      missingId = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img;
      missingId = "img";
      // A view with this ID that is not a CropImageView throws ClassCastException on assignment
      // rather than taking the missing-view path.
      CropImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.leftRotation;
      missingId = "leftRotation";
      LinearLayout leftRotation = rootView.findViewById(id);
      if (leftRotation == null) {
        break missingId;
      }

      id = R.id.next;
      missingId = "next";
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, or this cast throws ClassCastException even
      // after every lookup succeeded.
      return new ActivityImageCutBinding((RelativeLayout) rootView, RightRotation, appbar,
          bottombar, close, img, leftRotation, next, title, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
