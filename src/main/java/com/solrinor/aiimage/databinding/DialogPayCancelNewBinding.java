/*
 * Exposes the five child views of the dialog_pay_cancel_new layout: two ImageViews, two Buttons
 * and a TextView, under a LinearLayout root. Both inflate overloads produce the view tree and hand
 * its root to bind. bind finds each view by ID in turn and constructs the instance once all five
 * are found. The first absent view ends the search with a NullPointerException naming its field.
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

public final class DialogPayCancelNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accord;

  @NonNull
  public final ImageView check;

  @NonNull
  public final Button close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView txt;

  private DialogPayCancelNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView accord,
      @NonNull ImageView check, @NonNull Button close, @NonNull Button confirm,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.accord = accord;
    this.check = check;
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
  public static DialogPayCancelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCancelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent; the optional attach
    // happens afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_pay_cancel_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCancelNewBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Each step sets missingId before its lookup, so a break carries the name of the view that
    // just failed.
    missingView: {
      missingId = "accord";
      ImageView accord = rootView.findViewById(R.id.accord);
      if (accord == null) {
        break missingView;
      }

      missingId = "check";
      ImageView check = rootView.findViewById(R.id.check);
      if (check == null) {
        break missingView;
      }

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

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new DialogPayCancelNewBinding((LinearLayout) rootView, accord, check, close, confirm,
          txt);
    }
    // Example: with check and txt both missing, the search breaks at check, which comes second
    // after accord, and close, confirm and txt are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
