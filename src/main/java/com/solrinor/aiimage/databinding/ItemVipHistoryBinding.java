/*
 * Binds the item_vip_history layout: a LinearLayout root with four TextViews, numstr, payway,
 * subject and time, each looked up by ID in bind. Both inflate overloads inflate the layout and
 * pass its root to bind. bind throws rather than return a partly filled binding.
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

public final class ItemVipHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numstr;

  @NonNull
  public final TextView payway;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView time;

  /**
   * Private constructor. bind calls it only after all four views were found, so every field is
   * non-null.
   */
  private ItemVipHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView numstr,
      @NonNull TextView payway, @NonNull TextView subject, @NonNull TextView time) {
    this.rootView = rootView;
    this.numstr = numstr;
    this.payway = payway;
    this.subject = subject;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, and parent only supplies
    // layout params. Attaching happens in the next step, where addView requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_vip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipHistoryBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, for the error message.
    String missingId;
    // Lookups run in the order numstr, payway, subject, time. Each step sets missingId first, so a
    // break leaves the name of the view that was just not found.
    missingId: {
      missingId = "numstr";
      TextView numstr = rootView.findViewById(R.id.numstr);
      if (numstr == null) {
        break missingId;
      }

      missingId = "payway";
      TextView payway = rootView.findViewById(R.id.payway);
      if (payway == null) {
        break missingId;
      }

      missingId = "subject";
      TextView subject = rootView.findViewById(R.id.subject);
      if (subject == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ItemVipHistoryBinding((LinearLayout) rootView, numstr, payway, subject, time);
    }
    // For example, a missing subject view yields "Missing required view with ID: subject" after
    // numstr and payway were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
