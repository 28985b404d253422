/*
 * Holds typed references to the views of the R.layout.activity_work_preview layout, found by
 * looking each one up under a LinearLayout root. Callers either use inflate, which inflates that
 * layout and passes its root to bind, or call bind on a view they already hold. bind looks up
 * twelve child views by ID in a fixed order and only builds the holder once all of them are found,
 * so every public field is non-null afterward. getRoot returns the root, for example for use as an
 * activity's content view.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityWorkPreviewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final LinearLayout cacheLocal;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView deleteRight;

  @NonNull
  public final GestureImageView img;

  @NonNull
  public final ImageView saved;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView unsave;

  /**
   * Private, so bind is the only way to get an instance, and bind has checked every argument
   * against null before calling this.
   */
  private ActivityWorkPreviewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottombar, @NonNull LinearLayout cacheLocal,
      @NonNull ImageButton close, @NonNull LinearLayout content, @NonNull TextView deleteRight,
      @NonNull GestureImageView img, @NonNull ImageView saved, @NonNull LinearLayout share,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull ImageView unsave) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottombar = bottombar;
    this.cacheLocal = cacheLocal;
    this.close = close;
    this.content = content;
    this.deleteRight = deleteRight;
    this.img = img;
    this.saved = saved;
    this.share = share;
    this.title = title;
    this.toolbar = toolbar;
    this.unsave = unsave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind must search from; the parent is still passed so the root's layout attributes
    // are resolved against it.
    View root = inflater.inflate(R.layout.activity_work_preview, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String id;
    // A break out of this labeled block skips the return and falls to the throw below, with id
    // still naming the view whose lookup failed.
    missingId: {
      id = "appbar";
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // under the root.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      // id is set before each lookup so the message names exactly this view; if appbar is found
      // but bottombar is not, the exception reads "Missing required view with ID: bottombar".
      id = "bottombar";
      LinearLayout bottombar = rootView.findViewById(R.id.bottombar);
      if (bottombar == null) {
        break missingId;
      }

      id = "cacheLocal";
      LinearLayout cacheLocal = rootView.findViewById(R.id.cacheLocal);
      if (cacheLocal == null) {
        break missingId;
      }

      id = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = "content";
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = "deleteRight";
      TextView deleteRight = rootView.findViewById(R.id.deleteRight);
      if (deleteRight == null) {
        break missingId;
      }

      id = "img";
      GestureImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = "saved";
      ImageView saved = rootView.findViewById(R.id.saved);
      if (saved == null) {
        break missingId;
      }

      id = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      id = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = "unsave";
      ImageView unsave = rootView.findViewById(R.id.unsave);
      if (unsave == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityWorkPreviewBinding((LinearLayout) rootView, appbar, bottombar, cacheLocal,
          close, content, deleteRight, img, saved, share, title, toolbar, unsave);
    }
    // Reached only through a break, so an incomplete layout fails at bind time rather than as a
    // later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
