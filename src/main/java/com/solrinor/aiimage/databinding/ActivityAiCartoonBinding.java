/*
 * Gives typed, non-null access to the root LinearLayout of the activity_ai_cartoon layout and its
 * nine child views, including two RoundedImageViews held as original and result and a LinearLayout
 * held as slideDots. The inflate overloads inflate that layout and pass the root to bind, which
 * finds the views by ID in field order. A binding is built only if all nine exist; otherwise bind
 * throws a NullPointerException naming the first missing one.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAiCartoonBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button fix;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView original;

  @NonNull
  public final RoundedImageView result;

  @NonNull
  public final LinearLayout slideDots;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * original and result share a type, as do name and title, so their argument order here and in
   * bind decides which view lands in which field.
   */
  private ActivityAiCartoonBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull Button fix, @NonNull TextView name,
      @NonNull RoundedImageView original, @NonNull RoundedImageView result,
      @NonNull LinearLayout slideDots, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.fix = fix;
    this.name = name;
    this.original = original;
    this.result = result;
    this.slideDots = slideDots;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater only uses parent for layout params; the addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCartoonBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.appbar;
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close;
      missingId = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fix;
      missingId = "fix";
      Button fix = rootView.findViewById(id);
      if (fix == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.original;
      missingId = "original";
      RoundedImageView original = rootView.findViewById(id);
      if (original == null) {
        break missingId;
      }

      id = R.id.result;
      missingId = "result";
      RoundedImageView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      // The resource ID is slide_dots, but the name reported if it is missing is the field name
      // slideDots.
      id = R.id.slide_dots;
      missingId = "slideDots";
      LinearLayout slideDots = rootView.findViewById(id);
      if (slideDots == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAiCartoonBinding((LinearLayout) rootView, appbar, close, fix, name,
          original, result, slideDots, title, toolbar);
    }
    // Only reached by a break, so missingId names the lookup that returned null; with original
    // absent, the message is Missing required view with ID: original.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
