/*
 * Holds typed references to the seven child views of R.layout.activity_wx_pay_entry under its
 * LinearLayout root. inflate inflates the layout and delegates to bind. bind looks up each ID in a
 * fixed order and either returns a holder whose fields are all non-null or throws a
 * NullPointerException naming the first view it could not find. getRoot returns the root for
 * display.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityWxPayEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView colorstate;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView paystate;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; instances come only from bind, after each view has passed its null check.
   */
  private ActivityWxPayEntryBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull ImageView colorstate, @NonNull Button done,
      @NonNull TextView paystate, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.colorstate = colorstate;
    this.done = done;
    this.paystate = paystate;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_wx_pay_entry, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxPayEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String id;
    // Any break leaves this block before the return and falls to the throw with id set to the
    // failing view's name.
    missingId: {
      id = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = "colorstate";
      ImageView colorstate = rootView.findViewById(R.id.colorstate);
      if (colorstate == null) {
        break missingId;
      }

      id = "done";
      // findViewById is generic, so the result is cast to Button on assignment; a view with this
      // ID of an incompatible class fails with ClassCastException.
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      id = "paystate";
      TextView paystate = rootView.findViewById(R.id.paystate);
      if (paystate == null) {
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

      // The root must be a LinearLayout, otherwise this cast throws.
      return new ActivityWxPayEntryBinding((LinearLayout) rootView, appbar, close, colorstate, done,
          paystate, title, toolbar);
    }
    // For example, if colorstate is absent the message ends in "colorstate", even if later views
    // are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
