/*
 * Wraps the tree of R.layout.dialog_vip_privacy, giving access to a message TextView, a vipprivacy
 * TextView and two Buttons, no and yes, under a LinearLayout root. The inflate overloads build the
 * tree and pass it to bind. bind resolves the four children in field order, and the private
 * constructor is reached only when all of them exist, so the fields are never null on a returned
 * instance.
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

public final class DialogVipPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView vipprivacy;

  @NonNull
  public final Button yes;

  private DialogVipPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull Button no, @NonNull TextView vipprivacy, @NonNull Button yes) {
    this.rootView = rootView;
    this.msg = msg;
    this.no = no;
    this.vipprivacy = vipprivacy;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the explicit addView then attaches, and it throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_vip_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPrivacyBinding bind(@NonNull View rootView) {
    String missingId;
    // The children are checked in the order msg, no, vipprivacy, yes, and each one's name is
    // recorded before its lookup; a tree lacking vipprivacy fails with a message ending in
    // "vipprivacy", and yes is not looked up.
    missingId: {
      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "no";
      Button no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      missingId = "vipprivacy";
      TextView vipprivacy = rootView.findViewById(R.id.vipprivacy);
      if (vipprivacy == null) {
        break missingId;
      }

      missingId = "yes";
      Button yes = rootView.findViewById(R.id.yes);
      if (yes == null) {
        break missingId;
      }

      // The cast ties the binding to a LinearLayout root; any other root type throws
      // ClassCastException.
      return new DialogVipPrivacyBinding((LinearLayout) rootView, msg, no, vipprivacy, yes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
