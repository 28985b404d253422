/*
 * Wraps the activity_ai_draw layout, exposing its seven named views, including a ViewPager and a
 * second LinearLayout, as final fields. inflate produces the view tree and hands it to bind. bind
 * performs one findViewById per field and either constructs the holder or throws, naming the first
 * view it could not find.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityAiDrawBinding implements ViewBinding {

  /**
   * This is the same LinearLayout that bind received. getRoot returns it so callers can install
   * the whole tree.
   */
  private final LinearLayout rootView;

  public final AppBarLayout appbar;

  public final ImageButton close;

  public final Button fix;

  public final ViewPager pager;

  public final LinearLayout slideDots;

  public final TextView title;

  public final Toolbar toolbar;

  private ActivityAiDrawBinding(LinearLayout rootView, AppBarLayout appbar, ImageButton close,
      Button fix, ViewPager pager, LinearLayout slideDots, TextView title, Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.fix = fix;
    this.pager = pager;
    this.slideDots = slideDots;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAiDrawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAiDrawBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and lets it return the layout root. The
    // manual addView then attaches it only when asked, and fails with NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAiDrawBinding bind(View rootView) {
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

      missingId = "fix";
      Button fix = rootView.findViewById(R.id.fix);
      if (fix == null) {
        break missingId;
      }

      missingId = "pager";
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "slideDots";
      // The ID in resources is slide_dots, but a failure is reported under the field name
      // slideDots.
      LinearLayout slideDots = rootView.findViewById(R.id.slide_dots);
      if (slideDots == null) {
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

      // Reaching this line means all seven lookups returned views; only the root cast can still
      // fail here.
      return new ActivityAiDrawBinding((LinearLayout) rootView, appbar, close, fix, pager,
          slideDots, title, toolbar);
    }
    // Example: a layout with every ID except pager breaks out after the fourth lookup and throws
    // with a message ending in pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
