/*
 * Shows upscaling samples, each an original and a result bitmap, in a swipeable ViewPager with a
 * row of dots, and sends a camera or album photo on to scaling. initAction builds the pager after
 * a post to the app bar, and each page change redraws the dots and calls startFling on that page's
 * view. The fix button's dialog leads to Album or CameraActivity, both tagged
 * Constract.FUNCTION_SCALE. The picked image reaches ImageDealingActivity through
 * onActivityResult, and onRequestPermissionsResult resumes either route for codes 1001 and 1002.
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
import com.solrinor.aiimage.databinding.ActivityPictureScaleBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.view.BifacialView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureScaleActivity extends BaseActivity<ActivityPictureScaleBinding> {
    /**
     * Null until the posted Runnable in initAction runs; onPageSelected reads it and is only
     * reached once the adapter is on the pager.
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
                        // If the helper returns true nothing opens here; the 1001 branch of
                        // onRequestPermissionsResult starts the camera after a grant.
                        if (Tool.needCameraPermission(context, mActivity))
                            return;

                        Intent intent = new Intent(context, CameraActivity.class);
                        intent.putExtra("type", Constract.FUNCTION_SCALE);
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
                // The full dot row is rebuilt so position gets the wide, filled dot.
                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), position);
                //开始播放
                BifacialView view = adapterImageSlider.getBifacialViewList().get(position);
                // Works only while the adapter's view list has one BifacialView per page, in page
                // order.
                view.startFling();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void Album() {
        // On a true result the album route waits; the 1002 branch of onRequestPermissionsResult
        // calls Album again.
        if (Tool.needAlbumPermission(context, mActivity))
            return;

        // Code 100 ties this picker to the check in onActivityResult.
        ImageSelector.builder()
                .setSelected(null) // 设置已选图片集合
                .useCamera(false) // 设置是否使用拍照
                .setSingle(true)//设置是否单选
                .setMaxSelectCount(1) // 图片的最大选择数量
                .canPreview(true) //是否点击放大图片查看
                .start(this, 100); // 打开相册
    }

    @Override
    public void initAction() {

        // Posting moves slide creation to a later turn of the UI thread's message queue, after
        // this method returns.
        binding.appbar.post(new Runnable() {
            @Override
            public void run() {
                List<BifacialBean> imageList = new ArrayList<>();
                imageList.add(new BifacialBean(Tool.getBitmap(context, R.mipmap.scale4), Tool.getBitmap(context, R.mipmap.scale4_result)));
                imageList.add(new BifacialBean(Tool.getBitmap(context, R.mipmap.scale5), Tool.getBitmap(context, R.mipmap.scale5_result)));

                adapterImageSlider = new AdapterBifacialImageSlider(context, imageList);
                binding.pager.setAdapter(adapterImageSlider);
                // Page 0 is already current, so no page change fires for it and the dots are drawn
                // directly below.
                binding.pager.setCurrentItem(0);

                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), 0);
            }
        });


    }

    /**
     * Example: size 2 and current 1 give a 4 by 4 dp outline at index 0 and a 12 by 4 dp filled
     * dot at index 1. current must be below size whenever size is above zero.
     */
    private void addBottomDots(LinearLayout bottom_layout, int size, int current) {
        ImageView[] dots = new ImageView[size];

        // Removing old dots first stops repeated calls from adding a second row.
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
            // These margins are pixels, not dp.
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_recent_outline);
            bottom_layout.addView(dots[i]);
        }

        // For size 0 the loop adds nothing and this guard skips the lookup.
        if (dots.length > 0) dots[current].setImageResource(R.drawable.shape_recent);
    }

    /**
     * 1001 resumes the camera route and 1002 the album. Empty grantResults count as denied for
     * 1001 and go to the else branch for 1002.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.show_camera_permission(context);
            } else {
                Intent intent = new Intent(context, CameraActivity.class);
                intent.putExtra("type", Constract.FUNCTION_SCALE);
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
        // Code 100 with non-null data always continues, whatever resultCode is.
        if (requestCode == 100 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // The picker allows one image, so only the first path is taken.
            File file = new File(images.get(0));

            Intent intent = new Intent(context, ImageDealingActivity.class);
            intent.putExtra("file", file.getAbsolutePath());
            intent.putExtra("type", Constract.FUNCTION_SCALE);
            startActivity(intent);
        }
    }
}
