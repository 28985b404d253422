/*
 * Shows fog samples, each an original and a result bitmap, in a swipeable ViewPager with a row of
 * dots, and sends a photo from the camera or the album on to fog processing. initAction fills the
 * pager after a post to the app bar, and every page change redraws the dots and calls startFling
 * on that page's view. The fix button's dialog routes album to Album and take to CameraActivity. A
 * picked image returns in onActivityResult and goes to ImageDealingActivity, while
 * onRequestPermissionsResult resumes either route for request codes 1001 and 1002.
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
import com.solrinor.aiimage.databinding.ActivityPictureFogBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.view.BifacialView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureFogActivity extends BaseActivity<ActivityPictureFogBinding> {
    /**
     * Stays null until the posted Runnable in initAction runs; onPageSelected reads it, and page
     * changes are only reported once this adapter is set on the pager.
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
                        // When the helper returns true the camera is not opened here; on a later
                        // grant the 1001 branch of onRequestPermissionsResult starts the same
                        // intent.
                        if (Tool.needCameraPermission(context, mActivity))
                            return;

                        Intent intent = new Intent(context, CameraActivity.class);
                        intent.putExtra("type", Constract.FUNCTION_FOG);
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
                // Rebuilds the whole dot row so the dot at position becomes the wide, filled one.
                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), position);
                //开始播放
                BifacialView view = adapterImageSlider.getBifacialViewList().get(position);
                // The adapter's view list is indexed by page, so it must hold one BifacialView per
                // page for this get to succeed.
                view.startFling();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void Album() {
        // Returns early when the helper reports true; the 1002 branch of
        // onRequestPermissionsResult calls Album again later.
        if (Tool.needAlbumPermission(context, mActivity))
            return;

        // Request code 100 must match the check in onActivityResult, which reads the picked path
        // back.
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

        // Posting defers building the slides to a later turn of the UI thread's message queue,
        // after this setup call returns.
        binding.appbar.post(new Runnable() {
            @Override
            public void run() {
                List<BifacialBean> imageList = new ArrayList<>();
                imageList.add(new BifacialBean(Tool.getBitmap(context, R.mipmap.fog1),  Tool.getBitmap(context, R.mipmap.fog1_result)));
                imageList.add(new BifacialBean(Tool.getBitmap(context, R.mipmap.fog2), Tool.getBitmap(context, R.mipmap.fog2_result)));
                imageList.add(new BifacialBean(Tool.getBitmap(context, R.mipmap.fog3), Tool.getBitmap(context, R.mipmap.fog3_result)));

                adapterImageSlider = new AdapterBifacialImageSlider(context, imageList);
                binding.pager.setAdapter(adapterImageSlider);
                // Page 0 is already current on a fresh adapter, so no page change is reported for
                // it and its dots are drawn directly below.
                binding.pager.setCurrentItem(0);

                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), 0);
            }
        });


    }

    /**
     * Example: size 3 and current 1 give three ImageViews; index 1 is 12 by 4 dp with the filled
     * shape_recent drawable, indexes 0 and 2 are 4 by 4 dp outlines. current must be below size
     * whenever size is above zero.
     */
    private void addBottomDots(LinearLayout bottom_layout, int size, int current) {
        ImageView[] dots = new ImageView[size];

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
            // These margins are plain pixels, not passed through dpToPx like the sizes.
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_recent_outline);
            bottom_layout.addView(dots[i]);
        }

        // With size 0 the loop adds nothing and this guard skips the lookup, leaving an empty row.
        if (dots.length > 0) dots[current].setImageResource(R.drawable.shape_recent);
    }

    /**
     * Code 1001 leads on to the camera screen and 1002 re-runs Album(). An empty grantResults
     * array counts as denied for 1001 and takes the else branch for 1002.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.show_camera_permission(context);
            } else {
                Intent intent = new Intent(context, CameraActivity.class);
                intent.putExtra("type", Constract.FUNCTION_FOG);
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
        // Any result with code 100 and non-null data leads on, whatever resultCode holds.
        if (requestCode == 100 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // The picker runs single-select with a maximum of one, so only the first path is used.
            File file = new File(images.get(0));

            Intent intent = new Intent(context, ImageDealingActivity.class);
            intent.putExtra("file", file.getAbsolutePath());
            intent.putExtra("type", Constract.FUNCTION_FOG);
            startActivity(intent);
        }
    }
}
