/*
 * Holds typed references to the nine child views of R.layout.activity_works and to its
 * RelativeLayout root. inflate builds the layout and hands the root to bind. bind finds each view
 * by ID in declaration order and constructs the holder only when none is missing, so the fields
 * can be read without null checks. getRoot supplies the view to display.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityWorksBinding implements ViewBinding {
  /**
   * Unlike the child references, this field is private and reached through getRoot; bind casts the
   * passed root to RelativeLayout before it lands here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final TextView manage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind is the only caller, and it passes only references it has already confirmed are non-null.
   */
  private ActivityWorksBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottombar, @NonNull ImageButton close, @NonNull RelativeLayout content,
      @NonNull LinearLayout delete, @NonNull TextView manage, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottombar = bottombar;
    this.close = close;
    this.content = content;
    this.delete = delete;
    this.manage = manage;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, leaving the caller to
    // decide where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root itself instead of the parent, so bind searches
    // from the right view; parent serves only to resolve the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_works, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String id;
    // Every failed lookup breaks out of this block to the throw at its end; the return inside is
    // the only normal exit.
    missingId: {
      id = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = "bottombar";
      LinearLayout bottombar = rootView.findViewById(R.id.bottombar);
      if (bottombar == null) {
        break missingId;
      }

      id = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = "content";
      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = "delete";
      LinearLayout delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = "manage";
      TextView manage = rootView.findViewById(R.id.manage);
      if (manage == null) {
        break missingId;
      }

      id = "recyclerView";
      // The order of lookups decides which ID is reported when several are missing: only the first
      // absent one in this sequence is named.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException.
      return new ActivityWorksBinding((RelativeLayout) rootView, appbar, bottombar, close, content,
          delete, manage, recyclerView, title, toolbar);
    }
    // id holds the name from the last assignment before the break, which is the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
