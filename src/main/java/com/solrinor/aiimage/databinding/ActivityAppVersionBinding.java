/*
 * Wraps the activity_app_version layout and gives typed handles to its LinearLayout root and eight
 * children, among them two LinearLayouts and three TextViews. Calling inflate produces the view
 * tree and hands it to bind. bind checks each id in a fixed order and creates the binding only if
 * every view exists; otherwise it throws a NullPointerException with the missing field's name. All
 * fields are final and set once by the private constructor.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.aiimage.R;

public final class ActivityAppVersionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView hasUpdate;

  @NonNull
  public final LinearLayout rateUs;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout update;

  @NonNull
  public final TextView version;

  private ActivityAppVersionBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull TextView hasUpdate, @NonNull LinearLayout rateUs,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull LinearLayout update,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.hasUpdate = hasUpdate;
    this.rateUs = rateUs;
    this.title = title;
    this.toolbar = toolbar;
    this.update = update;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the inflated root rather than parent, so bind gets the right view to
    // search and cast.
    View root = inflater.inflate(R.layout.activity_app_version, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppVersionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    // The first null lookup decides the message; later ids are never searched.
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

      // Unlike R.id.rate_us below, this id is already camelCase, so the reported name matches the
      // resource name.
      id = R.id.hasUpdate;
      TextView hasUpdate = rootView.findViewById(id);
      if (hasUpdate == null) {
        missingId = "hasUpdate";
        break missingId;
      }

      // A missing R.id.rate_us yields "Missing required view with ID: rateUs", the field name, not
      // the resource name.
      id = R.id.rate_us;
      LinearLayout rateUs = rootView.findViewById(id);
      if (rateUs == null) {
        missingId = "rateUs";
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

      id = R.id.update;
      LinearLayout update = rootView.findViewById(id);
      if (update == null) {
        missingId = "update";
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        missingId = "version";
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a LinearLayout, even though all
      // eight lookups passed.
      return new ActivityAppVersionBinding((LinearLayout) rootView, appbar, close, hasUpdate,
          rateUs, title, toolbar, update, version);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
