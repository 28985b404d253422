/*
 * Runs the app's launch sequence and then hosts the two-tab home screen. On first launch a privacy
 * dialog must be accepted before the attribution lookups and SDK setup run; afterwards initAdv
 * configures both ad SDKs and shows a Baidu splash, falling back to a polled CSJ splash when it
 * fails. The ad callbacks lead to initGuide, which either opens GuideActivity with request code
 * 100, resumed in onActivityResult, or goes straight to initSplash. initSplash makes sure a
 * visitor user exists, plays the logo animation and may offer a VIP purchase whose Alipay result
 * returns from a worker thread through mHandler. The ViewPager and the bottom tab buttons stay in
 * sync through setCurrentItem.
 */
package com.solrinor.aiimage.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.alipay.sdk.app.PayTask;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.gson.Gson;
import com.solrinor.aiimage.AiApplication;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adSettings.AdSettingHelper;
import com.solrinor.aiimage.adapter.SectionsPagerAdapter;
import com.solrinor.aiimage.bean.AliPayResult;
import com.solrinor.aiimage.bean.Order;
import com.solrinor.aiimage.bean.Product;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.bean.User;
import com.solrinor.aiimage.databinding.ActivityMainBinding;
import com.solrinor.aiimage.executor.user.SyncUser;
import com.solrinor.aiimage.executor.user.UserVisitor;
import com.solrinor.aiimage.executor.vip.AliVipPay;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.ui.fragment.HomeFragment;
import com.solrinor.aiimage.ui.fragment.MineFragment;
import com.solrinor.aiimage.utils.Activate;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.IPAddress;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.SplashCardManager;
import com.solrinor.aiimage.utils.TTAdManagerHolder;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UIUtils;
import com.solrinor.aiimage.utils.UniqueIDUtils;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    final String TAG = MainActivity.class.getSimpleName();
    /**
     * Container for the Baidu splash. It is assigned only in initAdv, so loadBaiduAd and
     * destroySplash must not run before that.
     */
    private RelativeLayout adsParent;

    /**
     * Set in the Baidu init listener; no code in this class reads it.
     */
    private final AtomicBoolean baiduAdReady = new AtomicBoolean(false);
    /**
     * Set in the CSJ start callback and polled by the timer in initCSJAd, which decides whether
     * the CSJ splash can be requested.
     */
    private final AtomicBoolean csjAdReady = new AtomicBoolean(false);
    /**
     * Current Baidu splash. destroySplash releases it, either at once or when its splash card
     * closes, and then sets it to null.
     */
    private SplashAd splashAd;

    private FrameLayout mSplashContainer;
    private LinearLayout mSplashHalfSizeLayout;

    private HomeFragment homeFragment;
    private MineFragment mineFragment;

    /**
     * Debounce flag for mHandler: while it is true, incoming messages are dropped. It is cleared 2
     * s after each handled message.
     */
    private boolean ack = false;

    /**
     * Load timeout in milliseconds, passed to mTTAdNative.loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Set in onSplashLoadSuccess. onSplashRenderSuccess then uses it, so it relies on the load
     * callback having run first.
     */
    private CSJSplashAd mSplashAd;
    private TTAdNative mTTAdNative;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Only the bottom image setup happens here. Fragments, the pager and the launch flow are
        // built in initAction.
        setImageBottom();
    }

    @Override
    public void initClick() {
        // A swipe changes the page, and this listener repaints the tab buttons to match. The tab
        // clicks below only move the pager and rely on this callback for the colours.
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(0);
            }
        });
        binding.mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(1);
            }
        });

        // mineFragment must already be created by initFragment, or this line throws a
        // NullPointerException.
        mineFragment.setAddWorkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(0);
            }
        });

    }


    @Override
    public void initAction() {
        // The launch flow starts before the fragments and pager exist. Its ad callbacks arrive
        // later, so the pager is set up by the time the splash work finishes.
        initLaunch();
        initFragment();
        initPager();
    }

    /**
     * The "app_privacy_read" flag gates SDK setup. Until the user accepts the dialog, nothing
     * below runs. Acceptance runs the two lookups and the support init once, stores the flag and
     * then starts ads. Later launches skip straight to initAdv, so initBaidu and initDy are called
     * only on the accepting launch.
     */
    private void initLaunch() {
        if (!SharedPreferencesUtil.getBoolean("app_privacy_read", false)) {
            DialogUtil.show_read_privacy_launch(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initBaidu();
                    initDy();
                    AiApplication.get().initSupport();
                    SharedPreferencesUtil.putBoolean("app_privacy_read", true);
                    MainActivity.this.initAdv();
                }
            });
        } else {
            initAdv();
        }
    }

    /**
     * Fetches an attribution record once, keyed by public IP and URL-encoded device model, on a
     * new thread. A code of 0 stores the data as JSON and calls Activate.activate. Any other code
     * stores a non-empty marker, so the empty-string check skips the request afterwards. A network
     * failure stores nothing.
     */
    private void initBaidu() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (SharedPreferencesUtil.getString("Baidu", "").equals("")) {
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("ip", IPAddress.GetNetIp(1));
                    paramsMap.put("model", URLEncoder.encode(Build.MODEL));

                    HttpClient.HttpGet(UrlUtil.BAIDU_GETBYIP + Tool.getParamsStr(paramsMap), Response.class, new HttpCallback<Response>() {
                        @Override
                        public void onFail(Exception e) {

                        }

                        @Override
                        public void onSuccess(Response param) {
                            if (param.getCode() == 0) {
                                SharedPreferencesUtil.putString("Baidu", new Gson().toJson(param.getData()));
                                new Activate().activate();
                            } else {
                                SharedPreferencesUtil.putString("Baidu", "aaa");
                            }

                        }
                    });

                }
            }
        }).start();
    }

    /**
     * Same pattern as initBaidu for a second record. The data is stored with toString instead of
     * JSON, and success triggers Activate.dyActivate. When a value is already cached, it is only
     * logged.
     */
    private void initDy() {
        new Thread(() -> {
            if (SharedPreferencesUtil.getString("DouYin", "").equals("")) {
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("ip", IPAddress.GetNetIp(1));
                paramsMap.put("model", URLEncoder.encode(Build.MODEL));

                HttpClient.HttpGet(UrlUtil.DY_GET_BY_IP + Tool.getParamsStr(paramsMap), Response.class, new HttpCallback<Response>() {
                    @Override
                    public void onFail(Exception e) {
                        Log.e("TAG", "onFail: DouYin DY_GET_BY_IP " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Response param) {
                        Log.e("TAG", "onSuccess: DouYin DY_GET_BY_IP " + new Gson().toJson(param));

                        if (param.getCode() == 0) {
                            SharedPreferencesUtil.putString("DouYin", param.getData().toString());
                            new Activate().dyActivate();
                        } else {
                            SharedPreferencesUtil.putString("DouYin", "aaa");
                        }
                    }
                });

            } else {
                Log.e("TAG", "onCreate: " + SharedPreferencesUtil.getString("DouYin", ""));
            }
        }).start();
    }

    /**
     * Sets up both ad SDKs and then requests the Baidu splash right away, without waiting for
     * baiduAdReady. The CSJ SDK is only initialised here; its splash is requested later by
     * initCSJAd if the Baidu ad fails.
     */
    private void initAdv() {

        adsParent = binding.adsRl;
        String mAppSid = "YOUR_BAIDU_APP_SID";
        BDAdConfig config = new BDAdConfig.Builder()
                .setAppName("照片秀秀")
                .setAppsid(mAppSid)
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build())
                .setDebug(false)
                .setWXAppid("")    //用于唤起微信小程序
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {

                        baiduAdReady.set(true);
                        Log.e("MobadsApplication", "SDK初始化成功");

                    }

                    @Override
                    public void fail() {
                        Log.e("MobadsApplication", "SDK初始化失败");

                    }
                })
                .build(this);
        //  初始化
        config.init();

        // Grants the Baidu SDK permission for device ID, location, storage and app list before any
        // ad request is made.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        mSplashContainer = binding.splashContainer;
        mSplashHalfSizeLayout = binding.splashHalfSizeLayout;

        // Created before TTAdSdk.init and start. loadCSJSplashAd needs this instance, and it also
        // needs csjAdReady, which start sets on success.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        //调用TTAdSdk.start()回调success后表示初始化成功
        com.bytedance.sdk.openadsdk.TTAdSdk.init(context, TTAdManagerHolder.buildConfig(context));
        com.bytedance.sdk.openadsdk.TTAdSdk.start(new com.bytedance.sdk.openadsdk.TTAdSdk.Callback() {
            @Override
            public void success() {
                // The ready flag is set only when context is an Activity; otherwise the callback
                // returns and the CSJ fallback never finds the SDK ready.
                if (context instanceof Activity) {
                    csjAdReady.set(true);
                    Log.i(TAG, "success: " + com.bytedance.sdk.openadsdk.TTAdSdk.isSdkReady());
                } else {
                    return;
                }
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });

        loadBaiduAd();
    }

    /**
     * Requests and shows the Baidu splash in adsParent. The listener decides the next step.
     * Dismissal tears down and continues to initGuide. Failure tears down and falls back to the
     * CSJ splash. Landing-page close and cache failure only tear down.
     */
    private void loadBaiduAd() {
        SplashInteractionListener listener = new SplashInteractionListener() {
            @Override
            public void onLpClosed() {
                Log.i(TAG, "lp页面关闭");
                destroySplash();
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "onAdDismissed");
                destroySplash();
                initGuide();
            }

            @Override
            public void onADLoaded() {
                Log.i(TAG, "onADLoaded");
                // splashAd is assigned before loadAndShow starts the request, so it is set when
                // this callback fires.
                Log.i(TAG, "ECPM level:" + splashAd.getECPMLevel());

            }

            @Override
            public void onAdFailed(String reason) {
                Log.i(TAG, "onAdFailed:" + reason);
                destroySplash();
                initCSJAd();
            }

            @Override
            public void onAdPresent() {
                // The container is made visible here and also before the request, so the ad shows
                // once it presents.
                adsParent.setVisibility(View.VISIBLE);
                Log.i(TAG, "onAdPresent");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
            }

            @Override
            public void onAdCacheSuccess() {
                Log.i(TAG, "onAdCacheSuccess");

            }

            @Override
            public void onAdCacheFailed() {
                Log.i(TAG, "onAdCacheFailed");
                destroySplash();
            }
        };
        binding.adsRl.setVisibility(View.VISIBLE);
        // The timeout extra is 4200 ms. The download-info and dialog-frame flags come from
        // AdSettingHelper, with defaults true and false.
        final RequestParameters.Builder paramBuilder = new RequestParameters.Builder().addExtra("timeout", "4200")//自定义广告的倒计时时间，单位为毫秒
                .addExtra("fetchAd", "false")
                .addExtra("displayDownloadInfo", String.valueOf(AdSettingHelper.getInstance().getBooleanFromSetting("splash_display_download", true)))//是否显示下载信息
                .addExtra("use_dialog_frame", String.valueOf(AdSettingHelper.getInstance().getBooleanFromSetting("splash_use_dialog_frame", false)))//是否需要带二次确认框
                .addCustExt("page_title", "标题")
                .addCustExt("AAAAAAA_汉字", "aaaaaaaaaaaa_汉字" + System.currentTimeMillis());
        // 请求的广告
        splashAd = new SplashAd(context, "YOUR_BAIDU_SPLASH_AD_ID", paramBuilder.build(), listener);
        splashAd.setDownloadDialogListener(new SplashAd.SplashAdDownloadDialogListener() {
            @Override
            public void adDownloadWindowShow() {
                Log.i(TAG, "adDownloadWindowShow");
            }

            @Override
            public void adDownloadWindowClose() {
                Log.i(TAG, "adDownloadWindowClose");
            }

            @Override
            public void onADPrivacyLpShow() {
                Log.i(TAG, "onADPrivacyLpShow");
            }

            @Override
            public void onADPrivacyLpClose() {
                Log.i(TAG, "onADPrivacyLpClose");
            }

            @Override
            public void onADFunctionLpShow() {
                Log.i(TAG, "onADFunctionLpShow");
            }

            @Override
            public void onADFunctionLpClose() {
                Log.i(TAG, "onADFunctionLpClose");
            }

            @Override
            public void onADPermissionShow() {
                Log.i(TAG, "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {
                Log.i(TAG, "onADPermissionClose");
            }
        });
        splashAd.setBidFloor(100);
        // Starts the load and shows the ad directly in adsParent. The listener above decides what
        // follows.
        splashAd.loadAndShow(adsParent);
    }

    /**
     * Meeting point of the ad paths. The "first" preference decides the route. When it is true,
     * the splash runs now. Otherwise GuideActivity opens with request code 100, and
     * onActivityResult continues only on RESULT_OK.
     */
    private void initGuide() {
        binding.wrapper.setVisibility(View.VISIBLE);
        if (SharedPreferencesUtil.getBoolean("first", false)) {
            initSplash();
        } else {
            startActivityForResult(GuideActivity.class, 100);
        }
    }

    /**
     * Hides and empties the ad container. If the Baidu ad has a splash card, the card is shown and
     * the ad is destroyed only when the card closes; otherwise it is destroyed at once. The null
     * checks let this run more than once, since onAdFailed and the close callbacks may each call
     * it.
     */
    private void destroySplash() {
        adsParent.setVisibility(View.GONE);
        if (splashAd != null) {
            if (splashAd.hasSplashCardView()) {
                splashAd.showSplashCardView(MainActivity.this, new SplashAd.SplashCardAdListener() {
                    @Override
                    public void onCardShow() {
                        Log.i(TAG, "onCardShow");
                    }

                    @Override
                    public void onCardClick() {
                        Log.i(TAG, "onCardClick");
                    }

                    @Override
                    public void onCardClose() {
                        Log.i(TAG, "onCardClose");
                        if (splashAd != null) {
                            splashAd.destroy();
                            splashAd = null;
                        }
                    }
                });
            } else {
                splashAd.destroy();
                splashAd = null;
            }
        }

        // Runs in both branches. The card view is shown through the activity, not through
        // adsParent, so clearing the container does not remove it.
        adsParent.removeAllViews();
    }

    /**
     * Fallback splash path, used once the Baidu splash fails. CountDownTimer fires its first
     * onTick right after start(), then once a second. So readiness is checked at about 0 s, 1 s
     * and 2 s, and the fourth tick cancels and moves on to initGuide. The Long.MAX_VALUE duration
     * means the tick count, not the timer, decides when polling stops.
     */
    private void initCSJAd() {
        AtomicInteger countDownTimes = new AtomicInteger(0);
        CountDownTimer countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The fourth tick, about 3 s after start, ends polling even when the SDK never
                // became ready, so the launch cannot stall here.
                if (countDownTimes.incrementAndGet() > 3) {
                    cancel();
                    initGuide();
                    return;
                }
                if (csjAdReady.get()) {
                    // The splash is requested first and the timer cancelled after it, so only this
                    // tick triggers a request.
                    loadCSJSplashAd();
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // With a Long.MAX_VALUE duration this only matters if the timer finishes on its
                // own, and then it continues to initGuide only when the SDK was not ready.
                if (!csjAdReady.get()) {
                    initGuide();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Requests a CSJ splash sized to the full screen. The express size is given in dp and the
     * image size in px; on a 1080 x 2340 px screen at density 3 that is 360 x 780 dp. Load success
     * shows the view, render success wires listeners and the splash card, and load or render
     * failure goes straight to initGuide.
     */
    private void loadCSJSplashAd() {

        // This DisplayMetrics is filled but not read; the sizes below come from UIUtils.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        // 创建开屏广告请求参数AdSlot
        com.bytedance.sdk.openadsdk.AdSlot adSlot = null;
        float screenWidthDp = UIUtils.getScreenWidthDp(context);
        int screenWidthPx = UIUtils.getScreenWidthInPx(context);
        int screenHeightPx = UIUtils.getScreenHeight(context);

        float screenHeightDp = UIUtils.px2dip(context, screenHeightPx);

        adSlot = new com.bytedance.sdk.openadsdk.AdSlot.Builder()
                .setCodeId("YOUR_CSJ_SPLASH_CODE_ID")
                .setExpressViewAcceptedSize(screenWidthDp, screenHeightDp)
                .setImageAcceptedSize(screenWidthPx, screenHeightPx)
                .build();
        // Built before the request so render success can attach it. It holds the activity weakly,
        // so a late close callback cannot keep the activity alive.
        CSJSplashAd.SplashAdListener listener = new SplashAdListener(this);
        mTTAdNative.loadSplashAd(adSlot, new com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd data) {


                Log.i(TAG, "onSplashLoadSuccess " + (data == null));
                if (data == null) {
                    return;
                }
                mSplashAd = data;

                // The splash is shown into the full-size container, and the half-size layout is
                // hidden so it does not overlap it.
                mSplashAd.showSplashView(mSplashContainer);

                mSplashHalfSizeLayout.setVisibility(View.GONE);

            }

            @Override
            public void onSplashLoadFail(com.bytedance.sdk.openadsdk.CSJAdError error) {
                Log.i(TAG, "onSplashLoadFail fail " + error.getMsg() + error.getCode() + "YOUR_CSJ_SPLASH_CODE_ID");

                initGuide();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.i(TAG, "onSplashRenderSuccess");
                // Uses the field set in onSplashLoadSuccess, not the ad argument, so it assumes
                // both refer to the same ad.
                mSplashAd.setSplashAdListener(listener);
                // A download listener is attached only for interaction type 4. Its hasShow flag
                // limits the in-progress log to the first progress callback.
                if (ad.getInteractionType() == 4) {
                    com.bytedance.sdk.openadsdk.TTAppDownloadListener downloadListener = new com.bytedance.sdk.openadsdk.TTAppDownloadListener() {

                        private boolean hasShow = false;

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                Log.d(TAG, "下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d(TAG, "下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d(TAG, "安装完成...");
                        }

                        @Override
                        public void onIdle() {

                        }
                    };
                    mSplashAd.setDownloadListener(downloadListener);
                }
                // The splash card manager gets the ad and its view. When the card closes, the
                // container is cleared and the flow continues to initGuide.
                SplashCardManager.getInstance().init(mActivity, mSplashAd, mSplashAd.getSplashView(), new SplashCardManager.Callback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onClose() {

                        if (mSplashContainer != null) {
                            mSplashContainer.removeAllViews();
                        }
                        initGuide();

                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, com.bytedance.sdk.openadsdk.CSJAdError error) {
                Log.i(TAG, "onSplashRenderFail");
                initGuide();
            }
        }, AD_TIME_OUT);
    }

    /**
     * Close handler for the CSJ splash. It is an inner class, so it reaches mSplashContainer and
     * initGuide through the activity. It still checks the weak reference and does nothing if the
     * activity has been collected.
     */
    private class SplashAdListener implements CSJSplashAd.SplashAdListener {
        public final WeakReference<Activity> mContextRef;

        public SplashAdListener(Activity context) {
            mContextRef = new WeakReference<>(context);
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdClicked");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
            if (mContextRef.get() == null) {
                Log.i(TAG, "mContextRef.get() == null");
                return;
            }
            mSplashContainer.setVisibility(View.GONE);
            initGuide();
        }
    }


    /**
     * Makes sure a user record exists before the splash animation. Without a stored user, a
     * visitor is registered with the device's unique ID. loadSplash runs whether registration
     * succeeds or fails, so a failed request never blocks launch.
     */
    public void initSplash() {
        if (SharedPreferencesUtil.getUser() == null) {
            String uniqueID = UniqueIDUtils.getUniqueID(this);
            new UserVisitor(uniqueID) {
                @Override
                public void onSucceed(Response response) {
                    loadSplash();
                }

                @Override
                public void onFails(int errorCode) {
                    loadSplash();
                }
            }.execute();
        } else {
            loadSplash();
        }
    }

    /**
     * Starts the JVerification setup, then animates the logo. After a 1500 ms delay it scales to
     * 1.8x and fades out over 1000 ms with an overshoot. When the animation ends, the logo is
     * removed and user type "0" may get the test VIP dialog.
     */
    public void loadSplash() {
        initJ();
        binding.splash.animate()
                .scaleY(1.8f)
                .scaleX(1.8f)
                .alpha(0f)
                .setStartDelay(1500)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.splash.setVisibility(View.GONE);

                        User user = SharedPreferencesUtil.getUser();
                        if (user != null && user.getUserType().equals("0")) {
                            String time = SharedPreferencesUtil.getString("appVisitTime", "");
                            // No stored visit time means the dialog has never been shown, so it is
                            // shown now. showTestVip records the time.
                            if (time.equals("")) {
                                showTestVip();
                            } else {
                                try {
                                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
                                    long mm = new Date().getTime() - date.getTime();
                                    // The (long) cast makes the product long arithmetic: 72 days
                                    // is 6,220,800,000 ms, more than the int maximum of
                                    // 2,147,483,647. The dialog shows again only after 72 days,
                                    // and each showing resets the stored time.
                                    if (mm > (long) 72 * 24 * 60 * 60 * 1000) {
                                        showTestVip();
                                    }
                                } catch (ParseException e) {
                                    // An unparsable time is replaced with the current time and no
                                    // dialog is shown, so the next 72-day window starts now.
                                    SharedPreferencesUtil.putString("appVisitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                                }

                            }
                        }

                        super.onAnimationEnd(animation);
                    }
                })
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    /**
     * Stores the visit time first, so it counts even if the user closes the dialog. Confirming
     * shows a loading dialog, creates an order for product id 2 and, on success, runs Alipay's
     * payV2 on a new thread. The result map goes to mHandler with what set to 1, which equals
     * SDK_PAY_FLAG.
     */
    private void showTestVip() {
        SharedPreferencesUtil.putString("appVisitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        DialogUtil.show_test_vip_main(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.show_loading_mini(MainActivity.this.context, new DialogUtil.onLoadingListener() {
                    @Override
                    public void onLoading(Dialog dialog) {
                        Product o = new Product();
                        o.setId(2);
                        new AliVipPay(o, 0) {
                            @Override
                            public void onSucceed(Order data) {
                                dialog.dismiss();
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(MainActivity.this);
                                        // payV2 blocks until the payment UI returns, which is why
                                        // it runs on payThread and the result reaches the UI
                                        // thread through the handler.
                                        Map<String, String> result = alipay.payV2(data.getPaydata(), true);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }

                            @Override
                            public void onFails(int errorCode) {
                                dialog.dismiss();
                                // An order failure shows the cause mapped by ErrorCode and starts
                                // no payment.
                                DialogUtil.show_alert(MainActivity.this.context, ErrorCode.getCause(errorCode));
                            }
                        }.execute();
                    }
                });

            }
        });
    }

    /**
     * Both fragments are created fresh each time this runs. initClick and initPager depend on them
     * being set.
     */
    private void initFragment() {
        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
    }

    /**
     * Page 0 is the home fragment and page 1 the mine fragment, matching the indices used in
     * initClick and setCurrentItem. An offscreen limit of 2 keeps both pages alive.
     */
    private void initPager() {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(homeFragment, "首页");
        adapter.addFragment(mineFragment, "我的");
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setOffscreenPageLimit(2);
        setCurrentItem(0);
    }


    /**
     * Resets both tabs to grey and their default icons, then highlights the selected one. Any
     * position other than 0 or 1 leaves both tabs unselected.
     */
    private void setCurrentItem(int position) {
        binding.mainTv.setTextColor(getResources().getColor(R.color.grey_40));
        binding.mineTv.setTextColor(getResources().getColor(R.color.grey_40));
        binding.mainIv.setImageResource(R.mipmap.main_home);
        binding.mineIv.setImageResource(R.mipmap.main_mine);
        switch (position) {
            case 0:
                binding.mainTv.setTextColor(getResources().getColor(R.color.colorTwo));
                binding.mainIv.setImageResource(R.mipmap.main_home_selected);
                break;
            case 1:
                binding.mineTv.setTextColor(getResources().getColor(R.color.colorTwo));
                binding.mineIv.setImageResource(R.mipmap.main_mine_selected);
                break;
        }
    }

    /**
     * Initialises the JVerification SDK with debug mode off. Its callback calls preLogin with a
     * 5000 ms timeout whatever the init code was; both results are only logged.
     */
    public void initJ() {
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(context, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                Log.e("MyApp", "[init] code = " + code + " result = " + result);

                int timeout = 5000;
                JVerificationInterface.preLogin(context, timeout, new PreLoginListener() {
                    @Override
                    public void onResult(int code, String content) {
                        Log.d("TAG", "[" + code + "]message=" + content);
                    }
                });

            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Bound to the looper of the thread that creates the activity, so payment results posted from
     * the pay thread are handled there. The ack flag drops any message arriving within 2 s of a
     * handled one.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (ack) return;
            ack = true;
            postDelayed(() -> ack = false, 2000);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Hides the progress indicator before the result is read; the result map comes
                    // from payV2 in showTestVip.
                    hideProgress();

                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = aliPayResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = aliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        DialogUtil.show_loading_mini(MainActivity.this.context, new DialogUtil.onLoadingListener() {
                            @Override
                            public void onLoading(Dialog dialog) {
                                // The sync uses the stored username and token, or empty strings
                                // when they are missing.
                                new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")) {
                                    @Override
                                    public void onSucceed(Response data) {
                                        dialog.dismiss();
                                        DialogUtil.showToastCenter(MainActivity.this.context, "开通成功");
                                        new Activate().orders("3200");
                                    }

                                    @Override
                                    public void onFails(int errorCode) {
                                        dialog.dismiss();
                                        DialogUtil.show_alert(MainActivity.this.context, "网络波动,请稍后查看开通结果!");
                                    }
                                }.execute();

                            }
                        });

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        DialogUtil.show_alert(MainActivity.this.context, "您支付未成功!");
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one initGuide uses for GuideActivity. Only RESULT_OK continues
        // to initSplash; any other result leaves the wrapper visible without the splash flow.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                initSplash();
            }
        }
    }
}
