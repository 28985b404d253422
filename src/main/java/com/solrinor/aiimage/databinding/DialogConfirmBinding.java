/*
 * Holds typed references to the three child views of R.layout.dialog_confirm under its
 * LinearLayout root. inflate delegates to bind, which finds each ID in a fixed order and builds
 * the holder only when none is missing; otherwise it throws a NullPointerException naming the
 * first absent view.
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

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView title;

  /**
   * Instances come only from bind, after all three views were found.
   */
  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button negative,
      @NonNull Button positive, @NonNull TextView title) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view for bind.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // parent must not be null when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String id;
    // If negative and positive exist but title does not, id is "title" when the break reaches the
    // throw.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogConfirmBinding((LinearLayout) rootView, negative, positive, title);
    }
    // id always holds the name of the view whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
