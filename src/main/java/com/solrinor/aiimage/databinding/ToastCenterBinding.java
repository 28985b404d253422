/*
 * Binds the toast_center layout, whose root is a CardView holding a LottieAnimationView with ID
 * loading_animation and a TextView with ID msg. inflate creates the tree, and bind finds
 * loadingAnimation, then msg, building the binding only if both are present.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrinor.aiimage.R;

public final class ToastCenterBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView msg;

  private ToastCenterBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView msg) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.msg = msg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the card root for bind, while parent, if given, supplies layout params.
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCenterBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "loadingAnimation";
      LottieAnimationView loadingAnimation = rootView.findViewById(R.id.loading_animation);
      if (loadingAnimation == null) {
        break missingId;
      }

      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new ToastCenterBinding((CardView) rootView, loadingAnimation, msg);
    }
    // If loading_animation is absent, msg is never searched and the message names
    // loadingAnimation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
