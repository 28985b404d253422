/*
 * Exposes the activity_app_help layout as a holder of twenty-six typed view fields plus its
 * LinearLayout root. Most fields come in seven groups of three that share a prefix: a
 * LinearLayout, an ImageView with an Arrow suffix and a LinearLayout with an Expand suffix. The
 * rest are the app bar, toolbar, close button, title and welcome text. inflate creates the tree
 * and calls bind, which checks every ID in alphabetical field order. bind either builds the holder
 * through one constructor call or throws, naming the first absent view. The holder only carries
 * references; no behaviour is attached to any view here.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityAppHelpBinding implements ViewBinding {

  /**
   * getRoot returns this, and each public field was located inside it by bind.
   */
  private final LinearLayout rootView;

  public final LinearLayout aidraw;

  public final ImageView aidrawArrow;

  public final LinearLayout aidrawExpand;

  public final AppBarLayout appbar;

  public final LinearLayout cancelCircle;

  public final ImageView cancelCircleArrow;

  public final LinearLayout cancelCircleExpand;

  public final LinearLayout check;

  public final ImageView checkArrow;

  public final LinearLayout checkExpand;

  public final ImageButton close;

  public final LinearLayout doubleVip;

  public final ImageView doubleVipArrow;

  public final LinearLayout doubleVipExpand;

  public final LinearLayout ios;

  public final ImageView iosArrow;

  public final LinearLayout iosExpand;

  public final LinearLayout payunvaild;

  public final ImageView payunvaildArrow;

  public final LinearLayout payunvaildExpand;

  public final LinearLayout phone;

  public final ImageView phoneArrow;

  /**
   * This group's third field is spelled phoneexpand, matching its ID, rather than using the Expand
   * suffix of the other six groups.
   */
  public final LinearLayout phoneexpand;

  public final TextView title;

  public final Toolbar toolbar;

  /**
   * welcome is looked up last, so its name appears in an error only when all twenty-five earlier
   * views were found.
   */
  public final TextView welcome;

  /**
   * The constructor takes twenty-seven arguments, the root first and then the fields in
   * alphabetical order. Many share a type, so arguments passed in the wrong position still
   * compile.
   */
  private ActivityAppHelpBinding(LinearLayout rootView, LinearLayout aidraw, ImageView aidrawArrow,
      LinearLayout aidrawExpand, AppBarLayout appbar, LinearLayout cancelCircle,
      ImageView cancelCircleArrow, LinearLayout cancelCircleExpand, LinearLayout check,
      ImageView checkArrow, LinearLayout checkExpand, ImageButton close, LinearLayout doubleVip,
      ImageView doubleVipArrow, LinearLayout doubleVipExpand, LinearLayout ios, ImageView iosArrow,
      LinearLayout iosExpand, LinearLayout payunvaild, ImageView payunvaildArrow,
      LinearLayout payunvaildExpand, LinearLayout phone, ImageView phoneArrow,
      LinearLayout phoneexpand, TextView title, Toolbar toolbar, TextView welcome) {
    this.rootView = rootView;
    this.aidraw = aidraw;
    this.aidrawArrow = aidrawArrow;
    this.aidrawExpand = aidrawExpand;
    this.appbar = appbar;
    this.cancelCircle = cancelCircle;
    this.cancelCircleArrow = cancelCircleArrow;
    this.cancelCircleExpand = cancelCircleExpand;
    this.check = check;
    this.checkArrow = checkArrow;
    this.checkExpand = checkExpand;
    this.close = close;
    this.doubleVip = doubleVip;
    this.doubleVipArrow = doubleVipArrow;
    this.doubleVipExpand = doubleVipExpand;
    this.ios = ios;
    this.iosArrow = iosArrow;
    this.iosExpand = iosExpand;
    this.payunvaild = payunvaild;
    this.payunvaildArrow = payunvaildArrow;
    this.payunvaildExpand = payunvaildExpand;
    this.phone = phone;
    this.phoneArrow = phoneArrow;
    this.phoneexpand = phoneexpand;
    this.title = title;
    this.toolbar = toolbar;
    this.welcome = welcome;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAppHelpBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivityAppHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root, which bind needs. The optional
    // addView below then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_app_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppHelpBinding bind(View rootView) {
    // The field name is recorded before each lookup so the error names the first missing view.
    String missingId;
    missingId: {
      // Lookups run in alphabetical field order, so with several IDs missing the error names the
      // alphabetically first, for example aidraw before welcome.
      missingId = "aidraw";
      LinearLayout aidraw = rootView.findViewById(R.id.aidraw);
      if (aidraw == null) {
        break missingId;
      }

      missingId = "aidrawArrow";
      ImageView aidrawArrow = rootView.findViewById(R.id.aidraw_arrow);
      if (aidrawArrow == null) {
        break missingId;
      }

      missingId = "aidrawExpand";
      LinearLayout aidrawExpand = rootView.findViewById(R.id.aidraw_expand);
      if (aidrawExpand == null) {
        break missingId;
      }

      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "cancelCircle";
      // IDs mix naming styles, for example cancelCircle_arrow and doubleVip_expand next to
      // aidraw_arrow. Each lookup must use the exact resource name, while the error reports the
      // camel-case field name.
      LinearLayout cancelCircle = rootView.findViewById(R.id.cancelCircle);
      if (cancelCircle == null) {
        break missingId;
      }

      missingId = "cancelCircleArrow";
      ImageView cancelCircleArrow = rootView.findViewById(R.id.cancelCircle_arrow);
      if (cancelCircleArrow == null) {
        break missingId;
      }

      missingId = "cancelCircleExpand";
      LinearLayout cancelCircleExpand =
          rootView.findViewById(R.id.cancelCircle_expand);
      if (cancelCircleExpand == null) {
        break missingId;
      }

      missingId = "check";
      LinearLayout check = rootView.findViewById(R.id.check);
      if (check == null) {
        break missingId;
      }

      missingId = "checkArrow";
      ImageView checkArrow = rootView.findViewById(R.id.check_arrow);
      if (checkArrow == null) {
        break missingId;
      }

      missingId = "checkExpand";
      LinearLayout checkExpand = rootView.findViewById(R.id.check_expand);
      if (checkExpand == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "doubleVip";
      LinearLayout doubleVip = rootView.findViewById(R.id.doubleVip);
      if (doubleVip == null) {
        break missingId;
      }

      missingId = "doubleVipArrow";
      ImageView doubleVipArrow = rootView.findViewById(R.id.doubleVip_arrow);
      if (doubleVipArrow == null) {
        break missingId;
      }

      missingId = "doubleVipExpand";
      LinearLayout doubleVipExpand = rootView.findViewById(R.id.doubleVip_expand);
      if (doubleVipExpand == null) {
        break missingId;
      }

      // ios starts the fifth three-view group. Each group's row, arrow and expand views are
      // checked back to back, so a group with one missing part fails before the next group is
      // searched.
      missingId = "ios";
      LinearLayout ios = rootView.findViewById(R.id.ios);
      if (ios == null) {
        break missingId;
      }

      missingId = "iosArrow";
      ImageView iosArrow = rootView.findViewById(R.id.ios_arrow);
      if (iosArrow == null) {
        break missingId;
      }

      missingId = "iosExpand";
      LinearLayout iosExpand = rootView.findViewById(R.id.ios_expand);
      if (iosExpand == null) {
        break missingId;
      }

      missingId = "payunvaild";
      LinearLayout payunvaild = rootView.findViewById(R.id.payunvaild);
      if (payunvaild == null) {
        break missingId;
      }

      missingId = "payunvaildArrow";
      ImageView payunvaildArrow = rootView.findViewById(R.id.payunvaild_arrow);
      if (payunvaildArrow == null) {
        break missingId;
      }

      missingId = "payunvaildExpand";
      LinearLayout payunvaildExpand =
          rootView.findViewById(R.id.payunvaild_expand);
      if (payunvaildExpand == null) {
        break missingId;
      }

      missingId = "phone";
      LinearLayout phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "phoneArrow";
      ImageView phoneArrow = rootView.findViewById(R.id.phone_arrow);
      if (phoneArrow == null) {
        break missingId;
      }

      missingId = "phoneexpand";
      LinearLayout phoneexpand = rootView.findViewById(R.id.phoneexpand);
      if (phoneexpand == null) {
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

      missingId = "welcome";
      TextView welcome = rootView.findViewById(R.id.welcome);
      if (welcome == null) {
        break missingId;
      }

      // This is reached only when all twenty-six lookups found a view. The cast of rootView is the
      // last step that can throw, with ClassCastException if the layout root is not a
      // LinearLayout.
      return new ActivityAppHelpBinding((LinearLayout) rootView, aidraw, aidrawArrow,
          aidrawExpand, appbar, cancelCircle, cancelCircleArrow, cancelCircleExpand, check,
          checkArrow, checkExpand, close, doubleVip, doubleVipArrow, doubleVipExpand, ios,
          iosArrow, iosExpand, payunvaild, payunvaildArrow, payunvaildExpand, phone, phoneArrow,
          phoneexpand, title, toolbar, welcome);
    }
    // Example: if the layout lacks payunvaild_arrow but has everything else, the first eighteen
    // lookups succeed, the nineteenth breaks out, and the message ends in payunvaildArrow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
