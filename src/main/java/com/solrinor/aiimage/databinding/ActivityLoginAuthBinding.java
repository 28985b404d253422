/*
 * Holds three views of the activity_login_auth layout, found by ID under a RelativeLayout root.
 * inflate turns that layout into a tree and hands its root to bind. bind either builds the binding
 * or fails with a NullPointerException naming the first absent view.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;

public final class ActivityLoginAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView loginOther;

  @NonNull
  public final LinearLayout privacy;

  private ActivityLoginAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkbox,
      @NonNull TextView loginOther, @NonNull LinearLayout privacy) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.loginOther = loginOther;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attaching happens separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAuthBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.checkbox;
      missingId = "checkbox";
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The resource ID is login_other, but a failure here reports loginOther, the field name, so
      // search the layout for the underscored form.
      id = R.id.login_other;
      missingId = "loginOther";
      TextView loginOther = rootView.findViewById(id);
      if (loginOther == null) {
        break missingId;
      }

      id = R.id.privacy;
      missingId = "privacy";
      LinearLayout privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      // All three views were found, so the private constructor gets no nulls. A root that is not a
      // RelativeLayout still throws ClassCastException on the cast.
      return new ActivityLoginAuthBinding((RelativeLayout) rootView, checkbox, loginOther, privacy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
