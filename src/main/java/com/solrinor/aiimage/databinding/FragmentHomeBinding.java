/*
 * Binds the home screen layout R.layout.fragment_home: a NestedScrollView root holding 25 required
 * child views, among them a Banner, a ViewPager, a HorizontalScrollView, several RoundedImageViews
 * and many LinearLayout entries. Like the dialog bindings, both inflate overloads create the tree
 * and pass it to bind. bind resolves every child by id in a fixed order and calls the private
 * constructor only after all 25 are found, so each public field is non-null on a returned
 * instance. A fragment would typically inflate once, keep the instance, and return getRoot as its
 * view.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.solrinor.aiimage.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scrolling container itself and bind must
   * cast the incoming root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aiGenPic;

  @NonNull
  public final LinearLayout aifix;

  @NonNull
  public final LinearLayout airenew;

  /**
   * Banner comes from the com.youth.banner library; the layout must place that view type at
   * R.id.banner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView cartoonMore;

  @NonNull
  public final LinearLayout color;

  /**
   * Field names are camelCase forms of snake_case ids, so this field is filled from
   * R.id.constract_hor, while missingId reports "constractHor".
   */
  @NonNull
  public final RoundedImageView constractHor;

  @NonNull
  public final LinearLayout contrast;

  @NonNull
  public final LinearLayout dismiss;

  @NonNull
  public final RoundedImageView fillterHor;

  @NonNull
  public final LinearLayout fog;

  @NonNull
  public final RoundedImageView foghor;

  @NonNull
  public final LinearLayout foot;

  @NonNull
  public final HorizontalScrollView hscroll;

  @NonNull
  public final RoundedImageView middleGg;

  @NonNull
  public final LinearLayout old;

  /**
   * The androidx ViewPager found at R.id.pager.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout scale;

  @NonNull
  public final RoundedImageView scaleHor;

  @NonNull
  public final LinearLayout sex;

  @NonNull
  public final ImageView startAnime;

  @NonNull
  public final LinearLayout toning;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final LinearLayout younger;

  /**
   * Private, so only bind creates instances; the argument order here must match the order used in
   * bind's return statement, since many arguments share the LinearLayout type and a swap would
   * still compile.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aiGenPic, @NonNull LinearLayout aifix, @NonNull LinearLayout airenew,
      @NonNull Banner banner, @NonNull LinearLayout body, @NonNull TextView cartoonMore,
      @NonNull LinearLayout color, @NonNull RoundedImageView constractHor,
      @NonNull LinearLayout contrast, @NonNull LinearLayout dismiss,
      @NonNull RoundedImageView fillterHor, @NonNull LinearLayout fog,
      @NonNull RoundedImageView foghor, @NonNull LinearLayout foot,
      @NonNull HorizontalScrollView hscroll, @NonNull RoundedImageView middleGg,
      @NonNull LinearLayout old, @NonNull ViewPager pager, @NonNull LinearLayout scale,
      @NonNull RoundedImageView scaleHor, @NonNull LinearLayout sex, @NonNull ImageView startAnime,
      @NonNull LinearLayout toning, @NonNull ImageView vip, @NonNull LinearLayout younger) {
    this.rootView = rootView;
    this.aiGenPic = aiGenPic;
    this.aifix = aifix;
    this.airenew = airenew;
    this.banner = banner;
    this.body = body;
    this.cartoonMore = cartoonMore;
    this.color = color;
    this.constractHor = constractHor;
    this.contrast = contrast;
    this.dismiss = dismiss;
    this.fillterHor = fillterHor;
    this.fog = fog;
    this.foghor = foghor;
    this.foot = foot;
    this.hscroll = hscroll;
    this.middleGg = middleGg;
    this.old = old;
    this.pager = pager;
    this.scale = scale;
    this.scaleHor = scaleHor;
    this.sex = sex;
    this.startAnime = startAnime;
    this.toning = toning;
    this.vip = vip;
    this.younger = younger;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching; the addView
    // below attaches only on request, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its field name, so a failed lookup jumps past the return to the
    // throw with that name; if R.id.ai_gen_pic is absent the message ends in "aiGenPic", not in
    // the id's own spelling, and no later view is looked up.
    missingId: {
      missingId = "aiGenPic";
      // findViewById is generic, so this assignment casts to LinearLayout; a view of another type
      // under this id throws ClassCastException rather than ending in the missing-id path.
      LinearLayout aiGenPic = rootView.findViewById(R.id.ai_gen_pic);
      if (aiGenPic == null) {
        break missingId;
      }

      missingId = "aifix";
      LinearLayout aifix = rootView.findViewById(R.id.aifix);
      if (aifix == null) {
        break missingId;
      }

      missingId = "airenew";
      LinearLayout airenew = rootView.findViewById(R.id.airenew);
      if (airenew == null) {
        break missingId;
      }

      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "body";
      LinearLayout body = rootView.findViewById(R.id.body);
      if (body == null) {
        break missingId;
      }

      missingId = "cartoonMore";
      TextView cartoonMore = rootView.findViewById(R.id.cartoonMore);
      if (cartoonMore == null) {
        break missingId;
      }

      missingId = "color";
      LinearLayout color = rootView.findViewById(R.id.color);
      if (color == null) {
        break missingId;
      }

      missingId = "constractHor";
      // The id spelling constract_hor differs from the nearby contrast id; bind looks up each of
      // them separately and stores them in different fields.
      RoundedImageView constractHor = rootView.findViewById(R.id.constract_hor);
      if (constractHor == null) {
        break missingId;
      }

      missingId = "contrast";
      LinearLayout contrast = rootView.findViewById(R.id.contrast);
      if (contrast == null) {
        break missingId;
      }

      missingId = "dismiss";
      LinearLayout dismiss = rootView.findViewById(R.id.dismiss);
      if (dismiss == null) {
        break missingId;
      }

      missingId = "fillterHor";
      RoundedImageView fillterHor = rootView.findViewById(R.id.fillter_hor);
      if (fillterHor == null) {
        break missingId;
      }

      missingId = "fog";
      LinearLayout fog = rootView.findViewById(R.id.fog);
      if (fog == null) {
        break missingId;
      }

      missingId = "foghor";
      RoundedImageView foghor = rootView.findViewById(R.id.foghor);
      if (foghor == null) {
        break missingId;
      }

      missingId = "foot";
      LinearLayout foot = rootView.findViewById(R.id.foot);
      if (foot == null) {
        break missingId;
      }

      missingId = "hscroll";
      HorizontalScrollView hscroll = rootView.findViewById(R.id.hscroll);
      if (hscroll == null) {
        break missingId;
      }

      missingId = "middleGg";
      RoundedImageView middleGg = rootView.findViewById(R.id.middle_gg);
      if (middleGg == null) {
        break missingId;
      }

      missingId = "old";
      LinearLayout old = rootView.findViewById(R.id.old);
      if (old == null) {
        break missingId;
      }

      missingId = "pager";
      // A ViewPager field with its own id, resolved separately from the Banner above.
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "scale";
      LinearLayout scale = rootView.findViewById(R.id.scale);
      if (scale == null) {
        break missingId;
      }

      missingId = "scaleHor";
      RoundedImageView scaleHor = rootView.findViewById(R.id.scale_hor);
      if (scaleHor == null) {
        break missingId;
      }

      missingId = "sex";
      LinearLayout sex = rootView.findViewById(R.id.sex);
      if (sex == null) {
        break missingId;
      }

      missingId = "startAnime";
      ImageView startAnime = rootView.findViewById(R.id.startAnime);
      if (startAnime == null) {
        break missingId;
      }

      missingId = "toning";
      LinearLayout toning = rootView.findViewById(R.id.toning);
      if (toning == null) {
        break missingId;
      }

      missingId = "vip";
      ImageView vip = rootView.findViewById(R.id.vip);
      if (vip == null) {
        break missingId;
      }

      missingId = "younger";
      LinearLayout younger = rootView.findViewById(R.id.younger);
      if (younger == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeeded; the root must itself be a NestedScrollView,
      // or this cast throws ClassCastException.
      return new FragmentHomeBinding((NestedScrollView) rootView, aiGenPic, aifix, airenew, banner,
          body, cartoonMore, color, constractHor, contrast, dismiss, fillterHor, fog, foghor, foot,
          hscroll, middleGg, old, pager, scale, scaleHor, sex, startAnime, toning, vip, younger);
    }
    // Only the first missing view is named, so fixing one id in the layout can expose the next one
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
