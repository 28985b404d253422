/*
 * Shows the user's VIP payment records in a list. initAction builds an adapter over the list
 * field, attaches it to the RecyclerView and then calls getData. The VipRecordHistory callback
 * refills that same list and notifies the adapter. An empty result shows a toast and leaves the
 * list as it was.
 */
package com.solrinor.aiimage.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adapter.CommonRecyclerAdapter;
import com.solrinor.aiimage.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.aiimage.bean.VipRecord;
import com.solrinor.aiimage.databinding.ActivityVipHistoryBinding;
import com.solrinor.aiimage.executor.vip.VipRecordHistory;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class VipHistoryActivity extends BaseActivity<ActivityVipHistoryBinding> {
    private CommonRecyclerAdapter<VipRecord> adapter;
    /**
     * Rows come from this list; getData changes it in place with clear and addAll, then calls
     * notifyDataSetChanged.
     */
    private List<VipRecord> list = new ArrayList<>();

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initAction() {
        adapter = new CommonRecyclerAdapter<VipRecord>(context, R.layout.item_vip_history, list) {
            @Override
            public void convert(RecyclerHolder holder, VipRecord vipRecord, int position) {
                holder.setText(R.id.subject, vipRecord.getSubject());
                // Type 0 is a direct payment labelled by way: 0 is Alipay and any other way is
                // WeChat Pay. Any non-zero type reads as an Alipay automatic deduction; for
                // example type 0, way 1, num 30 gives the WeChat Pay label ending in "30元".
                if (vipRecord.getType() == 0) {
                    if (vipRecord.getWay() == 0) {
                        holder.setText(R.id.payway, "支付宝支付" + vipRecord.getNum() + "元");
                    } else {
                        holder.setText(R.id.payway, "微信支付" + vipRecord.getNum() + "元");
                    }
                } else {
                    holder.setText(R.id.payway, "支付宝自动代扣" + vipRecord.getNum() + "元");
                }
                holder.setText(R.id.time, vipRecord.getTime());
                holder.setText(R.id.numstr, "￥" + vipRecord.getNum());
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Called after the adapter is attached, so the notify in onSucceed reaches a bound
        // adapter.
        getData();
    }

    private void getData() {
        new VipRecordHistory() {
            @Override
            public void onFails(int errorCode) {
                // A failure shows the cause of its error code, not the "no records" of an empty
                // result.
                DialogUtil.showToastCenter(context, ErrorCode.getCause(errorCode));
            }

            @Override
            public void onSucceed(List<VipRecord> res) {
                // Returns before clear(), so an empty result does not wipe records already on
                // screen.
                if (res.isEmpty()) {
                    DialogUtil.showToastCenter(context, "暂无充值记录~");
                    return;
                }
                list.clear();
                list.addAll(res);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(v -> finish());
    }
}
