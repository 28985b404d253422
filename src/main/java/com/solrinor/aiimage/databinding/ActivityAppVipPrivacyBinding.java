/*
 * Binds the activity_app_vip_privacy layout, whose LinearLayout root holds an app bar, toolbar,
 * close button, title and a WebView. Either inflate overload builds the tree and passes it to
 * bind, which resolves the five views by id. The private constructor is reached only when all five
 * are found; otherwise a NullPointerException names the first field whose view is absent.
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

public final class ActivityAppVipPrivacyBinding implements ViewBinding {
  /**
   * Available only through getRoot, typed as LinearLayout.
   */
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

  private ActivityAppVipPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull WebView web) {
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
  public static ActivityAppVipPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppVipPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; with true it would
    // return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.activity_app_vip_privacy, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppVipPrivacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    // Searches appbar, close, title, toolbar and web in that order; a layout lacking only web gets
    // through four lookups before failing with "Missing required view with ID: web".
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        missingId = "appbar";
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        missingId = "close";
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

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        missingId = "web";
        break missingId;
      }

      return new ActivityAppVipPrivacyBinding((LinearLayout) rootView, appbar, close, title,
          toolbar, web);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
