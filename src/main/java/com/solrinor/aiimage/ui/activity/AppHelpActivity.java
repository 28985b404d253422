/*
 * Help screen made of collapsible entries: each header click passes its arrow and content view to
 * startAnime. The arrow's rotation is the only open/closed state; toggleArrow reads it, starts the
 * turn and returns which way to go. expand measures the content's full height and grows it from
 * zero, while collapse shrinks it from its measured height and then hides it. Both animations last
 * as many milliseconds as the height has dp.
 */
package com.solrinor.aiimage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.solrinor.aiimage.databinding.ActivityAppHelpBinding;
import com.solrinor.aiimage.ui.base.BaseActivity;

public class AppHelpActivity extends BaseActivity<ActivityAppHelpBinding> {
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(v -> finish());
        binding.check.setOnClickListener(v -> startAnime(binding.checkArrow, binding.checkExpand));
        binding.payunvaild.setOnClickListener(v -> startAnime(binding.payunvaildArrow, binding.payunvaildExpand));
        binding.aidraw.setOnClickListener(v -> startAnime(binding.aidrawArrow, binding.aidrawExpand));
        binding.cancelCircle.setOnClickListener(v -> startAnime(binding.cancelCircleArrow, binding.cancelCircleExpand));
        binding.doubleVip.setOnClickListener(v -> startAnime(binding.doubleVipArrow, binding.doubleVipExpand));
        binding.ios.setOnClickListener(v -> startAnime(binding.iosArrow,binding.iosExpand));
        binding.phone.setOnClickListener(v->startAnime(binding.phoneArrow,binding.phoneexpand));
    }

    @Override
    public void initAction() {

    }

    /**
     * Direction comes from toggleArrow alone; the onFinish passed to expand does nothing.
     */
    public void startAnime(View arrow, View expande) {
        if (toggleArrow(arrow)) {
            expand(expande, new AnimListener() {
                @Override
                public void onFinish() {

                }
            });
        } else {
            collapse(expande);
        }
    }

    /**
     * Only a rotation of exactly 180 counts as closed, turning to 270 and returning true; any
     * other value, including one read mid-turn, rotates back to 180 and returns false, so arrows
     * must start at 180 for the first click to open.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 180) {
            view.animate()
                    .setDuration(200)
                    .rotation(270);
            return true;
        }
        view.animate()
                .setDuration(200)
                .rotation(180);
        return false;
    }

    public interface AnimListener {
        void onFinish();
    }

    public static void expand(final View view, final AnimListener animListener) {
        // expandAction already starts the animation; it is started again here once the listener is
        // attached, so onFinish fires when it ends.
        Animation ani = expandAction(view);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animListener.onFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(ani);
    }

    private static Animation expandAction(final View view) {
        // Width is fixed to the parent's and height left unspecified, giving the content's natural
        // full height even while it is hidden.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = view.getMeasuredHeight();
        // Height is forced to zero before making the view visible so it starts closed and grows
        // from there.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                // The last frame switches to WRAP_CONTENT so the open entry can still resize later
                // instead of keeping a fixed pixel height.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targtetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Pixels divided by density gives dp used as milliseconds, for example 300 px at density 2
        // runs 150 ms.
        animation.setDuration((int) (targtetHeight / view.getContext()
                .getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
        return animation;
    }

    public static void collapse(final View view) {
        // Uses the last measured height; at the end the view is hidden without restoring its
        // height, and expandAction resets it to zero anyway.
        final int initialHeight = view.getMeasuredHeight();
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // For example a 200 px entry at time 0.25 is set to 200 - 50 = 150 px.
                    view.getLayoutParams().height = initialHeight
                            - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration((int) (initialHeight / view.getContext()
                .getResources().getDisplayMetrics().density));
        view.startAnimation(anim);
    }

}
