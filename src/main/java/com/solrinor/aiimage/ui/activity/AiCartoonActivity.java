/*
 * Preview and launch screen for one cartoon style configuration. The AiCartoonConfig arrives as
 * JSON in the cartoonConfig extra, is parsed in initAction, and is shown as result and original
 * images with its title. The same config is serialized again and passed to CameraActivity or
 * ImageDealingActivity, so it must be parsed before the fix button or any callback uses it.
 * Permission detours return through onRequestPermissionsResult, and picker results return through
 * onActivityResult with code 100.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.AiCartoonConfig;
import com.solrinor.aiimage.databinding.ActivityAiCartoonBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.Tool;

import java.io.File;
import java.util.ArrayList;

public class AiCartoonActivity extends BaseActivity<ActivityAiCartoonBinding> {

    /**
     * This is parsed once in initAction from the incoming extra. Every outgoing intent serializes
     * it back to JSON with Gson instead of passing the object itself.
     */
    private AiCartoonConfig cartoonConfig;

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
                        // When permission is still needed, nothing launches here; the 1001 branch
                        // below repeats this launch with the serialized config.
                        if (Tool.needCameraPermission(context , mActivity)){
                            return;
                        }
                        Intent intent = new Intent(context , CameraActivity.class);
                        intent.putExtra("type" , Constract.FUNCTION_AICARTOON);
                        intent.putExtra("cartoonConfig" , new Gson().toJson(cartoonConfig));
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
        // Single-select mode is on with a cap of one, so exactly one path is expected back in
        // select_result.
        ImageSelector.builder()
                .setSelected(null)// 默认选中
                .useCamera(false) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                .canPreview(true) //是否可以预览
                .start(this, 100); // 打开相册
    }

    @Override
    public void initAction() {
        // Precondition: the cartoonConfig extra holds a serialized AiCartoonConfig, which is how
        // AiCartoonSelectModelActivity sends it.
        cartoonConfig = new Gson().fromJson(getIntent().getStringExtra("cartoonConfig"), AiCartoonConfig.class);
        // post() moves the view updates to a later turn of the main thread's message queue instead
        // of running them inside initAction.
        binding.appbar.post(new Runnable() {
            @Override
            public void run() {
                Tool.imgbyurl(context , cartoonConfig.getUrl() , binding.result);
                Tool.imgbyurl(context , cartoonConfig.getOriginal() , binding.original);
                binding.name.setText(cartoonConfig.getTitle());
                // There is one dot, selected at index 0, so this screen always shows a single page
                // indicator.
                addBottomDots(binding.slideDots, 1 , 0);
            }
        });
    }

    /**
     * Rebuilds the indicator row from scratch with size dots, where the dot at index is drawn
     * wider and filled. For example, size 3 and index 1 give a 4x4 dp outline, a 12x4 dp filled
     * dot, then a 4x4 dp outline. Whenever size is above zero, index must be below size, or the
     * final highlight reaches outside the array.
     */
    private void addBottomDots(LinearLayout layout_dots , int size , int index) {
        ImageView[] dots = new ImageView[size];
        // Clearing first stops repeated calls from stacking extra dots onto earlier ones.
        layout_dots.removeAllViews();

        for (int i = 0; i< dots.length; i++ ){
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams layoutParams;
            if (i == index){
                layoutParams = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(Tool.dpToPx(context , 12) , Tool.dpToPx(context , 4))
                );
            }else{
                layoutParams = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(Tool.dpToPx(context , 4) , Tool.dpToPx(context , 4))
                );
            }
            // These margins are in raw pixels, unlike the dp-converted sizes above.
            layoutParams.setMargins(10, 0,10,0);
            dots[i].setLayoutParams(layoutParams);
            dots[i].setImageResource(R.drawable.shape_recent_outline);
            layout_dots.addView(dots[i]);
        }
        // This guards the highlight for size 0, where the row is simply left empty.
        if (dots.length > 0){
            dots[index].setImageResource(R.drawable.shape_recent);
        }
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
                Intent intent = new Intent(context , CameraActivity.class);
                intent.putExtra("type" , Constract.FUNCTION_AICARTOON);
                intent.putExtra("cartoonConfig" , new Gson().toJson(cartoonConfig));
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
            // The same type and config extras as the camera path are sent, plus the picked file's
            // absolute path.
            Intent intent =new Intent(context , ImageDealingActivity.class);
            intent.putExtra("file" , take_file.getAbsolutePath());
            intent.putExtra("type" , Constract.FUNCTION_AICARTOON);
            intent.putExtra("cartoonConfig" , new Gson().toJson(cartoonConfig));
            startActivity(intent);
        }
    }
}
