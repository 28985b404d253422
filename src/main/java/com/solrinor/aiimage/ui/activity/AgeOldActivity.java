/*
 * Age-progression entry screen. The make button first opens an age dialog, then a bottom sheet
 * that leads either to the album picker or to CameraActivity. The chosen age is kept in age_select
 * so it reaches CameraActivity or ImageDealingActivity on every path. That includes the detour
 * through a permission request, which resumes in onRequestPermissionsResult. A picked image
 * returns through onActivityResult with request code 100, and initAction loads two preview images
 * from remote resource names.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.databinding.ActivityAgeOldBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class AgeOldActivity extends BaseActivity<ActivityAgeOldBinding> {

    /**
     * Holds the last age chosen in the age dialog and starts at 50 before any choice. The
     * permission and picker callbacks read it later, so it must be set before either of them runs.
     */
    private int age_select = 50;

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
                // The age dialog comes first, and the image-source sheet opens only from its
                // onSelect callback, so age_select is updated before any launch.
                DialogUtil.show_old_age(context, new DialogUtil.onSelectListener() {
                    @Override
                    public void onSelect(int age) {
                        age_select = age;
                        DialogUtil.show_image_select(context, new OnBottomDialogSelectListener() {
                            @Override
                            public void album() {
                                Album();
                            }

                            @Override
                            public void take() {
                                // When permission is still needed, nothing launches here; the 1001
                                // branch in onRequestPermissionsResult repeats this same
                                // CameraActivity launch with the type and age extras.
                                if (Tool.needCameraPermission(context , mActivity)){
                                    return;
                                }
                                Intent intent = new Intent(context , CameraActivity.class);
                                intent.putExtra("type" , Constract.FUNCTION_OLD);
                                intent.putExtra("age" , age_select);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        });
    }

    public void Album(){
        // This is the same early return as the camera path; the 1002 branch below calls Album()
        // again once the permission result arrives.
        if (Tool.needAlbumPermission(context , mActivity)){
            return;
        }
        // Single mode is off but the cap is one image, and onActivityResult reads only index 0 of
        // select_result under request code 100.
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
        // Each remote resource name is paired with the view that shows it, and the URL is built
        // from the name, so age_old.jpg goes into binding.image. HashMap iteration order does not
        // matter because each load is independent.
        HashMap<String , ImageView> map = new HashMap<>();
        map.put("age_old.jpg" , binding.image);
        map.put("tx_age.png" , binding.before);
        Set<String> keys = map.keySet();
        for (String key : keys){
            Tool.imgbyurl(this , UrlUtil.getOssResUrlByName(key) , map.get(key));
        }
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
                intent.putExtra("type" , Constract.FUNCTION_OLD);
                intent.putExtra("age" , age_select);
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
        // nothing is launched.
        if (requestCode == 100 && data != null){
            // 获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            File take_file = new File(images.get(0));
            // The picked file goes to ImageDealingActivity with the same type and age extras that
            // the camera path sends.
            Intent intent =new Intent(context , ImageDealingActivity.class);
            intent.putExtra("file" , take_file.getAbsolutePath());
            intent.putExtra("type" , Constract.FUNCTION_OLD);
            intent.putExtra("age" , age_select);
            startActivity(intent);
        }
    }
}
