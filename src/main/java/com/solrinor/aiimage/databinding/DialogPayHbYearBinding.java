/*
 * Exposes the views of the dialog_pay_hb_year layout: a Button and a LinearLayout under a
 * LinearLayout root. Both inflate overloads inflate the layout and hand its root to bind. bind
 * resolves both views by ID and throws NullPointerException naming the first one not found.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;

public final class DialogPayHbYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final LinearLayout confirm;

  private DialogPayHbYearBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull LinearLayout confirm) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayHbYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayHbYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root instead of the parent requires attach set to false here; addView
    // below performs the optional attach.
    View root = inflater.inflate(R.layout.dialog_pay_hb_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayHbYearBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingView: {
      missingId = "close";
      Button close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingView;
      }

      missingId = "confirm";
      // Unlike the Button above, confirm is typed LinearLayout, so the view with R.id.confirm must
      // be a LinearLayout or this line throws ClassCastException.
      LinearLayout confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingView;
      }

      return new DialogPayHbYearBinding((LinearLayout) rootView, close, confirm);
    }
    // If close is absent, the search stops before confirm, and the message names close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
