/*
 * Binds the activity_user_privacy layout, whose root must be a LinearLayout. inflate builds the
 * tree and hands the root to bind. bind finds five views by ID, including the WebView web, and
 * either wraps them in a new instance or throws a NullPointerException naming the first one
 * missing.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityUserPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView web;

  /**
   * Private, so every instance comes from bind, which calls it only with all five views found; the
   * fields are therefore never null.
   */
  private ActivityUserPrivacyBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.title = title;
    this.toolbar = toolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and no parent's layout parameters are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent,
    // which keeps bind's lookups and LinearLayout cast valid.
    View root = inflater.inflate(R.layout.activity_user_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported by name.
    String missingName;
    // Any null lookup jumps past the constructor call to the throw, carrying the name set just
    // before that lookup; a missing web view, for example, gives Missing required view with ID:
    // web.
    missingId: {
      missingName = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingName = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingName = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingName = "web";
      WebView web = rootView.findViewById(R.id.web);
      if (web == null) {
        break missingId;
      }

      return new ActivityUserPrivacyBinding((LinearLayout) rootView, appbar, close, title, toolbar,
          web);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
