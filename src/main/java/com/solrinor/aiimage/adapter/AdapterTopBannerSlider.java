/*
 * Feeds a ViewPager with static banner pages, each showing a TopBanner's drawable resource.
 * Tapping a page's content view starts one of three activities chosen by the banner's type, so the
 * banner list and the type codes must agree. getItemPosition returns POSITION_NONE, so setItems
 * makes the pager recreate every page.
 */
package com.solrinor.aiimage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.bean.TopBanner;
import com.solrinor.aiimage.ui.activity.AiDrawActivity;
import com.solrinor.aiimage.ui.activity.PictureOldActivity;
import com.solrinor.aiimage.ui.activity.SexActivity;

import java.util.List;

public class AdapterTopBannerSlider extends PagerAdapter {

    private Context context;
    private List<TopBanner> items;

    public AdapterTopBannerSlider(Context context, List<TopBanner> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public TopBanner getItem(int pos) {
        return items.get(pos);
    }

    public void setItems(List<TopBanner> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final TopBanner topBanner = items.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.item_top_banner_slider, container, false);
        ImageView image = v.findViewById(R.id.image);

        // getRes must be a drawable resource id; setImageResource decodes it on the UI thread when
        // the page is created.
        image.setImageResource(topBanner.getRes());

        v.findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 opens PictureOldActivity, 1 opens AiDrawActivity and 2 opens SexActivity;
                // any other value matches no case and the tap does nothing.
                switch (topBanner.getType()) {
                    case 0:
                        context.startActivity(new Intent(context, PictureOldActivity.class));
                        break;
                    case 1:
                        context.startActivity(new Intent(context, AiDrawActivity.class));
                        break;
                    case 2:
                        context.startActivity(new Intent(context, SexActivity.class));
                        break;
                }
            }
        });

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Requires the root of item_top_banner_slider to be a RelativeLayout, matching the view
        // returned from instantiateItem.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough to match a view to its page.
        return view == object;
    }
}
