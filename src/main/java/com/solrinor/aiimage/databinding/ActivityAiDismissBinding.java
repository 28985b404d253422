/*
 * Holds typed references to the nine named views of the activity_ai_dismiss layout, including two
 * of the app's own view types. Each inflate overload inflates the layout and passes the result to
 * bind. bind looks up the views in a fixed order and either returns a fully populated holder or
 * throws on the first absent one. The fields are final, so a holder keeps the same view instances
 * for its whole life.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.view.AgeSeekBar;
import com.solrinor.aiimage.view.IMGView;

public final class ActivityAiDismissBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final AppBarLayout appbar;

  public final CardView card;

  public final ImageButton close;

  public final IMGView img;

  public final ImageView redo;

  public final Button saves;

  public final AgeSeekBar seek;

  public final Toolbar toolbar;

  public final ImageView undo;

  private ActivityAiDismissBinding(LinearLayout rootView, AppBarLayout appbar, CardView card,
      ImageButton close, IMGView img, ImageView redo, Button saves, AgeSeekBar seek,
      Toolbar toolbar, ImageView undo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.card = card;
    this.close = close;
    this.img = img;
    this.redo = redo;
    this.saves = saves;
    this.seek = seek;
    this.toolbar = toolbar;
    this.undo = undo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAiDismissBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityAiDismissBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root itself. When
    // attachToParent is true the root is added with addView afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_ai_dismiss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAiDismissBinding bind(View rootView) {
    // The field name is recorded before each lookup so the error names the first missing view.
    String missingId;
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "card";
      CardView card = rootView.findViewById(R.id.card);
      if (card == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "img";
      // findViewById is generic, so the IMGView local is assigned without an explicit cast. A view
      // of another class under this ID fails at this assignment with ClassCastException instead of
      // being reported as missing.
      IMGView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "redo";
      ImageView redo = rootView.findViewById(R.id.redo);
      if (redo == null) {
        break missingId;
      }

      missingId = "saves";
      Button saves = rootView.findViewById(R.id.saves);
      if (saves == null) {
        break missingId;
      }

      missingId = "seek";
      AgeSeekBar seek = rootView.findViewById(R.id.seek);
      if (seek == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "undo";
      ImageView undo = rootView.findViewById(R.id.undo);
      if (undo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the alphabetical order of the
      // lookups above. A swapped pair of same-typed views, such as redo and undo, would still
      // compile.
      return new ActivityAiDismissBinding((LinearLayout) rootView, appbar, card, close, img, redo,
          saves, seek, toolbar, undo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
