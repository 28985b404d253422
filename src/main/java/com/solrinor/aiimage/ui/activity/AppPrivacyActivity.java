/*
 * Displays the privacy page at Constract.APP_PRIVACY in a web view that fits the page to the
 * screen width, with no app cache and a transparent background.
 */
package com.solrinor.aiimage.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.databinding.ActivityAppPrivacyBinding;
import com.solrinor.aiimage.ui.base.BaseActivity;

public class AppPrivacyActivity extends BaseActivity<ActivityAppPrivacyBinding> {
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(v->finish());
    }

    @Override
    public void initAction() {
        WebSettings webSettings = binding.web.getSettings();
        // Wide viewport plus overview mode makes the page zoom out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        // 0x00 as an ARGB colour is fully transparent, so the layout behind shows through.
        binding.web.setBackgroundColor(0x00);
        binding.web.loadUrl( Constract.APP_PRIVACY);
    }
}
