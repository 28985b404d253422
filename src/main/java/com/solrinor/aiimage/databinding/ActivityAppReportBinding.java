/*
 * Gives typed access to the ten child views of the activity_app_report layout under its
 * LinearLayout root, among them two EditTexts, two RecyclerViews and an ImageView. The inflate
 * overloads create the tree and pass it into bind, which resolves each child by id in declaration
 * order. The private constructor runs only once all ten are found, so no field of a returned
 * binding is null. A failed lookup ends binding with a NullPointerException naming that field.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityAppReportBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final EditText detail;

  @NonNull
  public final ImageView picAdd;

  @NonNull
  public final RecyclerView pics;

  @NonNull
  public final RecyclerView reasons;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText tel;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAppReportBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull EditText detail, @NonNull ImageView picAdd,
      @NonNull RecyclerView pics, @NonNull RecyclerView reasons, @NonNull TextView submit,
      @NonNull EditText tel, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.detail = detail;
    this.picAdd = picAdd;
    this.pics = pics;
    this.reasons = reasons;
    this.submit = submit;
    this.tel = tel;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root neither gets parent layout params nor is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; with true the inflater would return parent,
    // and bind would receive parent instead.
    View root = inflater.inflate(R.layout.activity_app_report, parent, false);
    if (attachToParent) {
      // A non-null parent is required here; the one-argument inflate never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        missingId = "appbar";
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        missingId = "close";
        break missingId;
      }

      id = R.id.detail;
      EditText detail = rootView.findViewById(id);
      if (detail == null) {
        missingId = "detail";
        break missingId;
      }

      // The error label uses the camelCase field name, so a missing R.id.pic_add is reported as
      // "Missing required view with ID: picAdd", not as pic_add.
      id = R.id.pic_add;
      ImageView picAdd = rootView.findViewById(id);
      if (picAdd == null) {
        missingId = "picAdd";
        break missingId;
      }

      id = R.id.pics;
      RecyclerView pics = rootView.findViewById(id);
      if (pics == null) {
        missingId = "pics";
        break missingId;
      }

      // Both RecyclerViews are required: a layout with pics but no reasons still fails, naming
      // reasons.
      id = R.id.reasons;
      RecyclerView reasons = rootView.findViewById(id);
      if (reasons == null) {
        missingId = "reasons";
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        missingId = "submit";
        break missingId;
      }

      id = R.id.tel;
      EditText tel = rootView.findViewById(id);
      if (tel == null) {
        missingId = "tel";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException even
      // after every child was found.
      return new ActivityAppReportBinding((LinearLayout) rootView, appbar, close, detail, picAdd,
          pics, reasons, submit, tel, title, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
