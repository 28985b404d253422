/*
 * Shows old-photo repair samples, each a pair of resource URLs from UrlUtil, in a swipeable
 * ViewPager with a row of dots, and passes a camera or album photo on to repair. initAction builds
 * the pager after a post to the app bar; each page change redraws the dots and calls startFling on
 * that page's view. The fix button's dialog leads to Album or CameraActivity, both tagged
 * Constract.FUNCTION_OLD_FIX. The picker result in onActivityResult goes to ImageDealingActivity,
 * and onRequestPermissionsResult resumes either route for codes 1001 and 1002.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adapter.AdapterBifacialImageSlider;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.BifacialBean;
import com.solrinor.aiimage.databinding.ActivityPictureOldBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.view.BifacialView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureOldActivity extends BaseActivity<ActivityPictureOldBinding> {
    /**
     * Null until the posted Runnable in initAction runs; onPageSelected depends on it, and page
     * changes are only reported once it is set on the pager.
     */
    private AdapterBifacialImageSlider adapterImageSlider;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.fix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.show_image_select(context, new OnBottomDialogSelectListener() {
                    @Override
                    public void album() {
                        Album();
                    }

                    @Override
                    public void take() {
                        // A true result from the helper stops this route; the 1001 branch of
                        // onRequestPermissionsResult opens the camera after a grant.
                        if (Tool.needCameraPermission(context, mActivity))
                            return;

                        Intent intent = new Intent(context, CameraActivity.class);
                        intent.putExtra("type", Constract.FUNCTION_OLD_FIX);
                        startActivity(intent);
                    }
                });
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws every dot so the one at position is the wide, filled dot.
                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), position);
                //开始播放
                BifacialView view = adapterImageSlider.getBifacialViewList().get(position);
                // Relies on the adapter keeping one BifacialView per page, in page order.
                view.startFling();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void Album() {
        // When the helper reports true, Album is run again from the 1002 branch of
        // onRequestPermissionsResult.
        if (Tool.needAlbumPermission(context, mActivity))
            return;

        // Request code 100 is the one onActivityResult checks before reading the selection.
        ImageSelector.builder()
                .setSelected(null) // 设置已选图片集合
                .useCamera(false) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .setMaxSelectCount(1) // 图片的最大选择数量
                .canPreview(true) //是否点击放大图片查看
                .start(this, 100); // 打开相册
    }

    @Override
    public void initAction() {

        // The Runnable runs on a later turn of the UI thread's message queue, after this setup
        // method returns.
        binding.appbar.post(new Runnable() {
            @Override
            public void run() {
                List<BifacialBean> imageList = new ArrayList<>();
                // Unlike the bitmap pairs, these entries are resource names turned into URLs, with
                // two extra true flags for BifacialBean.
                imageList.add(new BifacialBean(UrlUtil.getOssResUrlByName("oldfix_original.png"),  UrlUtil.getOssResUrlByName("oldfix_result.png"), true, true));
                imageList.add(new BifacialBean(UrlUtil.getOssResUrlByName("oldfix_original_1.png"), UrlUtil.getOssResUrlByName("oldfix_result_1.png"), true, true));

                adapterImageSlider = new AdapterBifacialImageSlider(context, imageList);
                binding.pager.setAdapter(adapterImageSlider);
                // A new adapter already shows page 0, so no change is reported for it and its dots
                // are drawn on the next line.
                binding.pager.setCurrentItem(0);

                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), 0);
            }
        });


    }


    /**
     * Example: size 2 and current 0 give two ImageViews; index 0 is 12 by 4 dp and filled, index 1
     * is a 4 by 4 dp outline. current has to be below size whenever size is above zero.
     */
    private void addBottomDots(LinearLayout bottom_layout, int size, int current) {
        ImageView[] dots = new ImageView[size];

        // Clearing first keeps repeated calls from stacking extra dots.
        bottom_layout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params = null;
            if (i == current) {
                params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        Tool.dpToPx(context, 12), Tool.dpToPx(context, 4)));
            } else {
                params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        Tool.dpToPx(context, 4), Tool.dpToPx(context, 4)));
            }
            // Margins are raw pixels, unlike the dp-converted sizes.
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_recent_outline);
            bottom_layout.addView(dots[i]);
        }

        // With size 0 nothing is added and the guard skips the lookup.
        if (dots.length > 0) dots[current].setImageResource(R.drawable.shape_recent);
    }

    /**
     * 1001 continues to the camera and 1002 reopens the album. An empty result array counts as
     * denied for 1001 and is handled by the else branch for 1002.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.show_camera_permission(context);
            } else {
                Intent intent = new Intent(context, CameraActivity.class);
                intent.putExtra("type", Constract.FUNCTION_OLD_FIX);
                startActivity(intent);
            }

        } else if (requestCode == 1002) {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.show_camera_permission(context);
            } else {
                Album();
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 100 and non-null data continues, regardless of resultCode.
        if (requestCode == 100 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // Single-select with a maximum of one means only the first entry is read.
            File file = new File(images.get(0));

            Intent intent = new Intent(context, ImageDealingActivity.class);
            intent.putExtra("file", file.getAbsolutePath());
            intent.putExtra("type", Constract.FUNCTION_OLD_FIX);
            startActivity(intent);
        }
    }
}
