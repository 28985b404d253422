/*
 * Complaint form with seven fixed reasons shown as checkboxes, a detail text, a required phone
 * number and up to three pictures from the album. Checkbox listeners keep checkedReasons in step
 * with the list, and onActivityResult adds the picked files to pics. Submit validates the form,
 * then runs a SyncUser call under a small loading dialog. Success and failure end alike: after 2.5
 * seconds a thank-you alert closes the screen.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adapter.CommonRecyclerAdapter;
import com.solrinor.aiimage.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.databinding.ActivityAppReportBinding;
import com.solrinor.aiimage.executor.user.SyncUser;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.Tool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppReportActivity extends BaseActivity<ActivityAppReportBinding> {
    /**
     * Rows as JSON objects holding an id equal to the row position and a title.
     */
    private final List<JSONObject> reasons = new ArrayList<>();
    /**
     * Ids of the currently checked reasons, in the order they were checked.
     */
    private final List<Integer> checkedReasons = new ArrayList<>();
    private CommonRecyclerAdapter<File> picAdapter;
    /**
     * Picked picture files; Album limits each pick so the total stays at three or fewer.
     */
    private final List<File> pics = new ArrayList<>();

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(v -> finish());
        binding.picAdd.setOnClickListener(v -> Album());
        binding.submit.setOnClickListener(v -> {
            if (checkedReasons.size() == 0) {
                DialogUtil.showToastCenterNoIcon(context, "请至少选择一个投诉原因");
                return;
            }
            String detail = binding.detail.getText().toString().trim();
            // Id 6 is the seventh title built in initAction, the "other" reason, and it requires a
            // detail text.
            if (checkedReasons.contains(6)&&"".equals(detail)) {
                DialogUtil.showToastCenterNoIcon(context, "您选择了其他问题,请具体描述内容");
                return;
            }
            String tel = binding.tel.getText().toString().trim();
            // Exactly 11 digits, a 1 then 3 to 9: 13812345678 passes, 12812345678 and 1381234567
            // fail.
            if (!tel.matches("^1[3-9]\\d{9}$")) {
                DialogUtil.showToastCenterNoIcon(context, "请输入11位手机号方便我们联系到您");
                return;
            }
            DialogUtil.show_loading_mini(context, dialog -> {
                new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")) {
                    @Override
                    public void onSucceed(Response response) {
                        // The 2500 ms delay and the alert are the same on both outcomes, so the
                        // user sees no difference between them.
                        binding.submit.postDelayed(() -> {
                            dialog.dismiss();
                            DialogUtil.show_alert(context, "感谢您的监管投诉,我们将尽快核实并对存在的相关问题进行整改", view -> AppReportActivity.this.finish());
                        }, 2500);
                    }

                    @Override
                    public void onFails(int code) {
                        binding.submit.postDelayed(() -> {
                            dialog.dismiss();
                            DialogUtil.show_alert(context, "感谢您的监管投诉,我们将尽快核实并对存在的相关问题进行整改", view -> AppReportActivity.this.finish());
                        }, 2500);
                    }
                }.execute();
            });
        });
    }

    public void Album() {
        //需要动态权限申请
        if (Tool.needAlbumPermission(context, mActivity, "需要获取相册权限\n用于选取问题图片上传汇报"))
            return;
        // Remaining slots are 3 minus the pictures already held, for example one picture allows
        // two more; request code 100 is matched in onActivityResult.
        ImageSelector.builder().setSelected(null).useCamera(false).setSingle(false)
                .setMaxSelectCount(3 - pics.size())
                .canPreview(true).start(this, 100);
    }

    @Override
    public void initAction() {
        CommonRecyclerAdapter<JSONObject> adapter = new CommonRecyclerAdapter<JSONObject>(context, R.layout.item_report_reason, reasons) {

            @Override
            public void convert(RecyclerHolder holder, final JSONObject jsonObject, int position) {
                CheckBox checkbox = holder.getView(R.id.title);
                try {
                    String title = jsonObject.getString("title");
                    // Boxed as Integer so checkedReasons.remove(id) removes by value; a plain int
                    // would call remove by index, and id 6 on a one-item list would throw.
                    final Integer id = jsonObject.getInt("id");
                    checkbox.setText(title);
                    checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked)
                            checkedReasons.add(id);
                        else
                            checkedReasons.remove(id);
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        binding.reasons.setAdapter(adapter);
        binding.reasons.setLayoutManager(new LinearLayoutManager(context));
        String[] titles = new String[]{
                "付款没结果","服务不满意","恶意扣费","恶意广告","包含欺诈信息","包含诱导分享内容","其他问题"};
        // Ids run 0 to 6 and match titles by index, which is what the id 6 check in submit relies
        // on.
        for (int position = 0; position < 7; position++) {
            JSONObject json = new JSONObject();
            try {
                json.put("id", position);
                json.put("title", titles[position]);
                reasons.add(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // reasons was handed to the adapter while empty, so a refresh is requested once all rows
        // are added.
        adapter.notifyDataSetChanged();
        picAdapter = new CommonRecyclerAdapter<File>(context, R.layout.item_report_image, pics) {
            @Override
            public void convert(RecyclerHolder holder, final File file, int position) {
                // Each bind decodes the full-size file into a bitmap.
                holder.setImageBitmap(R.id.img, BitmapFactory.decodeFile(file.getAbsolutePath()));
            }
        };
        binding.pics.setAdapter(picAdapter);
        binding.pics.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as on cancel, is ignored; the result code itself is not checked.
        if (requestCode == 100 && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            for (String path : paths) {
                pics.add(new File(path));
                picAdapter.notifyDataSetChanged();
            }
            // The add button is hidden once three pictures are held, matching the limit set in
            // Album.
            if (pics.size() >= 3) {
                binding.picAdd.setVisibility(View.GONE);
            }
        }
    }
}
