/*
 * Loads the image named by the file extra into a crop view, lets the user rotate it in 90-degree
 * steps and crop it, then returns the saved crop's path as the "file" result. The isAvator extra
 * switches the crop frame to a circle. Back asks for confirmation before leaving.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.donkingliang.imageselector.crop.CropImageView;
import com.donkingliang.imageselector.crop.callback.CropCallback;
import com.solrinor.aiimage.databinding.ActivityImageCutBinding;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.Tool;

public class ImageCutActivity extends BaseActivity<ActivityImageCutBinding> {

    /**
     * Holds the source path from the intent; it is read once in initAction.
     */
    private String path;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {

        binding.leftRotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.img.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            }
        });
        binding.RightRotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.img.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        });
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cropped bitmap is saved under the cut directory with a name such as
                // <millis>-cut.jpg, and that same path is returned.
                binding.img.cropAsync(new CropCallback() {
                    @Override
                    public void onSuccess(Bitmap cropped) {
                        String filename = System.currentTimeMillis()+"-cut.jpg";
                        // If saving fails, the screen stays open with no result set, so the user
                        // can crop again.
                        if(!Tool.saveImage(cropped , FileUtil.getCut() , filename))return;
                        Intent intent = new Intent();
                        intent.putExtra("file" , FileUtil.getCut()+filename);
                        setResult(RESULT_OK , intent);
                        finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                });
            }
        });
    }

    @Override
    public void initAction() {
        path = getIntent().getStringExtra("file");
        // decodeFile returns null when the file is missing or can't be decoded, and the crop view
        // then has no image to show.
        binding.img.setImageBitmap(BitmapFactory.decodeFile(path));
        if(getIntent().getBooleanExtra("isAvator" , false)){
            binding.img.setCropMode(CropImageView.CropMode.CIRCLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The screen finishes only from the confirm dialog's listener. No result is set, so the
        // caller receives RESULT_CANCELED.
        DialogUtil.show_confirm(context, "是否放弃当前操作图片？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
