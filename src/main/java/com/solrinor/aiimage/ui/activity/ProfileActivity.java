/*
 * Shows the signed-in user's profile (avatar, id and a masked phone number) and lets the avatar be
 * replaced. A new avatar comes from the album (request 100) or the camera (request 101), goes
 * through ImageCutActivity (request 102), and is then compressed and uploaded on a background
 * thread behind a loading dialog. On success the user record is synced again, the local file path
 * is cached under the returned URL, and an EVENT_USER event is posted. That event reaches
 * onGetMessage, which reruns getUserInfo, as do updates from elsewhere. EventBus registration in
 * onCreateView is paired with unregistration in onDestroy.
 */
package com.solrinor.aiimage.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.User;
import com.solrinor.aiimage.databinding.ActivityProfileBinding;
import com.solrinor.aiimage.event.Event;
import com.solrinor.aiimage.executor.user.AvatorUpload;
import com.solrinor.aiimage.executor.user.SyncUser;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.Tool;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileActivity extends BaseActivity<ActivityProfileBinding> {


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Needed for onGetMessage to receive EVENT_USER; onDestroy undoes it so a finished screen
        // is not kept registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.avatorPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.show_image_select(context, new OnBottomDialogSelectListener() {
                    @Override
                    public void take() {
                        if(Tool.needCameraPermission(context,mActivity,"需要获取相机权限\n用于拍摄照片更新头像"))
                            return;

                        Intent camera = new Intent(context, CameraActivity.class);
                        camera.putExtra("isTakeOnly", true);
                        // Request code 101 brings the captured file path back to onActivityResult,
                        // which sends it on to cropping.
                        startActivityForResult(camera, 101);
                    }

                    @Override
                    public void album() {
                        Album();
                    }
                });
            }
        });

        binding.usernamePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = SharedPreferencesUtil.getUser();
                if(user == null)
                    return;

                // A username that already passes isMobiles is treated as bound, so the tap does
                // nothing; otherwise it leads to login, matching the bind prompt shown by
                // getUserInfo.
                if(Tool.isMobiles(user.getUsername()))
                    return;

                Tool.gotoLogin(context);
            }
        });
    }

    public void Album(){
        if(Tool.needAlbumPermission(context,mActivity,"需要获取相册权限\n用于选取照片更新头像"))
            return;

        ImageSelector.builder()
                .setSelected(null)
                .useCamera(false)
                .setSingle(true)
                .setMaxSelectCount(1)
                .canPreview(true)
                .start(ProfileActivity.this, 100);
    }

    @Override
    public void initAction() {
        getUserInfo();
    }

    private void getUserInfo(){
        User user = SharedPreferencesUtil.getUser();
        if(user == null)
            return;

        // The avatar URL is used as a preference key whose value is a local file path written
        // after a successful upload; the default is the URL itself. For avatar "a.jpg" with no
        // cached entry the result is "a.jpg", and for a null avatar it is "", which shows the
        // default head.
        String cache = SharedPreferencesUtil.getString(user.getAvator(), user.getAvator() == null ? "" : user.getAvator());
        if(cache.equals("")){
            Tool.imgbyurl(context, R.mipmap.default_head, binding.avator);
        }else{
            Tool.imgbyurl(context, cache, binding.avator);
        }

        binding.id.setText(user.getRid());

        if(!Tool.isMobiles(user.getUsername())){
            binding.username.setText("点击去绑定 >");
        }else{
            // Keeps the first 3 and last 4 characters, so 13812345678 becomes 138****5678; this
            // branch is reached only when isMobiles accepted the name.
            binding.username.setText(user.getUsername().substring(0, 3) + "****" + user.getUsername().substring(user.getUsername().length() - 4, user.getUsername().length()));
        }
    }

    private void crop(String file){
        Intent crop = new Intent(context, ImageCutActivity.class);
        crop.putExtra("file", file);
        crop.putExtra("isAvator", true);
        // The cropped file comes back under request code 102, where the upload starts.
        startActivityForResult(crop, 102);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 1001:{
                // An interrupted request delivers no results, and the camera is not granted then.
                if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                    DialogUtil.show_camera_permission(context);
                    break;
                }
                Intent camera = new Intent(context, CameraActivity.class);
                camera.putExtra("isTakeOnly", true);
                startActivityForResult(camera, 101);
                break;
            }
            case 1002:{
                // An empty result array skips the check and opens the album anyway.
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
            if(data != null){
                ArrayList<String> mSelectedImgs = data.getStringArrayListExtra("select_result");
                // The album result goes straight to cropping, with no resultCode check.
                crop(mSelectedImgs.get(0));
            }
        }else if (requestCode == 101){
            // A cancelled camera screen ends the flow without cropping.
            if(resultCode != RESULT_OK)
                return;

            if(data != null){
                String file = data.getStringExtra("file");
                crop(file);
            }
        }else if(requestCode == 102){
            if(resultCode != RESULT_OK)
                return;

            if(data != null){
                String file = data.getStringExtra("file");
                // The decode, compression and upload run on a new thread started from the dialog
                // callback, so the UI is not blocked while the dialog shows.
                DialogUtil.show_loading(context, "上传中...", new DialogUtil.onLoadingListener() {
                    @Override
                    public void onLoading(Dialog dialog) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Stops before decoding if the screen is already gone.
                                if(isDestroyed())
                                    return;

                                // The compressed file is uploaded and also kept as the locally
                                // cached avatar.
                                File compressed = Tool.compressScale(BitmapFactory.decodeFile(file));
                                new AvatorUpload(compressed){
                                    @Override
                                    public void onSucceed(String url) {
                                        // Callbacks may arrive off the main thread, so the dialog
                                        // and view updates are posted to it. Both outcomes dismiss
                                        // the dialog while the screen is still there.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(!isDestroyed())
                                                    dialog.dismiss();

                                                // Refreshes the stored user record with the saved
                                                // username and token.
                                                new SyncUser(SharedPreferencesUtil.getString("username",""), SharedPreferencesUtil.getString("token","")).execute();

                                                SharedPreferencesUtil.putString(url, compressed.getAbsolutePath());
                                                // Other subscribers are told about the change; this
                                                // screen's own onGetMessage also reruns getUserInfo.
                                                EventBus.getDefault().post(Event.getInstance(Constract.EVENT_USER));

                                                if(!isDestroyed())
                                                    binding.avator.setImageBitmap(BitmapFactory.decodeFile(compressed.getAbsolutePath()));
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFails(int code) {
                                        // Unlike onSucceed, nothing is posted at all once the
                                        // screen is destroyed, so the dialog is left alone.
                                        if(isDestroyed())
                                            return;

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                                DialogUtil.show_alert(context, ErrorCode.getCause(code));
                                            }
                                        });
                                    }
                                }.execute();
                            }
                        }).start();
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {
        // Only user events reload the profile; other event ids are ignored.
        if(event.EVENT_ID == Constract.EVENT_USER){
            getUserInfo();
        }
    }
}
