/*
 * Holds typed references to the views of the fragment_mine layout, so callers reach them as fields
 * instead of repeated ID lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child in a fixed order and throws on the first one that is
 * absent. The private constructor is called only from bind, so an instance exists only when all
 * twenty-six children were found and the root is a NestedScrollView. Instances hold nothing beyond
 * these final references.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.bean.RefreshAndLoadMoreView;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout root itself, passed in rather than looked up by ID; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircularImageView avator;

  @NonNull
  public final TextView checkWorks;

  @NonNull
  public final LinearLayout emptyWork;

  @NonNull
  public final LinearLayout exits;

  @NonNull
  public final FrameLayout expressContainer;

  /**
   * Named after its layout ID; inside bind the local holding this view is called id_ because id is
   * already taken there by the int lookup key.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView idSeparator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshAndLoadMoreView refreshContainer;

  @NonNull
  public final LinearLayout settingAppprivact;

  @NonNull
  public final LinearLayout settingBind;

  @NonNull
  public final LinearLayout settingHelp;

  @NonNull
  public final LinearLayout settingLogout;

  @NonNull
  public final LinearLayout settingNotify;

  @NonNull
  public final LinearLayout settingReport;

  @NonNull
  public final LinearLayout settingReportWrapper;

  @NonNull
  public final LinearLayout settingUserprivacy;

  @NonNull
  public final LinearLayout settingVersion;

  @NonNull
  public final RelativeLayout unvipPanel;

  @NonNull
  public final TextView userType;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout usrInfoPanel;

  @NonNull
  public final TextView vipExpire;

  @NonNull
  public final RelativeLayout vipPanel;

  @NonNull
  public final LinearLayout work;

  @NonNull
  public final LinearLayout works;

  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull CircularImageView avator,
      @NonNull TextView checkWorks, @NonNull LinearLayout emptyWork,
      @NonNull LinearLayout exits, @NonNull FrameLayout expressContainer,
      @NonNull TextView id, @NonNull TextView idSeparator, @NonNull RecyclerView recyclerView,
      @NonNull RefreshAndLoadMoreView refreshContainer, @NonNull LinearLayout settingAppprivact,
      @NonNull LinearLayout settingBind, @NonNull LinearLayout settingHelp,
      @NonNull LinearLayout settingLogout, @NonNull LinearLayout settingNotify,
      @NonNull LinearLayout settingReport, @NonNull LinearLayout settingReportWrapper,
      @NonNull LinearLayout settingUserprivacy, @NonNull LinearLayout settingVersion,
      @NonNull RelativeLayout unvipPanel, @NonNull TextView userType, @NonNull TextView username,
      @NonNull LinearLayout usrInfoPanel, @NonNull TextView vipExpire,
      @NonNull RelativeLayout vipPanel, @NonNull LinearLayout work, @NonNull LinearLayout works) {
    this.rootView = rootView;
    this.avator = avator;
    this.checkWorks = checkWorks;
    this.emptyWork = emptyWork;
    this.exits = exits;
    this.expressContainer = expressContainer;
    this.id = id;
    this.idSeparator = idSeparator;
    this.recyclerView = recyclerView;
    this.refreshContainer = refreshContainer;
    this.settingAppprivact = settingAppprivact;
    this.settingBind = settingBind;
    this.settingHelp = settingHelp;
    this.settingLogout = settingLogout;
    this.settingNotify = settingNotify;
    this.settingReport = settingReport;
    this.settingReportWrapper = settingReportWrapper;
    this.settingUserprivacy = settingUserprivacy;
    this.settingVersion = settingVersion;
    this.unvipPanel = unvipPanel;
    this.userType = userType;
    this.username = username;
    this.usrInfoPanel = usrInfoPanel;
    this.vipExpire = vipExpire;
    this.vipPanel = vipPanel;
    this.work = work;
    this.works = works;
  }

  /**
   * Returns the same NestedScrollView that bind received, which is the outermost view of the
   * layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are ignored and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding the view yet; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All ID checks happen in bind, so a layout lacking any required view fails here rather than
    // later when a field is used.
    return bind(root);
  }

  /**
   * Runs findViewById on rootView, which searches rootView and its descendants. Before each
   * lookup, id and missingId are set to that view's resource ID and field name, so after a break
   * they still describe the view that was absent.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The block ends in a return, so the only way past it is a break, which means some lookup
    // returned null.
    missingId: {
      // Lookups run in this order, and if several views are absent only the first is reported; for
      // example, avator found but checkWorks absent gives Missing required view with ID:
      // checkWorks.
      id = R.id.avator;
      missingId = "avator";
      // findViewById is generic, so its result is cast to the declared type; a view of another
      // class under this ID throws ClassCastException here instead of the NullPointerException
      // below.
      CircularImageView avator = rootView.findViewById(id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.checkWorks;
      missingId = "checkWorks";
      TextView checkWorks = rootView.findViewById(id);
      if (checkWorks == null) {
        break missingId;
      }

      id = R.id.empty_work;
      missingId = "emptyWork";
      LinearLayout emptyWork = rootView.findViewById(id);
      if (emptyWork == null) {
        break missingId;
      }

      id = R.id.exits;
      missingId = "exits";
      LinearLayout exits = rootView.findViewById(id);
      if (exits == null) {
        break missingId;
      }

      id = R.id.express_container;
      missingId = "expressContainer";
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.id;
      missingId = "id";
      // The local is id_ because id is the int declared above; it becomes the id field through the
      // constructor.
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.idSeparator;
      missingId = "idSeparator";
      TextView idSeparator = rootView.findViewById(id);
      if (idSeparator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      missingId = "refreshContainer";
      RefreshAndLoadMoreView refreshContainer = rootView.findViewById(id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.setting_appprivact;
      missingId = "settingAppprivact";
      LinearLayout settingAppprivact = rootView.findViewById(id);
      if (settingAppprivact == null) {
        break missingId;
      }

      id = R.id.setting_bind;
      missingId = "settingBind";
      LinearLayout settingBind = rootView.findViewById(id);
      if (settingBind == null) {
        break missingId;
      }

      id = R.id.setting_help;
      missingId = "settingHelp";
      LinearLayout settingHelp = rootView.findViewById(id);
      if (settingHelp == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      missingId = "settingLogout";
      LinearLayout settingLogout = rootView.findViewById(id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_notify;
      missingId = "settingNotify";
      LinearLayout settingNotify = rootView.findViewById(id);
      if (settingNotify == null) {
        break missingId;
      }

      id = R.id.setting_report;
      missingId = "settingReport";
      LinearLayout settingReport = rootView.findViewById(id);
      if (settingReport == null) {
        break missingId;
      }

      id = R.id.setting_report_wrapper;
      missingId = "settingReportWrapper";
      LinearLayout settingReportWrapper = rootView.findViewById(id);
      if (settingReportWrapper == null) {
        break missingId;
      }

      id = R.id.setting_userprivacy;
      missingId = "settingUserprivacy";
      LinearLayout settingUserprivacy = rootView.findViewById(id);
      if (settingUserprivacy == null) {
        break missingId;
      }

      id = R.id.setting_version;
      missingId = "settingVersion";
      LinearLayout settingVersion = rootView.findViewById(id);
      if (settingVersion == null) {
        break missingId;
      }

      id = R.id.unvip_panel;
      missingId = "unvipPanel";
      RelativeLayout unvipPanel = rootView.findViewById(id);
      if (unvipPanel == null) {
        break missingId;
      }

      id = R.id.userType;
      missingId = "userType";
      TextView userType = rootView.findViewById(id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.username;
      missingId = "username";
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usr_info_panel;
      missingId = "usrInfoPanel";
      LinearLayout usrInfoPanel = rootView.findViewById(id);
      if (usrInfoPanel == null) {
        break missingId;
      }

      id = R.id.vip_expire;
      missingId = "vipExpire";
      TextView vipExpire = rootView.findViewById(id);
      if (vipExpire == null) {
        break missingId;
      }

      id = R.id.vip_panel;
      missingId = "vipPanel";
      RelativeLayout vipPanel = rootView.findViewById(id);
      if (vipPanel == null) {
        break missingId;
      }

      id = R.id.work;
      missingId = "work";
      LinearLayout work = rootView.findViewById(id);
      if (work == null) {
        break missingId;
      }

      id = R.id.works;
      missingId = "works";
      LinearLayout works = rootView.findViewById(id);
      if (works == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a NestedScrollView; this line runs
      // only when all twenty-six lookups returned non-null.
      return new FragmentMineBinding((NestedScrollView) rootView, avator, checkWorks, emptyWork,
          exits, expressContainer, id_, idSeparator, recyclerView, refreshContainer,
          settingAppprivact, settingBind, settingHelp, settingLogout, settingNotify, settingReport,
          settingReportWrapper, settingUserprivacy, settingVersion, unvipPanel, userType, username,
          usrInfoPanel, vipExpire, vipPanel, work, works);
    }
    // The message carries the field name, not the resource name; for R.id.empty_work it ends in
    // emptyWork.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
