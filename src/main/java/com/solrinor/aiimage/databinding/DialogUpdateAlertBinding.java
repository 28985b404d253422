/*
 * Wraps the view tree of R.layout.dialog_update_alert, exposing two TextViews and one Button under
 * a LinearLayout root. The inflate overloads create the tree and hand it to bind, which finds msg,
 * tv1 and update in that order and fails fast on the first one absent. An instance therefore
 * always holds non-null views, and getRoot returns the tree for use as the dialog content.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;

public final class DialogUpdateAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final Button update;

  private DialogUpdateAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull TextView tv1, @NonNull Button update) {
    this.rootView = rootView;
    this.msg = msg;
    this.tv1 = tv1;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives parent-derived layout params whether or
    // not the view is attached; a null parent is only safe when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_update_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAlertBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets any null lookup skip to the throw with the name stored just before
    // it; for example, a missing tv1 yields "Missing required view with ID: tv1".
    missingId: {
      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "update";
      Button update = rootView.findViewById(R.id.update);
      if (update == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout fails
      // this cast.
      return new DialogUpdateAlertBinding((LinearLayout) rootView, msg, tv1, update);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
