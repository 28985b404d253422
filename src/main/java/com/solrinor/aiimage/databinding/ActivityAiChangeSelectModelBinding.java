/*
 * Gives typed access to the six named views of the activity_ai_change_select_model layout, so
 * callers use fields instead of repeated ID lookups. Both inflate overloads end in bind, which
 * resolves every view once and builds an immutable holder. bind can also be called directly on a
 * tree inflated elsewhere. A layout missing any of the six IDs makes bind throw instead of
 * returning a partly filled object.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solrinor.aiimage.R;

public final class ActivityAiChangeSelectModelBinding implements ViewBinding {

  /**
   * Every public field below was found under this root by bind, so none is null once construction
   * succeeds.
   */
  private final LinearLayout rootView;

  public final AppBarLayout appbar;

  public final ImageButton close;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  public final TextView title;

  public final Toolbar toolbar;

  private ActivityAiChangeSelectModelBinding(LinearLayout rootView, AppBarLayout appbar,
      ImageButton close, RecyclerView recyclerView, TabLayout tabLayout, TextView title,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAiChangeSelectModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAiChangeSelectModelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent. Attaching is done
    // by hand afterwards, so parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_change_select_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAiChangeSelectModelBinding bind(View rootView) {
    // The field name is recorded before each lookup so the error names the first missing view.
    String missingId;
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tabLayout";
      // The resource ID is tab_layout while the recorded name is tabLayout, so the error reports
      // the field name, not the ID.
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all six
      // lookups succeed.
      return new ActivityAiChangeSelectModelBinding((LinearLayout) rootView, appbar, close,
          recyclerView, tabLayout, title, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
