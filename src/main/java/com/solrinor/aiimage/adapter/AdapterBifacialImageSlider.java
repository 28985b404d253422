/*
 * Feeds a ViewPager with before-and-after comparison pages, one per BifacialBean. instantiateItem
 * inflates a page, applies the bean's tag icon and arrow setting, and records the BifacialView in
 * bifacialViewList. It then posts the drawable setup and fling start, so they run after the page
 * is added to the container. The infiniteFling flag is fixed at construction and switches every
 * page to a 3000 duration, non-controllable, endless fling.
 */
package com.solrinor.aiimage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.bean.BifacialBean;
import com.solrinor.aiimage.view.BifacialView;

import java.util.ArrayList;
import java.util.List;

public class AdapterBifacialImageSlider extends PagerAdapter {

    private Context context;
    private List<BifacialBean> items;
    private boolean infiniteFling = false;
    /**
     * Gets one entry per instantiateItem call; destroyItem does not remove entries, so the list
     * can also hold views of pages the pager has already dropped.
     */
    public List<BifacialView> bifacialViewList = new ArrayList<>();

    public AdapterBifacialImageSlider(Context context, List<BifacialBean> items) {
        this.context = context;
        this.items = items;
    }

    public AdapterBifacialImageSlider(Context context, List<BifacialBean> items, boolean infiniteFling) {
        this.context = context;
        this.items = items;
        this.infiniteFling = infiniteFling;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public BifacialBean getItem(int pos) {
        return items.get(pos);
    }

    public void setItems(List<BifacialBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so after setItems calls
        // notifyDataSetChanged the pager destroys and recreates all pages from the current items.
        return POSITION_NONE;
    }

    public List<BifacialView> getBifacialViewList() {
        return bifacialViewList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BifacialBean bifacialBean = items.get(position);

        View v = LayoutInflater.from(context).inflate(R.layout.item_bifacial_slider_image, container, false);
        final BifacialView image = v.findViewById(R.id.image);

        // getTag is used as a drawable resource id; when it is null the tag view keeps whatever
        // visibility the layout gives it.
        if (bifacialBean.getTag() != null) {
            ImageView tag = v.findViewById(R.id.tag);
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(bifacialBean.getTag());
        }

        if (infiniteFling) {
            image.setDuration(3000);
            image.setControllable(false);
        }

        if (bifacialBean.isHideArrow()) {
            image.setHideDragBitmap(true);
        }

        bifacialViewList.add(image);
        // Posting defers this block to a later turn of the UI thread, so it runs only after
        // container.addView below has attached the page.
        image.post(new Runnable() {
            @Override
            public void run() {
                image.setFillView(bifacialBean.isFillView());
                image.setCached(bifacialBean.isCached());
                // Both decoded images must be present to be used; if either is null, both sides
                // fall back to the URL getters, with the result on the left and the original on
                // the right.
                if (bifacialBean.getResult() != null && bifacialBean.getOriginal() != null) {
                    image.setDrawableLeft(bifacialBean.getResult());
                    image.setDrawableRight(bifacialBean.getOriginal());
                } else {
                    image.setDrawableLeft(bifacialBean.getResultUrl());
                    image.setDrawableRight(bifacialBean.getOriginalUrl());
                }
                image.setDelimiterVisbility(true);

                if (infiniteFling) {
                    image.startFlingInf();
                }else {
                    image.startFling();
                }
            }
        });

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of item_bifacial_slider_image to be a RelativeLayout; any
        // other root type throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
