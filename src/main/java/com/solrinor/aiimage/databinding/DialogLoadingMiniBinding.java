/*
 * Exposes the views of the dialog_loading_mini layout as typed fields, with a RelativeLayout root.
 * Both inflate overloads inflate the layout and hand its root to bind. bind finds three child
 * views by ID and builds the instance. If one of them is missing, bind throws NullPointerException
 * carrying that field's name.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;

public final class DialogLoadingMiniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ProgressBar progress;

  private DialogLoadingMiniBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loading, @NonNull TextView msg, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.loading = loading;
    this.msg = msg;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind casts;
    // attaching through the parent's addView follows only on request.
    View root = inflater.inflate(R.layout.dialog_loading_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingMiniBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingView: {
      missingId = "loading";
      // findViewById also checks the root view itself, so if the root carried R.id.loading this
      // field would be the same object that getRoot returns.
      RelativeLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingView;
      }

      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingView;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingView;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new DialogLoadingMiniBinding((RelativeLayout) rootView, loading, msg, progress);
    }
    // The name reported is the last one assigned before the break. A layout lacking only progress
    // yields "Missing required view with ID: progress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
