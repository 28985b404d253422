/*
 * Exposes the five child views of the dialog_read_privacy layout: three TextViews and two Buttons
 * under a LinearLayout root. Both inflate overloads build the tree and pass its root to bind. bind
 * finds each view by resource ID and returns a new instance when all exist. Otherwise it throws
 * NullPointerException with the name of the first one absent.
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

public final class DialogReadPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appprivacy;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView userprivacy;

  @NonNull
  public final Button yes;

  private DialogReadPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView appprivacy,
      @NonNull TextView msg, @NonNull Button no, @NonNull TextView userprivacy,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.appprivacy = appprivacy;
    this.msg = msg;
    this.no = no;
    this.userprivacy = userprivacy;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself for bind; the parent, if any, supplies only layout
    // parameters until addView.
    View root = inflater.inflate(R.layout.dialog_read_privacy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; otherwise NullPointerException is thrown when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadPrivacyBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Lookups run in field order appprivacy, msg, no, userprivacy, yes, and the first failure
    // decides the reported name.
    missingView: {
      missingId = "appprivacy";
      TextView appprivacy = rootView.findViewById(R.id.appprivacy);
      if (appprivacy == null) {
        break missingView;
      }

      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingView;
      }

      missingId = "no";
      Button no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingView;
      }

      missingId = "userprivacy";
      TextView userprivacy = rootView.findViewById(R.id.userprivacy);
      if (userprivacy == null) {
        break missingView;
      }

      missingId = "yes";
      Button yes = rootView.findViewById(R.id.yes);
      if (yes == null) {
        break missingView;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new DialogReadPrivacyBinding((LinearLayout) rootView, appprivacy, msg, no, userprivacy,
          yes);
    }
    // Example: with no and yes both absent, the block exits after msg succeeds and no fails, so
    // the message ends in "no".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
