/*
 * Builds and shows the app's modal dialogs, bottom sheets and centred toasts, each from a static
 * method that takes a Context and caller callbacks. Each dialog method follows the same path:
 * inflate a fresh view binding, wrap it in a new Dialog, size its root, set how it may be
 * cancelled, show it, then wire buttons that usually dismiss the dialog and hand control back
 * through a View.OnClickListener or one of the nested listener interfaces. The class keeps no
 * state of its own. The only shared state is the countdown remainder, which the two countdown
 * dialogs pass to AiApplication.setCountDownMils and show_pay_cancel_new reads back through
 * getCountDownMils, plus a "good" flag written to SharedPreferencesUtil. Loading dialogs are
 * handed to their listener, which owns dismissing them.
 */
package com.solrinor.aiimage.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.solrinor.aiimage.AiApplication;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.databinding.DialogAlertBinding;
import com.solrinor.aiimage.databinding.DialogBindPhoneBinding;
import com.solrinor.aiimage.databinding.DialogBottomSelectPicBinding;
import com.solrinor.aiimage.databinding.DialogCameraPermissionBinding;
import com.solrinor.aiimage.databinding.DialogConfirmBinding;
import com.solrinor.aiimage.databinding.DialogGoGoodBinding;
import com.solrinor.aiimage.databinding.DialogLoadingBinding;
import com.solrinor.aiimage.databinding.DialogLoadingMiniBinding;
import com.solrinor.aiimage.databinding.DialogOldAgeSelectBinding;
import com.solrinor.aiimage.databinding.DialogPayCancelBinding;
import com.solrinor.aiimage.databinding.DialogPayCancelNewBinding;
import com.solrinor.aiimage.databinding.DialogPayHbMonthBinding;
import com.solrinor.aiimage.databinding.DialogPayHbYearBinding;
import com.solrinor.aiimage.databinding.DialogReadPrivacyBinding;
import com.solrinor.aiimage.databinding.DialogReadPrivacyLaunchBinding;
import com.solrinor.aiimage.databinding.DialogSaveDoneBinding;
import com.solrinor.aiimage.databinding.DialogSharewxBinding;
import com.solrinor.aiimage.databinding.DialogTestVipBinding;
import com.solrinor.aiimage.databinding.DialogVipAlertBinding;
import com.solrinor.aiimage.databinding.DialogVipPrivacyBinding;
import com.solrinor.aiimage.databinding.ToastCenterBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.activity.AppPrivacyActivity;
import com.solrinor.aiimage.ui.activity.AppUserPrivacyActivity;
import com.solrinor.aiimage.ui.activity.AppVipPrivacyActivity;
import com.solrinor.aiimage.ui.activity.VipCenterActivity;
import com.solrinor.aiimage.view.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and nothing is cached, so each call creates a new Dialog and binding;
 * calling a method twice stacks two independent dialogs rather than reusing one.
 */
public class DialogUtil {
    /**
     * Single-button message dialog whose ok button only dismisses it; a back press or a tap
     * outside also closes it, since outside-touch cancelling is turned on and cancelable is left
     * at the Dialog default of true.
     */
    public static void show_alert(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        // The binding is inflated without a parent, so its root carries no layout params until
        // setContentView attaches it to the dialog window.
        DialogAlertBinding binding = DialogAlertBinding.inflate(LayoutInflater.from(context));
        // requestWindowFeature has to run before setContentView; Android rejects feature requests
        // once content has been added, so swapping these two lines throws at runtime.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // A transparent window background removes the default dialog frame so that only the
        // layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These params exist only because setContentView has just attached the root; the code
        // edits them in place and sets them back so the new size takes effect.
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is the screen width minus an 80 dp margin converted to pixels by Tool.dpToPx; on a
        // 1080 px screen where that conversion yields 240 px, the dialog is 840 px wide, with
        // height following the content.
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 80);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //初始化UI数据--------------------------------------------------------------------------------------------------------------
        binding.msg.setText(msg);

