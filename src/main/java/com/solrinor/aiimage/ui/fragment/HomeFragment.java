/*
 * Home screen that starts a feature activity for each button, turns a three-page top image pager
 * on its own every seven seconds, and shows up to six cartoon models from AiCartoonModelList in a
 * bottom banner. bannerList is shared state: setFootBanner fills it, and the banner click and the
 * startAnime button read it, the button through bannerPosition, which the banner's page listener
 * keeps current. The VIP badge on middleGg follows the stored user and is redrawn on load and on
 * each user event from the EventBus. The slider runs only between onStart and onStop, and the
 * EventBus registration lasts from onCreateView to onDestroyView.
 */
package com.solrinor.aiimage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adapter.AdapterTopBannerSlider;
import com.solrinor.aiimage.adapter.ImageBannerAdapter;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.AiCartoonConfig;
import com.solrinor.aiimage.bean.FootBanner;
import com.solrinor.aiimage.bean.TopBanner;
import com.solrinor.aiimage.bean.User;
import com.solrinor.aiimage.databinding.FragmentHomeBinding;
import com.solrinor.aiimage.event.Event;
import com.solrinor.aiimage.executor.ai.AiCartoonModelList;
import com.solrinor.aiimage.executor.user.SyncUser;
import com.solrinor.aiimage.ui.activity.AgeOldActivity;
import com.solrinor.aiimage.ui.activity.AgeYoungActivity;
import com.solrinor.aiimage.ui.activity.AiCartoonActivity;
import com.solrinor.aiimage.ui.activity.AiCartoonSelectModelActivity;
import com.solrinor.aiimage.ui.activity.AiDrawActivity;
import com.solrinor.aiimage.ui.activity.PictureColorActivity;
import com.solrinor.aiimage.ui.activity.PictureContrastActivity;
import com.solrinor.aiimage.ui.activity.PictureDismissActivity;
import com.solrinor.aiimage.ui.activity.PictureFixActivity;
import com.solrinor.aiimage.ui.activity.PictureFogActivity;
import com.solrinor.aiimage.ui.activity.PictureOldActivity;
import com.solrinor.aiimage.ui.activity.PictureScaleActivity;
import com.solrinor.aiimage.ui.activity.PictureToningActivity;
import com.solrinor.aiimage.ui.activity.SexActivity;
import com.solrinor.aiimage.ui.activity.VipCenterActivity;
import com.solrinor.aiimage.ui.base.BaseFragment;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.Tool;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Adapter for the top pager, made in setTopBanner over the three fixed top banner images.
     */
    private AdapterTopBannerSlider adapterImageSlider;
    /**
     * Cartoon models shown in the bottom banner, at most six. The banner adapter and both click
     * paths index into this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<AiCartoonConfig> bannerList = new ArrayList<>();

    /**
     * Self-reposting slider task. It is kept in a field so that stopAutoSlider can remove the
     * pending post.
     */
    private Runnable runnable = null;
    private Handler handler = new Handler();
    /**
     * Index of the bottom banner page last reported by onPageSelected. It starts at 0 before any
     * page change is seen.
     */
    private int bannerPosition = 0;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Registers so that onGetMessage receives user events posted through the default EventBus.
        // Undone in onDestroyView, as the view is made again when the fragment comes back.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initClick() {
        binding.vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VipCenterActivity.class);
            }
        });
        binding.aifix.setOnClickListener(view -> startActivity(PictureOldActivity.class));
        binding.airenew.setOnClickListener(view -> startActivity(PictureFixActivity.class));
        binding.color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PictureColorActivity.class);
            }
        });
        binding.aiGenPic.setOnClickListener(view -> startActivity(new Intent(context, AiDrawActivity.class)));
        binding.dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PictureDismissActivity.class);
            }
        });

        binding.middleGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getUser() == null) {
                    Tool.gotoLogin(context);
                } else {
                    startActivity(VipCenterActivity.class);
                }
            }
        });
        binding.scale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PictureScaleActivity.class);
            }
        });
        binding.contrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PictureContrastActivity.class);
            }
        });
        binding.toning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PictureToningActivity.class);
            }
        });
        binding.fog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PictureFogActivity.class);
            }
        });
        binding.scaleHor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PictureScaleActivity.class);
            }
        });
        binding.constractHor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PictureContrastActivity.class);
            }
        });
        binding.fillterHor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PictureToningActivity.class);
            }
        });
        binding.foghor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PictureFogActivity.class);
            }
        });
        binding.younger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AgeYoungActivity.class);
            }
        });
        binding.old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AgeOldActivity.class);
            }
        });
        binding.sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SexActivity.class);
            }
        });
        // A view keeps only one click listener, so this one replaces the listener set on middleGg
        // earlier in this method. With no stored user it opens login. With user type "0" it opens
        // the VIP center, and with any other type it opens AiDrawActivity.
        binding.middleGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User user = SharedPreferencesUtil.getUser();
                if (user == null) {
                    Tool.gotoLogin(context);
                } else {
                    if (user.getUserType().equals("0")) {
                        startActivity(VipCenterActivity.class);
                    } else {
                        startActivity(AiDrawActivity.class);
                    }

                }
            }
        });
        // The position given here indexes bannerList directly. The chosen model goes to
        // AiCartoonActivity as JSON under "cartoonConfig", the same key that startAnime uses.
        binding.banner.setOnBannerListener(new OnBannerListener<FootBanner>() {
            @Override
            public void OnBannerClick(FootBanner data, int position) {
                Intent intent = new Intent(context, AiCartoonActivity.class);
                intent.putExtra("cartoonConfig", new Gson().toJson(bannerList.get(position)));
                context.startActivity(intent);
            }
        });
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bannerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.cartoonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AiCartoonSelectModelActivity.class);
            }
        });

        binding.startAnime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the model list may not be loaded yet
                if (bannerPosition >= bannerList.size()) {
                    return;
                }
                Intent intent = new Intent(context, AiCartoonActivity.class);
                intent.putExtra("cartoonConfig", new Gson().toJson(bannerList.get(bannerPosition)));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initAction() {
        // The badge and the fixed top pager are set straight away. The bottom banner appears
        // later, when the model list load calls back.
        refreshUserInfo();
        setTopBanner();
        setFootBanner();
    }

    /**
     * Picks the badge image from the stored user. A null user and user type "0" both get
     * center_vip, and any other type gets center_vip_ok.
     */
    private void refreshUserInfo() {
        User user = SharedPreferencesUtil.getUser();
        if (user == null) {
            binding.middleGg.setImageResource(R.mipmap.center_vip);
            return;
        }
        if (user.getUserType().equals("0")) {
            binding.middleGg.setImageResource(R.mipmap.center_vip);
        } else {
            binding.middleGg.setImageResource(R.mipmap.center_vip_ok);
        }
    }

    /**
     * Each run moves the pager one page on and posts itself again after 7000 ms. This gives an
     * endless loop until stopAutoSlider removes it. The runnable is made again on each start, so
     * the field always holds the one last posted.
     */
    private void startAutoSlider() {
        runnable = new Runnable() {
            public void run() {
                int item = binding.pager.getCurrentItem() + 1;
                // Wraps after the three pages added in setTopBanner. For example, from page 2 the
                // next item is 3, which resets to 0.
                if (item >= 3) item = 0;
                binding.pager.setCurrentItem(item);
                handler.postDelayed(runnable, 7000);
            }
        };
        handler.postDelayed(runnable, 7000);
    }

    /**
     * Removing the callbacks drops the pending post, so no further run repeats the loop. Calling
     * this before any start passes null, which removes nothing.
     */
    private void stopAutoSlider() {
        handler.removeCallbacks(runnable);
    }

    private void setTopBanner() {
        List<TopBanner> topBannerList = new ArrayList<>();
        topBannerList.add(new TopBanner(0, R.mipmap.top_banner1));
        topBannerList.add(new TopBanner(1, R.mipmap.top_banner2));
        topBannerList.add(new TopBanner(2, R.mipmap.top_banner3));
        adapterImageSlider = new AdapterTopBannerSlider(context, topBannerList);
        binding.pager.setAdapter(adapterImageSlider);
        // A limit of 3 with three pages keeps every page built, so the auto slide never has to
        // build a page.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setCurrentItem(0);
    }

    /**
     * Loads the cartoon models asynchronously through AiCartoonModelList. Success fills bannerList
     * and builds the banner, and failure shows an alert from the error code.
     */
    public void setFootBanner() {
        new AiCartoonModelList() {
            @Override
            public void onSucceed(List<AiCartoonConfig> aiCartoonConfigList) {
                // Caps the banner at six models. For example, a list of 10 keeps indices 0 to 5.
                // subList is only a view, but addAll below copies its elements into bannerList.
                if (aiCartoonConfigList.size() > 6) {
                    aiCartoonConfigList = aiCartoonConfigList.subList(0, 6);
                }
                // Replaces the models of an earlier load, as a recreated view loads them again.
                bannerList.clear();
                bannerList.addAll(aiCartoonConfigList);
                setUpBannerList();
            }

            @Override
            public void onFails(int msgId) {
                DialogUtil.show_alert(context, ErrorCode.getCause(msgId));
            }
        }.execute();
    }

    /**
     * Builds the bottom banner over bannerList. The lifecycle observer ties the banner's own
     * behaviour to this fragment's lifecycle.
     */
    public void setUpBannerList() {
        binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(new ImageBannerAdapter(context, bannerList))
                .setBannerGalleryMZ(43, 0.8f);
    }

    /**
     * Each time the fragment becomes visible with a stored user, it starts a SyncUser with the
     * saved username and token. Both default to "" if they are missing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (SharedPreferencesUtil.getUser() != null) {
                new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();
            }
        }
    }

    @Override
    public void onStart() {
        // Starting here and stopping in onStop keeps only one slider loop posted while the
        // fragment is started.
        super.onStart();
        startAutoSlider();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAutoSlider();
    }

    /**
     * Delivered on the main thread, so refreshUserInfo can change the view directly. Every other
     * event ID is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {
        if (event.EVENT_ID == Constract.EVENT_USER) {
            refreshUserInfo();
        }
    }
}
