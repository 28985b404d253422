/*
 * Binds the item_aicartoon layout. inflate builds the tree and passes the root to bind, which
 * looks up content, original, result and title in that order and throws for the first one absent.
 * A successful bind needs a LinearLayout root because of the cast, and every field is non-null
 * afterwards.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAicartoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView original;

  @NonNull
  public final RoundedImageView result;

  @NonNull
  public final TextView title;

  private ItemAicartoonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull RoundedImageView original, @NonNull RoundedImageView result,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.original = original;
    this.result = result;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAicartoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. parent goes to the inflater only so the
   * root gets layout params from it; the view is added solely by the explicit addView.
   */
  @NonNull
  public static ItemAicartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aicartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAicartoonBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break from this block brings the id and name of the first missing view to the throw below;
    // if only result is absent, the message ends in result.
    missingId: {
      id = R.id.content;
      missingId = "content";
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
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

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the outermost view to be a
      // LinearLayout.
      return new ItemAicartoonBinding((LinearLayout) rootView, content, original, result, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
