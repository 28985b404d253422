/*
 * Shows an aged version of a portrait next to the original and lets the user pick another target
 * age, compare, share or save the image. A change on the age seek bar sends the original file to
 * AiOld, downloads the returned image, repoints fileresult at it and redraws both image views.
 * Saving decodes fileresult into the gallery, sets isSave and, on the way, starts an
 * ExpressInterstitialAd load that falls back to a TTFullScreenVideoAd when it fails or has no ad.
 * The fields fileoriginal, fileresult and isSave are shared by every click handler, and
 * loadBaiduAd relies on the listeners that onCreateView assigns.
 */
package com.solrinor.aiimage.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adSettings.AdSettingHelper;
import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.databinding.ActivityAgeResultBinding;
import com.solrinor.aiimage.executor.ai.AiOld;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.TTAdManagerHolder;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.WeChatShareUtils;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;
import com.solrinor.aiimage.view.AgeControlSeekBar;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds the current original/result image pair; fileresult changes after each successful re-age,
 * and isSave says whether that current result has been written to the gallery.
 */
public class AgeResultActivity extends BaseActivity<ActivityAgeResultBinding> {
    String fileoriginal;
    String fileresult;
    /**
     * Starting age from the intent (default 50), used only to place the seek bar; reOld takes its
     * own parameter and never updates this field.
     */
    int age;
    /**
     * Cleared after every new result and set after a save; while false, back press asks to save
     * first and the save button does a real save.
     */
    private boolean isSave = false;

    /**
     * Only builds the ad listeners here; no ad is requested until the user saves.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
        setSystemBarDark();
        mExpressInterstitialListener = new ExpressInterstitialListener() {
            //广告请求成功
            @Override
            public void onADLoaded() {
                Log.e(TAG, "onADLoaded");
                if (expressInterstitialAd != null) {
                    Log.e(TAG, "ecpm=" + expressInterstitialAd.getECPMLevel());
                }

            }

            @Override
            public void onAdCacheFailed() {
                Log.e(TAG, "onAdCacheFailed");
            }

            //广告请求失败，改用穿山甲广告
            @Override
            public void onAdFailed(int errorCode, String reason) {
                Log.e(TAG, "onLoadFail reason:" + reason + "errorCode:" + errorCode);
                // Failure path falls back to the full-screen video ad under CSJ_AD_ID.
                loadCSJAd(CSJ_AD_ID);
            }


            //广告展示
            @Override
            public void onADExposed() {
                Log.e(TAG, "onADExposed");
            }

            //广告曝光失败
            @Override
            public void onADExposureFailed() {
                Log.e(TAG, "onADExposureFailed");
            }

            //广告素材下载成功
            @Override
            public void onAdCacheSuccess() {
                Log.e(TAG, "onAdCacheSuccess");
                // The ad is shown only once its material is cached, and showBaiduAd still polls
                // isReady before calling show.
                showBaiduAd();
            }

            //广告被点击
            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "onAdClose");
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            //无广告，改用穿山甲广告
            @Override
            public void onNoAd(int errorCode, String reason) {
                Log.e(TAG, "onNoAd reason:" + reason + "errorCode:" + errorCode);
                // Same fallback as onAdFailed when the request returns no ad.
                loadCSJAd(CSJ_AD_ID);
            }

            @Override
            public void onLpClosed() {
                Log.e(TAG, "onLpClosed");
            }
        };
        // Download-window callbacks only log; none of them changes activity state.
        adDownloadListener = new ExpressInterstitialAd.InterAdDownloadWindowListener() {
            @Override
            public void adDownloadWindowShow() {
                Log.e(TAG, "adDownloadWindowShow");
            }

            @Override
            public void adDownloadWindowClose() {
                Log.e(TAG, "adDownloadWindowClose");
            }

            @Override
            public void onADPrivacyClick() {
                Log.e(TAG, "onADPrivacyClick");
            }

            @Override
            public void onADPrivacyClose() {
                Log.e(TAG, "onADPrivacyClose");
            }

            @Override
            public void onADPermissionShow() {
                Log.e(TAG, "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {
                Log.e(TAG, "onADPermissionClose");
            }
        };
    }


    /**
     * Builds a new ExpressInterstitialAd on every call and replaces the field, so each save starts
     * a fresh request with the listeners set in onCreateView.
     */
    private void loadBaiduAd() {
        //声明广告请求参数类
        RequestParameters requestParameters = new RequestParameters.Builder()
                .addCustExt("sex", "1")
                .addCustExt("page_title", "测试书名")
                .addCustExt("cust_这是Key", "cust_这是Value" + System.currentTimeMillis())
                .addCustExt("Key2", "Value2")
                .build();
        //声明插屏对象
        expressInterstitialAd = new ExpressInterstitialAd(context, mVerticalId);
        //设置加载和下载状态监听
        expressInterstitialAd.setLoadListener(mExpressInterstitialListener);
        expressInterstitialAd.setDownloadListener(adDownloadListener);
        // Whether the download dialog frame is used comes from AdSettingHelper, defaulting to
        // false when the setting is absent.
        expressInterstitialAd.setDialogFrame(AdSettingHelper.getInstance().getBooleanFromSetting("interstitial_download", false));
        expressInterstitialAd.setBidFloor(100);
        expressInterstitialAd.setRequestParameters(requestParameters);
        //load广告
        expressInterstitialAd.load();

    }

