/*
 * Gathers fourteen views of the activity_main layout into typed final fields, from the viewpager
 * and the main and mine groups to the splash containers. inflate builds the tree and passes its
 * root to bind. bind looks up each required ID in field order and jumps to a single throw the
 * moment one is absent; otherwise it builds the binding through the private constructor. No lookup
 * is optional, so a layout missing any of these views cannot be bound. Fields are final and set
 * once, so the binding always points at the tree it was built from.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsRl;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView mainIv;

  @NonNull
  public final TextView mainTv;

  @NonNull
  public final LinearLayout mine;

  @NonNull
  public final ImageView mineIv;

  @NonNull
  public final TextView mineTv;

  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final FrameLayout splashContainerHalfSize;

  @NonNull
  public final ImageView splashHalfSizeImage;

  @NonNull
  public final LinearLayout splashHalfSizeLayout;

  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Private and called only by bind, which has already rejected every null among the fourteen
   * views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adsRl,
      @NonNull LinearLayout main, @NonNull ImageView mainIv, @NonNull TextView mainTv,
      @NonNull LinearLayout mine, @NonNull ImageView mineIv, @NonNull TextView mineTv,
      @NonNull RelativeLayout splash, @NonNull FrameLayout splashContainer,
      @NonNull FrameLayout splashContainerHalfSize, @NonNull ImageView splashHalfSizeImage,
      @NonNull LinearLayout splashHalfSizeLayout, @NonNull NoScrollViewPager viewpager,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.adsRl = adsRl;
    this.main = main;
    this.mainIv = mainIv;
    this.mainTv = mainTv;
    this.mine = mine;
    this.mineIv = mineIv;
    this.mineTv = mineTv;
    this.splash = splash;
    this.splashContainer = splashContainer;
    this.splashContainerHalfSize = splashContainerHalfSize;
    this.splashHalfSizeImage = splashHalfSizeImage;
    this.splashHalfSizeLayout = splashHalfSizeLayout;
    this.viewpager = viewpager;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent; parent, when given,
    // only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes the addView call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.adsRl;
      missingId = "adsRl";
      RelativeLayout adsRl = rootView.findViewById(id);
      if (adsRl == null) {
        break missingId;
      }

      id = R.id.main;
      missingId = "main";
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // Resource IDs here are underscored, such as main_iv, while the reported name is the field
      // name, mainIv. A message naming mainIv therefore means main_iv is absent.
      id = R.id.main_iv;
      missingId = "mainIv";
      ImageView mainIv = rootView.findViewById(id);
      if (mainIv == null) {
        break missingId;
      }

      id = R.id.main_tv;
      missingId = "mainTv";
      TextView mainTv = rootView.findViewById(id);
      if (mainTv == null) {
        break missingId;
      }

      id = R.id.mine;
      missingId = "mine";
      LinearLayout mine = rootView.findViewById(id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.mine_iv;
      missingId = "mineIv";
      ImageView mineIv = rootView.findViewById(id);
      if (mineIv == null) {
        break missingId;
      }

      id = R.id.mine_tv;
      missingId = "mineTv";
      TextView mineTv = rootView.findViewById(id);
      if (mineTv == null) {
        break missingId;
      }

      // For example, a layout that has the first seven views but no splash passes seven checks and
      // throws with the message ending in splash.
      id = R.id.splash;
      missingId = "splash";
      RelativeLayout splash = rootView.findViewById(id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.splash_container;
      missingId = "splashContainer";
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_container_half_size;
      missingId = "splashContainerHalfSize";
      FrameLayout splashContainerHalfSize = rootView.findViewById(id);
      if (splashContainerHalfSize == null) {
        break missingId;
      }

      id = R.id.splash_half_size_image;
      missingId = "splashHalfSizeImage";
      ImageView splashHalfSizeImage = rootView.findViewById(id);
      if (splashHalfSizeImage == null) {
        break missingId;
      }

      id = R.id.splash_half_size_layout;
      missingId = "splashHalfSizeLayout";
      LinearLayout splashHalfSizeLayout = rootView.findViewById(id);
      if (splashHalfSizeLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      missingId = "viewpager";
      // The result is assigned to NoScrollViewPager, so a view with this ID of another class
      // throws ClassCastException rather than taking the missing-view path.
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.wrapper;
      missingId = "wrapper";
      LinearLayout wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, matching what getRoot returns.
      // Otherwise ClassCastException follows even after all fourteen lookups passed.
      return new ActivityMainBinding((RelativeLayout) rootView, adsRl, main, mainIv, mainTv, mine,
          mineIv, mineTv, splash, splashContainer, splashContainerHalfSize, splashHalfSizeImage,
          splashHalfSizeLayout, viewpager, wrapper);
    }
    // Only reachable through a break, so missingId is always the field name of the view that came
    // back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
