/*
 * Rejuvenation entry screen. The make button opens a bottom sheet that leads either to the album
 * picker or to CameraActivity, and both paths are tagged FUNCTION_YOUNGER. There is no extra
 * parameter to carry, so only the type extra travels on. A missing permission moves the flow into
 * onRequestPermissionsResult, which resumes the camera launch (1001) or reopens the picker (1002).
 * A picked image returns through onActivityResult with code 100 and is forwarded to
 * ImageDealingActivity.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.databinding.ActivityAgeYoungBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.Tool;

import java.io.File;
import java.util.ArrayList;

public class AgeYoungActivity extends BaseActivity<ActivityAgeYoungBinding> {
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
        binding.make.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.show_image_select(context, new OnBottomDialogSelectListener() {
                    @Override
                    public void album() {
                        Album();
                    }

                    @Override
                    public void take() {
                        // A true result means permission is still pending, so nothing launches
                        // now; the 1001 branch below repeats this launch.
                        if (Tool.needCameraPermission(context , mActivity)){
                            return;
                        }
                        Intent intent = new Intent(context , CameraActivity.class);
                        intent.putExtra("type" , Constract.FUNCTION_YOUNGER);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    public void Album(){
        // When permission is missing the method returns early, and the 1002 branch of
        // onRequestPermissionsResult calls it again.
        if (Tool.needAlbumPermission(context , mActivity)){
            return;
        }
        // The cap is one image even though single mode is off, and onActivityResult reads only
        // index 0 of select_result.
        ImageSelector.builder()
                .setSelected(null)// 默认选中
                .useCamera(false) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                .canPreview(true) //是否可以预览
                .start(this, 100); // 打开相册
    }

    /**
     * This is left empty because this screen loads no remote images and reads no intent extras.
     */
    @Override
    public void initAction() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the camera request and 1002 the album request. An empty grantResults array counts
        // as denied for the camera and goes to the else branch for the album.
        if (requestCode == 1001){
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                DialogUtil.show_camera_permission(context);
            }else{
                Intent intent = new Intent(context , CameraActivity.class);
                intent.putExtra("type" , Constract.FUNCTION_YOUNGER);
                startActivity(intent);
            }
        }
        if (requestCode == 1002){
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED){
                DialogUtil.show_camera_permission(context);
            }else{
                Album();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch needs both the picker's request code and a non-null data intent; otherwise
        // nothing happens.
        if (requestCode == 100 && data != null){
            // 获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            File take_file = new File(images.get(0));
            // Only the file path and type go on, so ImageDealingActivity receives no age or model
            // data for this function.
            Intent intent =new Intent(context , ImageDealingActivity.class);
            intent.putExtra("file" , take_file.getAbsolutePath());
            intent.putExtra("type" , Constract.FUNCTION_YOUNGER);
            startActivity(intent);
        }
    }
}
