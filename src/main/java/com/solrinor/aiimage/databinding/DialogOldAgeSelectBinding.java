/*
 * Exposes the views of the dialog_old_age_select layout: two Buttons, a PickerScrollView and a
 * TextView under a LinearLayout root. Both inflate overloads inflate the layout and delegate to
 * bind. bind looks the four views up one at a time and builds the instance only when all are
 * present. Otherwise it throws NullPointerException naming the first absent field.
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
import com.solrinor.aiimage.view.PickerScrollView;

public final class DialogOldAgeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button negative;

  @NonNull
  public final PickerScrollView picker;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView tv1;

  private DialogOldAgeSelectBinding(@NonNull LinearLayout rootView, @NonNull Button negative,
      @NonNull PickerScrollView picker, @NonNull Button positive, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.negative = negative;
    this.picker = picker;
    this.positive = positive;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOldAgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOldAgeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind receives the LinearLayout and not
    // the parent group.
    View root = inflater.inflate(R.layout.dialog_old_age_select, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOldAgeSelectBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingView: {
      missingId = "negative";
      Button negative = rootView.findViewById(R.id.negative);
      if (negative == null) {
        break missingView;
      }

      missingId = "picker";
      // The generic findViewById result is assigned straight to PickerScrollView, so a view with
      // this ID of another class throws ClassCastException here.
      PickerScrollView picker = rootView.findViewById(R.id.picker);
      if (picker == null) {
        break missingView;
      }

      missingId = "positive";
      Button positive = rootView.findViewById(R.id.positive);
      if (positive == null) {
        break missingView;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingView;
      }

      return new DialogOldAgeSelectBinding((LinearLayout) rootView, negative, picker, positive,
          tv1);
    }
    // Checks run in field order negative, picker, positive, tv1. If both picker and tv1 are
    // absent, the message names picker.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
