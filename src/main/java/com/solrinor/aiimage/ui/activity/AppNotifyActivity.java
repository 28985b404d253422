/*
 * Shows and flips the "switchernotify" preference, which defaults to false; the switch's selected
 * state always mirrors the stored value.
 */
package com.solrinor.aiimage.ui.activity;

import android.os.Bundle;

import com.solrinor.aiimage.databinding.ActivityAppNotifyBinding;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

public class AppNotifyActivity extends BaseActivity<ActivityAppNotifyBinding> {
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(v -> finish());
        // The value is flipped in storage first and then read back, so the view shows what was
        // actually saved.
        binding.switchs.setOnClickListener(v->{
            if (SharedPreferencesUtil.getBoolean("switchernotify",false))
                SharedPreferencesUtil.putBoolean("switchernotify",false);
            else
                SharedPreferencesUtil.putBoolean("switchernotify",true);
            binding.switchs.setSelected(SharedPreferencesUtil.getBoolean("switchernotify",false));
        });
    }

    @Override
    public void initAction() {
        binding.switchs.setSelected(SharedPreferencesUtil.getBoolean("switchernotify",false));
    }
}
