/*
 * Exposes the views of the dialog_read_privacy_launch layout, with the same field names and types
 * as the binding for dialog_read_privacy but bound to a separate layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind finds five views by ID and builds the
 * instance. If one is missing, it throws NullPointerException naming the first such field.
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

public final class DialogReadPrivacyLaunchBinding implements ViewBinding {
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

  private DialogReadPrivacyLaunchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appprivacy, @NonNull TextView msg, @NonNull Button no,
      @NonNull TextView userprivacy, @NonNull Button yes) {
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
  public static DialogReadPrivacyLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadPrivacyLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached yields the LinearLayout root for bind instead of the parent; the
    // attach, when requested, is done by addView.
    View root = inflater.inflate(R.layout.dialog_read_privacy_launch, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the caller asks to attach but passes a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadPrivacyLaunchBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Each missingId assignment precedes its lookup, so the name at a break matches the view that
    // was not found.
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

      // If bind receives a root that is not a LinearLayout, this cast throws ClassCastException.
      return new DialogReadPrivacyLaunchBinding((LinearLayout) rootView, appprivacy, msg, no,
          userprivacy, yes);
    }
    // Example: if only userprivacy is absent, appprivacy, msg and no are found first, and the
    // message reads "Missing required view with ID: userprivacy".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
