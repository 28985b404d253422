/*
 * Gives typed, non-null access to the root LinearLayout of the activity_age_result layout and its
 * 22 child views, among them the app's BifacialView, BiffImageView and AgeControlSeekBar and a
 * GestureImageView. The inflate overloads inflate that layout and delegate to bind, which also
 * accepts a root inflated elsewhere. bind looks the views up one at a time in field order and only
 * constructs the binding when every lookup succeeds; the first missing ID aborts with a
 * NullPointerException that names it. The fields are final and public, so callers read them
 * directly and the binding never changes after construction.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.view.AgeControlSeekBar;
import com.solrinor.aiimage.view.BifacialView;
import com.solrinor.aiimage.view.BiffImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAgeResultBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null: bind passes them to the constructor only after
   * checking each one.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BifacialView bifacialimg;

  @NonNull
  public final BiffImageView bifdb;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout db;

  @NonNull
  public final ImageButton home;

  @NonNull
  public final RelativeLayout result;

  @NonNull
  public final ImageView resultCheckedDb;

  @NonNull
  public final ImageView resultCheckedResult;

  @NonNull
  public final GestureImageView roundimg;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final ImageView saved;

  @NonNull
  public final AgeControlSeekBar seek;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView topPanel;

  @NonNull
  public final ImageView unsave;

  @NonNull
  public final RoundedImageView xf;

  @NonNull
  public final LinearLayout zs;

  /**
   * Private, so instances come only from bind. Several parameters share a type, such as the five
   * LinearLayouts after the root, so swapping arguments would still compile yet put views in the
   * wrong fields.
   */
  private ActivityAgeResultBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BifacialView bifacialimg, @NonNull BiffImageView bifdb,
      @NonNull LinearLayout bottombar, @NonNull ImageButton close, @NonNull LinearLayout content,
      @NonNull RelativeLayout db, @NonNull ImageButton home, @NonNull RelativeLayout result,
      @NonNull ImageView resultCheckedDb, @NonNull ImageView resultCheckedResult,
      @NonNull GestureImageView roundimg, @NonNull LinearLayout save, @NonNull ImageView saved,
      @NonNull AgeControlSeekBar seek, @NonNull LinearLayout share, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull CardView topPanel, @NonNull ImageView unsave,
      @NonNull RoundedImageView xf, @NonNull LinearLayout zs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bifacialimg = bifacialimg;
    this.bifdb = bifdb;
    this.bottombar = bottombar;
    this.close = close;
    this.content = content;
    this.db = db;
    this.home = home;
    this.result = result;
    this.resultCheckedDb = resultCheckedDb;
    this.resultCheckedResult = resultCheckedResult;
    this.roundimg = roundimg;
    this.save = save;
    this.saved = saved;
    this.seek = seek;
    this.share = share;
    this.title = title;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
    this.unsave = unsave;
    this.xf = xf;
    this.zs = zs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params; the
    // explicit addView below attaches the root, and a null parent with attachToParent true would
    // fail at that call.
    View root = inflater.inflate(R.layout.activity_age_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeResultBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw with missingId already
    // set; lookups follow field order, so if both seek and zs are missing the message names seek.
    missingId: {
      id = R.id.appbar;
      missingId = "appbar";
      // The assignment casts the found view to the declared type, so a view of another class under
      // this ID fails with ClassCastException rather than the missing-view error.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bifacialimg;
      missingId = "bifacialimg";
      BifacialView bifacialimg = rootView.findViewById(id);
      if (bifacialimg == null) {
        break missingId;
      }

      id = R.id.bifdb;
      missingId = "bifdb";
      BiffImageView bifdb = rootView.findViewById(id);
      if (bifdb == null) {
        break missingId;
      }

      id = R.id.bottombar;
      missingId = "bottombar";
      LinearLayout bottombar = rootView.findViewById(id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.close;
      missingId = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      missingId = "content";
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.db;
      missingId = "db";
      RelativeLayout db = rootView.findViewById(id);
      if (db == null) {
        break missingId;
      }

      id = R.id.home;
      missingId = "home";
      ImageButton home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.result;
      missingId = "result";
      RelativeLayout result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      // For resource IDs with underscores the reported name is the camelCase field name, so a
      // missing result_checked_db is reported as resultCheckedDb.
      id = R.id.result_checked_db;
      missingId = "resultCheckedDb";
      ImageView resultCheckedDb = rootView.findViewById(id);
      if (resultCheckedDb == null) {
        break missingId;
      }

      id = R.id.result_checked_result;
      missingId = "resultCheckedResult";
      ImageView resultCheckedResult = rootView.findViewById(id);
      if (resultCheckedResult == null) {
        break missingId;
      }

      id = R.id.roundimg;
      missingId = "roundimg";
      GestureImageView roundimg = rootView.findViewById(id);
      if (roundimg == null) {
        break missingId;
      }

      id = R.id.save;
      missingId = "save";
      LinearLayout save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saved;
      missingId = "saved";
      ImageView saved = rootView.findViewById(id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.seek;
      missingId = "seek";
      AgeControlSeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.share;
      missingId = "share";
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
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

      id = R.id.topPanel;
      missingId = "topPanel";
      CardView topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.unsave;
      missingId = "unsave";
      ImageView unsave = rootView.findViewById(id);
      if (unsave == null) {
        break missingId;
      }

      id = R.id.xf;
      missingId = "xf";
      RoundedImageView xf = rootView.findViewById(id);
      if (xf == null) {
        break missingId;
      }

      id = R.id.zs;
      missingId = "zs";
      LinearLayout zs = rootView.findViewById(id);
      if (zs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout; it runs
      // only after all 22 lookups succeed.
      return new ActivityAgeResultBinding((LinearLayout) rootView, appbar, bifacialimg, bifdb,
          bottombar, close, content, db, home, result, resultCheckedDb, resultCheckedResult,
          roundimg, save, saved, seek, share, title, toolbar, topPanel, unsave, xf, zs);
    }
    // Reached only through a break, so missingId always holds the name of the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
