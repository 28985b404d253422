/*
 * Robolectric tests follow a user's generated works through Mine's recent list, WorksActivity and
 * WorkPreviewActivity. They cover listing, viewing, saving to the gallery, sharing, deleting one
 * or several works, and how cached works that are not done are shown. makeWork has PictureFix
 * process a small JPEG so that TestServer holds a finished work under the logged-in user. Each
 * step is checked where the app keeps the list: the adapters, the workList string in
 * SharedPreferencesUtil, and TestServer's work/getWork answer.
 */
package com.solrinor.aiimage.ui.activity;

import static com.solrinor.aiimage.ui.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.executor.ai.PictureFix;
import com.solrinor.aiimage.ui.fragment.MineFragment;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** My works: Mine's latest works, WorksActivity, WorkPreviewActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorksActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    /** A done work made by an AI call (the server keeps it under the user). */
    private static PicTask makeWork() throws Exception {
        // nanoTime gives each call its own file in the cache directory, so several calls in a row
        // do not overwrite one image.
        File f = new File(FileUtil.getCache(), System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 40 by 30 bitmap compressed at JPEG quality 90 gives PictureFix a real image file
            // to work on.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An AtomicReference carries the result out of the anonymous class, which can only capture
        // effectively final locals, and gives a visible read whichever thread calls onSucceed.
        AtomicReference<PicTask> task = new AtomicReference<>();
        // Only onSucceed is overridden, so a failed call never sets the reference and the await
        // below never sees its condition true.
        new PictureFix(f.getName(), f) {
            @Override
            public void onSucceed(PicTask picTask) {
                task.set(picTask);
            }
        }.execute();
        TestServer.await(() -> task.get() != null);
        return task.get();
    }

    @Test
    public void worksAreListedViewedSavedSharedAndDeleted() throws Exception {
        String phone = "13912000101";
        TestServer.loginPhoneUser(phone, true);
        for (int i = 0; i < 5; i++) makeWork();

        // Mine shows the latest four and caches all five
        MainActivity main = main();
        MineFragment mine = mine(main);
        TestServer.await(() -> mine.binding.recyclerView.getAdapter().getItemCount() == 4);
        assertEquals(5, new Gson().fromJson(SharedPreferencesUtil.getString("workList", ""), JsonArray.class).size());

        mine.binding.works.performClick();
        WorksActivity works = started(main, WorksActivity.class);
        TestServer.await(() -> works.binding.recyclerView.getAdapter().getItemCount() == 5);

        // a done work: downloaded, saved to the gallery, shared, deleted
        cell(works.binding.recyclerView, 0).findViewById(R.id.content).performClick();
        WorkPreviewActivity preview = started(works, WorkPreviewActivity.class);
        // The preview receives the work itself as a serializable PicTask under "res".
        PicTask work = (PicTask) preview.getIntent().getSerializableExtra("res");
        // The downloaded file's path is stored under the work's result string as key, so waiting
        // for that key waits for the download.
        TestServer.await(() -> !SharedPreferencesUtil.getString(work.getResult(), "").isEmpty());
        assertTrue(new File(SharedPreferencesUtil.getString(work.getResult(), "")).isFile());
        preview.binding.cacheLocal.performClick();
        // Two seconds of looper time let the save finish before the content resolver's inserts are
        // read; the first goes to external images under a name starting with the app name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(preview.getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(0).getUri());
        assertTrue(saved.get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith(preview.getString(R.string.app_name)));
        assertEquals(View.VISIBLE, preview.binding.saved.getVisibility());
        // The save's dialog is dismissed so that the latest dialog is the share sheet opened next.
        ShadowDialog.getLatestDialog().dismiss();
        preview.binding.share.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.share_other);
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, which carries the image as EXTRA_STREAM.
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        preview.binding.deleteRight.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.positive);
        assertEquals("删除成功!", alert());
        ok();
        // Confirming the deletion alert closes the preview, and WorksActivity reloads to 4 on its
        // own.
        assertTrue(preview.isFinishing());
        TestServer.await(() -> works.binding.recyclerView.getAdapter().getItemCount() == 4);
        assertFalse(TestServer.get("work/getWork", phone, SharedPreferencesUtil.getString("token", "")).contains(work.getUid()));

        // manage: tick two and delete them, then the last two; Mine's empty list leads Home
        for (int round = 0; round < 2; round++) {
            // Manage is pressed at the start of each round, and the two ticks go to rows 0 and 1
            // of whatever the list holds then.
            works.binding.manage.performClick();
            cell(works.binding.recyclerView, 0).findViewById(R.id.selected).performClick();
            cell(works.binding.recyclerView, 1).findViewById(R.id.selected).performClick();
            works.binding.delete.performClick();
            tap(ShadowDialog.getLatestDialog(), R.id.positive);
            assertEquals("删除成功!", alert());
            ok();
            // Only after the first round are there two works left to check; after the second, both
            // lists must reach 0 and Mine must show its empty view.
            if (round == 0) {
                TestServer.await(() -> works.binding.recyclerView.getAdapter().getItemCount() == 2);
                TestServer.await(() -> mine.binding.recyclerView.getAdapter().getItemCount() == 2);
            }
        }
        // the last works gone: this list and a newly opened one (from the cache) list none
        TestServer.await(() -> works.binding.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(0, Robolectric.buildActivity(WorksActivity.class).setup().get().binding.recyclerView.getAdapter().getItemCount());
        TestServer.await(() -> mine.binding.emptyWork.getVisibility() == View.VISIBLE);
        // The server's own answer is the success body with an empty data array.
        assertEquals("{\"code\":0,\"msg\":\"ok\",\"data\":[]}", TestServer.get("work/getWork", phone, SharedPreferencesUtil.getString("token", "")));
        // Mine is still the current page, 1, and the empty view's click switches the pager to home
        // at 0.
        assertEquals(1, main.binding.viewpager.getCurrentItem());
        mine.binding.emptyWork.performClick();
        assertEquals(0, main.binding.viewpager.getCurrentItem());
    }

    @Test
    public void processingAndFailedWorksSaySo() throws Exception {
        TestServer.loginPhoneUser("13912000102", false);
        SharedPreferencesUtil.putString("token", "stale"); // the server refuses the list, so the cached one stays
        // The cached entries hold only uid and pid; their list order is the row order, w2 at row 0
        // and w1 at row 1.
        SharedPreferencesUtil.putString("workList", "[{\"uid\":\"w2\",\"pid\":2},{\"uid\":\"w1\",\"pid\":1}]");
        WorksActivity works = Robolectric.buildActivity(WorksActivity.class).setup().get();

        // Row 0 shows the loading mask and row 1 the fail mask; tapping either shows an alert
        // instead of opening a preview, as the final null check confirms.
        View processing = cell(works.binding.recyclerView, 0);
        assertEquals(View.VISIBLE, processing.findViewById(R.id.loading_mask).getVisibility());
        processing.findViewById(R.id.content).performClick();
        assertEquals("处理中,请稍后查看!", alert());
        ok();
        View failed = cell(works.binding.recyclerView, 1);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.fail_mask).getVisibility());
        failed.findViewById(R.id.content).performClick();
        assertEquals("任务已失败请重试!", alert());
        assertNull(shadowOf(works).getNextStartedActivity());
    }

    @Test
    public void aTickStaysWithNoOtherWorkWhenTheListReloads() throws Exception {
        String phone = "13912000103";
        TestServer.loginPhoneUser(phone, true);
        for (int i = 0; i < 3; i++) makeWork();
        WorksActivity works = Robolectric.buildActivity(WorksActivity.class).setup().get();
        TestServer.await(() -> works.binding.recyclerView.getAdapter().getItemCount() == 3);

        // the second work ticked, then the first deleted from its preview: the list reloads
        works.binding.manage.performClick();
        // Row 1 is ticked in manage mode before row 0, the first work, is opened and deleted from
        // its preview.
        cell(works.binding.recyclerView, 1).findViewById(R.id.selected).performClick();
        cell(works.binding.recyclerView, 0).findViewById(R.id.content).performClick();
        WorkPreviewActivity preview = started(works, WorkPreviewActivity.class);
        preview.binding.deleteRight.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.positive);
        assertEquals("删除成功!", alert());
        ok();
        TestServer.await(() -> works.binding.recyclerView.getAdapter().getItemCount() == 2);

        // the user ticks that work where it now stands and deletes: only it goes
        JsonArray shown = new Gson().fromJson(SharedPreferencesUtil.getString("workList", ""), JsonArray.class);
        String ticked = shown.get(0).getAsJsonObject().get("uid").getAsString();
        String other = shown.get(1).getAsJsonObject().get("uid").getAsString();
        // If the old tick had stayed on position 1, it would now mark the other work and take it
        // along; the server check below requires that only the row 0 work goes.
        cell(works.binding.recyclerView, 0).findViewById(R.id.selected).performClick();
        works.binding.delete.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.positive);
        assertEquals("删除成功!", alert());
        String left = TestServer.get("work/getWork", phone, SharedPreferencesUtil.getString("token", ""));
        assertFalse(left.contains(ticked));
        assertTrue(left.contains(other));
    }
}
