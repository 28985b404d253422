/*
 * Runs a live camera preview for taking or picking one photo and passes on the resulting file
 * path. The type extra, read in initAction, decides which camera faces the user and is forwarded.
 * A photo from the shutter or from the album picker (request 100) follows one route: with
 * isTakeOnly the path goes back to the caller as the result; otherwise ImageDealingActivity starts
 * with the path plus the style, model, cartoon and age extras copied from this activity's intent.
 * The beauty toggle flips the shared flag and the preview filter together and keeps the icon and
 * label tint in step.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.atech.glcamera.interfaces.FilteredBitmapCallback;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.databinding.ActivityCameraBinding;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.Tool;

import java.util.ArrayList;
import java.util.Arrays;

public class CameraActivity extends BaseActivity<ActivityCameraBinding> {

    /**
     * Holds the function code from the launching intent, defaulting to 0. It is read in
     * initAction, decides the camera facing and is forwarded to the processing screen.
     */
    private int type;
    /**
     * Static, so the value is shared by every instance; initAction sets it off at each launch.
     */
    private static boolean BEAUTY_ENABLE = false;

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
        binding.switchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.glcamera.switchCamera();
            }
        });
        binding.capt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.glcamera.takePicture(new FilteredBitmapCallback() {
                    @Override
                    public void onData(Bitmap bitmap) {
                        // The file name is the current time in milliseconds plus .jpg. The path is
                        // built by plain concatenation, so getCapture has to end with a separator.
                        final String filename = System.currentTimeMillis()+".jpg";
                        String file = FileUtil.getCapture()+filename;
                        Tool.saveImage(bitmap , FileUtil.getCapture() , filename);
                        // Callers that only want a photo get the path back in the "file" extra,
                        // and the screen closes without starting processing.
                        if(getIntent().getBooleanExtra("isTakeOnly" , false)){
                            Intent intent = new Intent();
                            intent.putExtra("file" , file);
                            setResult(RESULT_OK , intent);
                            finish();
                            return;
                        }
                        // Otherwise the photo goes straight to processing. Every pipeline extra is
                        // copied through, with age defaulting to 50 when absent, and this screen
                        // finishes so that back from processing skips the camera.
                        Intent intent = new Intent(context , ImageDealingActivity.class);
                        intent.putExtra("file" , file);
                        intent.putExtra("type" , type);
                        intent.putExtra("style" , getIntent().getStringExtra("style"));
                        intent.putExtra("model_path" , getIntent().getStringExtra("model_path"));
                        intent.putExtra("model_url" , getIntent().getStringExtra("model_url"));
                        intent.putExtra("cartoonConfig" , getIntent().getStringExtra("cartoonConfig"));
                        intent.putExtra("age" , getIntent().getIntExtra("age" , 50));
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
        binding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker runs in multi-select mode capped at one image, with no in-picker
                // camera. Its result arrives in onActivityResult under request code 100.
                ImageSelector.builder()
                        .setSelected(null)
                        .useCamera(false)
                        .setSingle(false)
                        .setMaxSelectCount(1)
                        .canPreview(true)
                        .start(CameraActivity.this, 100);
            }
        });
        binding.beauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the flag and applies it to the live filter. The icon and label
                // use colorOne when the filter is off and colorTwo when it is on.
                if(BEAUTY_ENABLE){
                    binding.beautyIv.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorOne)));
                    binding.beautyTv.setTextColor(getResources().getColor(R.color.colorOne));
                    BEAUTY_ENABLE = false;
                    binding.glcamera.enableBeauty(BEAUTY_ENABLE);
                }else {
                    binding.beautyIv.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorTwo)));
                    binding.beautyTv.setTextColor(getResources().getColor(R.color.colorTwo));
                    BEAUTY_ENABLE = true;
                    binding.glcamera.enableBeauty(BEAUTY_ENABLE);
                }
            }
        });
    }

    @Override
    public void initAction() {
        // Each launch starts with the filter off at full level, and the shared flag with it.
        BEAUTY_ENABLE = false;
        binding.glcamera.enableBeauty(false);
        binding.glcamera.setBeautyLevel(1.0f);
        type = getIntent().getIntExtra("type" , 0);
        // Face-based functions keep the default camera; all others use the back camera
        if(!Arrays.asList(Constract.FUNCTION_AIDRAW , Constract.FUNCTION_AICARTOON ,  Constract.FUNCTION_OLD , Constract.FUNCTION_YOUNGER ).contains(type)){
            binding.glcamera.setCameraBack();
        }
    }

    /**
     * Only request 100 with non-null data is handled. The first entry of select_result is taken,
     * which with a maximum of one is the only pick, and it then follows the same isTakeOnly or
     * processing route as the shutter callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100 && data!=null){
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            final String file = images.get(0);
            if(getIntent().getBooleanExtra("isTakeOnly" , false)){
                Intent intent = new Intent();
                intent.putExtra("file" , file);
                setResult(RESULT_OK , intent);
                finish();
                return;
            }
            Intent intent = new Intent(context , ImageDealingActivity.class);
            intent.putExtra("file" , file);
            intent.putExtra("type" , type);
            intent.putExtra("style" , getIntent().getStringExtra("style"));
            intent.putExtra("model_path" , getIntent().getStringExtra("model_path"));
            intent.putExtra("model_url" , getIntent().getStringExtra("model_url"));
            intent.putExtra("cartoonConfig" , getIntent().getStringExtra("cartoonConfig"));
            intent.putExtra("age" , getIntent().getIntExtra("age" , 50));
            startActivity(intent);
            finish();
        }
    }
}
