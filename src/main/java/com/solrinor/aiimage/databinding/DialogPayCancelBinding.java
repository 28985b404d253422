/*
 * Exposes the two child views of the dialog_pay_cancel layout, a TextView and a LinearLayout,
 * along with the LinearLayout root. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the views by ID and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;

public final class DialogPayCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout confirm;

  private DialogPayCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout confirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root for bind; the parent, when given,
    // only lends layout parameters until addView runs.
    View root = inflater.inflate(R.layout.dialog_pay_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCancelBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingView: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingView;
      }

      missingId = "confirm";
      // confirm is typed LinearLayout, so a view with R.id.confirm of any other class fails this
      // assignment with ClassCastException.
      LinearLayout confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingView;
      }

      return new DialogPayCancelBinding((LinearLayout) rootView, cancel, confirm);
    }
    // If cancel is absent, the block exits before confirm is searched, and the message names
    // cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
