/*
 * Shows the toning feature screen: a pager of three before/after sample image pairs with a row of
 * position dots, and a button that lets the user start toning a photo from the camera or the
 * album. initAction fills the pager after the app bar has been laid out. From then on each page
 * change redraws the dots and starts the fling on that page's bifacial view. A camera pick opens
 * CameraActivity tagged with the toning type. An album pick returns through request code 100 and
 * is forwarded to ImageDealingActivity with the chosen file path and the same type.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adapter.AdapterBifacialImageSlider;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.BifacialBean;
import com.solrinor.aiimage.databinding.ActivityPictureToningBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.Tool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureToningActivity extends BaseActivity<ActivityPictureToningBinding> {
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
                // Opens the bottom sheet that offers the two sources; each branch checks its own
                // permission before doing anything.
                DialogUtil.show_image_select(context, new OnBottomDialogSelectListener() {
                    @Override
                    public void take() {
                        // When the helper returns true the tap ends here, and the camera is then
                        // opened only from the 1001 branch of onRequestPermissionsResult.
                        if(Tool.needCameraPermission(context,mActivity))
                            return;

                        Intent camera = new Intent(context, CameraActivity.class);
                        // The "type" extra carries the toning function constant; the same value is
                        // sent from the permission branch and from the album result.
                        camera.putExtra("type", Constract.FUNCTION_TONING);
                        startActivity(camera);
                    }

                    @Override
                    public void album() {
                        Album();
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
                // Pages can only change once initAction has set the adapter, so adapterImageSlider
                // is not null here.
                addBottomDots(binding.slideDots,adapterImageSlider.getCount(), position);

                // Looks up the selected page's view by the pager position, so the adapter's view
                // list must stay in page order.
                adapterImageSlider.getBifacialViewList().get(position).startFling();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Single selection with the picker's own camera turned off; request code 100 routes the result
     * to onActivityResult.
     */
    public void Album(){
        if(Tool.needAlbumPermission(context,mActivity))
            return;

        ImageSelector.builder()
                .setSelected(null)
                .useCamera(false)
                .setSingle(true)
                .setMaxSelectCount(1)
                .canPreview(true)
                .start(PictureToningActivity.this, 100);
    }

    /**
     * Stays null until the runnable posted in initAction has run.
     */
    private AdapterBifacialImageSlider adapterImageSlider;

    @Override
    public void initAction() {
        // View.post queues the block on the main thread, so the bitmaps and adapter are built
        // after the current setup pass finishes.
        binding.appbar.post(new Runnable() {
            @Override
            public void run() {
                List<BifacialBean> list = new ArrayList<>();
                list.add(new BifacialBean(Tool.getBitmap(context, R.mipmap.toning1),Tool.getBitmap(context, R.mipmap.toning1_result)));
                list.add(new BifacialBean(Tool.getBitmap(context, R.mipmap.toning2),Tool.getBitmap(context, R.mipmap.toning2_result)));
                list.add(new BifacialBean(Tool.getBitmap(context, R.mipmap.toning3_result),Tool.getBitmap(context, R.mipmap.toning3)));

                adapterImageSlider = new AdapterBifacialImageSlider(context, list);
                binding.pager.setAdapter(adapterImageSlider);
                // A new pager already sits at item 0, so this call does not fire onPageSelected;
                // that is why the first dots are drawn explicitly on the next line.
                binding.pager.setCurrentItem(0);
                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), 0);
            }
        });
    }

    /**
     * Rebuilds every dot on each call. The selected dot is 12x4 dp and filled, the others are 4x4
     * dp outlines. With length 3 and current 1 this gives outline, wide filled, outline. The 10 margins
     * are raw pixels, not dp. current must lie in [0, length) whenever length > 0.
     */
    private void addBottomDots(LinearLayout layout_dots, int length, int current) {
        ImageView dots[] = new ImageView[length];
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params = (i == current) ? new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(Tool.dpToPx(context, 12), Tool.dpToPx(context, 4))) : new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(Tool.dpToPx(context, 4), Tool.dpToPx(context, 4)));
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_recent_outline);
            layout_dots.addView(dots[i]);
        }
        // With length 0 there is no dot to fill, so dots[current] is only indexed when at least one dot
        // exists.
        if (dots.length > 0)
            dots[current].setImageResource(R.drawable.shape_recent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1001 is the camera request and 1002 the album request. An empty grantResults array counts
        // as denied for the camera, and falls through and continues for the album.
        switch (requestCode){
            case 1001:{
                if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                    DialogUtil.show_camera_permission(context);
                    break;
                }
                Intent camera = new Intent(context, CameraActivity.class);
                camera.putExtra("type", Constract.FUNCTION_TONING);
                startActivity(camera);
                break;
            }
            case 1002:{
                if(grantResults.length != 0){
                    if(grantResults[0] != PackageManager.PERMISSION_GRANTED){
                        DialogUtil.show_camera_permission(context);
                        break;
                    }
                }
                Album();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100){
            // Without result data nothing is started.
            if(data != null){
                // The picker is limited to one image, so only the first path in "select_result" is
                // used.
                ArrayList<String> mSelectedImgs = data.getStringArrayListExtra("select_result");
                File file = new File(mSelectedImgs.get(0));
                Intent dealing = new Intent(context, ImageDealingActivity.class);
                dealing.putExtra("file", file.getAbsolutePath());
                dealing.putExtra("type", Constract.FUNCTION_TONING);
                startActivity(dealing);
            }
        }
    }
}
