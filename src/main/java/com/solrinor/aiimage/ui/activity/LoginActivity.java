/*
 * Phone-and-SMS-code login screen. The send button requests a code and starts a 60-second
 * countdown on itself. Text watchers enable the login button only while both fields hold text. The
 * login button validates the number, the code and privacy consent in turn before calling doLogin.
 * doLogin takes one of two routes, depending on whether a stored username exists that is not a
 * mobile number: it binds this phone to that username, or it performs a plain login. The timeCount
 * field is shared by the send button, initAction and onDestroy, so both of its users depend on
 * initAction having created it first.
 */
package com.solrinor.aiimage.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.databinding.ActivityLoginBinding;
import com.solrinor.aiimage.executor.user.UserLogin;
import com.solrinor.aiimage.executor.user.UserSendSms;
import com.solrinor.aiimage.executor.user.UserVisitorBindPhone;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.Activate;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.Tool;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Countdown that locks the send-code button between requests. It is created in initAction and
     * cancelled in onDestroy, so any listener that touches it assumes initAction has already run.
     */
    private TimeCount timeCount;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox's selected flag is the consent state that the login button checks,
                // and tapping the privacy text flips it.
                if (!binding.checkbox.isSelected()) {
                    binding.checkbox.setSelected(true);
                } else {
                    binding.checkbox.setSelected(false);
                }
            }
        });

        //发送验证码
        binding.sendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected here. The number format is not checked before
                // requesting a code, unlike on the login path.
                if (binding.phone.getText().toString().equals("")) {
                    Toast.makeText(context, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before the request returns, so the first onTick locks the
                // button while the request is still in flight. A failure resets it below.
                timeCount.start();
                DialogUtil.show_loading_mini(context, new DialogUtil.onLoadingListener() {
                    @Override
                    public void onLoading(Dialog dialog) {
                        new UserSendSms(binding.phone.getText().toString()) {
                            @Override
                            public void onSucceed(Response data) {
                                dialog.dismiss();
                                DialogUtil.show_alert(context, "验证码已发送!");
                            }

                            @Override
                            public void onFails(int code) {
                                dialog.dismiss();
                                DialogUtil.show_alert(context, ErrorCode.getCause(code));
                                // Calling onFinish directly restores the button's clickability,
                                // text and opacity at once. cancel then stops pending ticks so a
                                // later onTick cannot lock it again.
                                timeCount.onFinish();
                                timeCount.cancel();
                            }
                        }.execute();
                    }
                });
            }
        });

        //填写框监听
        binding.sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both fields share checkFill, so editing either one re-evaluates whether login is
                // enabled.
                checkFill();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkFill();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        //登录按钮
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty phone, then a number rejected by Tool.isMobiles, then
                // an empty code, then consent. The first failure shows a dialog and stops.
                if (binding.phone.getText().toString().equals("")) {
                    DialogUtil.show_alert(context, "请输入您的手机号!");
                    return;
                }
                if (!Tool.isMobiles(binding.phone.getText().toString())) {
                    DialogUtil.show_alert(context, "请输入正确的手机号!");
                    return;
                }
                if (binding.sms.getText().toString().equals("")) {
                    DialogUtil.show_alert(context, "请输入验证码!");
                    return;
                }
                if (!binding.checkbox.isSelected()) {
                    // Without consent, the privacy dialog is shown. Its confirm listener marks the
                    // checkbox and logs in, so accepting there counts as consenting.
                    DialogUtil.show_read_privacy(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.checkbox.setSelected(true);
                            doLogin();
                        }
                    });
                    return;
                }
                doLogin();
            }
        });

        binding.userpri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppUserPrivacyActivity.class);
            }
        });


        binding.apppri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppPrivacyActivity.class);
            }
        });
    }

    /*---执行登录操作--*/
    private void doLogin() {
        DialogUtil.show_loading_mini(context, new DialogUtil.onLoadingListener() {
            @Override
            public void onLoading(Dialog dialog) {
                // A non-empty stored username that fails Tool.isMobiles routes to
                // UserVisitorBindPhone. An empty username, or one that is a mobile number, routes
                // to UserLogin. Example: "" goes to UserLogin.
                String username=SharedPreferencesUtil.getString("username","");
                if(!username.equals("")&&!Tool.isMobiles(username)){
                    new UserVisitorBindPhone(username,1,binding.phone.getText().toString(),binding.sms.getText().toString()){
                        @Override
                        public void onSucceed(Response data) {
                            dialog.dismiss();
                            new Activate().register();
                            finish();
                        }

                        @Override
                        public void onFails(int code) {
                            dialog.dismiss();
                            DialogUtil.show_alert(context,ErrorCode.getCause(code));
                        }
                    }.execute();
                }else{
                    new UserLogin(binding.phone.getText().toString(), binding.sms.getText().toString()) {
                        @Override
                        public void onSucceed(Response data) {
                            dialog.dismiss();
                            // Success is confirmed by a dialog, and the screen closes only when
                            // the dialog's button is tapped.
                            DialogUtil.show_alert(context, "登录成功", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onFails(int code) {
                            dialog.dismiss();
                            DialogUtil.show_alert(context, ErrorCode.getCause(code));
                        }
                    }.execute();
                }
            }
        });
    }

    @Override
    public void initAction() {
        // 60,000 ms in total with 1,000 ms ticks, so the button counts down whole seconds for
        // about a minute before onFinish restores it.
        timeCount = new TimeCount(60 * 1000, 1 * 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they no longer update the send button after the activity is
        // destroyed.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * Dims the login button to 30% opacity and disables it unless both phone and code are
     * non-empty. A field holding only spaces still counts as filled.
     */
    public void checkFill() {
        if (!binding.phone.getText().toString().equals("") && !binding.sms.getText().toString().equals("")) {
            binding.login.setAlpha(1f);
            binding.login.setEnabled(true);
        } else {
            binding.login.setAlpha(0.3f);
            binding.login.setEnabled(false);
        }
    }

    /**
     * Inner class so its callbacks can reach the activity's binding. onTick locks and labels the
     * send button, and onFinish unlocks it with a retry label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            binding.sendSms.setClickable(true);
            binding.sendSms.setText("重新获取");
            binding.sendSms.setAlpha(1.0f);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.sendSms.setClickable(false);
            // Integer division truncates: 45,500 ms remaining shows "45s".
            binding.sendSms.setText(millisUntilFinished / 1000 + "s");
            binding.sendSms.setAlpha(0.4f);
        }
    }
}
