/*
 * Gives typed access to the activity_camera layout: a LinearLayout root with twelve named
 * children, including a GLCameraView, three LinearLayouts, two ImageViews and two ImageButtons.
 * The inflate overloads build the tree and delegate to bind. bind resolves the twelve views by id
 * in field order and only then calls the private constructor. The first view not found aborts
 * binding with a NullPointerException naming its field, so no field of a returned binding is ever
 * null.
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

import com.atech.glcamera.views.GLCameraView;
import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout album;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout beauty;

  @NonNull
  public final ImageView beautyIv;

  @NonNull
  public final TextView beautyTv;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageView capt;

  @NonNull
  public final ImageButton close;

  /**
   * Typed as GLCameraView, so a view of another class carrying R.id.glcamera would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final GLCameraView glcamera;

  @NonNull
  public final ImageButton switchs;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout album,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout beauty, @NonNull ImageView beautyIv,
      @NonNull TextView beautyTv, @NonNull LinearLayout bottombar, @NonNull ImageView capt,
      @NonNull ImageButton close, @NonNull GLCameraView glcamera, @NonNull ImageButton switchs,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.album = album;
    this.appbar = appbar;
    this.beauty = beauty;
    this.beautyIv = beautyIv;
    this.beautyTv = beautyTv;
    this.bottombar = bottombar;
    this.capt = capt;
    this.close = close;
    this.glcamera = glcamera;
    this.switchs = switchs;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the inflated root; attachment, if asked for, is done by addView
    // below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    // Each break jumps past the return straight to the throw, so control leaves the block only by
    // returning a complete binding or by throwing.
    missingId: {
      id = R.id.album;
      LinearLayout album = rootView.findViewById(id);
      if (album == null) {
        missingId = "album";
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        missingId = "appbar";
        break missingId;
      }

      id = R.id.beauty;
      LinearLayout beauty = rootView.findViewById(id);
      if (beauty == null) {
        missingId = "beauty";
        break missingId;
      }

      // beauty_iv and beauty_tv are reported under their field names, for example "Missing
      // required view with ID: beautyTv".
      id = R.id.beauty_iv;
      ImageView beautyIv = rootView.findViewById(id);
      if (beautyIv == null) {
        missingId = "beautyIv";
        break missingId;
      }

      id = R.id.beauty_tv;
      TextView beautyTv = rootView.findViewById(id);
      if (beautyTv == null) {
        missingId = "beautyTv";
        break missingId;
      }

      id = R.id.bottombar;
      LinearLayout bottombar = rootView.findViewById(id);
      if (bottombar == null) {
        missingId = "bottombar";
        break missingId;
      }

      id = R.id.capt;
      ImageView capt = rootView.findViewById(id);
      if (capt == null) {
        missingId = "capt";
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        missingId = "close";
        break missingId;
      }

      // A missing GLCameraView is caught only after the eight earlier lookups succeed; an earlier
      // gap is reported first.
      id = R.id.glcamera;
      GLCameraView glcamera = rootView.findViewById(id);
      if (glcamera == null) {
        missingId = "glcamera";
        break missingId;
      }

      id = R.id.switchs;
      ImageButton switchs = rootView.findViewById(id);
      if (switchs == null) {
        missingId = "switchs";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivityCameraBinding((LinearLayout) rootView, album, appbar, beauty, beautyIv,
          beautyTv, bottombar, capt, close, glcamera, switchs, title, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
