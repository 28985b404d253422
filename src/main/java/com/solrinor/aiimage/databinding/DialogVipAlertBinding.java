/*
 * Wraps the tree of R.layout.dialog_vip_alert: a message TextView and two Buttons, negative and
 * ok, inside a LinearLayout root. Inflation and binding are split so a caller can bind a tree it
 * already has; both inflate overloads end in bind. bind checks the children in order and either
 * returns a fully filled instance or throws naming the first missing id.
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

public final class DialogVipAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button ok;

  private DialogVipAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull Button negative, @NonNull Button ok) {
    this.rootView = rootView;
    this.msg = msg;
    this.negative = negative;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_vip_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipAlertBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the name of the lookup in progress, so the throw names that one; with
    // both buttons absent the error names only "negative", since the ok lookup is never reached.
    missingId: {
      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "negative";
      Button negative = rootView.findViewById(R.id.negative);
      if (negative == null) {
        break missingId;
      }

      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogVipAlertBinding((LinearLayout) rootView, msg, negative, ok);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
