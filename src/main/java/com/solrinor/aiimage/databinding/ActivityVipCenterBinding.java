/*
 * Binds the activity_vip_center layout, whose root is a RelativeLayout rather than the
 * LinearLayout used by the other bindings here. inflate builds the tree and passes its root to
 * bind. bind looks up twenty-two views by ID in alphabetical order of field name and, only if each
 * is found, wraps them with the root in one instance. The first missing view stops it with a
 * NullPointerException naming that view. The fields are final and set once in the private
 * constructor, so inflate and bind are the only ways to get an instance.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, narrowing ViewBinding's View return
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * alipay and wxpay are separate radio buttons, each with its own panel field. bind only finds
   * them and sets no checked state or listeners, so nothing here links the two.
   */
  @NonNull
  public final AppCompatRadioButton alipay;

  @NonNull
  public final LinearLayout alipaypanel;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout buy;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout hbArea;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView numOld;

  @NonNull
  public final TextView numOldExtra;

  /**
   * One of three RecyclerView fields, with productRecyclerView and recyclerView. Nothing here
   * gives any of them an adapter or layout manager, and a RecyclerView shows no items without
   * them.
   */
  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final LinearLayout payway;

  @NonNull
  public final TextView privacyEnd;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * A LinearLayout here, not an appcompat Toolbar as in the other bindings, so Toolbar methods
   * cannot be called on this field.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout vipPrivacy;

  @NonNull
  public final ImageView vipPrivacyChecker;

  @NonNull
  public final TextView vipprivacyB;

  @NonNull
  public final AppCompatRadioButton wxpay;

  @NonNull
  public final LinearLayout wxpaypanel;

  /**
   * Called only from bind, with all twenty-two views found. Adjacent parameters of the same type,
   * such as num and numOld, would still compile if swapped, so bind's argument order must match
   * this list.
   */
  private ActivityVipCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRadioButton alipay, @NonNull LinearLayout alipaypanel,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout buy, @NonNull ImageButton close,
      @NonNull LinearLayout hbArea, @NonNull TextView history, @NonNull TextView num,
      @NonNull TextView numOld, @NonNull TextView numOldExtra, @NonNull RecyclerView pager,
      @NonNull LinearLayout payway, @NonNull TextView privacyEnd,
      @NonNull RecyclerView productRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull LinearLayout toolbar, @NonNull LinearLayout vipPrivacy,
      @NonNull ImageView vipPrivacyChecker, @NonNull TextView vipprivacyB,
      @NonNull AppCompatRadioButton wxpay, @NonNull LinearLayout wxpaypanel) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipaypanel = alipaypanel;
    this.appbar = appbar;
    this.buy = buy;
    this.close = close;
    this.hbArea = hbArea;
    this.history = history;
    this.num = num;
    this.numOld = numOld;
    this.numOldExtra = numOldExtra;
    this.pager = pager;
    this.payway = payway;
    this.privacyEnd = privacyEnd;
    this.productRecyclerView = productRecyclerView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.vipPrivacy = vipPrivacy;
    this.vipPrivacyChecker = vipPrivacyChecker;
    this.vipprivacyB = vipprivacyB;
    this.wxpay = wxpay;
    this.wxpaypanel = wxpaypanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's RelativeLayout root, not
    // parent, which the cast in bind needs; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported by name.
    String missingName;
    // The order is case-sensitive, so vipPrivacy and vipPrivacyChecker come before vipprivacyB.
    // Lookups stop at the first miss: with numOld and pager both absent, only numOld is reported.
    missingId: {
      missingName = "alipay";
      AppCompatRadioButton alipay = rootView.findViewById(R.id.alipay);
      if (alipay == null) {
        break missingId;
      }

      missingName = "alipaypanel";
      LinearLayout alipaypanel = rootView.findViewById(R.id.alipaypanel);
      if (alipaypanel == null) {
        break missingId;
      }

      missingName = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingName = "buy";
      LinearLayout buy = rootView.findViewById(R.id.buy);
      if (buy == null) {
        break missingId;
      }

      missingName = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingName = "hbArea";
      // The message uses the camel-case field name, not the ID: a missing hb_area, num_old or
      // product_recycler_view is reported as hbArea, numOld or productRecyclerView.
      LinearLayout hbArea = rootView.findViewById(R.id.hb_area);
      if (hbArea == null) {
        break missingId;
      }

      missingName = "history";
      TextView history = rootView.findViewById(R.id.history);
      if (history == null) {
        break missingId;
      }

      missingName = "num";
      TextView num = rootView.findViewById(R.id.num);
      if (num == null) {
        break missingId;
      }

      missingName = "numOld";
      TextView numOld = rootView.findViewById(R.id.num_old);
      if (numOld == null) {
        break missingId;
      }

      missingName = "numOldExtra";
      TextView numOldExtra = rootView.findViewById(R.id.num_old_extra);
      if (numOldExtra == null) {
        break missingId;
      }

      missingName = "pager";
      RecyclerView pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingName = "payway";
      LinearLayout payway = rootView.findViewById(R.id.payway);
      if (payway == null) {
        break missingId;
      }

      missingName = "privacyEnd";
      TextView privacyEnd = rootView.findViewById(R.id.privacyEnd);
      if (privacyEnd == null) {
        break missingId;
      }

      missingName = "productRecyclerView";
      RecyclerView productRecyclerView = rootView.findViewById(R.id.product_recycler_view);
      if (productRecyclerView == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingName = "toolbar";
      LinearLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingName = "vipPrivacy";
      LinearLayout vipPrivacy = rootView.findViewById(R.id.vipPrivacy);
      if (vipPrivacy == null) {
        break missingId;
      }

      missingName = "vipPrivacyChecker";
      ImageView vipPrivacyChecker = rootView.findViewById(R.id.vipPrivacyChecker);
      if (vipPrivacyChecker == null) {
        break missingId;
      }

      missingName = "vipprivacyB";
      TextView vipprivacyB = rootView.findViewById(R.id.vipprivacyB);
      if (vipprivacyB == null) {
        break missingId;
      }

      missingName = "wxpay";
      AppCompatRadioButton wxpay = rootView.findViewById(R.id.wxpay);
      if (wxpay == null) {
        break missingId;
      }

      missingName = "wxpaypanel";
      LinearLayout wxpaypanel = rootView.findViewById(R.id.wxpaypanel);
      if (wxpaypanel == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityVipCenterBinding((RelativeLayout) rootView, alipay, alipaypanel, appbar,
          buy, close, hbArea, history, num, numOld, numOldExtra, pager, payway, privacyEnd,
          productRecyclerView, recyclerView, title, toolbar, vipPrivacy, vipPrivacyChecker,
          vipprivacyB, wxpay, wxpaypanel);
    }
    // Reached only through a break, so missingName holds the name of the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
