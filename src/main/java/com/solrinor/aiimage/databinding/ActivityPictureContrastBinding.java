/*
 * Binds seven views of the activity_picture_contrast layout to typed final fields under a
 * LinearLayout root. The names and types are the same as in ActivityPictureColorBinding, but they
 * are read from a different layout. inflate builds the tree and passes its root to bind. bind
 * requires every ID: it stops at the first absent one with a NullPointerException naming it, and
 * otherwise calls the private constructor.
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

public final class ActivityPictureContrastBinding implements ViewBinding {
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
   * Private, so bind is the only way in, and bind passes a non-null view for each parameter.
   */
  private ActivityPictureContrastBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureContrastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, which bind expects; attaching is
    // done with addView below.
    View root = inflater.inflate(R.layout.activity_picture_contrast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureContrastBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the error message.
    int id;
    String missingId;
    missingId: {
      // findViewById looks at rootView and its descendants. When two views share an ID, the first
      // match found is the one bound.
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
      // A view with the pager ID that is not a ViewPager throws ClassCastException on this
      // assignment.
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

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

      // rootView must itself be a LinearLayout; any other root makes this cast throw
      // ClassCastException.
      return new ActivityPictureContrastBinding((LinearLayout) rootView, appbar, close, fix, pager,
          slideDots, title, toolbar);
    }
    // Reached only by a break, so the message always names the first view, in field order, whose
    // lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
