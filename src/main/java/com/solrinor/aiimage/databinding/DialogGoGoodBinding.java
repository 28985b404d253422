/*
 * Holds typed references to the four child views of R.layout.dialog_go_good under its LinearLayout
 * root. inflate builds the layout and passes the root to bind, which looks up each ID in
 * declaration order. Either all are found and a holder with non-null fields is returned, or a
 * NullPointerException reports the first missing ID.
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

public final class DialogGoGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView tv1;

  /**
   * Private; bind checks each view before calling this.
   */
  private DialogGoGoodBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull Button negative, @NonNull Button positive, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.msg = msg;
    this.negative = negative;
    this.positive = positive;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root for bind to search.
    View root = inflater.inflate(R.layout.dialog_go_good, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoGoodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String id;
    // Lookup order is msg, negative, positive, tv1; the first miss breaks to the throw, so a
    // missing msg is reported even if the buttons are also absent.
    missingId: {
      id = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      id = "negative";
      Button negative = rootView.findViewById(R.id.negative);
      if (negative == null) {
        break missingId;
      }

      id = "positive";
      Button positive = rootView.findViewById(R.id.positive);
      if (positive == null) {
        break missingId;
      }

      id = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new DialogGoGoodBinding((LinearLayout) rootView, msg, negative, positive, tv1);
    }
    // Reached only after a break, with id naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
