/*
 * Binds the item_report_reason layout: a LinearLayout root holding a CheckBox with ID title,
 * exposed as the title field. inflate produces the views, and bind checks for the child before
 * constructing the binding.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;

public final class ItemReportReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox title;

  private ItemReportReasonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because of false, inflate returns the layout's root rather than parent, and the root still
    // gets layout params from parent when one is passed. Attaching is then done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "title";
      // If a view with ID title exists but is not a CheckBox, the assignment throws
      // ClassCastException instead of reaching the null check.
      CheckBox title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a LinearLayout.
      return new ItemReportReasonBinding((LinearLayout) rootView, title);
    }
    // Only the title lookup can lead here, so the message is always "Missing required view with
    // ID: title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
