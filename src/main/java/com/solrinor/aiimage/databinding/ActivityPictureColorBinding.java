/*
 * Exposes seven views of the activity_picture_color layout as typed final fields under a
 * LinearLayout root, including a ViewPager and the slideDots LinearLayout. inflate produces the
 * tree and passes it to bind. bind resolves the IDs in order and either constructs the binding or
 * throws a NullPointerException naming the first missing view.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityPictureColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button fix;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout slideDots;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Callers get instances only through bind, so every argument here has passed a null check.
   */
  private ActivityPictureColorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull Button fix,
      @NonNull ViewPager pager, @NonNull LinearLayout slideDots, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.fix = fix;
    this.pager = pager;
    this.slideDots = slideDots;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Narrowed to LinearLayout, the type of this layout's root, unlike the RelativeLayout roots of
   * the other bindings above.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back instead of parent; parent, if any, only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.activity_picture_color, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureColorBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.appbar;
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close;
      missingId = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fix;
      missingId = "fix";
      Button fix = rootView.findViewById(id);
      if (fix == null) {
        break missingId;
      }

      id = R.id.pager;
      missingId = "pager";
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The ID in resources is slide_dots; a failure here reports slideDots, the field name.
      id = R.id.slide_dots;
      missingId = "slideDots";
      LinearLayout slideDots = rootView.findViewById(id);
      if (slideDots == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, even when all seven
      // lookups succeeded.
      return new ActivityPictureColorBinding((LinearLayout) rootView, appbar, close, fix, pager,
          slideDots, title, toolbar);
    }
    // For example, a tree with appbar, close and fix but no pager reports pager and never checks
    // slideDots, title or toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
