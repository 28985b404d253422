/*
 * Runs a membership purchase screen with a product list, a review list, an endless before/after
 * image slider and a checkout flow. Product loading leads to an Hb availability check and then to
 * an Hb check. That check attaches discounts and countdown clocks to products and keeps one
 * unclaimed Hb entry for the back button. Buying starts in startBuy, which needs a stored 11-digit
 * username and the selected product, and then sends the order to Alipay or WeChat through
 * mHandler. Payment results return as EventBus events in onGetMessage, so registration in
 * onCreateView and unregistration in onDestroy must bracket the screen's life.
 */
package com.solrinor.aiimage.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adapter.CommonRecyclerAdapter;
import com.solrinor.aiimage.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.AliPayResult;
import com.solrinor.aiimage.bean.BifacialBean;
import com.solrinor.aiimage.bean.HbDto;
import com.solrinor.aiimage.bean.Order;
import com.solrinor.aiimage.bean.Product;
import com.solrinor.aiimage.bean.UserComment;
import com.solrinor.aiimage.bean.WxPayParam;
import com.solrinor.aiimage.databinding.ActivityVipCenterBinding;
import com.solrinor.aiimage.event.Event;
import com.solrinor.aiimage.executor.product.HbAva;
import com.solrinor.aiimage.executor.product.HbCheck;
import com.solrinor.aiimage.executor.product.HbGet;
import com.solrinor.aiimage.executor.product.ProductGet;
import com.solrinor.aiimage.executor.user.SyncUser;
import com.solrinor.aiimage.executor.user.UserCommentGet;
import com.solrinor.aiimage.executor.vip.AliVipPay;
import com.solrinor.aiimage.executor.vip.WxVipPay;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.Activate;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.PayNUm;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.view.BifacialView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends BaseActivity<ActivityVipCenterBinding> {

    private CommonRecyclerAdapter<UserComment> commentRecyclerAdapter;
    private CommonRecyclerAdapter<Product> productRecyclerAdapter;
    /**
     * Holds five image pairs built once in initAction; PagerAdapter reads this same list and wraps
     * positions over its size.
     */
    private final List<BifacialBean> sliderImages = new ArrayList<>();
    private List<UserComment> userCommentList = new ArrayList<>();
    private List<Product> productList = new ArrayList<>();
    /**
     * Holds the first Hb entry found expired or not dispatched for a listed product. While it is
     * non-null and Hb is available, the first back press shows an offer instead of closing. A
     * dispatched type-4 entry clears it.
     */
    private HbDto hbToGet = null;
    private boolean hbAva = false;
    /**
     * Holds the countdown timers keyed by adapter position. A null value marks a finished clock,
     * so a later bind of that position may start a new one. onDestroy cancels every non-null
     * timer.
     */
    private final Map<Integer, CountDownTimer> clockMap = new HashMap<>();
    /**
     * Suppresses stacked pay-cancel dialogs; it is reset 2 seconds after being set or when either
     * dialog button is pressed.
     */
    private boolean ack = false;
    /**
     * Ignores repeated success events for 2 seconds, so the success report and dialog run once per
     * payment.
     */
    private boolean ackPay = false;
    /**
     * The value 1 selects Alipay and 0 selects WeChat. Subscription products force 1 because the
     * chooser is hidden for them.
     */
    private int payWay = 1;
    /**
     * Limits the back-button offer dialog to one showing, so a second back press closes the
     * screen.
     */
    private boolean showHB = false;
    private CountDownTimer sliderTimer;
    private CountDownTimer idleTimer;

    private IWXAPI msgApi;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Registration must come before any payment result can arrive, since onGetMessage is the
        // only receiver of success and failure events.
        EventBus.getDefault().register(this);
        // Lets the content draw under the status bar, which the next line makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void initClick() {

        binding.close.setOnClickListener(v -> onBackPressed());

        binding.history.setOnClickListener(v -> startActivity(VipHistoryActivity.class));

        // The WeChat API object must be created and registered here, because mHandler's case 2
        // calls sendReq on it.
        initVx();
    }

    private void initVx() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constract.WX_APPID);
    }

    private void togglePayWay(int newPayWay) {
        this.payWay = newPayWay;
        // Sets both checkboxes from the single payWay value, so exactly one of them shows as
        // checked after any toggle.
        binding.alipay.setChecked(payWay == 1);
        binding.wxpay.setChecked(payWay == 0);
    }

    @Override
    public void initAction() {
        // The agreement state lives in the checker view's selected flag, and the buy button reads
        // that flag. A tap on the text flips it.
        binding.vipPrivacy.setOnClickListener(v -> binding.vipPrivacyChecker.setSelected(!binding.vipPrivacyChecker.isSelected()));
        binding.vipprivacyB.setOnClickListener(v -> startActivity(AppVipPrivacyActivity.class));

        binding.alipaypanel.setOnClickListener(v -> togglePayWay(1));
        binding.wxpaypanel.setOnClickListener(v -> togglePayWay(0));
        binding.alipay.setOnClickListener(v -> togglePayWay(1));
        binding.wxpay.setOnClickListener(v -> togglePayWay(0));

        binding.numOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // If the agreement is not accepted, a dialog asks first. Confirming it marks the checker
        // and continues the purchase, so the user need not tap buy twice.
        binding.buy.setOnClickListener(v -> {
            if (!binding.vipPrivacyChecker.isSelected()) {
                DialogUtil.show_vip_privacy(context, v1 -> {
                    binding.vipPrivacyChecker.setSelected(true);
                    startBuy();
                });
            } else startBuy();
        });

        // Resolves resources by name for indexes 0 to 4: the "original" and "after" bitmaps plus a
        // tag image id for each slide.
        for (int i = 0; i < 5; i++) {
            Bitmap original = Tool.getBitmap(context, getResources().getIdentifier("vip_loop_pic_original_" + i, "mipmap", getPackageName()));
            Bitmap result = Tool.getBitmap(context, getResources().getIdentifier("vip_loop_pic_after_" + i, "mipmap", getPackageName()));
            int tag = getResources().getIdentifier("vip_loop_pic_" + i, "mipmap", getPackageName());
            BifacialBean bifacialBean = new BifacialBean(original, result, tag, true);
            sliderImages.add(bifacialBean);
        }
        PagerAdapter pagerAdapter = new PagerAdapter(context, sliderImages);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Jump far into the endless list so the slider can keep scrolling
        binding.pager.postDelayed(() -> binding.pager.scrollToPosition(1073741821), 200);

        // Scrolls the slider 1 px every 25 ms, which is 40 px per second, with no practical end;
        // onDestroy cancels it.
        sliderTimer = new CountDownTimer(Long.MAX_VALUE, 25) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.pager.scrollBy(1, 0);
            }

            @Override
            public void onFinish() {
            }
        }.start();

        getProductList();

        getUserCommentList();

        idleTimer = new CountDownTimer(Long.MAX_VALUE, 6000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Splits a second count into zero-padded hours, minutes and seconds. For example, 3725 gives 1
     * hour with 125 left, then 2 minutes with 5 left, which shows as "01:02:05".
     */
    private String getLeftTime(int secondsLeft) {
        int hours = secondsLeft / 3600;
        int remainder = secondsLeft - 3600 * hours;
        int minutes = remainder / 60;
        int seconds = remainder - 60 * minutes;

        return padStart(hours) + ":" + padStart(minutes) + ":" + padStart(seconds);
    }

    /**
     * Pads a value to at least two digits, so 7 becomes "07" while 123 stays "123".
     */
    private String padStart(int second) {
        return String.format(Locale.CHINA, "%02d", second);
    }

    /**
     * Fills the screen-wide price area for the chosen product. With price 68 and discount 10, it
     * shows "58", struck-through "￥68" and "￥10" in the Hb area. Without a discount, it hides the
     * Hb area and strikes through the original price instead.
     */
    private void selectProduct(View item, Product product) {
        item.setBackgroundResource(R.drawable.shape_product_selected);

        if (product.getDiscount() != null) {
            binding.hbArea.setVisibility(View.VISIBLE);
            binding.num.setText(product.getPrice().subtract(product.getDiscount()).stripTrailingZeros().toPlainString());
            binding.numOld.setText(getFormattedPrice(product.getPrice()));
            binding.numOldExtra.setText(getFormattedPrice(product.getDiscount()));
        } else {
            binding.hbArea.setVisibility(View.GONE);
            binding.num.setText(product.getPrice().stripTrailingZeros().toPlainString());
            binding.numOld.setText(getFormattedPrice(product.getoPrice()));
        }

        // Subscription products get a renewal sentence built from the subscribe price and unit.
        // Other products get a fixed no-renewal sentence.
        String title = product.isSubscribe() ? String.format(Locale.CHINA, "，到期后自动续费%s/%s，可随时取消", getFormattedPrice(product.getSubscribePrice()), product.getSubscribeUnit()) : "，到期后不自动续费";

        binding.privacyEnd.setText(title);
    }

    private void unSelectProduct(View item) {
        item.setBackgroundResource(R.drawable.shape_product_outline);
    }

    /**
     * On success, it builds the product adapter over the returned list and then starts the Hb
     * availability check. On failure, it shows an alert whose confirm closes the screen.
     */
    private void getProductList() {
        new ProductGet() {

            @Override
            public void onSucceed(List<Product> result) {
                // The adapter is built over this same list object, so selection, discount and
                // countdown changes made to its elements show up on the next rebind.
                productList = result;

                productRecyclerAdapter = new CommonRecyclerAdapter<Product>(context, R.layout.item_product, productList) {
                    @Override
                    public void convert(RecyclerHolder holder, Product item, int position) {
                        // Writes the id into the row's product_id text because the click handler
                        // parses it back from there to find the product.
                        holder.setText(R.id.product_id, item.getId().toString());

                        holder.setText(R.id.tag_text, item.getTag());
                        View tagWrapper = holder.getView(R.id.tag_wrapper);
                        ImageView tagImage = holder.getView(R.id.tag);
                        // Maps the tag colour to a background; yellow also gets dark text. Any
                        // other colour hides the whole tag.
                        switch (item.getTagColor()) {
                            case PINK:
                                tagImage.setImageResource(R.drawable.bg_product_tag_0);
                                break;
                            case YELLOW:
                                tagImage.setImageResource(R.drawable.bg_product_tag_1);
                                ((TextView) holder.getView(R.id.tag_text)).setTextColor(Color.parseColor("#512106"));
                                break;
                            case RED:
                                tagImage.setImageResource(R.drawable.bg_product_tag_2);
                                break;
                            default:
                                tagWrapper.setVisibility(View.GONE);
                                break;
                        }

                        ((TextView) holder.getView(R.id.title)).setText(item.getTitle());

                        holder.setText(R.id.price, item.getPrice().stripTrailingZeros().toPlainString());
                        TextView oPrice = holder.getView(R.id.o_price);
                        oPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        oPrice.setText(getFormattedPrice(item.getoPrice()));
                        ((TextView) holder.getView(R.id.d_price)).setText(item.getdPrice());

                        // A selected row also drives the shared price area through selectProduct
                        // and scrolls into view. It hides the pay-way chooser for subscriptions.
                        View product = holder.getView(R.id.product);
                        if (item.isSelected()) {
                            selectProduct(product, item);
                            binding.productRecyclerView.smoothScrollToPosition(position);
                            binding.payway.setVisibility(item.isSubscribe() ? View.GONE : View.VISIBLE);
                            ((TextView) holder.getView(R.id.title)).setTextColor(Color.parseColor("#FF512106"));
                            ((TextView) holder.getView(R.id.unit)).setTextColor(Color.parseColor("#FF512106"));
                            ((TextView) holder.getView(R.id.price)).setTextColor(Color.parseColor("#FF512106"));
                            ((TextView) holder.getView(R.id.o_price)).setTextColor(Color.parseColor("#64512106"));
                            ((TextView) holder.getView(R.id.d_price)).setTextColor(Color.parseColor("#64512106"));
                        } else {
                            unSelectProduct(product);
                            ((TextView) holder.getView(R.id.title)).setTextColor(Color.parseColor("#FF172048"));
                            ((TextView) holder.getView(R.id.unit)).setTextColor(Color.parseColor("#FF172048"));
                            ((TextView) holder.getView(R.id.price)).setTextColor(Color.parseColor("#FF172048"));
                            ((TextView) holder.getView(R.id.o_price)).setTextColor(Color.parseColor("#64172048"));
                            ((TextView) holder.getView(R.id.d_price)).setTextColor(Color.parseColor("#64172048"));
                        }

                        TextView productId = holder.getView(R.id.product_id);
                        View clockArea = holder.getView(R.id.clock_countdown_area);
                        // The countdown is in seconds. Zero or less hides the clock area.
                        if (item.getCountdown() <= 0) {
                            clockArea.setVisibility(View.GONE);
                        } else {
                            clockArea.setVisibility(View.VISIBLE);
                            CountDownTimer countDownTimer = clockMap.get(position);
                            TextView timeLeft = holder.getView(R.id.clock_time_left);
                            // A position that already has a timer in the map gets no second one,
                            // so rebinding does not speed up the countdown.
                            if (countDownTimer == null) {
                                // Runs for countdown × 1000 ms with 1-second ticks. Each tick
                                // decrements the product's countdown by one and shows it, so 90
                                // displays "00:01:29" after the first tick.
                                CountDownTimer clock = new CountDownTimer(item.getCountdown() * 1000L, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        item.setCountdown(item.getCountdown() - 1);
                                        timeLeft.setText(getLeftTime(item.getCountdown()));
                                    }

                                    @Override
                                    public void onFinish() {
                                        // When time runs out, the discount is dropped and the row
                                        // is rebound so prices show undiscounted. Storing null
                                        // lets a later bind of this position create a new clock.
                                        item.setDiscount(null);
                                        notifyItemChanged(position);
                                        clockMap.put(position, null);
                                    }
                                };
                                clockMap.put(position, clock.start());
                            }
                        }

                        // Reads the id back from the row, then in one pass over the list clears
                        // the previous selection and marks the matching product, noting both
                        // indexes.
                        holder.getView(R.id.product).setOnClickListener(v -> {
                            int prodId = Integer.parseInt(productId.getText().toString());
                            int oldPosition = -1;
                            int newPosition = 0;
                            Product theNewProduct = null;
                            for (Product p : productList) {
                                if (p.isSelected()) {
                                    p.setSelected(false);
                                    oldPosition = productList.indexOf(p);
                                }
                                if (p.getId().equals(prodId)) {
                                    p.setSelected(true);
                                    theNewProduct = p;
                                    newPosition = productList.indexOf(p);
                                }
                            }

                            // Tapping the product that is already selected changes nothing, so the
                            // rebind is skipped.
                            if (oldPosition == newPosition) return;

                            if (theNewProduct != null) {
                                binding.payway.setVisibility(theNewProduct.isSubscribe() ? View.GONE : View.VISIBLE);
                                // Subscriptions hide the chooser and force Alipay, so a hidden
                                // WeChat choice cannot carry over into startBuy.
                                if (theNewProduct.isSubscribe()) togglePayWay(1);
                            }

                            // A full rebind restyles both the old and new rows and refreshes the
                            // price area through the new row's selectProduct call.
                            this.notifyDataSetChanged();
                        });
                    }
                };
                binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                binding.productRecyclerView.setAdapter(productRecyclerAdapter);
                binding.productRecyclerView.setNestedScrollingEnabled(false);

                // Runs only after the adapter exists, because checkHb notifies
                // productRecyclerAdapter for rows that gain a discount.
                hbAvaCheck();
            }

            @Override
            public void onFails(int code) {
                DialogUtil.show_alert(context, "产品火爆,请稍后再试", v -> VipCenterActivity.this.finish());
            }
        }.execute();
    }

    /**
     * Stores whether Hb is available; checkHb runs only when it is. onBackPressed also reads the
     * stored value.
     */
    private void hbAvaCheck() {
        new HbAva() {
            @Override
            public void onSucceed(Boolean b) {
                hbAva = b;
                if (hbAva) {
                    checkHb();
                }
                super.onSucceed(b);
            }

            @Override
            public void onFails(int code) {
                super.onFails(code);
            }
        }.execute();
    }

    /**
     * Indexes the returned Hb entries by type and matches that type against product ids. A later
     * entry of the same type replaces an earlier one in the map.
     */
    private void checkHb() {
        new HbCheck() {
            @Override
            public void onSucceed(List<HbDto> hbDtos) {
                Map<Integer, HbDto> hbDtoMap = new HashMap<>();
                for (HbDto hbDto : hbDtos) {
                    hbDtoMap.put(hbDto.getType(), hbDto);
                }

                boolean long_selected = false;

                for (Product product : productList) {
                    HbDto hbDto = hbDtoMap.get(product.getId());
                    if (hbDto == null) continue;
                    // An expired or not-dispatched entry is only a candidate for the back-button
                    // offer; the first one met in product-list order is kept.
                    if (hbDto.getExpire() <= 0 || !hbDto.isDispatched()) {
                        if (hbToGet == null) {
                            hbToGet = hbDto;
                        }
                        continue;
                    }

                    if (hbDto.getType() == 4) {
                        long_selected = true;
                    }

                    // A dispatched entry gives its product a countdown and a discount, and only
                    // that row is rebound.
                    product.setCountdown((int) hbDto.getExpire());
                    product.setDiscount(hbDto.getDiscount());
                    productRecyclerAdapter.notifyItemChanged(productList.indexOf(product));
                }

                // When the type-4 entry is already dispatched, no offer is kept for the back
                // button.
                if (long_selected) {
                    hbToGet = null;
                }
            }

            @Override
            public void onFails(int code) {
            }
        }.execute();
    }

    /**
     * Builds a vertical review list; a failed request leaves the list empty.
     */
    private void getUserCommentList() {
        new UserCommentGet() {
            @Override
            public void onSucceed(List<UserComment> result) {
                userCommentList = result;
                commentRecyclerAdapter = new CommonRecyclerAdapter<UserComment>(context, R.layout.item_user_comment, userCommentList) {
                    @Override
                    public void convert(RecyclerHolder holder, UserComment item, int position) {
                        holder.setText(R.id.phone, item.getPhone());
                        holder.setText(R.id.user_tag, item.getUserTag());
                        holder.setText(R.id.comment_date, item.getCommentDate());
                        holder.setText(R.id.content, item.getContent());
                        holder.setText(R.id.tag, item.getTag());
                        holder.setImageByUrl(R.id.avator, item.getHeadImage());

                        // Each review image loops between two images every 3000 ms and cannot be
                        // dragged by the user.
                        BifacialView contentImage = holder.getView(R.id.contentImage);
                        contentImage.setCached(true);
                        contentImage.setDrawableRight(item.getContentImageA());
                        contentImage.setDrawableLeft(item.getContentImageB());
                        contentImage.setDuration(3000);
                        contentImage.setControllable(false);
                        contentImage.setDelimiterVisbility(true);
                        contentImage.setHideDragBitmap(true);
                        contentImage.startFlingInf();
                    }
                };
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                binding.recyclerView.setAdapter(commentRecyclerAdapter);
                binding.recyclerView.setNestedScrollingEnabled(false);
            }

            @Override
            public void onFails(int code) {
            }
        }.execute();
    }

    /**
     * Returns an empty string for null. Otherwise it adds the currency sign and drops trailing
     * zeros, so 30.00 becomes "￥30".
     */
    private String getFormattedPrice(BigDecimal price) {
        return price == null ? "" : String.format("￥%s", price.stripTrailingZeros().toPlainString());
    }

    /**
     * Backs the slider with an endless list of items that cycle through the shared image pairs.
     */
    static class PagerAdapter extends RecyclerView.Adapter<RecyclerHolder> {

        private final Context context;
        private final List<BifacialBean> datum;

        public PagerAdapter(Context context, List<BifacialBean> datum) {
            this.context = context;
            this.datum = datum;
        }

        @NonNull
        @Override
        public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bifacial_slider_image_v2, parent, false);
            return RecyclerHolder.getRecyclerHolder(context, view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
            // Wraps the huge adapter position onto the real list. For example, 1073741821 % 5 = 1,
            // so the slider starts on the second pair.
            position = position % datum.size();
            BifacialBean bifacialBean = datum.get(position);
            BifacialView bifacialParent = holder.getView(R.id.image);
            // The tag image is shown only when the pair has a tag id.
            if (bifacialBean.getTag() != null) {
                ImageView tag = holder.getView(R.id.tag);
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(bifacialBean.getTag());
            }
            bifacialParent.setDuration(3000);
            bifacialParent.setControllable(false);

            RelativeLayout content = holder.getView(R.id.content);
            ViewGroup.LayoutParams contentLayoutParams = content.getLayoutParams();
            // Forces each slide to a 180 dp square, whatever the layout declares.
            contentLayoutParams.width = contentLayoutParams.height = Tool.dpToPx(context, 180);
            content.setLayoutParams(contentLayoutParams);

            if (bifacialBean.isHideArrow()) {
                bifacialParent.setHideDragBitmap(true);
            }

            // Setting the images and starting the loop is deferred through post, after the bind
            // has returned and the size change has been queued.
            bifacialParent.post(() -> {
                bifacialParent.setDrawableLeft(bifacialBean.getResult());
                bifacialParent.setDrawableRight(bifacialBean.getOriginal());
                bifacialParent.setDelimiterVisbility(true);
                bifacialParent.startFlingInf();
            });
        }

        @Override
        public int getItemCount() {
            // A count of Integer.MAX_VALUE makes the list effectively endless; the modulo in
            // onBindViewHolder maps it onto the real images.
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public void onBackPressed() {
        if (!showHB && hbAva && hbToGet != null) {
            // Offers type 2 or type 4, each claimed through doGetHb. For any other type the press
            // is still consumed without a dialog.
            if (hbToGet.getType() == 2) {
                DialogUtil.show_pay_hb_month(context, v -> doGetHb(2));
            } else if (hbToGet.getType() == 4) {
                DialogUtil.show_pay_hb_year(context, v -> doGetHb(4));
            }
            // Set before returning, so the next back press falls through to the normal close.
            showHB = true;
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Every timer must be stopped here, because they keep scrolling views and ticking after
        // the screen is gone.
        sliderTimer.cancel();
        idleTimer.cancel();
        for (CountDownTimer clock : clockMap.values()) {
            if (clock != null) clock.cancel();
        }
        super.onDestroy();
    }

    /**
     * On success, it clears every selection and selects the product whose id equals the claimed
     * type, with the new discount and countdown. The list is rebound only when such a product
     * exists.
     */
    private void doGetHb(int type) {
        new HbGet(type) {
            @Override
            public void onSucceed(HbDto result) {
                for (Product product : productList) {
                    product.setSelected(false);
                    if (!product.getId().equals(result.getType())) continue;
                    product.setSelected(true);
                    product.setDiscount(result.getDiscount());
                    product.setCountdown((int) result.getExpire());
                    productRecyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFails(int code) {
                DialogUtil.show_alert(context, "活动火爆,请稍后再试~");
            }
        }.execute();
    }

    private void startBuy() {
        // Buying needs a stored user whose username is exactly 11 digits. Anyone else gets an
        // alert leading to login.
        if (SharedPreferencesUtil.getUser() != null && SharedPreferencesUtil.getUser().getUsername().matches("^\\d{11}$"))
            DialogUtil.show_loading_mini(context, loading -> {
                Product chooseProduct = null;
                // Takes the last selected product in the list. The click handler keeps at most one
                // selected.
                for (Product p : productList) {
                    if (!p.isSelected()) continue;
                    chooseProduct = p;
                }
                if (chooseProduct == null) {
                    DialogUtil.showToastCenter(VipCenterActivity.this, "选择一款才可付费哦~");
                    loading.dismiss();
                    return;
                }

                BigDecimal discount = chooseProduct.getDiscount() == null ? BigDecimal.ZERO : chooseProduct.getDiscount();
                // Stores the amount in hundredths: price 68 minus discount 10 gives 58, times 100
                // gives "5800". Without stripping, 68.00 would give "6800.00", but toPlainString
                // after stripTrailingZeros keeps "6800". The success handler later reports this
                // value.
                PayNUm.paynum = chooseProduct.getPrice().subtract(discount).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
                if (payWay == 1) {
                    // The Alipay call blocks, so it runs on its own thread, and its result map
                    // goes back to mHandler as message 1.
                    new AliVipPay(chooseProduct) {
                        @Override
                        public void onSucceed(Order result) {
                            loading.dismiss();

                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(VipCenterActivity.this);
                                Map<String, String> result1 = alipay.payV2(result.getPaydata(), true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result1;
                                mHandler.sendMessage(msg);
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        @Override
                        public void onFails(int code) {
                            loading.dismiss();
                            DialogUtil.show_alert(context, ErrorCode.getCause(code));
                        }
                    }.execute();
                } else {
                    // The WeChat order is handed to mHandler as message 2, which builds and sends
                    // the pay request.
                    new WxVipPay(chooseProduct) {
                        @Override
                        public void onSucceed(Order result) {
                            loading.dismiss();
                            new Thread(() -> {
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }).start();
                        }

                        @Override
                        public void onFails(int code) {
                            loading.dismiss();
                            DialogUtil.show_alert(context, ErrorCode.getCause(code));
                        }
                    }.execute();
                }
            });
        else {
            DialogUtil.show_alert(context, "您尚未登录绑定手机,请先登录绑定后再操作哦~", v -> Tool.gotoLogin(context));
        }
    }

    /**
     * The handler is bound to the looper of the thread that creates the activity, so messages sent
     * from the payment threads are handled there.
     */
    final Handler mHandler = new Handler(Looper.myLooper()) {
        @SuppressWarnings("unchecked")
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    hideProgress();
                    AliPayResult res = new AliPayResult((Map<String, String>) msg.obj);
                    // The status "9000" posts a success event; every other status posts a failure.
                    // Both are handled in onGetMessage.
                    if (TextUtils.equals(res.getResultStatus(), "9000"))
                        EventBus.getDefault().post(Event.getInstance(Constract.EVENT_PAYSUCCESS));
                    else EventBus.getDefault().post(Event.getInstance(Constract.EVENT_PAYFAIL));
                    break;
                case 2:
                    Order order = (Order) msg.obj;
                    Gson gson = new Gson();
                    WxPayParam param = gson.fromJson(order.getPaydata(), WxPayParam.class);
                    // If parsing the order's paydata yields nothing, payment stops with an alert
                    // and no event is posted.
                    if (param == null) {
                        runOnUiThread(() -> {
                            hideProgress();
                            DialogUtil.show_alert(context, "当前支付渠道异常,无法完成支付!");
                        });
                        return;
                    }
                    PayReq request = new PayReq();
                    request.appId = param.getAppId();
                    request.partnerId = param.getPartnerId();
                    request.prepayId = param.getPrepayId();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = param.getNonceStr();
                    request.timeStamp = param.getTimeStamp();
                    request.sign = param.getSign();
                    // WeChat absent or refusing the request: nothing comes back, so this is an unpaid answer
                    if (!msgApi.sendReq(request)) EventBus.getDefault().post(Event.getInstance(Constract.EVENT_PAYFAIL));
                    Log.e("TAG", "handleMessage: " + param.getSign());
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {

        // A success event reports the amount, refreshes the user, and shows a dialog. Closing that
        // dialog finishes the screen for a mobile-number user and otherwise asks the user to bind
        // a phone.
        if (event.EVENT_ID == Constract.EVENT_PAYSUCCESS) {
            if (ackPay) return;
            ackPay = true;
            new Activate().orders(PayNUm.paynum);
            new SyncUser(SharedPreferencesUtil.getString("username", ""),
                    SharedPreferencesUtil.getString("token", "")).execute();
            if (!((Activity) context).isFinishing()) {
                DialogUtil.show_alert(context, "恭喜您开通成功!", v -> {
                    if (Tool.isMobiles(SharedPreferencesUtil.getString("username", "")))
                        finish();
                    else
                        DialogUtil.show_bind_phone(context, v1 -> Tool.gotoLogin(context));
                });
            }
            binding.getRoot().postDelayed(() -> ackPay = false, 2000);
        } else if (event.EVENT_ID == Constract.EVENT_PAYFAIL) {
            // A failure or cancel event also refreshes the user. The dialog's first button retries
            // the whole purchase through startBuy.
            new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();
            // ack keeps a burst of failure events from stacking several cancel dialogs.
            if (!((Activity) context).isFinishing() && !ack) {
                ack = true;
                binding.getRoot().postDelayed(() -> ack = false, 2000);
                DialogUtil.show_pay_cancel(context, v -> {
                    ack = false;
                    startBuy();
                }, v -> {
                    ack = false;
                });
            }
        }
    }

}
