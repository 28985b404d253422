/*
 * Loads the page at Constract.VIP_PRIVACY into the layout's web view and offers a close button
 * that finishes the activity.
 */
package com.solrinor.aiimage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.databinding.ActivityAppVipPrivacyBinding;
import com.solrinor.aiimage.ui.base.BaseActivity;

public class AppVipPrivacyActivity extends BaseActivity<ActivityAppVipPrivacyBinding> {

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
    }

    @Override
    public void initAction() {
        WebSettings webSettings = binding.web.getSettings();
        // Overview mode together with a wide viewport makes the page load zoomed out, so its
        // content fits the screen width instead of rendering at its design width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The web view's application cache is switched off for this page.
        webSettings.setAppCacheEnabled(false);
        binding.web.setBackgroundColor(0); // 设置背景透明
        binding.web.loadUrl(Constract.VIP_PRIVACY);
    }
}
