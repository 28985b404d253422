/*
 * Exposes the views of the dialog_loading layout as typed fields. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks up four child views by resource ID and wraps
 * them, with the root, in a new instance. The root must be a LinearLayout, and bind throws
 * NullPointerException naming the first view it cannot find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solrinor.aiimage.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button background;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull Button background,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView msg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.loadingAnimation = loadingAnimation;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; the parent still supplies layout parameters. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent at this point throws
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingView: {
      missingId = "background";
      // findViewById is generic, so a view with this ID but another class fails here with
      // ClassCastException rather than reaching the null check.
      Button background = rootView.findViewById(R.id.background);
      if (background == null) {
        break missingView;
      }

      missingId = "loadingAnimation";
      LottieAnimationView loadingAnimation = rootView.findViewById(R.id.loading_animation);
      if (loadingAnimation == null) {
        break missingView;
      }

      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingView;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingView;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, background, loadingAnimation, msg,
          title);
    }
    // Lookups stop at the first miss. If msg and title are both absent, the loop breaks at msg, so
    // the message ends in "msg" and title is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
