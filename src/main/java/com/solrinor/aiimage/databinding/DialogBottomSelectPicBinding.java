/*
 * Holds typed references to the three TextViews of R.layout.dialog_bottom_select_pic under its
 * LinearLayout root. inflate delegates to bind, which finds each view by ID in a fixed order and
 * either returns a holder with all fields non-null or throws naming the first missing ID.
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

public final class DialogBottomSelectPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView take;

  /**
   * bind is the only caller and passes only references it has checked.
   */
  private DialogBottomSelectPicBinding(@NonNull LinearLayout rootView, @NonNull TextView album,
      @NonNull TextView cancel, @NonNull TextView take) {
    this.rootView = rootView;
    this.album = album;
    this.cancel = cancel;
    this.take = take;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflated root, not the parent, is returned for bind to search.
    View root = inflater.inflate(R.layout.dialog_bottom_select_pic, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectPicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String id;
    // A break skips the remaining lookups; if album is absent the message names "album" whether or
    // not cancel and take exist.
    missingId: {
      id = "album";
      TextView album = rootView.findViewById(R.id.album);
      if (album == null) {
        break missingId;
      }

      id = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = "take";
      TextView take = rootView.findViewById(R.id.take);
      if (take == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout fails at this cast.
      return new DialogBottomSelectPicBinding((LinearLayout) rootView, album, cancel, take);
    }
    // id carries the name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
