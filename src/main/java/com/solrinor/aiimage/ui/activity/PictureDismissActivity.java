/*
 * Shows three before-and-after samples, loaded by URL, in a slider and starts the dismiss workflow
 * from the camera or from a single album pick. initAction builds the pages inside a task posted to
 * the app bar. Each later page change redraws the dots and calls startFling on that page's view.
 * Both entry paths tag their Intent with Constract.FUNCTION_DISMISS: the camera path opens
 * CameraActivity, and the album path comes back through onActivityResult under request code 100
 * and forwards the picked file path to ImageDealingActivity. onRequestPermissionsResult resumes
 * the camera path under code 1001 and the album path under code 1002, or shows a permission
 * dialog.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adapter.AdapterBifacialImageSlider;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.BifacialBean;
import com.solrinor.aiimage.databinding.ActivityPictureDismissBinding;
import com.solrinor.aiimage.listener.OnBottomDialogSelectListener;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * binding, context and mActivity are inherited from BaseActivity; the permission helpers take
 * context and mActivity as separate arguments.
 */
public class PictureDismissActivity extends BaseActivity<ActivityPictureDismissBinding> {

    /**
     * Assigned only inside the runnable posted in initAction, so it is null until that task runs;
     * onPageSelected uses it unchecked.
     */
    private AdapterBifacialImageSlider adapterImageSlider;

    /**
     * Left empty; listeners are wired in initClick and the pages are built in initAction.
     */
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

        // The bottom dialog's two callbacks are the only ways into the dismiss workflow from this
        // screen.
        binding.fix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.show_image_select(context, new OnBottomDialogSelectListener() {
                    @Override
                    public void take() {
                        // When the helper returns true nothing is launched here; the 1001 branch
                        // of onRequestPermissionsResult repeats this launch, so both must carry
                        // the same type extra.
                        if (Tool.needCameraPermission(context, mActivity)) return;
                        Intent intent = new Intent(context, CameraActivity.class);
                        intent.putExtra("type", Constract.FUNCTION_DISMISS);
                        startActivity(intent);
                    }

                    @Override
                    public void album() {
                        // Album runs its own permission check, so this callback needs none.
                        Album();
                    }
                });
            }
        });

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds every dot so the highlight follows position. The line below assumes the
                // adapter's view list is indexed like the pages.
                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), position);
                adapterImageSlider.getBifacialViewList().get(position).startFling();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Opens a single-image picker with no camera button under request code 100, which
     * onActivityResult matches. When the permission helper returns true nothing opens, and the
     * 1002 branch calls this method again.
     */
    public void Album() {
        if (Tool.needAlbumPermission(context, mActivity)) return;
        ImageSelector.builder().setSelected(null).useCamera(false).setSingle(true).setMaxSelectCount(1).canPreview(true).start(this, 100);
    }

    @Override
    public void initAction() {

        // Posting queues the setup as a main-thread task, so it runs after the current setup call
        // has returned.
        binding.appbar.post(new Runnable() {
            @Override
            public void run() {

                List<BifacialBean> list = new ArrayList<>();
                // Three iterations give three pages and three dots.
                for (int i = 0; i < 3; i++) {
                    // %s prints i + 1 as text: i = 0 gives dismiss1.png and dismiss1_result.png,
                    // and i = 2 gives dismiss3.png and dismiss3_result.png. Each name is passed
                    // through UrlUtil.getOssResUrlByName.
                    String url = UrlUtil.getOssResUrlByName(String.format(Locale.CHINA, "dismiss%s.png", (i+1)));
                    String resultUrl = UrlUtil.getOssResUrlByName(String.format(Locale.CHINA, "dismiss%s_result.png", (i+1)));
                    list.add(new BifacialBean(url, resultUrl,true,true));
                }

                adapterImageSlider = new AdapterBifacialImageSlider(context, list);
                binding.pager.setAdapter(adapterImageSlider);
                // ViewPager keeps up to this many pages on each side of the current one, so from
                // page 0 pages 1 and 2 are also kept and all three stay built while paging.
                binding.pager.setOffscreenPageLimit(2);
                binding.pager.setCurrentItem(0);
                // The dots for page 0 are drawn directly here rather than left to the page
                // listener.
                addBottomDots(binding.slideDots, adapterImageSlider.getCount(), 0);
            }
        });
    }

    /**
     * Draws one dot per page. The dot at position is 12x4 dp and the others 4x4 dp; for example,
     * count 3 and position 2 give widths of 4, 4 and 12 dp. position must be below count whenever
     * count is positive.
     */
    private void addBottomDots(LinearLayout layout_dots, int count, int position) {

        ImageView[] dots = new ImageView[count];
        layout_dots.removeAllViews();

        LinearLayout.LayoutParams params = null;

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);

            if (i == position) {
                params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(Tool.dpToPx(context, 12), Tool.dpToPx(context, 4)));
            } else {
                params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(Tool.dpToPx(context, 4), Tool.dpToPx(context, 4)));
            }

            // Margins are raw pixels, unlike the dp-converted sizes, so two neighbouring dots sit
            // 20 px apart.
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            // Every dot starts with the outline drawable; only the dot at position gets the filled
            // one after the loop.
            dots[i].setImageResource(R.drawable.shape_recent_outline);
            layout_dots.addView(dots[i]);
        }

        // With count 0 the array is empty, so indexing by position is skipped.
        if (count > 0) {
            dots[position].setImageResource(R.drawable.shape_recent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1001 follows a camera request; a grant repeats the launch from take() with the same
        // type extra.
        if (requestCode == 1001) {

            // An empty result (an interrupted request) or a first entry that is not granted shows
            // the dialog. Only a grant carries on.
            if ((grantResults.length == 0)
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                DialogUtil.show_camera_permission(context);

            } else {

                Intent intent = new Intent(context, CameraActivity.class);
                intent.putExtra("type", Constract.FUNCTION_DISMISS);
                startActivity(intent);
            }
        } else if (requestCode == 1002) {

            // An empty result here skips the dialog and falls through to Album, which runs the
            // permission check again.
            if ((!(grantResults.length == 0))
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                DialogUtil.show_camera_permission(context);

            } else {

                Album();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100 from Album is handled, and a non-null data Intent is the only condition
        // for moving on.
        if (requestCode == 100) {
            if (data != null) {
                List<String> images = data.getStringArrayListExtra("select_result");
                // With single selection and a maximum of one, the first entry is the picked image.
                File file = new File(images.get(0));
                Intent intent = new Intent(context, ImageDealingActivity.class);
                // The path is sent as an absolute string under the key file, next to the same type
                // extra the camera path uses.
                intent.putExtra("file",file.getAbsolutePath());
                intent.putExtra("type",Constract.FUNCTION_DISMISS);
                startActivity(intent);
            }

        }
    }
}
