/*
 * Wraps the views of the activity_picture_old layout as typed fields. Either inflate overload
 * builds the view tree and hands it to bind, which finds seven required children by id in a fixed
 * order and throws at the first one absent. bind can also be used on a tree inflated elsewhere.
 * The object only holds final references, and getRoot is the view to put on screen.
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

public final class ActivityPictureOldBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout whose top element is not one fails with a
   * ClassCastException.
   */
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

  private ActivityPictureOldBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull Button fix, @NonNull ViewPager pager,
      @NonNull LinearLayout slideDots, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.fix = fix;
    this.pager = pager;
    this.slideDots = slideDots;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller must attach getRoot itself, e.g. via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater read layout parameters from parent. A
    // null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_picture_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    // The search ends at the first null: with appbar and pager both absent, only "appbar" is
    // named.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "fix";
      Button fix = rootView.findViewById(R.id.fix);
      if (fix == null) {
        break missingId;
      }

      missingId = "pager";
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "slideDots";
      LinearLayout slideDots = rootView.findViewById(R.id.slide_dots);
      if (slideDots == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPictureOldBinding((LinearLayout) rootView, appbar, close, fix, pager,
          slideDots, title, toolbar);
    }
    // The reported name is the field name, so "slideDots" is shown rather than the resource id
    // slide_dots.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
