/*
 * Displays one generated work, passed in as a PicTask extra named "res", and lets the user delete,
 * share or save it. SharedPreferences acts as a cache from res.getResult() to a local file path:
 * an empty string means the file has not been downloaded. downloadLocalShow and the save button
 * both fill that cache after a download, and share only works once it is filled. Saving writes a
 * decoded bitmap through Tool.saveImage, sets isSave and plays animSaved.
 */
package com.solrinor.aiimage.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.databinding.ActivityWorkPreviewBinding;
import com.solrinor.aiimage.event.Event;
import com.solrinor.aiimage.executor.work.DeleteWorks;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.WeChatShareUtils;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkPreviewActivity extends BaseActivity<ActivityWorkPreviewBinding> {
    /**
     * Set in initAction; its getResult() is both the download source and the SharedPreferences key
     * for the cached path.
     */
    PicTask res;
    /**
     * Becomes true after a save on this screen; it is not stored, so reopening the work allows
     * saving again.
     */
    boolean isSave = false;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
        setSystemBarDark();//设置沉浸式状态栏
    }

    @Override
    public void initClick() {
        //关闭
        binding.close.setOnClickListener(v -> onBackPressed());
        binding.deleteRight.setOnClickListener(v -> {
            // A confirm dialog leads to a loading dialog, and the delete request carries only this
            // work's uid.
            DialogUtil.show_confirm(context, "您确定要删除此作品吗?", v1 -> DialogUtil.show_loading_title(context, "删除中", dialog -> {
                List<String> list = new ArrayList<>();
                list.add(res.getUid());
                new DeleteWorks(list) {
                    @Override
                    public void onSucceed(String data) {
                        dialog.dismiss();
                        DialogUtil.show_alert(context, "删除成功!", v2 -> {//其他地方刷新列表
                            // Runs in the alert's callback, so the event is posted and the screen
                            // closed only after the user dismisses the success alert.
                            EventBus.getDefault().post(Event.getInstance(Constract.EVENT_WORK));
                            finish();
                        });
                    }

                    @Override
                    public void onFails(int code) {
                        dialog.dismiss();
                        // A failed delete also closes the screen after its alert.
                        DialogUtil.show_alert(context, ErrorCode.getCause(code), v2 -> finish());
                    }
                }.execute();
            }));
        });
        //分享
        binding.share.setOnClickListener(v -> {
            String path = SharedPreferencesUtil.getString(res.getResult(), "");
            // An empty path means the work was never downloaded or the download failed, so there
            // is no local file to share.
            if (path.equals("")) {
                DialogUtil.show_alert(context, "文件找不到啦,重新打开看看呢？");
                return;
            }
            DialogUtil.show_sharewx(context, which -> {
                // Choices 0 and 1 differ only in the last argument passed to sharePic; choice 2
                // hands the file to Tool.shareFile instead.
                switch (which) {
                    case 0:
                        WeChatShareUtils.getInstance(context).sharePic(path, "《照片秀秀》", "这里有一份图片分享给你查看 >", 0);
                        break;
                    case 1:
                        WeChatShareUtils.getInstance(context).sharePic(path, "《照片秀秀》", "这里有一份图片分享给你查看 >", 1);
                        break;
                    case 2:
                        Tool.shareFile(context, path);
                        break;
                }
            });

        });
        //保存
        binding.cacheLocal.setOnClickListener(v -> {
            // Repeat taps after a save only show the done dialog again and do not write another
            // copy.
            if (isSave) {
                DialogUtil.show_save_done(context, null);
                return;
            }
            // With no cached file, the work is downloaded first, cached, shown and then saved, all
            // in one callback.
            if (SharedPreferencesUtil.getString(res.getResult(), "").equals("")) {
                DialogUtil.show_loading(context, "下载中...", dialog -> {
                    HttpClient.downloadFile(res.getResult(), FileUtil.getResult(), res.getName(), new HttpCallback<File>() {
                        @Override
                        public void onFail(Exception e) {
                            dialog.dismiss();
                            // A download failure closes the screen once the alert is dismissed.
                            DialogUtil.show_alert(context, "网络链接失败,无法查看!", v1 -> finish());
                        }

                        @Override
                        public void onSuccess(File file) {
                            dialog.dismiss();
                            // Storing the path lets later share and save taps use the local file
                            // without downloading again.
                            SharedPreferencesUtil.putString(res.getResult(), file.getAbsolutePath());
                            Glide.with(context).load(file).into(binding.img);
                            // The gallery name is the app name plus the current time in
                            // milliseconds plus ".jpg"; at 12345 ms it ends in "12345.jpg", so
                            // each save gets its own name.
                            Tool.saveImage(context, getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".jpg", getResources().getString(R.string.app_name) + "保存", BitmapFactory.decodeFile(file.getAbsolutePath()));
                            DialogUtil.show_save_done(context, null);
                            isSave = true;
                            animSaved();
                        }
                    });
                });
            } else {
                DialogUtil.show_loading(context, "保存处理中...", dialog -> {
                    // With the file already cached, the loading dialog stays up for 1000 ms before
                    // the save runs on this thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            Tool.saveImage(context, getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".jpg", getResources().getString(R.string.app_name) + "保存", BitmapFactory.decodeFile(SharedPreferencesUtil.getString(res.getResult(), "")));
                            DialogUtil.show_save_done(context, null);
                            isSave = true;
                            animSaved();
                        }
                    }, 1000);
                });
            }

        });
    }

    @Override
    public void initAction() {
        res = (PicTask) getIntent().getSerializableExtra("res");

        downloadLocalShow();
    }

    //优先取本地
    private void downloadLocalShow() {
        // Default "" is the not-cached marker checked here, in the share handler and in the save
        // handler.
        String path = SharedPreferencesUtil.getString(res.getResult(), "");
        if (!path.equals("")) {
            Glide.with(context).load(path).into(binding.img);
            return;
        }

        // Only reached when nothing is cached; a failed download closes the screen.
        DialogUtil.show_loading(context, "下载中...", dialog -> {
            HttpClient.downloadFile(res.getResult(), FileUtil.getResult(), res.getName(), new HttpCallback<File>() {
                @Override
                public void onFail(Exception e) {
                    dialog.dismiss();
                    DialogUtil.show_alert(context, "网络链接失败,无法查看!", v1 -> finish());
                }

                @Override
                public void onSuccess(File file) {
                    dialog.dismiss();
                    // Same cache write as the save handler's download, so either path fills it for
                    // later use.
                    SharedPreferencesUtil.putString(res.getResult(), file.getAbsolutePath());
                    Glide.with(context).load(file).into(binding.img);
                }
            });
        });


    }

    /**
     * Shrinks the unsave view to zero, hides it, then shows the saved view and fades it to full
     * opacity. It is called only after a save completes.
     */
    public void animSaved() {
        binding.unsave.animate().scaleX(0).scaleY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.unsave.setVisibility(View.GONE);
                binding.saved.setVisibility(View.VISIBLE);
                binding.saved.animate().alpha(1f).setDuration(300).start();
                super.onAnimationEnd(animation);
            }
        }).start();
    }
}
