/*
 * Shows a swipeable guide of full-screen images and lets the user leave only from the last page.
 * The adapter builds one page for each entry of image_array. The page listener reveals the click
 * button only when the last index is selected, and that button stores "first" as true in shared
 * preferences before returning RESULT_OK. Back does nothing here.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.databinding.ActivityGuideBinding;
import com.solrinor.aiimage.databinding.ItemGuideBinding;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> {

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // With three images the button appears at position 2 and is hidden again after
                // swiping back to 0 or 1.
                if(position == image_array.length-1){
                    binding.click.setVisibility(View.VISIBLE);
                }else {
                    binding.click.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int ii) {
            }
        });
        binding.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "first" flag is stored before finishing, so the caller can read it once
                // RESULT_OK arrives.
                SharedPreferencesUtil.putBoolean("first" , true);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void initAction() {
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        binding.viewpager.setAdapter(myViewPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so with three images every
        // page stays instantiated.
        binding.viewpager.setOffscreenPageLimit(2);
    }

    /**
     * Back is swallowed because super is never called, so the guide can't be skipped.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Drawable ids for the pages in display order. The array's length sets the page count and the
     * last index at which the button appears.
     */
    private int[] image_array = {
            R.mipmap.guide1,
            R.mipmap.guide2,
            R.mipmap.guide3
    };

    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The page is inflated without attaching and then added by hand, because
            // instantiateItem must add the page itself and return the key object that
            // isViewFromObject checks.
            ItemGuideBinding itemGuideBinding = ItemGuideBinding.inflate(LayoutInflater.from(context) , container , false);
            itemGuideBinding.img.setImageResource(image_array[position]);
            container.addView(itemGuideBinding.getRoot());
            return itemGuideBinding.getRoot();
        }

        @Override
        public int getCount() {
            return image_array.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view doubles as its own key, so an identity comparison matches each view to
            // its item.
            return view == object;
        }

    }
}
