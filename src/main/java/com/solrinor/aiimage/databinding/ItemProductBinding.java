/*
 * Inflates the item_product layout, or wraps an already inflated view of it, and exposes its root
 * and twelve child views as typed final fields. Both inflate overloads end in bind. bind looks up
 * every child by ID and either builds an instance holding all of them or throws, naming the first
 * child it could not find. The fields are set once in the private constructor, so callers can read
 * them repeatedly without further lookups.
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

public final class ItemProductBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to LinearLayout. getRoot returns it, and it is never looked
   * up by ID itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clockCountdownArea;

  @NonNull
  public final TextView clockTimeLeft;

  @NonNull
  public final TextView dPrice;

  @NonNull
  public final TextView oPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout product;

  @NonNull
  public final TextView productId;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final RelativeLayout tagWrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  private ItemProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clockCountdownArea, @NonNull TextView clockTimeLeft,
      @NonNull TextView dPrice, @NonNull TextView oPrice, @NonNull TextView price,
      @NonNull RelativeLayout product, @NonNull TextView productId, @NonNull ImageView tag,
      @NonNull TextView tagText, @NonNull RelativeLayout tagWrapper, @NonNull TextView title,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.clockCountdownArea = clockCountdownArea;
    this.clockTimeLeft = clockTimeLeft;
    this.dPrice = dPrice;
    this.oPrice = oPrice;
    this.price = price;
    this.product = product;
    this.productId = productId;
    this.tag = tag;
    this.tagText = tagText;
    this.tagWrapper = tagWrapper;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the parent, while false makes
    // inflate return the layout's own root rather than parent, which is what bind must receive.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, for the error message.
    String missingId;
    // Each step records the field name and then searches rootView and its descendants for the ID.
    // A null result breaks out of the block to the throw, so later lookups are skipped. For
    // example, if price and title are both absent, the message names only price, the first one
    // reached.
    missingId: {
      missingId = "clockCountdownArea";
      LinearLayout clockCountdownArea = rootView.findViewById(R.id.clock_countdown_area);
      if (clockCountdownArea == null) {
        break missingId;
      }

      missingId = "clockTimeLeft";
      TextView clockTimeLeft = rootView.findViewById(R.id.clock_time_left);
      if (clockTimeLeft == null) {
        break missingId;
      }

      missingId = "dPrice";
      TextView dPrice = rootView.findViewById(R.id.d_price);
      if (dPrice == null) {
        break missingId;
      }

      missingId = "oPrice";
      TextView oPrice = rootView.findViewById(R.id.o_price);
      if (oPrice == null) {
        break missingId;
      }

      missingId = "price";
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      missingId = "product";
      RelativeLayout product = rootView.findViewById(R.id.product);
      if (product == null) {
        break missingId;
      }

      missingId = "productId";
      TextView productId = rootView.findViewById(R.id.product_id);
      if (productId == null) {
        break missingId;
      }

      missingId = "tag";
      ImageView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        break missingId;
      }

      missingId = "tagText";
      TextView tagText = rootView.findViewById(R.id.tag_text);
      if (tagText == null) {
        break missingId;
      }

      missingId = "tagWrapper";
      RelativeLayout tagWrapper = rootView.findViewById(R.id.tag_wrapper);
      if (tagWrapper == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "unit";
      TextView unit = rootView.findViewById(R.id.unit);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a LinearLayout. A found view whose type differs from its local variable
      // also fails with ClassCastException at its assignment above.
      return new ItemProductBinding((LinearLayout) rootView, clockCountdownArea, clockTimeLeft,
          dPrice, oPrice, price, product, productId, tag, tagText, tagWrapper, title, unit);
    }
    // Only reached through a break, so missingId holds the name of the failed lookup, e.g.
    // "Missing required view with ID: dPrice" when d_price is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
