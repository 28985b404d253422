/*
 * Drives an account screen that shows the signed-in user's header and VIP panel, up to four recent
 * works, and the settings rows, and it hosts a feed ad strip with a fallback banner. initAction
 * builds the works grid and fills the header from SharedPreferencesUtil. Later EVENT_USER or
 * EVENT_WORK posts on EventBus, including the one sent by logout, make onGetMessage redo the
 * header fill or the works fetch. On view creation initAdv asks BaiduNativeManager for feed ads,
 * which go into a list shown by NativeAdAdapter. If no ad comes back or the request fails, one TT
 * express banner is loaded into a separate container instead.
 */
package com.solrinor.aiimage.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adapter.CommonRecyclerAdapter;
import com.solrinor.aiimage.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.bean.RefreshAndLoadMoreView;
import com.solrinor.aiimage.bean.User;
import com.solrinor.aiimage.bean.Vip;
import com.solrinor.aiimage.databinding.FragmentMineBinding;
import com.solrinor.aiimage.event.Event;
import com.solrinor.aiimage.executor.user.SyncUser;
import com.solrinor.aiimage.executor.user.UserVipInfo;
import com.solrinor.aiimage.executor.work.GetMineWork;
import com.solrinor.aiimage.ui.activity.AppHelpActivity;
import com.solrinor.aiimage.ui.activity.AppNotifyActivity;
import com.solrinor.aiimage.ui.activity.AppPrivacyActivity;
import com.solrinor.aiimage.ui.activity.AppReportActivity;
import com.solrinor.aiimage.ui.activity.AppUserLogoutActivity;
import com.solrinor.aiimage.ui.activity.AppUserPrivacyActivity;
import com.solrinor.aiimage.ui.activity.AppVersionActivity;
import com.solrinor.aiimage.ui.activity.ProfileActivity;
import com.solrinor.aiimage.ui.activity.VipCenterActivity;
import com.solrinor.aiimage.ui.activity.WorkPreviewActivity;
import com.solrinor.aiimage.ui.activity.WorksActivity;
import com.solrinor.aiimage.ui.base.BaseFragment;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.TTAdManagerHolder;
import com.solrinor.aiimage.utils.Tool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> {


    /**
     * Code id passed to loadCSJExpressAd from the feed callbacks, when the feed request returns no
     * ad or fails.
     */
    private static final String CSJ_AD_ID = "YOUR_CSJ_AD_ID";
    /**
     * Placement id handed to the BaiduNativeManager that initAdv creates.
     */
    private static final String FEED_SMART_OPT_AD_PLACE_ID = "YOUR_BAIDU_AD_PLACE_ID";//智能优选百度feed流

    private static final String TAG = MineFragment.class.getSimpleName();

    /**
     * Grid adapter over list; it is created in initAdapter and must exist before getWorkData calls
     * notifyDataSetChanged on it.
     */
    private CommonRecyclerAdapter<PicTask> adapter;
    /**
     * Backing list of the works grid. getWorkData refills it in place, so the adapter keeps the
     * same reference, and it never holds more than four tasks.
     */
    private List<PicTask> list = new ArrayList<>();
    /**
     * Action supplied by the host through setAddWorkListener; while it is null, a logged-in tap on
     * emptyWork does nothing.
     */
    private View.OnClickListener onAddWorkClicklistener;
    /**
     * Host for the fallback banner. It is shown and cleared when a banner load starts and hidden
     * on load error or dislike.
     */
    private FrameLayout mExpressContainer;


    private BaiduNativeManager mBaiduNativeManager;
    private TTAdNative mTTAdNative;
    /**
     * Adapter of the refresh view's list. It reads nrAdList directly, so every change to that list
     * is followed by notifyDataSetChanged.
     */
    private NativeAdAdapter nativeAdAdapter;
    private RefreshAndLoadMoreView mRefreshLoadView;
    /**
     * Banner currently on screen. It is kept so the next successful load and onDestroy can destroy
     * it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Style type compared in getView; ads of this style get three quarters of the screen width
     * instead of the full width.
     */
    public static  final int  VERTICAL_VIDEO_STYLE = 41;
    /**
     * Feed ads shown by NativeAdAdapter. onNativeLoad appends to it, or replaces it during a
     * refresh, and a close removes single entries.
     */
    List<ExpressResponse> nrAdList = new ArrayList<ExpressResponse>();
    /**
     * 是否集成DarkMode. true： 集成， false： 不集成
     */
    private boolean mDarkTheme = false;
    //计算渲染时间
    private long startTime = 0;
    //是否已经展示过"下载中"消息的flag
    private boolean mHasShowDownloadActive = false;


    // 获取屏幕宽度的方法
    private int getScreenWidth(Context context) {
        // Reads the pixel width of the default display; getView uses it to size vertical video
        // ads.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Attaches click, exposure, privacy/download-window, dislike and close listeners to one feed
     * ad, then starts its render. getView calls it on every bind, so the listeners are set again
     * each time a row is shown.
     */
    private void renderExpressResponses(ExpressResponse expressResponse, final ViewGroup adContainer) {
        // 在render之前设置各种监听
        expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
            }

            @Override
            public void onAdExposed() {
                Log.i(TAG, "onADExposed");
            }

            /**
             * 模版广告渲染失败
             */
            @Override
            public void onAdRenderFail(View view, String reason, int code) {
                Log.i(TAG, "onAdRenderFail: " + reason + code);
            }

            /**
             * 模版广告渲染成功回调
             */
            @Override
            public void onAdRenderSuccess(View view, float expressWidth, float expressHeight) {
                Log.i(TAG, "onAdRenderSuccess: " + expressWidth + ", " + expressHeight);
            }

            @Override
            public void onAdUnionClick() {
                Log.i(TAG, "onAdUnionClick");
            }
        });

        // 设置广告下载相关回调监听
        expressResponse.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
            @Override
            public void onADPrivacyClick() {
                Log.i(TAG, "onADPrivacyClick");
            }

            @Override
            public void onADFunctionClick() {
                Log.i(TAG, "onADFunctionClick");
            }

            @Override
            public void onADPermissionShow() {
                Log.i(TAG, "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {
                Log.i(TAG, "onADPermissionClose");
            }

            @Override
            public void adDownloadWindowShow() {
                Log.i(TAG, "AdDownloadWindowShow");
            }

            @Override
            public void adDownloadWindowClose() {
                Log.i(TAG, "adDownloadWindowClose");
            }

        });


        expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {

            @Override
            public void onDislikeWindowShow() {
                Log.i(TAG, "onDislikeWindowShow");
            }

            @Override
            public void onDislikeItemClick(String id) {
                Log.i(TAG, "onDislikeItemClick: " + id);
                // 隐藏Dislike的广告
                Log.i(TAG, "Dislike AD title: " + expressResponse.getAdData().getTitle());
                // A dislike hides the whole refresh view, and with it every feed ad, not just this
                // item.
                mRefreshLoadView.setVisibility(View.GONE);
            }

            @Override
            public void onDislikeWindowClose() {
                Log.i(TAG, "onDislikeWindowClose");
            }
        });

        // 关闭广告
        expressResponse.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
            @Override
            public void onAdClose(ExpressResponse expressNativeAd) {
                //移除UI中的广告View
                if (adContainer != null) {
                    // adContainer may be null, in which case only the list entry is dropped.
                    adContainer.removeView(expressNativeAd.getExpressAdView());
                }
                // Dropped from the list too, or getView would add it back.
                nrAdList.remove(expressResponse);
                nativeAdAdapter.notifyDataSetChanged();
            }
        });

        // Render runs last, so the render success or failure callbacks set above are already in
        // place when it reports.
        expressResponse.render();
    }

    /**
     * Requests feed ads with fixed targeting extras and a bid floor. The listener either shows the
     * returned ads or hides the strip and falls back to a banner load. Both pull gestures and
     * initAdv call it.
     */
    private void loadExpressFeedAd() {

        // All values here are constant except the first custom value, which gets the current time
        // in milliseconds appended on each request.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .addExtra("sex", "1")
                .addExtra("page_title", "测试书名")
                .addExtra("page_content_id", "10930484090")// 填写当前页面ID
                .addExtra("page_content_category", "一级分类/二级分类")// 填写当前页面一二级分类，中间用/隔开
                .addExtra("page_content_label", "标签1/标签2/标签3")// 填写当前页面标签，用多个/拼接
                .addExtra("fav_book", "这是小说的名称1/这是小说的名称2/这是小说的名称3")// 填写用户对小说的偏好信息，用/拼接多本小说名
                .addExtra("page_ctnts_l1", "测试一级目录，001")// 填写一级列表名称
                .addExtra("page_chptr_num", "12345")// 填写当前页面集数信息
                .addExtra("page_series_stat", "0")
                .addExtra("page_author_id", "123456")// 填写作者ID
                .addExtra("page_ctnts_l2", "测试二级目录，2000")// 填写二级列表名称
                .addCustExt("cust_Key_这是key", "cust_Value_这是Value" + System.currentTimeMillis())  // 自定义的key-value对
                .addCustExt("AAAAAAA", "aaaaaa")
                .addCustExt("page_title", "真测试书名")  // 自定义的key-value对
                .build();//构建请求参数


        BaiduNativeManager.ExpressAdListener listener = new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                Log.i(TAG, "onNativeLoad:" + (list != null ? list.size() : null));
                // A null or empty list neither changes nrAdList nor hides the strip; only
                // onLoadFinish runs.
                if (list != null && list.size() > 0) {
                    mRefreshLoadView.setVisibility(View.VISIBLE);
                    // A pull-to-refresh replaces the old ads, while a load-more keeps them and
                    // appends the new ones.
                    if (mRefreshLoadView.isRefreshing()) {
                        nrAdList.clear();
                    }
                    nrAdList.addAll(list);
                    nativeAdAdapter.notifyDataSetChanged();
                }
                // Ends the refresh or load-more indicator in every case, including an empty
                // result.
                mRefreshLoadView.onLoadFinish();
            }

            @Override
            public void onNoAd(int errorCode, String reason) {
                Log.i(TAG, "onNoAd reason:" + reason);
                // With no ad, the feed strip is hidden and one banner is requested into
                // mExpressContainer instead. onNativeFail below does the same.
                mRefreshLoadView.onLoadFinish();
                mRefreshLoadView.setVisibility(View.GONE);
                //失败后改为加载穿山甲广告
                loadCSJExpressAd(CSJ_AD_ID);
            }

            @Override
            public void onNativeFail(int errorCode, String reason) {
                Log.w(TAG, "onLoadFail reason:" + reason + "errorCode:" + errorCode);
                mRefreshLoadView.onLoadFinish();
                mRefreshLoadView.setVisibility(View.GONE);
                //失败后改为加载穿山甲广告
                loadCSJExpressAd(CSJ_AD_ID);
            }

            @Override
            public void onLpClosed() {
                Log.i(TAG, "onLpClosed.");
                // Closing the landing page hides the feed strip as well.
                mRefreshLoadView.setVisibility(View.GONE);
            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }
        };
        // The floor is set again before each load, so every refresh and load-more uses the same
        // value.
        mBaiduNativeManager.setBidFloor(100);
        mBaiduNativeManager.loadExpressAd(requestParameters, listener);

    }

    /**
     * Sizes and shows the feed strip, wires both pull gestures to a new feed request, and attaches
     * NativeAdAdapter. It must run before the first loadExpressFeedAd, because the load callbacks
     * use mRefreshLoadView and nativeAdAdapter.
     */
    private void initBaiduAd() {
        mRefreshLoadView = binding.refreshContainer;
        ViewGroup.LayoutParams layoutParams = mRefreshLoadView.getLayoutParams();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        // The strip is a third of the screen width tall; a 1080-pixel-wide screen gives 360
        // pixels.
        int containerHeight = screenWidth / 3;
        layoutParams.height = containerHeight;

        mRefreshLoadView.setVisibility(View.VISIBLE);
        mRefreshLoadView.setLayoutParams(layoutParams);
        // Refresh and load-more both send the same request. onNativeLoad tells them apart by
        // checking isRefreshing.
        mRefreshLoadView.setLoadAndRefreshListener(new RefreshAndLoadMoreView.LoadAndRefreshListener() {

            @Override
            public void onRefresh() {
                loadExpressFeedAd();
            }

            @Override
            public void onLoadMore() {
                loadExpressFeedAd();
            }
        });

        // The adapter is built before any load, so the list starts empty and fills when
        // onNativeLoad notifies it.
        nativeAdAdapter = new NativeAdAdapter(context);
        mRefreshLoadView.getListView().setAdapter(nativeAdAdapter);
    }


    // 加载模版Banner广告
    private void loadCSJExpressAd(final String codeId) {

        // Loads one express banner for codeId into mExpressContainer. The container is made
        // visible and emptied first, so no earlier banner view stays in it while the new one
        // loads.
        int margin = Tool.dpToPx(context,32);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        mExpressContainer.setVisibility(View.VISIBLE);
        mExpressContainer.removeAllViews();
        // 模板广告需要的宽高需要转换成dp单位尺寸
        float expressViewWidth = (metrics.widthPixels - margin) * 32  / margin;
        // The width comes from the line above as (screen pixels − margin) × 32 / margin, worked
        // out in integer arithmetic before it becomes a float. If margin were 96 on a 1080-pixel
        // screen, that gives 984 × 32 / 96 = 328, and this height would be 164.
        float expressViewHeight = expressViewWidth / 2;
        // Asks for a single ad; onNativeExpressAdLoad only ever uses the first element.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                Log.i(TAG, "onError");
                Log.i(TAG,errorCode + msg);
                mExpressContainer.removeAllViews();
                mExpressContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.i(TAG, "onNativeExpressAdLoad");
                Log.i(TAG, String.valueOf(ads == null));
                // A null or empty result returns here and leaves the container visible and empty.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The previous banner is destroyed before the field is overwritten, so only one
                // banner object is held at a time.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Sets the banner's slide interval to 30 seconds, given in milliseconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                // Taken just before render so both render callbacks can log the elapsed
                // milliseconds.
                startTime = System.currentTimeMillis();
                Log.i(TAG, "load success!");
                mTTAd.render();

            }
        });
    }

    /**
     * Binds interaction callbacks and the dislike callback to a banner, and the download callbacks
     * only for interaction type 4. The banner view only reaches the screen through onRenderSuccess
     * here.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i(TAG, "广告被点击");

            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i(TAG, "广告展示");
                ViewGroup.LayoutParams layoutParams = mExpressContainer.getLayoutParams();
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                // Sets the container height to half of (screen width − 32 dp margin); with a
                // 1080-pixel screen and a 96-pixel margin that is 492 pixels. Only the existing
                // params object is changed; setLayoutParams is not called.
                layoutParams.height = (metrics.widthPixels - Tool.dpToPx(context,32))/ 2;

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                Log.i(TAG, msg + " code:" + code);

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                Log.i(TAG, "渲染成功");
                // The rendered view replaces whatever the container held, so at most one banner
                // view is inside it.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);

            }
        });
        // Dislike is bound before the interaction-type check, so every banner gets it, not only
        // the ones that get the download listener.
        bindDislike(ad);
        //可选，下载监听设置（仅下载类广告）
        if (ad.getInteractionType() != 4){
            // Any type other than 4 skips the download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.i(TAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The download-in-progress message is logged only once; the flag is not reset
                // anywhere in this class, even for later banners.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;

                    Log.i(TAG, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                Log.i(TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                Log.i(TAG, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {

                Log.i(TAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.i(TAG,"点击安装");

            }
        });
    }

    /**
     * Registers the dislike dialog on mActivity. Picking any reason empties and hides the banner
     * container, whether or not the SDK forced the close.
     */
    private void bindDislike(TTNativeExpressAd ad) {
        Log.i(TAG, "bindDislike");
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.i(TAG, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                if (enforce) {
                    Log.i(TAG, "模版Banner 穿山甲sdk强制将view关闭了");
                }
                // Hidden after emptying, so the container takes no space once the user has
                // dismissed the banner.
                mExpressContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "点击取消 ");
            }

            @Override
            public void onShow() {

            }

        });
    }

    /**
     * Creates the ad loader that loadCSJExpressAd uses; it must run before any banner request.
     */
    private void initTTSDKConfig() {
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Registration lets onGetMessage receive EVENT_USER and EVENT_WORK on the main thread.
        // Undone in onDestroyView, as the view is made again when the fragment comes back.
        EventBus.getDefault().register(this);
        // Ads are set up and the first feed request is sent each time the view is created.
        initAdv();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so a recreated view does not register twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last banner when the fragment itself goes away.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    /**
     * Order matters: the strip and adapter must exist before the feed request, and
     * mExpressContainer and mTTAdNative must be set before a failed request falls back to the
     * banner.
     */
    private void initAdv() {
        initBaiduAd();
        mBaiduNativeManager = new BaiduNativeManager(context, FEED_SMART_OPT_AD_PLACE_ID);
        mExpressContainer = binding.expressContainer;
        initTTSDKConfig();
        loadExpressFeedAd();
    }

    /**
     * Wires every tap on the screen. Profile, works, empty-works and both VIP panels first check
     * for a stored user and send the user to login if there is none. The help, version, report,
     * privacy and notify rows need no login.
     */
    @Override
    public void initClick() {

        binding.avator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same login check is repeated in each gated handler because it is read at tap
                // time, after any login or logout has happened.
                if (SharedPreferencesUtil.getUser() == null){
                    Tool.gotoLogin(context);
                    return;
                }
                startActivity(ProfileActivity.class);

            }
        });

        binding.usrInfoPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getUser() == null){
                    Tool.gotoLogin(context);
                    return;
                }
                startActivity(ProfileActivity.class);
            }
        });

        binding.works.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getUser() == null){
                    Tool.gotoLogin(context);
                    return;
                }


                startActivity(WorksActivity.class);
            }
        });




        binding.emptyWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getUser() == null){
                    Tool.gotoLogin(context);
                    return;
                }

                // Adding a work is left to the host; this fragment only forwards the tap.
                if (onAddWorkClicklistener != null){
                    onAddWorkClicklistener.onClick(v);
                }
            }
        });

        binding.unvipPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getUser() == null){
                    Tool.gotoLogin(context);
                    return;
                }

                startActivity(VipCenterActivity.class);
            }
        });

        binding.vipPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getUser() == null){
                    Tool.gotoLogin(context);
                    return;
                }
                startActivity(VipCenterActivity.class);
            }
        });

        binding.settingHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppHelpActivity.class);
            }
        });

        binding.settingVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppVersionActivity.class);
            }
        });

        // The report row is hidden unless Tool.isFree() is true, but its click listener is still
        // attached below.
        if (!Tool.isFree()){
            binding.settingReportWrapper.setVisibility(View.GONE);
        }

        binding.settingReport.setOnClickListener(v -> {
            startActivity(AppReportActivity.class);
        });

        binding.settingAppprivact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppPrivacyActivity.class);
            }
        });

        binding.settingUserprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppUserPrivacyActivity.class);
            }
        });

        binding.settingNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppNotifyActivity.class);
            }
        });


        binding.exits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs confirm dialog, then loading dialog, then a 500 ms delay, and only
                // after that clears the stored session.
                DialogUtil.show_confirm(context, "您确定要退出登录吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.show_loading_title(context, "退出登录中...", new DialogUtil.onLoadingListener() {
                            @Override
                            public void onLoading(Dialog dialog) {
                                // The Handler is built on the thread running this click, the main
                                // thread, so the delayed work can touch views and dialogs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        // Empties the stored user, username, token and visit time
                                        // and resets the privacy flag. All keys are cleared before
                                        // the event below, so listeners reading them see the
                                        // logged-out values.
                                        SharedPreferencesUtil.putString("user","");
                                        SharedPreferencesUtil.putString("username","");
                                        SharedPreferencesUtil.putString("token","");
                                        SharedPreferencesUtil.putString("appVisitTime","");
                                        SharedPreferencesUtil.putBoolean("vipPrivacys",false);
                                        // onGetMessage here receives this and calls getUserInfo,
                                        // which redraws the header from the cleared values.
                                        EventBus.getDefault().post(Event.getInstance(Constract.EVENT_USER));
                                        DialogUtil.showToastCenter(context,"已成功退出登录!");
                                    }
                                },500);
                            }
                        });
                    }
                });
            }
        });

        binding.settingBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Binding reuses the login flow; this row is only made visible for users whose
                // username is not a mobile number.
                Tool.gotoLogin(context);
            }
        });

        binding.settingLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(AppUserLogoutActivity.class);

            }
        });

    }

    /**
     * The adapter must be built before getUserInfo, because a logged-in user triggers getWorkData,
     * whose success path notifies that adapter.
     */
    @Override
    public void initAction() {
        initAdapter();
        getUserInfo();
    }

    /**
     * Shows the bind-phone dialog at most once per calendar day. It is skipped for a missing
     * username or one that Tool.isMobiles accepts.
     */
    private void checkBindPhone(){

        if (SharedPreferencesUtil.getString("username","").equals("")){
            return;
        }

        if (Tool.isMobiles(SharedPreferencesUtil.getString("username",""))){
            return;
        }

        String str = SharedPreferencesUtil.getString("bindDialog","");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String date = df.format(new Date());
        // The stored value is compared to today's date; for example, if "bindDialog" already holds
        // today's "yyyy-MM-dd" string, nothing is shown again.
        if (!str.equals("") && str.equals(date)){
            return;
        }
        // The date is saved before the dialog opens, so the dialog counts as shown even if the
        // user dismisses it without binding.
        SharedPreferencesUtil.putString("bindDialog",date);
        DialogUtil.show_bind_phone(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.gotoLogin(context);
            }
        });
    }


    /**
     * 获取作品展示
     */
    private void getWorkData(){
        // Fetches the user's works and shows the first four in the grid. The full result is saved
        // as JSON under "workList".
        new GetMineWork(){

            @Override
            public void onSucceed(List<PicTask> arr) {

                // An empty result switches to the empty placeholder and clears the saved
                // "workList". A failure, in onFails, changes nothing on screen.
                if (arr.isEmpty()){
                    SharedPreferencesUtil.putString("workList","");
                    binding.work.setVisibility(View.GONE);
                    binding.emptyWork.setVisibility(View.VISIBLE);
                    binding.checkWorks.setVisibility(View.GONE);
                }else {
                    binding.emptyWork.setVisibility(View.GONE);
                    binding.checkWorks.setVisibility(View.VISIBLE);
                    binding.work.setVisibility(View.VISIBLE);
                    // Caps the grid at four entries; with seven tasks, list gets the first four.
                    if (arr.size() <= 4){
                        list.clear();
                        list.addAll(arr);
                    }else {
                        list.clear();
                        list.addAll(arr.subList(0,4));
                    }
                    // The JSON written next is built from the whole result, not the capped list,
                    // so seven tasks stay seven in "workList".
                    adapter.notifyDataSetChanged();

                    //保存作品
                    SharedPreferencesUtil.putString("workList",new Gson().toJson(arr));
                }

            }

            @Override
            public void onFails(int code) {

            }
        }.execute();

    }

    /**
     * 作品 RecyclerAdapter
     **/
    private void initAdapter() {
        // Each cell's masks and image source depend on pid. Values 2 and 1 load the image URL
        // stored under the task's uid, and 0 uses the task's result URL.
        adapter = new CommonRecyclerAdapter<PicTask>(context, R.layout.item_main_works, list) {
            @Override
            public void convert(final RecyclerHolder holder, final PicTask item, final int position) {
               // A pid outside 0, 1 and 2 matches no branch, so a recycled cell keeps the mask
               // visibility and image it had before.
               if (item.getPid() == 2){
                   holder.getView(R.id.loading_mask).setVisibility(View.VISIBLE);
                   holder.getView(R.id.fail_mask).setVisibility(View.GONE);
                   holder.setImageByUrl(R.id.image,SharedPreferencesUtil.getString(item.getUid(),""));
               }else if (item.getPid() == 1){
                   holder.getView(R.id.loading_mask).setVisibility(View.GONE);
                   holder.getView(R.id.fail_mask).setVisibility(View.VISIBLE);
                   holder.setImageByUrl(R.id.image,SharedPreferencesUtil.getString(item.getUid(),""));
               }else  if (item.getPid() == 0){
                   holder.getView(R.id.loading_mask).setVisibility(View.GONE);
                   holder.getView(R.id.fail_mask).setVisibility(View.GONE);
                   holder.setImageByUrl(R.id.image,item.getResult());
               }

                // The tap repeats the pid check. 2 and 1 show an alert, and any other value, not
                // only 0, opens WorkPreviewActivity with the task as the "res" extra.
                holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getPid() == 2){
                            DialogUtil.show_alert(context,"处理中,请稍后查看!");
                        }else if(item.getPid() == 1){
                            DialogUtil.show_alert(context,"任务已失败请重试!");
                        }else {
                            Intent intent = new Intent(context, WorkPreviewActivity.class);
                            intent.putExtra("res",item);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // Four columns with at most four items means the grid is a single row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Rebuilds the header from the stored user. With no user, it shows the default avatar, the
        // login prompt and the non-VIP panel, and hides works, logout, bind and account rows.
        User user = SharedPreferencesUtil.getUser();
        if (user == null) {
            Glide.with(context).load(R.mipmap.default_head).into(binding.avator);
            binding.work.setVisibility(View.GONE);
            binding.emptyWork.setVisibility(View.VISIBLE);
            binding.checkWorks.setVisibility(View.GONE);
            binding.exits.setVisibility(View.GONE);
            binding.idSeparator.setVisibility(View.GONE);
            binding.userType.setVisibility(View.GONE);
            binding.username.setText("点我登录");
            binding.id.setText("未登录");
            binding.vipPanel.setVisibility(View.GONE);
            binding.unvipPanel.setVisibility(View.VISIBLE);
            binding.settingBind.setVisibility(View.GONE);
            binding.settingLogout.setVisibility(View.GONE);

        } else {
            // The avatar value is used as a preference key; what is stored under it wins, and the
            // avatar value itself is the fallback.
            String avator = SharedPreferencesUtil.getString(user.getAvator(), user.getAvator() == null ? "" : user.getAvator());
            if(avator.equals("")) {
                Tool.imgbyurl(context,R.mipmap.default_head, binding.avator);
            } else {
                Tool.imgbyurl(context, avator, binding.avator);
            }

            // Works are fetched only for a logged-in user; the logged-out branch just shows the
            // empty placeholder.
            getWorkData();

            // Mobile-number users see the masked number as name and the rid as id. Other users see
            // the rid as name, the user type in the id field, and the bind row.
            if (Tool.isMobiles(user.getUsername())){
                binding.settingLogout.setVisibility(View.VISIBLE);
                binding.settingBind.setVisibility(View.GONE);
                binding.exits.setVisibility(View.VISIBLE);
                binding.idSeparator.setVisibility(View.VISIBLE);
                binding.userType.setVisibility(View.VISIBLE);
                // Keeps the first three and last four characters, so "12345678901" becomes
                // "123****8901".
                binding.username.setText(user.getUsername().substring(0, 3) + "****" + user.getUsername().substring(user.getUsername().length() - 4, user.getUsername().length()));
                binding.id.setText(user.getRid());

                // A userType of "0" counts as an ordinary user; any other value gets the VIP
                // panel.
                if (user.getUserType().equals("0")){
                    binding.userType.setText("普通用户");
                    binding.vipPanel.setVisibility(View.GONE);
                    binding.unvipPanel.setVisibility(View.VISIBLE);
                }else {
                    binding.userType.setText("Vip会员");
                    binding.vipPanel.setVisibility(View.VISIBLE);
                    binding.unvipPanel.setVisibility(View.GONE);

                    // The expiry text is filled in only when this request succeeds; until then
                    // vipExpire keeps its previous text.
                    new UserVipInfo(user.getUsername()){

                        @Override
                        public void onSucceed(Vip vip) {

                            binding.vipExpire.setText(vip.getEndTime());
                        }
                    }.execute();
                }
            }else {
                binding.settingLogout.setVisibility(View.VISIBLE);
                binding.settingBind.setVisibility(View.VISIBLE);
                binding.username.setText(user.getRid());
                if (user.getUserType().equals("0")){
                    binding.id.setText("普通用户");
                    binding.vipPanel.setVisibility(View.GONE);
                    binding.unvipPanel.setVisibility(View.VISIBLE);
                }else {
                    binding.id.setText("Vip会员");
                    binding.vipPanel.setVisibility(View.VISIBLE);
                    binding.unvipPanel.setVisibility(View.GONE);

                    // Same expiry request as in the mobile branch; failures leave the field
                    // unchanged.
                    new UserVipInfo(user.getUsername()){

                        @Override
                        public void onSucceed(Vip vip) {
                            binding.vipExpire.setText(vip.getEndTime());
                        }
                    }.execute();
                }
            }

        }
    }


    /**
     * Lets the host supply the action run when a logged-in user taps the empty-works placeholder.
     */
    public void setAddWorkListener(View.OnClickListener onClickListener){
        this.onAddWorkClicklistener = onClickListener;
    }

    //Fragment可见时检查手机号绑定，并在已登录时同步用户信息
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it runs the daily bind check and, for a stored
        // user, a SyncUser call with the saved username and token. Nothing in this class reads
        // that call's result.
        if (isVisibleToUser) {

            checkBindPhone();

            if (SharedPreferencesUtil.getUser() != null) {
                new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();
            }


        }
    }

    /**
     * Runs on the main thread, so both handlers can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {
        if (event.EVENT_ID == Constract.EVENT_USER) {
            getUserInfo();
        } else if (event.EVENT_ID == Constract.EVENT_WORK) {
            getWorkData();
        }
    }

    /**
     * List adapter over nrAdList. Each row is a container that holds one feed ad's express view.
     */
    class NativeAdAdapter extends BaseAdapter {
        LayoutInflater inflater = null;

        public NativeAdAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return nrAdList.size();
        }

        @Override
        public ExpressResponse getItem(int position) {
            return nrAdList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions stand in as ids, so ids move when an ad is removed from the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ExpressResponse nrAd = getItem(position);
            ViewGroup adContainer = null;

            // A recycled row is reused after being emptied, so it never shows the ad that was
            // bound to it before.
            if (convertView instanceof ViewGroup) {
                adContainer = (ViewGroup) convertView;
                adContainer.removeAllViews();
            } else {
                adContainer = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_native_listview_item, null);
                convertView = adContainer;
            }

            // Listeners and render are applied on every bind, before the view is added below.
            renderExpressResponses(nrAd, adContainer);
            // 1：深色主题，0：浅色主题
            nrAd.switchTheme(mDarkTheme ? 1 : 0);

            View expressAdView = nrAd.getExpressAdView();
            Log.i(TAG, "getExpressAdView styleType: " + nrAd.getStyleType());
            // The view is added only to an empty container and only when the ad has one; a null
            // view leaves the row blank.
            if (adContainer.getChildCount() == 0 && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Vertical video ads get three quarters of the screen width, for example 810
                // pixels on a 1080-pixel screen. All other styles fill the parent width.
                if (nrAd.getStyleType() == VERTICAL_VIDEO_STYLE) {
                     layoutParams = new ViewGroup.LayoutParams(
                            getScreenWidth(parent.getContext()) * 3 / 4,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                     layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // The interaction activity is bound just before the view is attached.
                nrAd.bindInteractionActivity(mActivity);
                adContainer.addView(expressAdView, layoutParams);
            }

            return convertView;
        }
    }


}
