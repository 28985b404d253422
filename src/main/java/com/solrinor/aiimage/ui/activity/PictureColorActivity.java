/*
 * Photo colouring entry screen. It shows three before/after sample pairs in a pager with dot
 * indicators. It lets the user pick one image from the album or take one through CameraActivity.
 * An album pick returns to onActivityResult under request code 100. There, an image with either
 * side above 3000 pixels is downsampled, saved under the cache directory and recompressed, then
 * its path goes to ImageDealingActivity with the colour function type. Permission results for
 * codes 1001 and 1002 resume the camera or album path after a grant. adapterImageSlider is
 * assigned only inside the runnable posted from initAction, so the page listener relies on that
 * runnable having run.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.solrinor.aiimage.databinding.ActivityPictureColorBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class PictureColorActivity extends BaseActivity<ActivityPictureColorBinding> {
    /**
     * Assigned in the runnable posted from initAction and null until then. The page-change
     * listener dereferences it.
     */
    private AdapterBifacialImageSlider adapterImageSlider;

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
                        // Returns early while permission is needed. For request code 1001,
                        // onRequestPermissionsResult opens CameraActivity itself after a grant.
                        if (Tool.needCameraPermission(context, mActivity)) {
                            return;
                        }
                        Intent intent = new Intent(context, CameraActivity.class);
                        intent.putExtra("type", Constract.FUNCTION_COLOR);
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
                // Redraws every dot so the selected page gets the wide filled one, then calls
                // startFling on that page's view.
                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), position);
                adapterImageSlider.getBifacialViewList().get(position).startFling();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void Album() {
        if (Tool.needAlbumPermission(context, mActivity)) {
            return;
        }
        // The pick comes back to onActivityResult under request code 100, which reads the chosen
        // path from the "select_result" extra.
        ImageSelector.builder()
                .setSelected(null)
                .useCamera(false)   //可选，设置是否使用拍照
                .setSingle(true)  //可选，设置为单选
                .setMaxSelectCount(1) //可选，图片的最大选择数量
                .canPreview(true)   //可选，是否可以预览图片
                .start(this, 100);
    }

    @Override
    public void initAction() {
        // Posting to the appbar defers building the pager to a later pass of the UI thread's
        // message queue, after the current setup finishes.
        binding.appbar.post(new Runnable() {
            @Override
            public void run() {
                //初始化底部图片
                List<BifacialBean> bifacialBeans =new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    // i + 1 runs 1 to 3, giving color1.png to color3.png and the matching
                    // color1_final.png to color3_final.png. UrlUtil resolves both names.
                    String url=String.format(Locale.CHINA,"color%s.png",i+1);
                    String finalUrl=String.format(Locale.CHINA,"color%s_final.png",i+1);
                    bifacialBeans.add(new BifacialBean(UrlUtil.getOssResUrlByName(url),UrlUtil.getOssResUrlByName(finalUrl),true,true));
                }

                adapterImageSlider =new AdapterBifacialImageSlider(context,bifacialBeans);
                binding.pager.setAdapter(adapterImageSlider);
                // With three pages, a limit of 2 keeps every page alive from any position, so
                // paging does not rebuild the views.
                binding.pager.setOffscreenPageLimit(2);
                binding.pager.setCurrentItem(0);
                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), 0);
            }
        });
    }

    /**
     * Rebuilds the indicator from scratch each call. The current dot is 12×4 dp with the filled
     * drawable, and the others are 4×4 dp with the outline drawable. Example: size 3, current 1
     * gives small, wide filled, small.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current) {
        ImageView[] dots = new ImageView[size];
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params = null;
            if (i == current) {
                params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(Tool.dpToPx(context, 12), Tool.dpToPx(context, 4)));
            } else {
                params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(Tool.dpToPx(context, 4), Tool.dpToPx(context, 4)));
            }

            // 设置两个点之间边距
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_recent_outline);
            layout_dots.addView(dots[i]);
        }

        // Skips the highlight when size is 0, where dots[current] would be out of range.
        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_recent);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 continues the camera path and 1002 the album path. Both show the same
        // camera-permission dialog on denial.
        if(requestCode==1001){
            // An empty grantResults array (an interrupted request) shows the dialog too.
            if(grantResults.length==0||grantResults[0]!= PackageManager.PERMISSION_GRANTED){
                DialogUtil.show_camera_permission(context);
            }else{
                Intent intent=new Intent(context,CameraActivity.class);
                intent.putExtra("type",Constract.FUNCTION_COLOR);
                startActivity(intent);
            }
        }else if(requestCode==1002){
            if(grantResults.length!=0&&grantResults[0]!= PackageManager.PERMISSION_GRANTED){
                DialogUtil.show_camera_permission(context);
            }else{
                Album();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the album request started by Album(). When data is null, nothing happens.
        if (requestCode == 100) {
            if (data != null) {
                FileOutputStream fos ;

                /*-----选择返回--*/
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                // Only the first selection is used, matching the single-select setup in Album().
                File file = new File(images.get(0));

                /*--进行压缩处理--*/
                try {
                    String path = file.getAbsolutePath();
                    int lastIndex = path.lastIndexOf(".");
                    String suffix = path.substring(lastIndex+1).toLowerCase();
                    BitmapFactory.Options options=new BitmapFactory.Options();
                    // A bounds-only decode fills outWidth and outHeight without allocating pixel
                    // memory.
                    options.inJustDecodeBounds=true;
                    BitmapFactory.decodeFile(path,options);

                    // The ratio is the larger side divided by 3000. Example: 4000×2000 gives 1.33
                    // and is downsampled; 3000×2000 gives 1.0 and the original file is kept.
                    float widthRatio=(float)options.outWidth/(float)3000;
                    float hightRatio=(float)options.outHeight/(float)3000;
                    float ratio=Math.max(widthRatio,hightRatio);
                    if(ratio>1){
                        options.inSampleSize=calculateInSampleSize(options,3000,3000);
                        options.inJustDecodeBounds=false;
                        // With the sample size from calculateInSampleSize, a 4000×2000 source
                        // decodes at 2, giving 2000×1000.
                        Bitmap bitmap=BitmapFactory.decodeFile(path,options);

                        // Saved in the cache directory under a 32-character UUID hex name, keeping
                        // the source file's extension.
                        String file_output=FileUtil.getCache()+ UUID.randomUUID().toString().replaceAll("-","")+"."+suffix;
                        Tool.saveImage(bitmap,file_output);

                        BitmapFactory.decodeFile(file_output);
                        int cout_compres=0;
                        // Rewrites the file as JPEG at quality 80 while the decoded bitmap's byte
                        // count exceeds 10 MiB (1024×1024×10). It stops after at most 11 passes.
                        while(true){
                            if(bitmap.getByteCount()>1024*1024*10){
                                fos=new FileOutputStream(file_output);
                                bitmap.compress(Bitmap.CompressFormat.JPEG,80,fos);
                                fos.close();
                                cout_compres+=1;
                                if(cout_compres>10){
                                    break;
                                }
                                continue;
                            }
                            break;
                        }
                        // Only this branch swaps in the resized copy. Images within 3000 pixels
                        // keep their original path.
                        file=new File(file_output);
                    }
                } catch (Exception e) {
                    // Exceptions are only logged. Because file is reassigned last in the try
                    // block, a failure before that forwards the original file unchanged.
                    e.printStackTrace();
                }

                // Hands the chosen or resized image path and the FUNCTION_COLOR type to
                // ImageDealingActivity.
                Intent intent=new Intent(context,ImageDealingActivity.class);
                intent.putExtra("file",file.getAbsolutePath());
                intent.putExtra("type",Constract.FUNCTION_COLOR);
                startActivity(intent);
            }
        }
    }
    /**
     * Always returns at least 2 and doubles until both sampled sides drop below the limit, as
     * BitmapFactory rounds the sample size down to a power of two.
     * Example: 7000x5000 at 3000 gives 3500x2500 at 2 (width still too large), so it returns 4.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 2;
        if (height > reqHeight || width > reqWidth) {
            int sampledHeight = height / 2;
            int sampledWidth = width / 2;
            // The comparison is >=, so a sampled side of exactly 3000 still doubles the size:
            // 6000×4000 gives 3000×2000 at 2, then 1500×1000 at 4.
            while (sampledHeight >= reqHeight
                    || sampledWidth >= reqWidth) {
                inSampleSize *= 2;
                sampledHeight = height / inSampleSize;
                sampledWidth = width / inSampleSize;
            }
        }
        return inSampleSize;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }
}
