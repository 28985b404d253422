/*
 * Shows the picture whose path arrives in the "file" extra and turns it plus the typed text into
 * an AI drawing task. A tap on make checks the stored user's type and free uses, then delling
 * shows a loading dialog, compresses the picture on a worker thread and submits it with the text
 * through AiDraw. Its callbacks go to success or fail, which both re-sync the user and then post
 * UI work to the main thread. On success the result is either a server message or a file that is
 * downloaded and opened in ResultActivity.
 */
package com.solrinor.aiimage.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.databinding.ActivityAiDrawDescripeBinding;
import com.solrinor.aiimage.executor.ai.AiDraw;
import com.solrinor.aiimage.executor.user.SyncUser;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.io.File;

public class AiDrawDescripeActivity extends BaseActivity<ActivityAiDrawDescripeBinding> {
    /**
     * Source picture, set once in initAction from the launching intent; delling compresses it and
     * success passes its path on, so both rely on initAction having run first.
     */
    File file;

    private boolean is_good = false;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(v -> finish());

        binding.make.setOnClickListener(v -> {
            // Only an exactly empty string is rejected here; the text is not trimmed.
            if (binding.keys.getText().toString().equals("")) {
                DialogUtil.show_alert(context, "请输入修饰词!");
                return;
            }
            // User type "0" is the non-VIP case: with free uses left it asks for confirmation
            // before delling, with none it shows the VIP prompt; any other type submits directly.
            if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                //非vip用户
                if (SharedPreferencesUtil.getUser().getFree() > 0) {
                    //有单个功能免费提交机会
                    DialogUtil.show_confirm(context, "您有" + SharedPreferencesUtil.getUser().getFree() + "次免费试用机会,是否使用?", v1 -> delling());
                } else
                    DialogUtil.show_vip_alert(context);
            } else {
                delling();
            }
        });

    }

    private void delling() {

        // onLoading starts the work; onBackgroud only closes the dialog and leaves the task
        // running, which is why success and fail check isDestroyed before touching the UI.
        DialogUtil.show_loadingback(context, "正在绘制中...", new DialogUtil.onLoadingBackListener() {
            @Override
            public void onLoading(Dialog dialog) {
                // Decoding and compressing the bitmap happen off the main thread; success and fail
                // post their own UI work, so they do not depend on the thread AiDraw calls back
                // on.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final File compressfile = Tool.compress(BitmapFactory.decodeFile(file.getAbsolutePath()));
                        new AiDraw(compressfile, binding.keys.getText().toString()) {

                            @Override
                            public void onSucceed(PicTask result) {
                                success(dialog, result, compressfile);
                            }

                            @Override
                            public void onFails(int code) {
                                fail(dialog, code);
                            }
                        }.execute();
                    }
                }).start();
            }

            @Override
            public void onBackgroud(Dialog dialog) {
                dialog.dismiss();
                DialogUtil.show_alert(context, "已提交后台处理,可在我的作品集查看结果!", v -> finish());
            }
        });
    }

    private void success(final Dialog dialog, final PicTask result, final File compressfile) {
        // The stored user is re-synced with the saved username and token on success and on failure
        // alike.
        new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //异步行为,先保存结果至uid作为key键
                SharedPreferencesUtil.putString(result.getUid(), compressfile.getAbsolutePath());
                // The uid-to-path entry above is written before this check, so it is kept even
                // when the screen is already gone.
                if (AiDrawDescripeActivity.this.isDestroyed())
                    return;
                // A non-zero pid ends with the server message and no download; only pid 0 fetches
                // result.getResult().
                if (result.getPid() != 0) {
                    dialog.dismiss();
                    DialogUtil.show_alert(context, result.getMsg(), v -> finish());
                } else {
                    // The result is saved under FileUtil.getResult() with the task's name;
                    // onSuccess stores the URL-to-path entry before its destroyed check so the
                    // mapping survives.
                    HttpClient.downloadFile(result.getResult(), FileUtil.getResult(), result.getName(), new HttpCallback<File>() {
                        @Override
                        public void onFail(Exception e) {
                            if (AiDrawDescripeActivity.this.isDestroyed())
                                return;
                            dialog.dismiss();
                            DialogUtil.show_alert(context, ErrorCode.getCause(-999) + ",请返回我的作品集重新查看!", v -> finish());
                        }

                        @Override
                        public void onSuccess(File resultFile) {
                            SharedPreferencesUtil.putString(result.getResult(), resultFile.getAbsolutePath());
                            if (AiDrawDescripeActivity.this.isDestroyed())
                                return;
                            dialog.dismiss();
                            Intent it = new Intent(context, ResultActivity.class);
                            it.putExtra("bean", result);
                            // The original, uncompressed picture path is passed, not the
                            // compressed copy that was uploaded.
                            it.putExtra("fileoriginal", AiDrawDescripeActivity.this.file.getAbsolutePath());
                            it.putExtra("fileresult", resultFile.getAbsolutePath());
                            startActivity(it);
                            finish();
                        }
                    });
                }
            }
        });
    }

    private void fail(final Dialog dialog, final int code) {
        new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AiDrawDescripeActivity.this.isDestroyed())
                    return;
                dialog.dismiss();
                // Code -4 only shows a toast and keeps the screen open for another try; every
                // other code shows an alert that closes the screen.
                if (code != -4) {
                    DialogUtil.show_alert(context, ErrorCode.getCause(code), v -> finish());
                } else {
                    DialogUtil.showToastCenterNoIcon(context, ErrorCode.getCause(code));
                }
            }
        });
    }

    @Override
    public void initAction() {
        // The "file" extra is required; without it the File constructor receives null and throws.
        file = new File(getIntent().getStringExtra("file"));
        Tool.imgbyurl(context, file.getAbsolutePath(), binding.img);
    }

}
