/*
 * Exposes the two child views of the dialog_save_done layout, a TextView and a Button, with its
 * LinearLayout root. Both inflate overloads inflate the layout and delegate to bind. bind finds
 * both views by ID and throws NullPointerException naming the first one absent.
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

public final class DialogSaveDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button ok;

  private DialogSaveDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.msg = msg;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, which bind casts; addView
    // handles the optional attach.
    View root = inflater.inflate(R.layout.dialog_save_done, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDoneBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingView: {
      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingView;
      }

      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingView;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new DialogSaveDoneBinding((LinearLayout) rootView, msg, ok);
    }
    // If both msg and ok are missing, the message names msg, because ok is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
