/*
 * Gives typed, non-null access to the views of the activity_result layout. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up twenty-one views by ID
 * under that root and, only if every one is found, wraps them with the root in a new instance;
 * otherwise it throws an exception naming the missing view. The fields are set once in the private
 * constructor, so inflate and bind are the only ways to get an instance, and the root must be a
 * LinearLayout.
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
import com.solrinor.aiimage.view.BifacialView;
import com.solrinor.aiimage.view.BiffImageView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one final reference per looked-up view plus the root, so callers read fields such as
 * binding.close instead of calling findViewById themselves.
 */
public final class ActivityResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null. The argument order must match the order bind passes them in.
   */
  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BifacialView bifacialimg, @NonNull BiffImageView bifdb,
      @NonNull LinearLayout bottombar, @NonNull ImageButton close, @NonNull LinearLayout content,
      @NonNull RelativeLayout db, @NonNull ImageButton home, @NonNull RelativeLayout result,
      @NonNull ImageView resultCheckedDb, @NonNull ImageView resultCheckedResult,
      @NonNull GestureImageView roundimg, @NonNull LinearLayout save, @NonNull ImageView saved,
      @NonNull LinearLayout share, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull CardView topPanel, @NonNull ImageView unsave, @NonNull RoundedImageView xf,
      @NonNull LinearLayout zs) {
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

  /**
   * Same as inflate(inflater, null, false): with no parent, the root comes back detached and gets
   * no layout parameters from a parent.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than parent, which bind needs for its lookups and cast; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs; findViewById searches rootView itself and then
   * its descendants.
   */
  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported by name.
    String missingName;
    // Lookups run in alphabetical order of field name and stop at the first miss, so only one name
    // is reported: with both title and toolbar absent, the message names title.
    missingId: {
      missingName = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingName = "bifacialimg";
      BifacialView bifacialimg = rootView.findViewById(R.id.bifacialimg);
      if (bifacialimg == null) {
        break missingId;
      }

      missingName = "bifdb";
      BiffImageView bifdb = rootView.findViewById(R.id.bifdb);
      if (bifdb == null) {
        break missingId;
      }

      missingName = "bottombar";
      LinearLayout bottombar = rootView.findViewById(R.id.bottombar);
      if (bottombar == null) {
        break missingId;
      }

      missingName = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingName = "content";
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingName = "db";
      RelativeLayout db = rootView.findViewById(R.id.db);
      if (db == null) {
        break missingId;
      }

      missingName = "home";
      ImageButton home = rootView.findViewById(R.id.home);
      if (home == null) {
        break missingId;
      }

      missingName = "result";
      RelativeLayout result = rootView.findViewById(R.id.result);
      if (result == null) {
        break missingId;
      }

      // Field names are camel-case forms of the IDs, and the message uses the field name: a
      // missing result_checked_db is reported as resultCheckedDb.
      missingName = "resultCheckedDb";
      ImageView resultCheckedDb = rootView.findViewById(R.id.result_checked_db);
      if (resultCheckedDb == null) {
        break missingId;
      }

      missingName = "resultCheckedResult";
      ImageView resultCheckedResult = rootView.findViewById(R.id.result_checked_result);
      if (resultCheckedResult == null) {
        break missingId;
      }

      missingName = "roundimg";
      GestureImageView roundimg = rootView.findViewById(R.id.roundimg);
      if (roundimg == null) {
        break missingId;
      }

      missingName = "save";
      LinearLayout save = rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      missingName = "saved";
      ImageView saved = rootView.findViewById(R.id.saved);
      if (saved == null) {
        break missingId;
      }

      missingName = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingName = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingName = "topPanel";
      CardView topPanel = rootView.findViewById(R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      missingName = "unsave";
      ImageView unsave = rootView.findViewById(R.id.unsave);
      if (unsave == null) {
        break missingId;
      }

      missingName = "xf";
      RoundedImageView xf = rootView.findViewById(R.id.xf);
      if (xf == null) {
        break missingId;
      }

      missingName = "zs";
      LinearLayout zs = rootView.findViewById(R.id.zs);
      if (zs == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityResultBinding((LinearLayout) rootView, appbar, bifacialimg, bifdb,
          bottombar, close, content, db, home, result, resultCheckedDb, resultCheckedResult,
          roundimg, save, saved, share, title, toolbar, topPanel, unsave, xf, zs);
    }
    // Reached only through a break, so missingName holds the name of the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
