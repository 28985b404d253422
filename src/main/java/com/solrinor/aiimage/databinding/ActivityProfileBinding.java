/*
 * Wraps the views of the activity_profile layout as typed fields, among them a CircularImageView
 * and the text views and panels around it. Each inflate overload builds the view tree and passes
 * it to bind, which looks up nine required children by id in a fixed order and throws on the first
 * one absent. bind also works on a tree inflated elsewhere. The object keeps only final
 * references, and getRoot is the view to put on screen.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * bind casts the received view to LinearLayout, so a layout with another top element fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircularImageView avator;

  @NonNull
  public final LinearLayout avatorPanel;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout usernamePanel;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CircularImageView avator, @NonNull LinearLayout avatorPanel,
      @NonNull ImageButton close, @NonNull TextView id, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView username, @NonNull LinearLayout usernamePanel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avator = avator;
    this.avatorPanel = avatorPanel;
    this.close = close;
    this.id = id;
    this.title = title;
    this.toolbar = toolbar;
    this.username = username;
    this.usernamePanel = usernamePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot itself, for example via
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater take layout parameters from parent.
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    // Nine lookups run in the order appbar, avator, avatorPanel, close, id, title, toolbar,
    // username, usernamePanel, and the first null ends them. With both avatorPanel and username
    // absent, the message names only "avatorPanel".
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "avator";
      CircularImageView avator = rootView.findViewById(R.id.avator);
      if (avator == null) {
        break missingId;
      }

      missingId = "avatorPanel";
      LinearLayout avatorPanel = rootView.findViewById(R.id.avator_panel);
      if (avatorPanel == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "id";
      // The local is named id_, and the constructor stores it in the field id.
      TextView id_ = rootView.findViewById(R.id.id);
      if (id_ == null) {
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

      missingId = "username";
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      missingId = "usernamePanel";
      // This resource id is camel-case like the field, so the reported name matches it, whereas
      // avatorPanel is looked up as avator_panel.
      LinearLayout usernamePanel = rootView.findViewById(R.id.usernamePanel);
      if (usernamePanel == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LinearLayout) rootView, appbar, avator, avatorPanel, close,
          id_, title, toolbar, username, usernamePanel);
    }
    // The message carries the field name of the first missing view, e.g. "avatorPanel" rather than
    // the resource id avator_panel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
