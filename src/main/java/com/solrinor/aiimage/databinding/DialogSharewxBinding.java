/*
 * Exposes the views of the dialog_sharewx layout: an ImageButton, a Button and four LinearLayouts
 * under a RelativeLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind searches for the six views in field-name order and constructs the instance only when
 * all are found. At the first missing view, it throws NullPointerException carrying that field's
 * name.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;

public final class DialogSharewxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout shareOther;

  @NonNull
  public final LinearLayout shareWx;

  @NonNull
  public final LinearLayout shareWxcircle;

  private DialogSharewxBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton close,
      @NonNull Button done, @NonNull LinearLayout share, @NonNull LinearLayout shareOther,
      @NonNull LinearLayout shareWx, @NonNull LinearLayout shareWxcircle) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.share = share;
    this.shareOther = shareOther;
    this.shareWx = shareWx;
    this.shareWxcircle = shareWxcircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharewxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharewxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root rather than the parent, as bind's cast
    // requires.
    View root = inflater.inflate(R.layout.dialog_sharewx, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharewxBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingView: {
      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingView;
      }

      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingView;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingView;
      }

      // The reported name is the camel-case field name, not the resource name: a missing
      // R.id.share_other is reported as "shareOther".
      missingId = "shareOther";
      LinearLayout shareOther = rootView.findViewById(R.id.share_other);
      if (shareOther == null) {
        break missingView;
      }

      missingId = "shareWx";
      LinearLayout shareWx = rootView.findViewById(R.id.share_wx);
      if (shareWx == null) {
        break missingView;
      }

      missingId = "shareWxcircle";
      // Resource IDs are distinct, so R.id.share_wxcircle is found independently of R.id.share_wx;
      // both are required.
      LinearLayout shareWxcircle = rootView.findViewById(R.id.share_wxcircle);
      if (shareWxcircle == null) {
        break missingView;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // RelativeLayout.
      return new DialogSharewxBinding((RelativeLayout) rootView, close, done, share, shareOther,
          shareWx, shareWxcircle);
    }
    // Example: with shareWx and shareWxcircle both absent, the first four lookups succeed and the
    // message ends in "shareWx".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
