/*
 * Holds typed references to the four child views of R.layout.dialog_camera_permission under its
 * LinearLayout root. inflate inflates the layout and hands the root to bind. bind looks up each ID
 * in declaration order and returns a holder only when all are present, otherwise throwing with the
 * first missing ID's name.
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

public final class DialogCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView tv1;

  /**
   * Private; every argument has already passed a null check in bind.
   */
  private DialogCameraPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull Button no, @NonNull Button ok, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.msg = msg;
    this.no = no;
    this.ok = ok;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root so bind searches from it.
    View root = inflater.inflate(R.layout.dialog_camera_permission, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String id;
    // Lookup order is msg, no, ok, tv1; a break at any step jumps to the throw with id naming that
    // step's view, for example "no" if only msg was found.
    missingId: {
      id = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      id = "no";
      Button no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      id = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      id = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogCameraPermissionBinding((LinearLayout) rootView, msg, no, ok, tv1);
    }
    // Surfaces an incomplete layout at bind time rather than as a later null access.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