        //监听UI事件------------------------------------------------------------------------------------------------------------------
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same dialog as the one-argument show_alert, but the ok button also notifies the caller.
     * Cancelling by back press or outside tap closes the dialog without calling listener, so the
     * caller is told only when ok is tapped.
     */
    public static void show_alert(Context context, String msg, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogAlertBinding binding = DialogAlertBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 80);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //初始化UI数据--------------------------------------------------------------------------------------------------------------
        binding.msg.setText(msg);

        //监听UI事件------------------------------------------------------------------------------------------------------------------
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before calling the listener lets the callback open another dialog or
                // leave the screen without this one still showing.
                dialog.dismiss();
                listener.onClick(view);
            }
        });
    }

    /**
     * Shows a short toast centred on screen with a custom view. Only the Toast itself is built
     * from context; the view is inflated from the activity returned by Tool.getCurrentActivity, so
     * a current activity has to exist when this is called.
     */
    public static void showToastCenter(Context context, String msg) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero x and y offsets places the toast in the middle of the screen
        // instead of the default lower position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        ToastCenterBinding binding = ToastCenterBinding.inflate(LayoutInflater.from(Tool.getCurrentActivity()));
        binding.msg.setText(msg);
        // The inflated view replaces the toast's default text view, so the message appears only
        // through binding.msg.
        toast.setView(binding.getRoot());
        toast.show();
    }

    /**
     * Identical to showToastCenter except that the loading animation view in the toast layout is
     * hidden.
     */
    public static void showToastCenterNoIcon(Context context, String msg) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ToastCenterBinding binding = ToastCenterBinding.inflate(LayoutInflater.from(Tool.getCurrentActivity()));
        // GONE rather than INVISIBLE, so the hidden animation takes no space and the message is
        // laid out on its own.
        binding.loadingAnimation.setVisibility(View.GONE);
        binding.msg.setText(msg);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /**
     * Bottom sheet offering two picture sources. The album and take buttons each dismiss the sheet
     * before calling the matching listener method, while cancel, a back press or an outside tap
     * close it without any callback.
     */
    public static void show_image_select(Context context, OnBottomDialogSelectListener listener) {
        // Built with the BottomDialog theme, and unlike the centred dialogs it makes no no-title
        // or transparent-background calls of its own, leaving the window look to that style.
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogBottomSelectPicBinding binding = DialogBottomSelectPicBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // Width is the full display width in pixels from the resources' display metrics, so the
        // sheet spans edge to edge; height is left as the layout defines it.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Bottom gravity anchors the window to the lower screen edge; the window animations come
        // from the BottomDialog_Animation style.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        binding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                listener.album();
            }
        });
        binding.take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                listener.take();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // The sheet is shown only after all three listeners are attached, though either order
        // works because clicks are delivered later on the main thread.
        bottomDialog.show();
    }

    /**
     * Non-cancellable loading dialog that gives control to the caller. Neither a back press, an
     * outside tap nor any button closes it, so the listener's onLoading must arrange for dismiss()
     * on the dialog it receives.
     */
    public static void show_loading(Context context, String title, DialogUtil.onLoadingListener listener) {
        Dialog dialog = new Dialog(context);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 80);
        binding.getRoot().setLayoutParams(layoutParams);
        // Both flags are false: setCancelable(false) blocks the back key and
        // setCanceledOnTouchOutside(false) blocks outside taps, leaving the listener as the only
        // way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // After show() the title is set and listener.onLoading runs synchronously on the same
        // thread with the already visible dialog, so long work started there has to run elsewhere
        // to keep the dialog responsive.
        dialog.show();

        //初始化UI数据--------------------------------------------------------------------------------------------------------------
        binding.title.setText(title);

        //执行事件------------------------------------------------------------------------------------------------------------
        listener.onLoading(dialog);
    }

    /**
     * Loading dialog with a tappable background. It is built like show_loading, then makes
     * binding.background visible and routes each tap on it to onBackgroud with the same dialog,
     * leaving the caller to decide what the tap does, including whether to dismiss.
     */
    public static void show_loadingback(Context context, String title, DialogUtil.onLoadingBackListener listener) {
        Dialog dialog = new Dialog(context);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 80);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //初始化UI数据--------------------------------------------------------------------------------------------------------------
        binding.background.setVisibility(View.VISIBLE);
        // Visibility is forced to VISIBLE here, whatever the layout declares, so the tappable
        // background always appears in this variant.
        binding.title.setText(title);

        //执行事件------------------------------------------------------------------------------------------------------------
        listener.onLoading(dialog);

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackgroud can fire on every tap until the dialog is dismissed, so a listener
                // that starts work here may be called more than once.
                listener.onBackgroud(dialog);
            }
        });
    }

    /**
     * Variant of show_loading that shows only the title: the msg view is removed from the layout,
     * and dismissing is again left to the listener.
     */
    public static void show_loading_title(Context context, String title, DialogUtil.onLoadingListener listener) {
        Dialog dialog = new Dialog(context);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 80);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //初始化UI数据--------------------------------------------------------------------------------------------------------------
        binding.msg.setVisibility(View.GONE);
        binding.title.setText(title);

        //执行事件------------------------------------------------------------------------------------------------------------
        listener.onLoading(dialog);
    }

    /**
     * Full-screen loading overlay with no text; the binding is never written after inflation, so
     * only what the mini layout itself declares is shown.
     */
    public static void show_loading_mini(Context context, DialogUtil.onLoadingListener listener) {
        Dialog dialog = new Dialog(context);
        DialogLoadingMiniBinding binding = DialogLoadingMiniBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // Both dimensions are MATCH_PARENT, unlike the screen-minus-margin width of the other
        // dialogs, so the root fills the dialog window.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // As with show_loading, the dialog cannot be cancelled, and the listener call after show()
        // is the caller's only handle for closing it.
        dialog.show();

        //执行事件------------------------------------------------------------------------------------------------------------
        listener.onLoading(dialog);
    }

    /**
     * Two-button confirmation that cannot be cancelled: positive dismisses and then calls
     * listener, negative only dismisses, so listener runs only on an explicit yes.
     */
    public static void show_confirm(Context context, String title, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogConfirmBinding binding = DialogConfirmBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Uses a 90 dp margin, 10 dp more than the alert and loading dialogs, so confirmations
        // render slightly narrower on the same screen.
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //初始化UI数据--------------------------------------------------------------------------------------------------------------
        binding.title.setText(title);

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onClick(view);
            }
        });
        binding.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Save-or-discard variant: positive carries the caller's label and calls saveListener, and the
     * negative button is relabelled and calls noSaveListener. Because this one is cancellable, a
     * back press or outside tap closes it with neither listener called, a third outcome the caller
     * has to treat as doing nothing.
     */
    public static void show_confirm(Context context, String title, String positive, View.OnClickListener saveListener, View.OnClickListener noSaveListener) {
        Dialog dialog = new Dialog(context);
        DialogConfirmBinding binding = DialogConfirmBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //初始化UI数据--------------------------------------------------------------------------------------------------------------
        binding.title.setText(title);
        binding.positive.setText(positive);
        // This fixed label overrides the text the negative button has in the layout, which the
        // one-listener show_confirm leaves untouched.
        binding.negative.setText("不保存");

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                saveListener.onClick(view);
            }
        });
        binding.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                noSaveListener.onClick(view);
            }
        });
    }

    /**
     * Confirmation shown after a save, closable by the ok button, a back press or an outside tap;
     * only the ok button reaches listener, and a null listener is accepted.
     */
    public static void show_save_done(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogSaveDoneBinding binding = DialogSaveDoneBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The null check lets callers pass null when they only need the dialog to close.
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }

    /**
     * Consent dialog with links to two agreement screens. Tapping a link starts that activity
     * while this dialog stays open, only yes reaches listener, and no just closes. The dialog
     * needs an activity window and the intents carry no FLAG_ACTIVITY_NEW_TASK, so context is
     * expected to be an Activity.
     */
    public static void show_read_privacy(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogReadPrivacyBinding binding = DialogReadPrivacyBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.appprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here, so after reading the agreement the user comes
                // back to the same consent choice.
                context.startActivity(new Intent(context, AppPrivacyActivity.class));
            }
        });
        binding.userprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, AppUserPrivacyActivity.class));
            }
        });
        binding.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss happens before the callback and a null listener is skipped, so yes
                // always closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        binding.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Launch-time version of the consent dialog: same links and yes handling, a 44 dp margin that
     * makes it wider, and a no button that ends the app instead of just closing.
     */
    public static void show_read_privacy_launch(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogReadPrivacyLaunchBinding binding = DialogReadPrivacyLaunchBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 44);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.appprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, AppPrivacyActivity.class));
            }
        });
        binding.userprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, AppUserPrivacyActivity.class));
            }
        });
        binding.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        binding.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // System.exit(0) terminates the whole process right after the dismiss, so no
                // listener is told about the refusal and nothing further in the app runs.
                System.exit(0);
            }
        });
    }

    /**
     * Agreement-acceptance dialog with one link to the VIP agreement. show_test_vip,
     * show_test_vip_main and show_pay_cancel_new open it on top of their own dialog when their
     * checkbox is not selected, passing a listener that completes their flow when yes is tapped.
     */
    public static void show_vip_privacy(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogVipPrivacyBinding binding = DialogVipPrivacyBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.vipprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link opens the agreement screen without closing this dialog, so the user can
                // return and still answer yes or no.
                context.startActivity(new Intent(context, AppVipPrivacyActivity.class));
            }
        });
        binding.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        binding.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No only closes this dialog; when it was opened by one of the checkbox flows, the
                // dialog underneath stays open with its checkbox still unselected.
                dialog.dismiss();
            }
        });
    }

    /**
     * Explains a missing camera permission: ok opens the permission settings through
     * Tool.toPermissionSetting, no just closes, and the caller gets no callback either way.
     */
    public static void show_camera_permission(Context context) {
        Dialog dialog = new Dialog(context);
        DialogCameraPermissionBinding binding = DialogCameraPermissionBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings are requested first and the dialog is dismissed right after, so
                // returning to the app does not find the prompt still open.
                Tool.toPermissionSetting(context);
                dialog.dismiss();
            }
        });
        binding.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reuses the camera-permission layout and changes none of its text, so it shows that layout's
     * wording; the difference is that ok dismisses and calls listener, if given, instead of
     * opening settings.
     */
    public static void show_write_permission(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogCameraPermissionBinding binding = DialogCameraPermissionBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        binding.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Rating prompt with two outcomes: positive dismisses and calls listener if one was given, and
     * negative stores the boolean key good as true and closes.
     */
    public static void show_go_good(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogGoGoodBinding binding = DialogGoGoodBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        binding.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the negative button writes this flag in this method, before dismissing; the
                // positive path leaves the stored value as it was.
                SharedPreferencesUtil.putBoolean("good", true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Trial offer with a yearly-renewal notice. Accepting requires the agreement checkbox: ok
     * reads its selected state and, when it is unselected, opens show_vip_privacy instead of
     * proceeding; accepting there selects the box, closes this dialog and calls listener. Close
     * dismisses without any callback.
     */
    public static void show_test_vip(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogTestVipBinding binding = DialogTestVipBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //初始化UI数据--------------------------------------------------------------------------------------------------------------

        //html : <font color=\"#EA482D\">《会员协议》</font>，试用到期后自动续费 ¥98/年，可随时取消
        SpannableString spannableString = new SpannableString("同意《会员协议》，试用到期后自动续费 ¥98/年，可随时取消");
        // index and index_last bound the span as [2, 8): the two-character opening word is skipped
        // and the six characters of the bracketed agreement title, brackets included, become the
        // link. Changing the sentence text means recounting these offsets.
        int index = 2;
        int index_last = 8;
        // Tapping the linked title opens the VIP agreement screen without closing this dialog.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                context.startActivity(new Intent(context, AppVipPrivacyActivity.class));
            }

            // Overriding updateDrawState without calling super skips ClickableSpan's default link
            // styling, so the link colour comes only from the ForegroundColorSpan below and no
            // underline is drawn.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span; the string
        // never changes here, so the flag only fixes the range.
        spannableString.setSpan(clickableSpan, index, index_last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colouring the same [2, 8) range as the click span makes exactly the clickable characters
        // stand out in that colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EA482D")), index, index_last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txt.setText(spannableString);
        // LinkMovementMethod is what routes touches on the TextView to the ClickableSpan; without
        // it the title would be coloured but would not respond.
        binding.txt.setMovementMethod(LinkMovementMethod.getInstance());
        // #00000000 is ARGB with zero alpha, so the text view paints no visible highlight over the
        // link when it is pressed.
        binding.txt.setHighlightColor(Color.parseColor("#00000000"));


        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!binding.checkbox.isSelected()) {
                    binding.checkbox.setSelected(true);
                } else {
                    binding.checkbox.setSelected(false);
                }
            }
        });
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the box unselected, the agreement dialog opens over this one and nothing
                // else happens until the user answers there.
                if (!binding.checkbox.isSelected()) {
                    DialogUtil.show_vip_privacy(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Selecting the box records the acceptance on this dialog too; the
                            // listener then receives the agreement dialog's yes button as its
                            // view, not this dialog's ok button.
                            binding.checkbox.setSelected(true);
                            dialog.dismiss();
                            if (null != listener) {
                                listener.onClick(view);
                            }
                        }
                    });
                } else {
                    // Box already selected: close and call listener directly, with ok as the view.
                    dialog.dismiss();
                    if (null != listener) {
                        listener.onClick(view);
                    }
                }
            }
        });
        // Close only dismisses; the checkbox state and the listener are left untouched.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Monthly-price twin of show_test_vip with the same checkbox gating and agreement link; apart
     * from the sentence text, only the ok button label differs, set below before its listener is
     * attached.
     */
    public static void show_test_vip_main(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogTestVipBinding binding = DialogTestVipBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //初始化UI数据--------------------------------------------------------------------------------------------------------------

        //html : <font color=\"#EA482D\">《会员协议》</font>，试用到期后自动续费 ¥45/月，可随时取消
        SpannableString spannableString = new SpannableString("同意《会员协议》，试用到期后自动续费 ¥45/月，可随时取消");
        // The opening two characters and the bracketed title are the same as in show_test_vip, so
        // the [2, 8) range still covers exactly the title.
        int index = 2;
        int index_last = 8;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                context.startActivity(new Intent(context, AppVipPrivacyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, index, index_last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EA482D")), index, index_last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txt.setText(spannableString);
        binding.txt.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txt.setHighlightColor(Color.parseColor("#00000000"));


        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!binding.checkbox.isSelected()) {
                    binding.checkbox.setSelected(true);
                } else {
                    binding.checkbox.setSelected(false);
                }
            }
        });
        // Overrides the layout's ok label for this entry point only; show_test_vip keeps the
        // layout text.
        binding.ok.setText("立即体验并开通");
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!binding.checkbox.isSelected()) {
                    DialogUtil.show_vip_privacy(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            binding.checkbox.setSelected(true);
                            dialog.dismiss();
                            if (null != listener) {
                                listener.onClick(view);
                            }
                        }
                    });
                } else {
                    dialog.dismiss();
                    if (null != listener) {
                        listener.onClick(view);
                    }
                }
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Age picker offering 20 to 90 in steps of ten, starting on 50. Positive reports the current
     * choice through selectListener.onSelect and then closes, while negative, a back press or an
     * outside tap close without a callback.
     */
    public static void show_old_age(Context context, DialogUtil.onSelectListener selectListener) {
        Dialog dialog = new Dialog(context);
        DialogOldAgeSelectBinding binding = DialogOldAgeSelectBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //初始化UI数据--------------------------------------------------------------------------------------------------------------
        List<String> list = new ArrayList<>();
        list.add("20");
        list.add("30");
        list.add("40");
        list.add("50");
        list.add("60");
        list.add("70");
        list.add("80");
        list.add("90");
        binding.picker.setData(list);
        // The preset string matches the initial value stored in select below, so a user who never
        // scrolls still gets 50.
        binding.picker.setSelected("50");
        // A one-element array gives the anonymous listener a slot it can write, because inner
        // classes may only capture effectively final locals; the array reference stays fixed while
        // its element changes.
        int[] select = {50};
        binding.picker.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Every list entry is a decimal string, so parseInt turns the picked text into the
                // number reported; scrolling to "70" sets select[0] to 70.
                select[0] = Integer.parseInt(text);
            }
        });

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike most handlers here, the callback runs before dismiss, and it receives the
                // last value recorded by onSelect.
                selectListener.onSelect(select[0]);
                dialog.dismiss();
            }
        });
        binding.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the position of the first list entry equal to item, or 0 when none matches. For
     * ["20","30","40"], "30" gives 1 and "35" gives 0, the same result as a match at the head. A
     * null item never matches and gives 0, while a null entry in the list throws
     * NullPointerException at equals.
     */
    public static int indexWhatList(String item, List<String> list) {
        for (String string : list) {
            if (string.equals(item)) {
                // indexOf scans again from the start and stops at the first equal entry, which is
                // the one the loop just found, so duplicates report their first position.
                return list.indexOf(string);
            }
        }
        return 0;
    }

    /**
     * Handed the loading dialog right after it is shown; the implementation owns dismissing it
     * because the dialog itself offers no way to close.
     */
    public interface onLoadingListener {
        void onLoading(Dialog dialog);
    }

    /**
     * Used by show_loadingback: onLoading runs once after show, and onBackgroud runs on each
     * background tap, both with the same dialog instance.
     */
    public interface onLoadingBackListener {
        void onLoading(Dialog dialog);

        void onBackgroud(Dialog dialog);
    }

    /**
     * Carries an int choice: the picked age in show_old_age, and in show_sharewx a share target
     * code of 0, 1 or 2 despite the parameter name.
     */
    public interface onSelectListener {
        void onSelect(int age);
    }

    /**
     * Cancellable prompt whose ok button closes it and opens VipCenterActivity from context;
     * negative, a back press or an outside tap only close it.
     */
    public static void show_vip_alert(Context context) {
        Dialog dialog = new Dialog(context);
        DialogVipAlertBinding binding = DialogVipAlertBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the activity starts, so it does not stay open
                // behind the new screen.
                context.startActivity(new Intent(context, VipCenterActivity.class));
            }
        });
        binding.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Share bottom sheet set up like show_image_select. Each of its three share buttons dismisses
     * and then reports a fixed code to listener.onSelect: 0 for shareWx, 1 for shareWxcircle and 2
     * for shareOther. Close, a back press or an outside tap report nothing.
     */
    public static void show_sharewx(Context context, DialogUtil.onSelectListener listener) {
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogSharewxBinding binding = DialogSharewxBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Unlike show_image_select this shows before the listeners are set; taps are handled later
        // on the main thread, so the buttons are wired by the time one can arrive.
        bottomDialog.show();

        //监听UI事件------------------------------------------------------------------------------------------------------------------
        binding.shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                listener.onSelect(0);
            }
        });
        binding.shareWxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                listener.onSelect(1);
            }
        });
        binding.shareOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                listener.onSelect(2);
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Cancellable two-button prompt: positive dismisses and calls listener, while negative, a back
     * press or an outside tap close with no callback.
     */
    public static void show_bind_phone(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogBindPhoneBinding binding = DialogBindPhoneBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //监听UI------------------------------------------------------------------------------------------------------------------
        binding.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onClick(view);
            }
        });
        binding.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Offer dialog with a fresh 24-hour countdown. Each tick passes the remaining milliseconds to
     * AiApplication.setCountDownMils and shows them as hours, minutes and seconds; when the timer
     * runs out, a full day is written back and the dialog closes itself. Back press and outside
     * taps are disabled.
     */
    public static void show_pay_hb_month(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogPayHbMonthBinding binding = DialogPayHbMonthBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // The root's params are read and set back unchanged, so unlike the sized dialogs above
        // this one keeps the width setContentView gave it.
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 倒计时总时间为24小时
        long countDownMils = 24 * 60 * 60 * 1000;
        // 设置倒计时间隔为1s
        long countDownInterval = 1000;
        // 倒计时时间，总毫秒时间，间隔时间
        CountDownTimer countDownTimer = new CountDownTimer(countDownMils, countDownInterval) {
            // CountDownTimer delivers onTick about once per second on the thread that created it,
            // here the one showing the dialog, so writing binding.txt directly works.
            @Override
            public void onTick(long millisUntilFinished) {
                // Passing the remainder on every tick keeps the shared value within about a second
                // of the timer, whichever way the dialog later closes.
                AiApplication.setCountDownMils(millisUntilFinished);
                // 将剩余毫秒拆分成天、小时、分、秒
                long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                // For 3,725,000 ms: 0 days, 1 hour, 2 minutes, 5 seconds, shown as "01:02:05". The
                // constant 24 * 60 * 60 * 1000 is 86,400,000, inside int range, so the int product
                // does not overflow before it widens to long.
                long dayRest = millisUntilFinished - (days * 24 * 60 * 60 * 1000);
                long hours = dayRest / (60 * 60 * 1000);
                long hourRest = dayRest - (hours * 60 * 60 * 1000);
                long minutes = hourRest / (60 * 1000);
                long minuteRest = hourRest - (minutes * 60 * 1000);
                long seconds = minuteRest / 1000;
                // Values under 10 get a leading "0" and days are computed but not printed; since
                // the countdown starts at one day, the first tick, just under 86,400,000 ms, reads
                // 23:59:59.
                String text = String.format("剩余时间： %s:%s:%s",
                        hours < 10 ? "0" + hours : hours,// 小时
                        minutes < 10 ? "0" + minutes : minutes,// 分
                        seconds < 10 ? "0" + seconds : seconds   // 秒
                );
                binding.txt.setText(text);
            }

            @Override
            public void onFinish() {
                // 倒计时结束
                AiApplication.setCountDownMils(24 * 60 * 60 * 1000);
                // A full day is written back before dismissing, so the shared value no longer
                // holds the last tick once the timer has run out.
                dialog.dismiss();
            }
        };
        // The timer starts only after show(), so the first tick writes into a visible text view.
        countDownTimer.start();
        // Both buttons stop the timer, so the stored remaining time stays at the last tick.
        binding.confirm.setOnClickListener(v -> {
            // Cancelling first means no later tick or onFinish can overwrite the shared value
            // after the user has chosen.
            countDownTimer.cancel();
            dialog.dismiss();
            listener.onClick(v);
        });
        binding.close.setOnClickListener(v -> {
            countDownTimer.cancel();
            dialog.dismiss();
        });
    }

    /**
     * Offer dialog without a timer: confirm dismisses and calls listener, close only dismisses,
     * and back press and outside taps are disabled.
     */
    public static void show_pay_hb_year(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogPayHbYearBinding binding = DialogPayHbYearBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // As in show_pay_hb_month, the params are put back unmodified, so the width stays at what
        // setContentView assigned.
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        binding.confirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        binding.close.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Two-way choice that cannot be cancelled: confirm calls listener and cancel calls
     * cancelListener, each after dismissing, so leaving through the dialog's own buttons always
     * runs exactly one of the two callbacks.
     */
    public static void show_pay_cancel(Context context, View.OnClickListener listener, View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog(context);
        DialogPayCancelBinding binding = DialogPayCancelBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        binding.confirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        binding.cancel.setOnClickListener(v -> {
            dialog.dismiss();
            cancelListener.onClick(v);
        });
    }

    /**
     * Retention offer that resumes the shared countdown and gates confirmation on an agreement
     * checkbox. The timer starts from AiApplication.getCountDownMils, writes the remainder back
     * each tick, and on finish writes a full day and closes the dialog. Confirm proceeds at once
     * when check is selected; otherwise it opens show_vip_privacy and completes through
     * checkListener only if the user accepts there.
     */
    public static void show_pay_cancel_new(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogPayCancelNewBinding binding = DialogPayCancelNewBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        binding.getRoot().setLayoutParams(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 设置倒计时的总时间为，读取总毫秒时间
        long countDownMils = AiApplication.getCountDownMils();
        // A value of zero or less leaves nothing to resume, so a full day is used; if
        // getCountDownMils instead returns 3,725,000 ms, the first tick shows 00:01:02:05.
        if (countDownMils <= 0) {
            // 没有剩余时间时默认24小时
            countDownMils = 24 * 60 * 60 * 1000;
        }
        // 设置倒计时间隔为1s
        long countDownInterval = 1000;
        // 倒计时时间，总毫秒时间，间隔时间
        CountDownTimer countDownTimer = new CountDownTimer(countDownMils, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Writing back on each tick lets a later call resume from this point if this
                // dialog is closed early.
                AiApplication.setCountDownMils(millisUntilFinished);
                // 将剩余毫秒拆分成天、小时、分、秒
                long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                // Same split as in show_pay_hb_month. For 90,061,000 ms: 1 day, 1 hour, 1 minute,
                // 1 second.
                long dayRest = millisUntilFinished - (days * 24 * 60 * 60 * 1000);
                long hours = dayRest / (60 * 60 * 1000);
                long hourRest = dayRest - (hours * 60 * 60 * 1000);
                long minutes = hourRest / (60 * 1000);
                long minuteRest = hourRest - (minutes * 60 * 1000);
                long seconds = minuteRest / 1000;
                // Unlike the monthly dialog this also shows days, always prefixed with a single
                // "0": 0 days reads 00 and 1 day reads 01, so 86,399,000 ms shows 00:23:59:59.
                String text = String.format("倒计时 %s:%s:%s:%s",
                        "0" + days,// 天
                        hours < 10 ? "0" + hours : hours,// 小时
                        minutes < 10 ? "0" + minutes : minutes,// 分
                        seconds < 10 ? "0" + seconds : seconds   // 秒
                );
                binding.txt.setText(text);
            }

            @Override
            public void onFinish() {
                // 倒计时结束
                AiApplication.setCountDownMils(24 * 60 * 60 * 1000);
                // Written before dismissing, so the next show_pay_cancel_new starts from a full
                // day rather than from a finished timer.
                dialog.dismiss();
            }
        };
        countDownTimer.start();
        // Tapping check toggles its selected flag, which the confirm handler reads.
        binding.check.setOnClickListener(v -> {
            binding.check.setSelected(!binding.check.isSelected());
        });
        // Opens the agreement screen over this dialog; the timer keeps running while it is shown.
        binding.accord.setOnClickListener(v -> {
            context.startActivity(new Intent(context, AppVipPrivacyActivity.class));
        });
        // Shared completion path for both confirm outcomes. Selecting check records the acceptance
        // when this is reached through the agreement dialog and changes nothing when it was
        // already selected; the timer is cancelled before dismiss so no further tick writes the
        // shared value.
        View.OnClickListener checkListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.check.setSelected(true);
                countDownTimer.cancel();
                dialog.dismiss();
                listener.onClick(v);
            }
        };
        binding.confirm.setOnClickListener(v -> {
            if (!binding.check.isSelected()) {
                // The agreement dialog opens on top while this one and its timer stay active; if
                // the user taps no there, this dialog remains with check still unselected.
                DialogUtil.show_vip_privacy(context, checkListener);
            } else {
                checkListener.onClick(v);
            }
        });
        // Close stops the timer first, so the shared remainder stays at the last tick for the next
        // show_pay_cancel_new to resume from.
        binding.close.setOnClickListener(v -> {
            countDownTimer.cancel();
            dialog.dismiss();
        });
    }
}
