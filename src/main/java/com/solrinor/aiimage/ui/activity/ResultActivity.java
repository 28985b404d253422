/*
 * Shows an AI result next to its source image and lets the user save or share it. initAction
 * decodes both local files once and gives them to the comparison and single-image views, and the
 * two tabs switch between those views by toggling visibility and alpha. Saving can start from the
 * save button or from the back-press prompt. It starts an interstitial ad alongside a short
 * loading dialog, writes the result to the gallery and sets isSave, which stops repeat saves and
 * lets back navigation pass.
 */
package com.solrinor.aiimage.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adSettings.AdSettingHelper;
import com.solrinor.aiimage.databinding.ActivityResultBinding;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.TTAdManagerHolder;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.WeChatShareUtils;

/**
 * 结果页：原图与结果的对比、结果单看、保存与分享。
 * Opened with the local paths "fileoriginal" and "fileresult" (and the task as "bean").
 */
public class ResultActivity extends BaseActivity<ActivityResultBinding> {
    private static final String TAG = ResultActivity.class.getSimpleName();
    private static final String CSJ_AD_ID = "955683043";
    private static final String mVerticalId = "14870305";

    String fileoriginal;
    String fileresult;
    private boolean isSave = false;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
        setSystemBarDark();
    }

    @Override
    public void initAction() {
        fileoriginal = getIntent().getStringExtra("fileoriginal");
        fileresult = getIntent().getStringExtra("fileresult");
        // decodeFile returns null when a path does not name a readable image, and that null is
        // passed on to the views unchecked.
        Bitmap bitmap = BitmapFactory.decodeFile(fileoriginal);
        Bitmap bitmap_re = BitmapFactory.decodeFile(fileresult);
        // 结果在左、原图在右，与变老结果页一致
        binding.resultCheckedDb.setSelected(true);
        // The result goes to the left and the original to the right; bifdb.set takes them in the
        // same result-then-original order.
        binding.bifacialimg.setDrawableLeft(bitmap_re);
        binding.bifacialimg.setDrawableRight(bitmap);
        binding.bifacialimg.setDelimiterVisbility(true);
        binding.bifacialimg.startFling();
        binding.roundimg.setImageBitmap(bitmap_re);
        binding.xf.setImageBitmap(bitmap_re);
        binding.bifdb.set(bitmap_re, bitmap);
    }

    @Override
    public void initClick() {
        // The close button goes through onBackPressed, so it also shows the unsaved prompt.
        binding.close.setOnClickListener(v -> onBackPressed());
        binding.home.setOnClickListener(v -> {
            finish();
            startActivity(WorksActivity.class);
        });
        // Comparison tab: brings the comparison view back to alpha 1 after the result tab hid it,
        // restarts its fling, and swaps roundimg for zs.
        binding.db.setOnClickListener(v -> {
            binding.resultCheckedDb.setSelected(true);
            binding.bifacialimg.setAlpha(1);
            binding.bifacialimg.startFling();
            binding.resultCheckedResult.setSelected(false);
            binding.roundimg.setVisibility(View.GONE);
            binding.zs.setVisibility(View.VISIBLE);
        });
        // Result tab: the comparison view is made transparent rather than GONE, so it keeps its
        // layout space while roundimg shows the result.
        binding.result.setOnClickListener(v -> {
            binding.resultCheckedResult.setSelected(true);
            binding.zs.setVisibility(View.GONE);
            binding.roundimg.setVisibility(View.VISIBLE);
            binding.resultCheckedDb.setSelected(false);
            binding.bifacialimg.setAlpha(0);
        });
        // Positions 0 and 1 both go to the WeChat share, which receives pos unchanged; 2 opens the
        // system chooser for the result file; any other value does nothing.
        binding.share.setOnClickListener(v -> DialogUtil.show_sharewx(context, pos -> {
            switch (pos) {
                case 0:
                case 1:
                    WeChatShareUtils.getInstance(context).sharePic(fileresult, "《" + getString(R.string.app_name) + "》", "这里有一份图片分享给你查看 >", pos);
                    break;
                case 2:
                    Tool.shareFile(context, fileresult);
                    break;
            }
        }));
        // Once saved, another tap only shows the done dialog again with no action, so the image is
        // not written twice.
        binding.save.setOnClickListener(v -> {
            if (isSave) {
                DialogUtil.show_save_done(context, null);
                return;
            }
            save(null);
        });
    }

    /**
     * 插屏广告与保存同时开始；保存后 done 为保存完成弹窗的点击动作。
     */
    private void save(View.OnClickListener done) {
        // The ad request starts first and runs on its own; its outcome has no effect on the save.
        loadBaiduAd();
        DialogUtil.show_loading(context, "保存处理中...", new DialogUtil.onLoadingListener() {
            @Override
            public void onLoading(Dialog dialog) {
                // The 500 ms delay keeps the loading dialog on screen briefly. The save then runs
                // on the main thread, decoding the result file again and naming it after the app
                // plus the current milliseconds, so each save gets a distinct name.
                new Handler().postDelayed(() -> {
                    dialog.dismiss();
                    Tool.saveImage(context, getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".jpg",
                            getResources().getString(R.string.app_name) + "保存", BitmapFactory.decodeFile(fileresult));
                    // Tool.saveImage reports no outcome and only prints exceptions, so isSave
                    // becomes true once the write has been attempted.
                    isSave = true;
                    animSaved();
                    // done is null from the save button and finish from the back-press prompt.
                    DialogUtil.show_save_done(context, done);
                }, 500);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With an unsaved result, back shows a prompt: saving finishes the page through the done
        // dialog, and declining finishes it at once.
        if (!isSave) {
            DialogUtil.show_confirm(context, "当前图片未保存，是否需要保存？", "保存", v -> save(v1 -> finish()), v -> finish());
            return;
        }
        super.onBackPressed();
    }

    public void animSaved() {
        // The unsaved marker shrinks to zero, and only when that ends does the saved marker appear
        // and fade to alpha 1, so the two never animate together.
        binding.unsave.animate().scaleX(0).scaleY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.unsave.setVisibility(View.GONE);
                binding.saved.setVisibility(View.VISIBLE);
                binding.saved.animate().alpha(1).setDuration(300).start();
            }
        }).start();
    }

    /**
     * Replaced on every loadBaiduAd call; onAdCacheSuccess reads this field, so it refers to the
     * latest request.
     */
    private ExpressInterstitialAd expressInterstitialAd;

    /**
     * 百度插屏，请求失败或无广告时改用穿山甲全屏视频
     */
    private void loadBaiduAd() {
        expressInterstitialAd = new ExpressInterstitialAd(context, mVerticalId);
        // The listener is set before load() so no callback is missed.
        expressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdFailed(int errorCode, String reason) {
                // A failed request falls back to the full-screen video ad, as onNoAd does below.
                loadCSJAd();
            }

            @Override
            public void onADExposed() {
            }

            @Override
            public void onADExposureFailed() {
            }

            @Override
            public void onAdCacheSuccess() {
                // Shown only after caching reports ready, on this activity through mActivity.
                if (expressInterstitialAd.isReady()) {
                    expressInterstitialAd.show(mActivity);
                }
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onNoAd(int errorCode, String reason) {
                loadCSJAd();
            }

            @Override
            public void onLpClosed() {
            }
        });
        // The dialog-frame flag comes from the stored interstitial_download setting and is false
        // when that key was never set.
        expressInterstitialAd.setDialogFrame(AdSettingHelper.getInstance().getBooleanFromSetting("interstitial_download", false));
        expressInterstitialAd.setBidFloor(100);
        expressInterstitialAd.load();
    }

    private void loadCSJAd() {
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        // The ad is shown only from the cached callback, not on load, so the video is ready before
        // it appears.
        adNative.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(CSJ_AD_ID).setAdLoadType(TTAdLoadType.LOAD).build(),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Errors are only logged, and the page continues without an ad.
                        Log.e(TAG, "onError: " + code + ", " + message);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        // Skips the show if the activity was destroyed while the video was
                        // loading.
                        if (!isDestroyed()) {
                            ad.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        }
                    }
                });
    }
}
