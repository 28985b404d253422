/*
 * Displays a screen whose only behaviour is a close button that finishes the activity; the other
 * two base-class hooks are left empty.
 */
package com.solrinor.aiimage.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.aiimage.databinding.ActivityAppUserLogoutBinding;
import com.solrinor.aiimage.ui.base.BaseActivity;

public class AppUserLogoutActivity extends BaseActivity<ActivityAppUserLogoutBinding> {

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen started this one, and no result is set.
                finish();
            }
        });
    }

    @Override
    public void initAction() {

    }
}
