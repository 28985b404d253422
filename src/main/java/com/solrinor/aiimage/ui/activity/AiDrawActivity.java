/*
 * Entry screen for the realistic drawing feature: it shows a before and after sample slide and
 * lets the user pick a source image. The fix button offers album or camera. The camera opens
 * CameraActivity tagged FUNCTION_AIDRAW. The album opens a single-image ImageSelector with request
 * code 100, whose result passes the chosen file to ImageDealingActivity with the same type.
 * Permission answers with codes 1001 and 1002 lead back to the camera and album actions. The
 * slider adapter is only created in a posted runnable in initAction, before which the page
 * listener has no adapter to read.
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
import com.solrinor.aiimage.databinding.ActivityAiDrawBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * AI写实绘画
 */
public class AiDrawActivity extends BaseActivity<ActivityAiDrawBinding> {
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
                        // When Tool.needCameraPermission returns true this branch does nothing;
                        // the camera then opens only from onRequestPermissionsResult with code
                        // 1001.
                        if (Tool.needCameraPermission(context, mActivity)) {
                        } else {
                            Intent intent = new Intent(context, CameraActivity.class);
                            intent.putExtra("type", Constract.FUNCTION_AIDRAW);
                            startActivity(intent);
                        }
                    }
                });

            }
        });
        // On each page change the dots are rebuilt for the new position and that page's view
        // starts its fling; the view list is indexed by page position.
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), position);
                adapterImageSlider.getBifacialViewList().get(position).startFling();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Same pattern as the camera: when a permission is needed nothing happens here, and code 1002
     * in onRequestPermissionsResult calls this again.
     */
    public void Album() {
        if (Tool.needAlbumPermission(context, mActivity)) {
        } else {
            ImageSelector.builder()
                    .setSelected(null)
                    .useCamera(false)
                    .setSingle(true)
                    .setMaxSelectCount(1)
                    .canPreview(true)
                    .start(this, 100); // 打开相册
        }
    }

    @Override
    public void initAction() {
        // Builds the slider after the app bar has been posted, with one bean from two resource
        // URLs, so there is one page and one dot.
        binding.appbar.post(() -> {
            List<BifacialBean> images = new ArrayList<>();
            images.add(new BifacialBean(UrlUtil.getOssResUrlByName("ai_original.jpg"),
                    UrlUtil.getOssResUrlByName("ai_final.jpg"), true,
                    true));
            adapterImageSlider = new AdapterBifacialImageSlider(context, images);
            binding.pager.setAdapter(adapterImageSlider);
            binding.pager.setCurrentItem(0);
            addBottomDots(binding.slideDots, adapterImageSlider.getCount(), 0);
        });
    }

    /**
     * Rebuilds every dot on each call. The current dot is 12x4 dp with the filled drawable, and
     * the others are 4x4 dp with the outline drawable. For example, size 3 and current 1 make the
     * middle dot wide. The side margins are given in pixels, not dp.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current) {
        ImageView[] dots = new ImageView[size];
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params;
            if (i == current) {
                params = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(
                                Tool.dpToPx(context, 12),
                                Tool.dpToPx(context, 4)
                        )
                );
            } else {
                params = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(
                                Tool.dpToPx(context, 4),
                                Tool.dpToPx(context, 4)
                        )
                );
            }
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_recent_outline);
            layout_dots.addView(dots[i]);
        }
        // The guard avoids indexing dots when size is 0; current must still be below size.
        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_recent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //摄像头权限申请返回
        if (requestCode == 1001) {
            // An empty grantResults array is handled as a denial here. A denial shows the
            // camera permission dialog for both request codes.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //用户拒绝权限
                DialogUtil.show_camera_permission(context);
            } else {
                //允许权限，执行拍照操作
                Intent intent = new Intent(context, CameraActivity.class);
                intent.putExtra("type", Constract.FUNCTION_AIDRAW);
                startActivity(intent);
            }
        }
        //相册权限申请返回
        else if (requestCode == 1002) {
            // An empty grantResults array goes to the else branch, so Album runs again and checks
            // the permission once more.
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //用户拒绝权限
                DialogUtil.show_camera_permission(context);
            } else {
                //允许权限，打开相册
                Album();
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the album request; a null data, as when nothing comes back, is ignored.
        if (requestCode == 100 && data != null) {
            ArrayList<String> mSelectPath = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            // Only the first path is used, which matches the single selection with a maximum of
            // one.
            File file = new File(mSelectPath.get(0));
            Intent intent = new Intent(context, ImageDealingActivity.class);
            intent.putExtra("file", file.getAbsolutePath());
            intent.putExtra("type", Constract.FUNCTION_AIDRAW);
            startActivity(intent);

        }
    }
}
