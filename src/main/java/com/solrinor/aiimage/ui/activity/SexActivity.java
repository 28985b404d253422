/*
 * Lets the user choose one photo from the album or open the camera, then hands it on with the
 * FUNCTION_SEX type. The make button opens a bottom dialog whose album and take callbacks each
 * check a permission helper first. If the helper reports that permission is still needed, they
 * stop, and onRequestPermissionsResult repeats the same step once it is granted. A picked photo
 * comes back through onActivityResult under request code 100 and is passed as an absolute path to
 * ImageDealingActivity.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.databinding.ActivitySexBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.Tool;

import java.io.File;
import java.util.List;

public class SexActivity extends BaseActivity<ActivitySexBinding> {
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initAction() {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(v -> finish());
        binding.make.setOnClickListener(v -> DialogUtil.show_image_select(context, new OnBottomDialogSelectListener() {
            @Override
            public void album() {
                Album();
            }

            @Override
            public void take() {
                // When the helper returns true the camera is not opened here; request code 1001 in
                // onRequestPermissionsResult opens CameraActivity with the same type extra.
                if (Tool.needCameraPermission(context, mActivity)) {
                    return;
                }
                Intent intent = new Intent(context, CameraActivity.class);
                intent.putExtra("type", Constract.FUNCTION_SEX);
                startActivity(intent);
            }
        }));
    }

    //------------------------------------------功能--------------------------------------------------------

    public void Album() {
        if (Tool.needAlbumPermission(context, mActivity)) {
            return;
        }
        // Single selection with a maximum of one and no camera tile inside the picker; request
        // code 100 must match the check in onActivityResult.
        ImageSelector.builder().setSelected(null).useCamera(false).setSingle(true).setMaxSelectCount(1).canPreview(true).start(this, 100);
    }

    //------------------------------------------权限返回--------------------------------------------------------

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //相机权限回调
        if (requestCode == 1001) {
            // An empty grantResults (an interrupted request) is handled the same as a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.show_camera_permission(context);
            } else {
                Intent intent = new Intent(context, CameraActivity.class);
                intent.putExtra("type", Constract.FUNCTION_SEX);
                startActivity(intent);
            }
        } else if (requestCode == 1002) {
            // Unlike the camera branch, an empty grantResults falls through to Album(), which runs
            // the permission check again.
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.show_camera_permission(context);
            } else {
                Album();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so only a null data intent stops this step.
        if (requestCode == 100 && data != null) {
            List<String> images = data.getStringArrayListExtra("select_result");
            // Only the first path is used, which fits the single-selection picker started in
            // Album().
            File imagePath = new File(images.get(0));
            Intent intent = new Intent(context, ImageDealingActivity.class);
            intent.putExtra("file", imagePath.getAbsolutePath());
            intent.putExtra("type", Constract.FUNCTION_SEX);
            startActivity(intent);
        }

    }
}