    /**
     * Replaced on each loadBaiduAd call; showBaiduAd reads whichever instance is current.
     */
    private ExpressInterstitialAd expressInterstitialAd;
    private ExpressInterstitialListener mExpressInterstitialListener;
    private ExpressInterstitialAd.InterAdDownloadWindowListener adDownloadListener;

    /**
     * Called from onAdCacheSuccess; does nothing if no ad object exists yet.
     */
    private void showBaiduAd() {
        if (expressInterstitialAd != null) {
            // 每200毫秒检查一次，广告就绪后展示
            new CountDownTimer(Long.MAX_VALUE, 200) {
                public void onTick(long millisUntilFinished) {
                    if (!expressInterstitialAd.isReady()) {
                        return;
                    }
                    expressInterstitialAd.show(mActivity);
                    cancel();
                }

                public void onFinish() {
                }
            }.start();
        }
    }

    /**
     * Wires every button; all handlers read the shared fileresult, so they always act on the
     * latest result.
     */
    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Closes this screen before opening the works list, so back from there does not
                // return here.
                startActivity(WorksActivity.class);
            }
        });
        // Maps seek position to age as 20 + 10 × position, e.g. position 3 gives reOld(50);
        // positions outside 0 to 7 do nothing. This is the inverse of getProgress, and the labels
        // in initResultAgeSeek must stay in the same order.
        binding.seek.setResponseOnTouch(new AgeControlSeekBar.ResponseOnTouch() {
            @Override
            public void onTouchResponse(int position) {
                switch (position) {
                    case 0:
                        reOld(20);
                        break;
                    case 1:
                        reOld(30);
                        break;
                    case 2:
                        reOld(40);
                        break;
                    case 3:
                        reOld(50);
                        break;
                    case 4:
                        reOld(60);
                        break;
                    case 5:
                        reOld(70);
                        break;
                    case 6:
                        reOld(80);
                        break;
                    case 7:
                        reOld(90);
                        break;
                }
            }
        });
        // Comparison mode: shows the zs container with the split view and hides the single result
        // image.
        binding.db.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.resultCheckedDb.setSelected(true);
                binding.bifacialimg.setAlpha(1);
                binding.bifacialimg.startFling();
                binding.resultCheckedResult.setSelected(false);
                binding.roundimg.setVisibility(View.GONE);
                binding.zs.setVisibility(View.VISIBLE);
            }
        });
        // Result-only mode hides the split view through alpha 0 rather than visibility, so it
        // keeps its layout size.
        binding.result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.resultCheckedResult.setSelected(true);
                binding.zs.setVisibility(View.GONE);
                binding.roundimg.setVisibility(View.VISIBLE);
                binding.resultCheckedDb.setSelected(false);
                binding.bifacialimg.setAlpha(0);
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choices 0 and 1 both share fileresult through WeChatShareUtils, differing only
                // in the last argument; 2 uses the generic file share, and any other position is
                // ignored.
                DialogUtil.show_sharewx(context, new DialogUtil.onSelectListener() {
                    @Override
                    public void onSelect(int pos) {
                        switch (pos) {
                            case 0:
                                WeChatShareUtils.getInstance(context).sharePic(fileresult, "《照片秀秀》", "这里有一份图片分享给你查看 >", 0);
                                break;
                            case 1:
                                WeChatShareUtils.getInstance(context).sharePic(fileresult, "《照片秀秀》", "这里有一份图片分享给你查看 >", 1);
                                break;
                            case 2:
                                Tool.shareFile(context, fileresult);
                                break;
                        }
                    }
                });
            }
        });
        // If the current result is already saved, only the done dialog appears; otherwise an ad
        // load starts and the save runs 500 ms after the loading dialog opens.
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSave) {
                    DialogUtil.show_save_done(context, null);
                    return;
                }
                loadBaiduAd();
                DialogUtil.show_loading(context, "保存处理中...", new DialogUtil.onLoadingListener() {
                    @Override
                    public void onLoading(Dialog dialog) {
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                dialog.dismiss();
                                // The gallery file name is the app name plus the current millis,
                                // e.g. 1700000000000 gives a name ending in 1700000000000.jpg, so
                                // repeated saves do not reuse a name.
                                Tool.saveImage(context, getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".jpg",
                                        getResources().getString(R.string.app_name) + "保存", BitmapFactory.decodeFile(fileresult));
                                DialogUtil.show_save_done(context, null);
                                // Marks the result saved only after the write, so back press and
                                // the save button stop prompting, and animSaved swaps the save
                                // icon.
                                isSave = true;
                                animSaved();
                            }
                        }, 500);
                    }
                });
            }
        });
    }

    /**
     * Always sends fileoriginal, never the previous result, so every age is made from the same
     * source photo; the age parameter shadows the field.
     */
    private void reOld(int age) {
        DialogUtil.show_loading(context, "变老中...", new DialogUtil.onLoadingListener() {

            @Override
            public void onLoading(Dialog dialog) {
                File file = new File(fileoriginal);
                new AiOld(file.getName(), age, file) {
                    @Override
                    public void onSucceed(PicTask picTask) {
                        success(picTask, file, dialog);
                    }

                    @Override
                    public void onFails(int errorCode) {
                        // Callback may arrive after the activity is gone, so no dialog is shown
                        // then; the alert's button closes this screen.
                        if (isDestroyed()) {
                            return;
                        }
                        DialogUtil.show_alert(context, ErrorCode.getCause(errorCode), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                }.execute();
            }
        });
    }

    /**
     * Handles a finished AiOld task: a non-zero pid ends with the server message, otherwise the
     * result URL is downloaded and shown.
     */
    private void success(final PicTask picTask, File file, final Dialog dialog) {
        // Records the task uid against the source path before the destroyed check, so the mapping
        // is stored even when the screen has closed.
        SharedPreferencesUtil.putString(picTask.getUid(), file.getAbsolutePath());
        if (isDestroyed()) {
            return;
        }
        // A non-zero pid is shown as an alert with the task message and nothing is downloaded.
        if (picTask.getPid() != 0) {
            dialog.dismiss();
            DialogUtil.show_alert(context, picTask.getMsg());
            return;
        }
        // Saves the result into the FileUtil.getResult() directory under the task's name; both
        // callbacks check isDestroyed before touching dialogs.
        HttpClient.downloadFile(picTask.getResult(), FileUtil.getResult(), picTask.getName(), new HttpCallback<File>() {
            @Override
            public void onFail(Exception exception) {
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                // Download failures are reported with the cause text for code -999.
                DialogUtil.show_alert(context, ErrorCode.getCause(-999) + ",请重试!");
            }

            @Override
            public void onSuccess(File resultFile) {
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                // The download URL is mapped to its local copy, and fileresult is repointed so
                // that share and save use the new image, which is not saved yet.
                SharedPreferencesUtil.putString(picTask.getResult(), resultFile.getAbsolutePath());
                fileresult = resultFile.getAbsolutePath();
                isSave = false;
                // Redraws both views with the new fileresult and switches back to comparison mode.
                initReOldImage();
            }
        });
    }


    /**
     * Reads the two image paths and the age from the intent; an absent age becomes 50, which
     * getProgress turns into position 3.
     */
    @Override
    public void initAction() {
        fileoriginal = getIntent().getStringExtra("fileoriginal");
        fileresult = getIntent().getStringExtra("fileresult");
        age = getIntent().getIntExtra("age", 50);
        initResultImageSelector();
        initResultAgeSeek();
    }

    /**
     * Label order is positions 0 to 7 and must match the switch in initClick and getProgress.
     */
    private void initResultAgeSeek() {
        ArrayList<String> station = new ArrayList<>();
        station.add("20岁");
        station.add("30岁");
        station.add("40岁");
        station.add("50岁");
        station.add("60岁");
        station.add("70岁");
        station.add("80岁");
        station.add("90岁");
        binding.seek.initData(station);
        binding.seek.setProgress(getProgress(age));
    }

    /**
     * Re-decodes both files and resets to comparison mode; the result goes on the left of the
     * split view and the original on the right, the same order initResultImageSelector uses.
     */
    public void initReOldImage() {
        Bitmap bitmap_ori = BitmapFactory.decodeFile(fileoriginal);
        Bitmap bitmap_re = BitmapFactory.decodeFile(fileresult);
        binding.resultCheckedDb.setSelected(true);
        binding.bifacialimg.setAlpha(1);
        binding.bifacialimg.startFling();
        binding.resultCheckedResult.setSelected(false);
        binding.roundimg.setVisibility(View.GONE);
        binding.zs.setVisibility(View.VISIBLE);
        binding.roundimg.setImageBitmap(bitmap_re);
        binding.xf.setImageBitmap(bitmap_re);
        binding.bifdb.set(bitmap_re, bitmap_ori);
        binding.bifacialimg.setDrawableLeft(bitmap_re);
        binding.bifacialimg.setDrawableRight(bitmap_ori);
        binding.bifacialimg.startFling();
    }

    /**
     * Sets the first images and sizes topPanel once layout is done; the posted runnable runs after
     * measuring, which is why zs.getHeight() is non-zero there.
     */
    private void initResultImageSelector() {
        Bitmap bitmap = BitmapFactory.decodeFile(fileoriginal);
        Bitmap bitmap_re = BitmapFactory.decodeFile(fileresult);
        binding.resultCheckedDb.setSelected(true);
        binding.bifacialimg.setDrawableLeft(bitmap_re);
        binding.bifacialimg.setDrawableRight(bitmap);
        binding.bifacialimg.setDelimiterVisbility(true);
        binding.bifacialimg.post(new Runnable() {
            @Override
            public void run() {
                Log.e("TAG", "initAction: " + findViewById(R.id.content).getHeight());
                // Usable height is the zs container height minus 50 dp, and usable width is the
                // screen width minus 60 dp.
                int maxY = (binding.zs.getHeight() - Tool.dpToPx(context, 50));
                ViewGroup.LayoutParams params = binding.topPanel.getLayoutParams();
                float hpercent = (float) bitmap_re.getHeight() / (float) bitmap_re.getWidth();
                float width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
                int realHeight = (int) (width * hpercent);
                // Example: a 1080 px screen at density 3 gives width 900; an 800×1200 bitmap gives
                // hpercent 1.5 and realHeight 1350; with zs 1400 px tall maxY is 1250, so the
                // panel becomes 1250 high and 900 × 1250 / 1350 = 833 wide, keeping the aspect
                // ratio.
                if (realHeight > maxY) {
                    //根据比例适配
                    params.height = maxY;
                    params.width = (int) (width * ((float) maxY / (float) realHeight));
                } else {
                    // When the image fits, only the height is set and the layout width is left as
                    // it was.
                    params.height = (int) (width * hpercent);
                }
                binding.topPanel.setLayoutParams(params);
                binding.bifacialimg.startFling();
            }
        });
        binding.roundimg.setImageBitmap(bitmap_re);
        binding.xf.setImageBitmap(bitmap_re);
        binding.bifdb.set(bitmap_re, bitmap);
    }

    /**
     * While unsaved, back opens a confirm dialog: its save choice saves and closes after the done
     * dialog is tapped, and the other choice closes without saving. Once saved, the default back
     * behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (!isSave) {
            DialogUtil.show_confirm(context, "当前图片未保存，是否需要保存？", "保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadBaiduAd();
                    DialogUtil.show_loading(context, "保存处理中...", new DialogUtil.onLoadingListener() {
                        @Override
                        public void onLoading(Dialog dialog) {
                            // Here the save runs 3000 ms after the loading dialog opens, and
                            // finish is tied to the done dialog's button rather than called right
                            // away.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    Tool.saveImage(context, getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".jpg",
                                            getResources().getString(R.string.app_name) + "保存", BitmapFactory.decodeFile(fileresult));
                                    isSave = true;
                                    animSaved();
                                    DialogUtil.show_save_done(context, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    });
                                }
                            }, 3000);
                        }
                    });

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return;
        }
        super.onBackPressed();
    }

    /**
     * Shrinks the unsave icon to zero over 300 ms, then hides it, shows the saved icon and fades
     * it to full alpha over another 300 ms, about 600 ms in all.
     */
    public void animSaved() {
        binding.unsave.animate().scaleX(0).scaleY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.unsave.setVisibility(View.GONE);
                binding.saved.setVisibility(View.VISIBLE);
                binding.saved.animate().alpha(1).setDuration(300).start();
                super.onAnimationEnd(animation);
            }
        }).start();

    }

    /**
     * Inverse of the seek-bar mapping: (age − 20) / 10 for ages 20 to 90 in steps of ten, e.g. 70
     * gives 5; any other value, such as 55, falls back to 3, the 50 position.
     */
    private int getProgress(int age) {
        int i = 3;
        switch (age) {
            case 20:
                i = 0;
                break;
            case 30:
                i = 1;
                break;
            case 40:
                i = 2;
                break;
            case 50:
                i = 3;
                break;
            case 60:
                i = 4;
                break;
            case 70:
                i = 5;
                break;
            case 80:
                i = 6;
                break;
            case 90:
                i = 7;
                break;
        }
        return i;
    }


    // 以下代码通过穿山甲展示全屏视频广告
    private static final String TAG = AgeResultActivity.class.getSimpleName();

    /**
     * CSJ_AD_ID is the code id both failure paths pass to loadCSJAd; mVerticalId is the id given
     * to each new ExpressInterstitialAd.
     */
    private static final String CSJ_AD_ID = "955683043";
    private static final String mVerticalId = "14870305";

    /**
     * 全屏视频广告类型的描述
     */
    private static String getAdType(int type) {
        // Builds a log label from the full-screen video type; values outside 0 to 3 go to the
        // default branch.
        switch (type) {
            case 0:
                return "普通全屏视频，type=" + type;
            case 1:
                return "Playable全屏视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            case 3:
                return "直播流，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }


    /**
     * Replaced by every loadCSJAd call, so showCSJAd always acts on the listener of the latest
     * request.
     */
    private AdLoadListener mAdLoadListener;

    /**
     * Creates the ad client from the application context; the activity itself is held only by the
     * listener, which needs it to show the ad.
     */
    private void loadCSJAd(String codeId) {
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(this.getApplicationContext());
        adNative.loadFullScreenVideoAd(new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build()
                , mAdLoadListener = new AdLoadListener(this));
    }


    /**
     * Reached from handleAd once an ad is stored; returns early if no load has been started.
     */
    private void showCSJAd() {
        if (mAdLoadListener == null) {
            return;
        }
        mAdLoadListener.showAd(TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");

    }


    /**
     * Receives the full-screen video load results; errors are only logged, and both the load and
     * the cached callbacks hand the ad to handleAd, which shows it right away.
     */
    static class AdLoadListener implements TTAdNative.FullScreenVideoAdListener {

        private TTFullScreenVideoAd mAd;
        /**
         * Set once an ad has been shown, so no later callback of this listener shows another.
         */
        private boolean mShown;
        private final Activity mActivity;

        public AdLoadListener(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onError(int code, String message) {
            Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            Log.i(TAG, message);
        }

        @Override // 广告数据加载成功回调
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
            Log.i(TAG, "FullVideoAd loaded  广告类型：" + getAdType(ad.getFullVideoAdType()));
            handleAd(ad);
        }

        /**
         * No-argument overload does nothing; the ad arrives through the overload that takes it.
         */
        @Override // 视频数据缓存完成回调
        public void onFullScreenVideoCached() {
        }

        @Override // 全屏视频加载完成（资源下载完），在这里弹出广告
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            Log.e(TAG, "Callback --> onFullScreenVideoCached");
            Log.i(TAG, "FullVideoAd video cached");
            handleAd(ad);
        }

        /**
         * Only the first ad handed in is kept and shown. Both the load callback and the cached
         * callback call this method, so later calls are ignored, also after showAd clears mAd.
         */
        public void handleAd(TTFullScreenVideoAd ad) {
            if (mAd != null || mShown) {
                return;
            }
            mAd = ad;
            // Lifecycle and download listeners are attached before showing; the cast below holds
            // because loadCSJAd, the only place this class is built, passes this activity.
            mAd.setFullScreenVideoAdInteractionListener(new AdLifeListener());
            mAd.setDownloadListener(new DownloadStatusListener());
            ((AgeResultActivity) mActivity).showCSJAd();
        }

        /**
         * Shows the stored ad, then sets mShown and clears mAd so the same ad object cannot be
         * shown twice.
         */
        public void showAd(TTAdConstant.RitScenes scenes, String scenesName) {
            if (mAd == null) {
                Log.i(TAG, "当前广告未加载好，请先点击加载广告");
                return;
            }
            mAd.showFullScreenVideoAd(mActivity, scenes, scenesName);
            mShown = true;

            mAd = null;
        }
    }

    /**
     * Logs each download state change of an advertised app under the tag DML; onIdle does nothing.
     */
    static class DownloadStatusListener implements TTAppDownloadListener {

        @Override // 下载中，会调用多次
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName="
                    + fileName + ",appName=" + appName);
        }

        @Override // 下载暂停
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName="
                    + fileName + ",appName=" + appName);
        }

        @Override // 下载失败
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName="
                    + fileName + ",appName=" + appName);
        }

        @Override // 下载完成
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override // 安装完成
        public void onInstalled(String fileName, String appName) {
            Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override // 等待中
        public void onIdle() {
        }
    }

    // 全屏广告的生命周期
    static class AdLifeListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        /**
         * Every lifecycle callback only logs; showing, clicking, closing or skipping the video
         * changes no activity state.
         */
        public AdLifeListener() {
        }

        @Override // 广告展示
        public void onAdShow() {
            Log.d(TAG, "Callback --> FullVideoAd show");
            Log.i(TAG, "FullVideoAd show");
        }

        @Override // 全屏广告点击下载区域会回调该方法
        public void onAdVideoBarClick() {
            Log.d(TAG, "Callback --> FullVideoAd bar click");
            Log.i(TAG, "FullVideoAd bar click");
        }

        @Override // 全屏广告在关闭时回调该方法
        public void onAdClose() {
            Log.d(TAG, "Callback --> FullVideoAd close");
            Log.i(TAG, "FullVideoAd close");
        }

        @Override // 广告播放完成回调
        public void onVideoComplete() {
            Log.d(TAG, "Callback --> FullVideoAd complete");
            Log.i(TAG, "FullVideoAd complete");
        }

        @Override // 触发播放跳过按钮回调
        public void onSkippedVideo() {
            Log.d(TAG, "Callback --> FullVideoAd skipped");
            Log.i(TAG, "FullVideoAd skipped");
        }
    }
}
