/*
 * Binds the views of the activity_image_dealing layout to typed final fields. inflate builds the
 * tree from that layout and passes its root to bind. bind looks up eight required IDs one after
 * another and leaves the labeled block at the first one it cannot find. Only when all are present
 * does it build the binding through the private constructor. Callers that already have the tree
 * can call bind directly.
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

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityImageDealingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout cut;

  @NonNull
  public final GestureImageView img;

  @NonNull
  public final Button make;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding only comes from bind, which has already checked each argument for null.
   */
  private ActivityImageDealingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bottombar, @NonNull ImageButton close,
      @NonNull LinearLayout cut, @NonNull GestureImageView img, @NonNull Button make,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottombar = bottombar;
    this.close = close;
    this.cut = cut;
    this.img = img;
    this.make = make;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDealingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and not attaching: the returned root is not added to
    // any view group, and it gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDealingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not parent, which is what bind
    // needs. Attaching, when asked for, is done with addView below.
    View root = inflater.inflate(R.layout.activity_image_dealing, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDealingBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the error message.
    int id;
    String missingId;
    missingId: {
      // findViewById searches rootView and its descendants. If an ID appears more than once, the
      // first match in that search is the one bound.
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

      id = R.id.cut;
      missingId = "cut";
      LinearLayout cut = rootView.findViewById(id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.img;
      missingId = "img";
      // The result is assigned to GestureImageView, so a view with this ID of a different class
      // throws ClassCastException here instead of taking the missing-view path.
      GestureImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.make;
      missingId = "make";
      Button make = rootView.findViewById(id);
      if (make == null) {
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

      // The root must be a RelativeLayout, the type getRoot returns; any other root throws
      // ClassCastException even after all eight lookups passed.
      return new ActivityImageDealingBinding((RelativeLayout) rootView, appbar, bottombar, close,
          cut, img, make, title, toolbar);
    }
    // For example, a tree missing only make passes the first five checks and throws with a message
    // ending in make.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
