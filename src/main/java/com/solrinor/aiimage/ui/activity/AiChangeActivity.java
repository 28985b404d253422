/*
 * Model-based change screen for one Aimodel, which arrives as JSON in the model extra. The model
 * image is shown, and the model's location is joined into model_path. Both model_path and the
 * model URL go along to CameraActivity, or to ImageDealingActivity once the album picker returns
 * through onActivityResult with code 100. Permission results come back through
 * onRequestPermissionsResult, which repeats the camera launch for 1001 or reopens the picker for
 * 1002.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.Aimodel;
import com.solrinor.aiimage.databinding.ActivityAiChangeBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.Tool;

import java.io.File;
import java.util.ArrayList;

public class AiChangeActivity extends BaseActivity<ActivityAiChangeBinding> {

    /**
     * This is built in initAction, and the make button and every callback read it, so initAction
     * must run before any of them.
     */
    private String model_path;
    private Aimodel model;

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
                        // When permission is still needed, nothing launches here; the 1001 branch
                        // below repeats this launch with the same model extras.
                        if (Tool.needCameraPermission(context , mActivity)){
                            return;
                        }
                        Intent intent = new Intent(context , CameraActivity.class);
                        intent.putExtra("type" , Constract.FUNCTION_AICHANGE);
                        intent.putExtra("model_path" , model_path);
                        intent.putExtra("model_url" , model.getUrl());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    public void Album(){
        if (Tool.needAlbumPermission(context , mActivity)){
            return;
        }
        // Single mode is off but the cap is one image, and only index 0 of select_result is read
        // on return.
        ImageSelector.builder()
                .setSelected(null)// 默认选中
                .useCamera(false) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                .canPreview(true) //是否可以预览
                .start(this, 100); // 打开相册
    }

    @Override
    public void initAction() {
        model = new Gson().fromJson(getIntent().getStringExtra("model") , Aimodel.class);
        // Joins the directory and name with leading slashes, so dic "dirA" and name "m1.png" give
        // "/dirA/m1.png".
        model_path = "/" + model.getDic() +"/" + model.getName();
        Tool.imgbyurl(context , model.getUrl() , binding.image);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the camera request and 1002 the album request. An empty grantResults array
        // counts as denied for the camera and proceeds for the album.
        if (requestCode == 1001){
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                DialogUtil.show_camera_permission(context);
            }else{
                // These are the same extras as the take() path, so the camera gets the same model
                // data whether or not a permission prompt came in between.
                Intent intent = new Intent(context , CameraActivity.class);
                intent.putExtra("type" , Constract.FUNCTION_AICHANGE);
                intent.putExtra("model_path" , model_path);
                intent.putExtra("model_url" , model.getUrl());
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
        // The branch needs the picker's request code and a non-null data intent; otherwise nothing
        // is launched.
        if (requestCode == 100 && data != null){
            // 获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            File take_file = new File(images.get(0));
            // The picked file's absolute path goes on together with both model extras, matching
            // the camera path.
            Intent intent =new Intent(context , ImageDealingActivity.class);
            intent.putExtra("file" , take_file.getAbsolutePath());
            intent.putExtra("type" , Constract.FUNCTION_AICHANGE);
            intent.putExtra("model_path" , model_path);
            intent.putExtra("model_url" , model.getUrl());
            startActivity(intent);
        }
    }
}
