/*
 * Shows one chosen image and, when the user taps make, runs one of several remote image-processing
 * tasks on it, picked by the integer "type" passed in the launching intent. initAction must run
 * first, since delIntent fills the fields that the make handler and delling read. The make handler
 * checks login, an eleven-digit username and the free-use count before calling delling. delling
 * shows a loading dialog and starts the task on a worker thread. Every task reports to success or
 * fail; both start a SyncUser run and then switch to the UI thread, where a result is downloaded
 * and opened on a result screen, or an error alert is shown.
 */
package com.solrinor.aiimage.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.AiCartoonConfig;
import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.databinding.ActivityImageDealingBinding;
import com.solrinor.aiimage.executor.ai.AiCartoon;
import com.solrinor.aiimage.executor.ai.AiChange;
import com.solrinor.aiimage.executor.ai.AiOld;
import com.solrinor.aiimage.executor.ai.AiYounger;
import com.solrinor.aiimage.executor.ai.PictureColor;
import com.solrinor.aiimage.executor.ai.PictureContrast;
import com.solrinor.aiimage.executor.ai.PictureFilter;
import com.solrinor.aiimage.executor.ai.PictureFix;
import com.solrinor.aiimage.executor.ai.PictureFog;
import com.solrinor.aiimage.executor.ai.PictureOldFix;
import com.solrinor.aiimage.executor.ai.PictureScale;
import com.solrinor.aiimage.executor.ai.Sex;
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

/**
 * 图片处理控制器 成功失败额度直接同步
 */
public class ImageDealingActivity extends BaseActivity<ActivityImageDealingBinding> {

