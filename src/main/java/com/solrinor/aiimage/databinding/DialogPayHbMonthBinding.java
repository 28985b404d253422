/*
 * Exposes the views of the dialog_pay_hb_month layout: two Buttons and a TextView under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the three views by ID and returns a new instance, or throws NullPointerException naming
 * the first missing one.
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

public final class DialogPayHbMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView txt;

  private DialogPayHbMonthBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull Button confirm, @NonNull TextView txt) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayHbMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayHbMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the LinearLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_pay_hb_month, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayHbMonthBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingView: {
      missingId = "close";
      Button close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingView;
      }

      missingId = "confirm";
      Button confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingView;
      }

      missingId = "txt";
      TextView txt = rootView.findViewById(R.id.txt);
      if (txt == null) {
        break missingView;
      }

      // ClassCastException results here if the root given to bind is not a LinearLayout.
      return new DialogPayHbMonthBinding((LinearLayout) rootView, close, confirm, txt);
    }
    // Order is close, confirm, txt. A layout lacking confirm and txt reports "confirm".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
