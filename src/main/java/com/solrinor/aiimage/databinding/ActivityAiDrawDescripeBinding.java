/*
 * Binds the activity_ai_draw_descripe layout to a holder of seven final view fields, one of them a
 * GestureImageView from the gestures library. Callers get a holder through inflate, which inflates
 * and then delegates, or through bind on an existing tree. bind is the single place where views
 * are found and validated, so a holder never exists with a missing view.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityAiDrawDescripeBinding implements ViewBinding {

  /**
   * Kept private and reachable only through getRoot, which satisfies the ViewBinding contract.
   */
  private final LinearLayout rootView;

  public final AppBarLayout appbar;

  public final ImageButton close;

  public final GestureImageView img;

  public final EditText keys;

  public final Button make;

  public final TextView title;

  public final Toolbar toolbar;

  private ActivityAiDrawDescripeBinding(LinearLayout rootView, AppBarLayout appbar,
      ImageButton close, GestureImageView img, EditText keys, Button make, TextView title,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.img = img;
    this.keys = keys;
    this.make = make;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAiDrawDescripeBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static ActivityAiDrawDescripeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    // Attaching happens only in the branch below, where a null parent would throw.
    View root = inflater.inflate(R.layout.activity_ai_draw_descripe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAiDrawDescripeBinding bind(View rootView) {
    // The field name is recorded before each lookup so the error names the first missing view.
    String missingId;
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

      missingId = "img";
      GestureImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "keys";
      // keys is looked up by exact ID. A view of another class under this ID fails the assignment
      // with ClassCastException instead of being reported as missing.
      EditText keys = rootView.findViewById(R.id.keys);
      if (keys == null) {
        break missingId;
      }

      missingId = "make";
      Button make = rootView.findViewById(R.id.make);
      if (make == null) {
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

      // The root is cast without checking, so a layout whose top element is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityAiDrawDescripeBinding((LinearLayout) rootView, appbar, close, img, keys,
          make, title, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