    /**
     * Read only by case 2: after AiChange succeeds, this remote image is downloaded, and its local
     * copy is passed to success in place of the user's photo.
     */
    private String model_url;
    /**
     * Passed to AiChange together with the compressed face image; no other case reads it.
     */
    private String model_path;
    /**
     * Path of the source image, first from the "file" extra; a crop result in onActivityResult
     * replaces it, so a later make uses the cropped file.
     */
    private String path;
    /**
     * Chooses the branch in delling, the loading text in delIntent and the result screen in
     * success; it is 0 when the launching intent has no "type" extra.
     */
    private int type;
    /**
     * Loading-dialog text set per type in delIntent; it stays null for a type that has no case
     * there.
     */
    private String msg;
    private String style;
    /**
     * Parsed from the JSON "cartoonConfig" extra; only case 13 reads it, through getId.
     */
    private AiCartoonConfig cartoonConfig;
    private boolean is_good = false;
    /**
     * Defaults to 50 when the intent has no "age" extra; it goes to AiOld and, for FUNCTION_OLD,
     * on to AgeResultActivity.
     */
    private int age;

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the crop screen on the current path under request code 100, the code
        // onActivityResult checks before taking the new path.
        binding.cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageCutActivity.class);
                intent.putExtra("file", path);
                startActivityForResult(intent, 100);
            }
        });
        binding.make.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: a missing user goes to login, AI draw skips
                // every quota check, then the username format is checked, then user type and free
                // count.
                if (SharedPreferencesUtil.getUser() == null) {
                    Tool.gotoLogin(context);
                    return;
                }
                // AI draw hands the image path to the description screen and closes this one, so
                // delling never runs for this type.
                if (type == Constract.FUNCTION_AIDRAW) {
                    Intent intent = new Intent(ImageDealingActivity.this, AiDrawDescripeActivity.class);
                    intent.putExtra("file", path);
                    startActivity(intent);
                    finish();
                    return;
                }
                // The username must be exactly eleven digits; ten or twelve digits, or any letter,
                // fails the match and brings up the alert that leads to login.
                if (SharedPreferencesUtil.getUser() == null || !SharedPreferencesUtil.getUser().getUsername().matches("^\\d{11}$")) {
                    DialogUtil.show_alert(context, "您尚未登录绑定手机,请先登录绑定后再操作哦~", v1 -> Tool.gotoLogin(context));
                    return;
                }
                // For user type "0", a positive free count brings up a confirm dialog that shows
                // the count and runs delling on confirm, and a count of 0 brings up the VIP alert.
                // Any other user type goes straight to delling.
                if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                    if (SharedPreferencesUtil.getUser().getFree() > 0) {
                        DialogUtil.show_confirm(context, "您有" + SharedPreferencesUtil.getUser().getFree() + "次免费试用机会,是否使用?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delling();
                            }
                        });
                    } else {
                        DialogUtil.show_vip_alert(context);
                    }
                } else {
                    delling();
                }
            }
        });
    }

    /**
     * Runs the task chosen by type while the loading dialog is shown. The dialog object goes to
     * success and fail, which dismiss it.
     */
    private void delling() {
        // The loading dialog has two callbacks: onLoading receives the dialog to start the work,
        // and onBackgroud runs when the user sends the job to the background.
        DialogUtil.show_loadingback(context, msg, new DialogUtil.onLoadingBackListener() {
            @Override
            public void onLoading(Dialog dialog) {
                // Decoding, compressing and starting the task run on a new thread, off the UI
                // thread. The task callbacks go through success and fail, which return to the UI
                // thread with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Every case but 2 passes this uncompressed original to success, so the
                        // stored mapping and the result screen use the source file, not the
                        // compressed copy.
                        File file = new File(path);
                        switch (type) {
                            // Case 0 sets the pattern most later cases follow: decode the file,
                            // shrink it with a Tool compress method, build the task from the
                            // returned file's name and the file, forward onSucceed to success and
                            // onFails to fail, then execute. The cases differ in the compress
                            // method and the task class.
                            case 0:
                                File fileOldFix = Tool.compress(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                new PictureOldFix(fileOldFix.getName(), fileOldFix) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        success(result, file, dialog);
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                            case 1:
                                File fileFix = Tool.compress(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                new PictureFix(fileFix.getName(), fileFix) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        success(result, file, dialog);
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                            case 2:
                                File fileFace = Tool.compressHigh(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                // Case 2 uses compressHigh on the user's face and gives AiChange
                                // the model path instead of a file name. On success it downloads
                                // the model image before calling success.
                                new AiChange(model_path, fileFace) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        // The last "/" segment of the URL becomes the local file
                                        // name; for example, "a/b/m1.png" splits into ["a", "b",
                                        // "m1.png"], so the file is saved as "m1.png" in the
                                        // result directory.
                                        String[] s = model_url.split("/");
                                        HttpClient.downloadFile(model_url, FileUtil.getResult(), s[s.length - 1], new HttpCallback<File>() {
                                            @Override
                                            public void onFail(Exception ex) {
                                                // A failed model download is reported with the fixed
                                                // code -999, the same code success uses when the
                                                // result download fails.
                                                fail(dialog, -999);
                                            }

                                            @Override
                                            public void onSuccess(File modelFile) {
                                                success(result, modelFile, dialog);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                            case 3:
                                //上色
                                File fileys = Tool.compressHigh(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                new PictureColor(fileys.getName(), fileys) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        success(result, file, dialog);
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                            case 4:
                                //擦除
                                dialog.dismiss();
                                // Case 4 starts no remote task: it closes the loading dialog,
                                // passes the source path to AiDismissActivity and finishes this
                                // screen.
                                Intent intent = new Intent(context, AiDismissActivity.class);
                                intent.putExtra("img", file.getAbsolutePath());
                                startActivity(intent);
                                finish();
                                break;
                            case 5:
                                //超画质
                                File fileBig = Tool.compressScale(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                // Only case 5 uses compressScale; cases 0, 1 and 13 use compress,
                                // and the rest use compressHigh.
                                new PictureScale(fileBig.getName(), fileBig) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        success(result, file, dialog);
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                            case 6:
                                //图像增强
                                File fileck = Tool.compressHigh(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                new PictureContrast(fileck.getName(), fileck) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        success(result, file, dialog);
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                            case 7:
                                //智能调色
                                File fileps = Tool.compressHigh(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                new PictureFilter(fileps.getName(), fileps) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        success(result, file, dialog);
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                            case 8:
                                //去雾
                                File fileDefog = Tool.compressHigh(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                new PictureFog(fileDefog.getName(), fileDefog) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        success(result, file, dialog);
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                            case 10:
                                //变年轻
                                File fileYounger = Tool.compressHigh(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                new AiYounger(fileYounger.getName(), fileYounger) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        success(result, file, dialog);
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                            case 11:
                                //转老
                                File fileold = Tool.compressHigh(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                // AiOld is the only task that also takes age, which comes from the
                                // intent with a default of 50.
                                new AiOld(fileold.getName(), age, fileold) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        success(result, file, dialog);
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                            case 12:
                                //照片性别
                                File filexb = Tool.compressHigh(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                new Sex(filexb.getName(), filexb) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        success(result, file, dialog);
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                            case 13:
                                //动漫
                                File filedm = Tool.compress(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                // Case 13 needs the "cartoonConfig" extra: Gson returns null for a
                                // null JSON string, and getId is read from the parsed object here.
                                new AiCartoon(filedm, cartoonConfig.getId()) {
                                    @Override
                                    public void onSucceed(PicTask result) {
                                        success(result, file, dialog);
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        fail(dialog, errorCode);
                                    }
                                }.execute();
                                break;
                        }
                    }
                }).start();

            }

            @Override
            public void onBackgroud(Dialog dialog) {
                // Sending the job to the background closes the loading dialog, and tapping the
                // notice finishes the screen. The worker thread is not stopped, so its later
                // callbacks rely on the isDestroyed checks in success and fail.
                dialog.dismiss();
                DialogUtil.show_alert(context, "已提交后台处理,可在我的作品集查看结果!", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

            }
        });

    }

    /**
     * Handles any failed task or download: it shows the text ErrorCode.getCause gives for the
     * code, and closing the alert finishes the screen.
     */
    public void fail(Dialog dialog, int code) {
        // A SyncUser run is started on failure as well as on success, with the stored username and
        // token, or "" for either when it is not stored.
        new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback can arrive after the screen is gone, for example after onBackgroud
                // finished it; returning here avoids touching the dialog or showing an alert then.
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                DialogUtil.show_alert(context, ErrorCode.getCause(code), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        });
    }


    /**
     * Handles a successful task. A non-zero pid shows the task's message and stops there. A pid of
     * 0 downloads the result image and opens the result screen with the original, the result and
     * the task bean.
     */
    private void success(PicTask result, File file, Dialog dialog) {
        new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The uid-to-source-path record is written before the isDestroyed check, so it is
                // kept even when the screen was closed by the background choice.
                SharedPreferencesUtil.putString(result.getUid(), file.getAbsolutePath());
                if (isDestroyed()) {
                    return;
                }

                // The pid decides the path: non-zero shows result.getMsg() and finishes on tap,
                // while 0 downloads result.getResult() into the result directory under
                // result.getName().
                if (result.getPid() != 0) {
                    dialog.dismiss();
                    DialogUtil.show_alert(context, result.getMsg(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    //处理结果
                    HttpClient.downloadFile(result.getResult(), FileUtil.getResult(), result.getName(), new HttpCallback<File>() {
                        @Override
                        public void onFail(Exception ex) {
                            if (isDestroyed()) {
                                return;
                            }
                            dialog.dismiss();
                            DialogUtil.show_alert(context, ErrorCode.getCause(-999) + ",请返回我的作品集重新查看!", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onSuccess(File resultFile) {
                            if (isDestroyed()) {
                                return;
                            }
                            dialog.dismiss();
                            // A second record maps the result URL to its downloaded local path,
                            // beside the uid record written earlier.
                            SharedPreferencesUtil.putString(result.getResult(), resultFile.getAbsolutePath());
                            Intent intent;
                            // FUNCTION_OLD opens AgeResultActivity and also passes age; any other
                            // type opens ResultActivity. Both get the same three extras that
                            // follow.
                            if (type == Constract.FUNCTION_OLD) {
                                intent = new Intent(context, AgeResultActivity.class);
                                intent.putExtra("age", age);
                            } else {
                                intent = new Intent(context, ResultActivity.class);
                            }
                            intent.putExtra("fileoriginal", file.getAbsolutePath());
                            intent.putExtra("fileresult", resultFile.getAbsolutePath());
                            // The whole PicTask is put into the intent as the "bean" extra for the
                            // result screen.
                            intent.putExtra("bean", result);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initAction() {
        // Reads every launch parameter into fields; this must happen before the make button is
        // used, because delling reads path, type and msg.
        delIntent();
    }

    private void delIntent() {
        path = getIntent().getStringExtra("file");
        type = getIntent().getIntExtra("type", 0);
        style = getIntent().getStringExtra("style");
        model_path = getIntent().getStringExtra("model_path");
        model_url = getIntent().getStringExtra("model_url");
        age = getIntent().getIntExtra("age", 50);
        // A missing "cartoonConfig" extra makes Gson return null here, which only matters when
        // type is 13.
        cartoonConfig = new Gson().fromJson(getIntent().getStringExtra("cartoonConfig"), AiCartoonConfig.class);
        // Shows the original path in the preview; after a crop, onActivityResult refreshes the
        // preview by decoding the new file.
        Tool.imgbyurl(context, this.path, binding.img);
        // Only sets the loading text. Type 9 also changes the make button label to "下一步", and any
        // type without a case leaves msg null.
        switch (type) {
            case 0:
                msg = "翻新处理中...";
                break;
            case 1:
                msg = "智能修复中...";
                break;
            case 2:
                msg = "处理中...";
                break;
            case 3:
                msg = "上色处理中...";
                break;
            case 4:
                msg = "消除中...";
                break;
            case 5:
                msg = "放大处理中...";
                break;
            case 6:
                msg = "对比增强中...";
                break;
            case 7:
                msg = "智能调色中...";
                break;
            case 8:
                msg = "去雾处理中...";
                break;
            case 9:
                msg = "去雾处理中...";
                binding.make.setText("下一步");
                break;
            case 10:
                msg = "变年轻中...";
                break;
            case 11:
                msg = "变老中...";
                break;
            case 12:
                msg = "照片处理中...";
                break;
            case 13:
                msg = "AI加速绘画中...";
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that has no Intent, such as many cancels, is ignored before either request code
        // is checked.
        if (data == null) {
            return;
        }
        // The crop screen returns its output path in "file". Replacing path means a later delling
        // reads the cropped image, and the preview is redrawn from it at once.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            path = data.getStringExtra("file");
            binding.img.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        // A successful result for request code 111 only shows a short "ok" toast.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Toast.makeText(context, "ok", Toast.LENGTH_SHORT).show();
        }
    }

}
