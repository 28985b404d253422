/*
 * Receives the WeChat payment result, shows success or failure on screen, and reports it to the
 * rest of the app over EventBus when the user taps done. The SDK handle is created in onStart and
 * given the launching intent, and onNewIntent replaces the intent and hands it over again. onResp
 * sets paystate, which the click handler then reads to choose the event.
 */
package com.solrinor.aiimage.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.databinding.ActivityWxPayEntryBinding;
import com.solrinor.aiimage.event.Event;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity<ActivityWxPayEntryBinding> implements IWXAPIEventHandler {//微信支付回调
    private IWXAPI wxAPI;
    /**
     * Stays false until a pay response with errCode 0 arrives, so tapping done before any response
     * posts the failure event.
     */
    private boolean paystate = false;
    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilt on each start, and the current intent is handled again each time.
        wxAPI = WXAPIFactory.createWXAPI(this, Constract.WX_APPID);
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initAction() {


    }

    @Override
    public void initClick() {
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(paystate){
                    EventBus.getDefault().post(Event.getInstance(Constract.EVENT_PAYSUCCESS));
                    finish();
                }else{
                    EventBus.getDefault().post(Event.getInstance(Constract.EVENT_PAYFAIL));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that a later onStart handles this newer intent rather than the original one.
        setIntent(intent);
        wxAPI.handleIntent(intent, this);

    }


    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // Responses of any other type leave the screen and paystate unchanged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only 0 counts as success; every other code is shown as failure.
            if (resp.errCode == 0) {
                binding.colorstate.setImageResource(R.drawable.ic_color_ok);
                binding.paystate.setText("支付成功");
                paystate = true;
            } else {
                binding.colorstate.setImageResource(R.drawable.ic_color_error);
                binding.paystate.setText("支付失败");
                paystate = false;

            }

        }

    }
}
