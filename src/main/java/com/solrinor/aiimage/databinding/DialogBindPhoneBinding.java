/*
 * Holds typed references to the four child views of R.layout.dialog_bind_phone under its
 * LinearLayout root. inflate produces the layout and passes the root to bind, which searches for
 * each ID in a fixed order. Either every view is found and a holder with non-null fields comes
 * back, or a NullPointerException names the first ID that was absent.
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

public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  /**
   * Private so that bind, which checks each view first, is the only source of instances.
   */
  private DialogBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button negative,
      @NonNull Button positive, @NonNull TextView title, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself, which bind then searches.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String id;
    // Each failed lookup breaks out here; id then names that view, for example "positive" if
    // negative was found but positive was not.
    missingId: {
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

      id = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      // The root must actually be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBindPhoneBinding((LinearLayout) rootView, negative, positive, title, tv1);
    }
    // Only reached by a break, never after a successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
