/*
 * Login entry screen that toggles the privacy checkbox and opens LoginActivity for phone-and-code
 * login; initAction does nothing.
 */
package com.solrinor.aiimage.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.aiimage.databinding.ActivityLoginAuthBinding;
import com.solrinor.aiimage.ui.base.BaseActivity;

public class LoginAuthActivity extends BaseActivity<ActivityLoginAuthBinding> {
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {
        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox's selected flag holds consent, and tapping the privacy text flips
                // it.
                if (!binding.checkbox.isSelected()) {
                    binding.checkbox.setSelected(true);
                } else {
                    binding.checkbox.setSelected(false);
                }
            }
        });
        binding.loginOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the SMS-code login screen; this screen stays beneath it in the back stack.
                startActivity(LoginActivity.class);
            }
        });
    }

    @Override
    public void initAction() {

    }
}
