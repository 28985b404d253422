/*
 * Wraps the view tree inflated from R.layout.dialog_test_vip and gives typed access to its root
 * LinearLayout and five child views. Both inflate overloads end in bind, which looks up each child
 * by id before calling the private constructor, so an instance exists only when every child was
 * found. Callers either inflate a new tree or hand an existing one to bind, then use getRoot as
 * the dialog content.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;

public final class DialogTestVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button ok;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final TextView txt;

  /**
   * Private, so bind is the only way in and every argument has already passed its null check.
   */
  private DialogTestVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageView close, @NonNull Button ok, @NonNull LinearLayout privacy,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.close = close;
    this.ok = ok;
    this.privacy = privacy;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_test_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestVipBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its name in missingId, so a break reports the first absent view: if
    // close is missing, the message ends in "close" and ok, privacy and txt are never looked up.
    missingId: {
      missingId = "checkbox";
      ImageView checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      missingId = "privacy";
      LinearLayout privacy = rootView.findViewById(R.id.privacy);
      if (privacy == null) {
        break missingId;
      }

      missingId = "txt";
      TextView txt = rootView.findViewById(R.id.txt);
      if (txt == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTestVipBinding((LinearLayout) rootView, checkbox, close, ok, privacy, txt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
