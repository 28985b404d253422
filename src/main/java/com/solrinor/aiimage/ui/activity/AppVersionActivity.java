/*
 * Shows the app's version screen and compares the installed package's version code with the code
 * returned by the appVersion request. On opening, initAction sends that request and reveals the
 * hasUpdate marker only when the server's code is higher. The update button sends it again, then
 * either opens a dialog with the new version's name, change log and download link or alerts that
 * the app is current. A third button opens the app's store listing. Each callback checks
 * isDestroyed first, so a response that arrives after the screen has closed touches no views.
 */
package com.solrinor.aiimage.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.solrinor.aiimage.bean.App;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.databinding.ActivityAppVersionBinding;
import com.solrinor.aiimage.databinding.DialogUpdateAlertBinding;
import com.solrinor.aiimage.executor.appVersion;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.Tool;

public class AppVersionActivity extends BaseActivity<ActivityAppVersionBinding> {

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
        binding.rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtil.show_alert(context , "您的手机没有安装Android应用市场");
                }

            }
        });
    }

    @Override
    public void initAction() {
        binding.version.setText("2.0");
        new appVersion(){
            @Override
            public void onSucceed(Response resp) {
                if(isDestroyed())return;
                // resp.getData() is serialised to JSON and parsed again, so whatever generic
                // object the response holds is mapped field by field onto App.
                App app = new Gson().fromJson(new Gson().toJson(resp.getData()), App.class);
                int verCode = Tool.getPackageVersionCode(context, "com.solrinor.aiimage");
                // A code of -1 ends the check quietly, with no marker or message.
                if(verCode == -1)return;
                final String version = app.getVersionCode();
                // Codes are compared as integers: server "12" against installed 11 shows the
                // marker, and equal codes show nothing. A non-numeric code makes parseInt throw
                // NumberFormatException.
                if(Integer.parseInt(version) > verCode){
                    binding.hasUpdate.setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    /**
     * Performs the same lookup as initAction but reports the outcome to the user: an update
     * dialog, an up-to-date alert, or, from onFails, an alert with the cause for the error code.
     */
    private void checkUpdate(){
        new appVersion(){
            @Override
            public void onSucceed(Response resp) {
                if(isDestroyed())return;
                App app = new Gson().fromJson(new Gson().toJson(resp.getData()), App.class);
                int verCode = Tool.getPackageVersionCode(context, "com.solrinor.aiimage");
                if(verCode == -1)return;
                final String version = app.getVersionCode();
                if(Integer.parseInt(version) > verCode){
                    final Dialog mDialog = new Dialog(context);
                    DialogUpdateAlertBinding dialogbinding = DialogUpdateAlertBinding.inflate(LayoutInflater.from(context));
                    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mDialog.setContentView(dialogbinding.getRoot());
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    ViewGroup.LayoutParams params= dialogbinding.getRoot().getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // The width is the screen width less the pixel size of 90 dp, so the dialog
                    // leaves that much horizontal space uncovered; the height follows the content.
                    params.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 90);
                    dialogbinding.getRoot().setLayoutParams(params);
                    // Touches outside the dialog are ignored, but the back key can still cancel it
                    // because setCancelable is left at its default.
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.show();
                    dialogbinding.tv1.setText("检测到最新版本:"+app.getAppVersion());
                    // The change log marks line breaks with the literal text %n, and these are
                    // turned into real newlines here.
                    dialogbinding.msg.setText(app.getAppLog().replaceAll("%n", "\n"));
                    dialogbinding.update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the server's download URL in any app that handles it. The
                            // dialog stays open behind that app.
                            Uri uri = Uri.parse(app.getAppHttpUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });
                }else {
                    DialogUtil.show_alert(context , "当前已是最新版本");
                }
            }

            @Override
            public void onFails(int code) {
                if(isDestroyed())return;
                DialogUtil.show_alert(context , ErrorCode.getCause(code));
            }
        }.execute();
    }
}
