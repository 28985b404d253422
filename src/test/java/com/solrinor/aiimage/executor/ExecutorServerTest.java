/*
 * Runs the app's executors (upload, list, delete, SMS, login, inpaint) against the server
 * TestServer starts on 127.0.0.1. Each test builds an anonymous executor subclass whose callbacks
 * store the outcome in an AtomicReference, then calls TestServer.await, which idles the main
 * looper until that reference is set. setUp must call TestServer.base before UrlUtil is first
 * loaded, because UrlUtil reads its URLs from those settings. Login state passes through
 * SharedPreferencesUtil, which loginPhoneUser and UserLogin both write and the executors read.
 */
package com.solrinor.aiimage.executor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.ai.AiDisMiss;
import com.solrinor.aiimage.executor.ai.PictureFix;
import com.solrinor.aiimage.executor.user.UserLogin;
import com.solrinor.aiimage.executor.user.UserSendSms;
import com.solrinor.aiimage.executor.work.DeleteWorks;
import com.solrinor.aiimage.executor.work.GetMineWork;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The executors against the backend stand-in on 127.0.0.1, reached through the URL settings. */
@RunWith(RobolectricTestRunner.class)
public class ExecutorServerTest {

    @Before
    public void setUp() {
        TestServer.base(); // before anything loads UrlUtil
        // never let a test reach the addresses the code names
        assertEquals("http://127.0.0.1:" + TestServer.port() + "/", UrlUtil.API_BASE_URL);
        // The inpaint address is its own property, set next to the base, so it is checked
        // separately.
        assertEquals("http://127.0.0.1:" + TestServer.port() + "/inpaint", UrlUtil.AI_AIDISMISS);
        // image() and the download below both use FileUtil's folders, so FileUtil gets the
        // application before any test runs.
        FileUtil.init(RuntimeEnvironment.getApplication());
    }

    private static File image(int w, int h) throws Exception {
        // The nanoTime suffix gives each call its own name, so the two images one AiDisMiss takes
        // don't overwrite each other.
        File f = new File(FileUtil.getCache(), "in" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank bitmap saved as a JPEG; its pixels don't matter, only that it decodes at w
            // by h.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** PictureFix's upload; the task, or the error code as an Integer. */
    private static Object fix(File file) throws Exception {
        // Holds whichever callback fires: a PicTask on success, an Integer on failure, so callers
        // tell them apart by type.
        AtomicReference<Object> out = new AtomicReference<>();
        new PictureFix(file.getName(), file) {
            @Override
            public void onSucceed(PicTask picTask) {
                out.set(picTask);
            }

            @Override
            public void onFails(int code) {
                out.set(code);
            }
        }.execute();
        TestServer.await(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void uploadReachesTheServerAndOnlyAVipIsServed() throws Exception {
        File file = image(40, 30);
        TestServer.loginPhoneUser("13900000001", false);
        // The user from the line above has no VIP and is refused; -88 is boxed to Integer and
        // compared by equals, so a PicTask returned here fails the check.
        assertEquals(-88, fix(file));

        // the username/token headers and the multipart "file" part: the result is the upload
        TestServer.loginPhoneUser("13900000002", true);
        // loginPhoneUser has just overwritten the stored session, so the same file now goes up
        // with the VIP user's headers.
        PicTask task = (PicTask) fix(file);
        assertEquals(0, task.getPid());
        AtomicReference<File> got = new AtomicReference<>();
        // getResult is the address of the stored upload; the file is saved in FileUtil's result
        // folder under the task's name.
        HttpClient.downloadFile(task.getResult(), FileUtil.getResult(), task.getName(), new HttpCallback<File>() {
            @Override
            public void onSuccess(File f) {
                got.set(f);
            }

            @Override
            public void onFail(Exception e) {
                // A failed download leaves got null, so await also fails after its 1000 rounds.
                throw new AssertionError(e);
            }
        });
        TestServer.await(() -> got.get() != null);
        // Byte equality with the input shows the server stored the upload unchanged.
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(got.get().toPath()));

        // the work is listed, newest first, and gone once deleted
        AtomicReference<List<PicTask>> works = new AtomicReference<>();
        // Kept in a variable so the same executor runs again after the delete.
        GetMineWork list = new GetMineWork() {
            @Override
            public void onSucceed(List<PicTask> l) {
                works.set(l);
            }
        };
        list.execute();
        TestServer.await(() -> works.get() != null);
        // Only the head entry is compared, by uid.
        assertEquals(task.getUid(), works.get().get(0).getUid());
        AtomicReference<String> deleted = new AtomicReference<>();
        new DeleteWorks(Collections.singletonList(task.getUid())) {
            @Override
            public void onSucceed(String status) {
                deleted.set(status);
            }
        }.execute();
        TestServer.await(() -> deleted.get() != null);
        // Cleared first, or await would return at once on the list from before the delete.
        works.set(null);
        list.execute();
        TestServer.await(() -> works.get() != null);
        assertTrue(works.get().isEmpty());
    }

    /** UserLogin's outcome: 0 on success, else the error code. */
    private static int login(String phone, String sms) throws Exception {
        // 0 marks success, since the Response itself is not needed here.
        AtomicReference<Integer> out = new AtomicReference<>();
        new UserLogin(phone, sms) {
            @Override
            public void onSucceed(Response bean) {
                out.set(0);
            }

            @Override
            public void onFails(int code) {
                out.set(code);
            }
        }.execute();
        TestServer.await(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void onlyTheSmsCodeSentToThePhoneLogsIn() throws Exception {
        String phone = "13900000003";
        AtomicReference<Boolean> sent = new AtomicReference<>();
        new UserSendSms(phone) {
            @Override
            public void onSucceed(Response bean) {
                sent.set(true);
            }
        }.execute();
        TestServer.await(() -> sent.get() != null);
        String code = TestServer.smsCode(phone);
        // A code sure to differ from the real one: "0000", or "1111" when the real code is "0000".
        String wrong = code.equals("0000") ? "1111" : "0000";

        // The failed attempt must not leave this phone stored as the username.
        assertEquals(1003, login(phone, wrong));
        assertFalse(phone.equals(SharedPreferencesUtil.getString("username", "")));
        assertEquals(0, login(phone, code));
        assertEquals(phone, SharedPreferencesUtil.getString("username", ""));
        // getUser reads back the stored user, so UserLogin must have saved the user object as well
        // as the name.
        assertEquals(phone, SharedPreferencesUtil.getUser().getUsername());
    }

    @Test
    public void inpaintAnswersTheImageAsText() throws Exception {
        AtomicReference<String> out = new AtomicReference<>();
        new AiDisMiss(image(64, 48), image(64, 48)) {
            @Override
            public void onSucceed(String data) {
                out.set(data);
            }
        }.execute();
        TestServer.await(() -> out.get() != null);
        // The answer is a string that Tool.stringToBitmap turns into a bitmap; its size must match
        // the 64 by 48 inputs.
        Bitmap result = Tool.stringToBitmap(out.get());
        assertEquals(64, result.getWidth());
        assertEquals(48, result.getHeight());
    }

    /** AiDisMiss's failure code, failing the test on a success. */
    private static int inpaintFailure(File original) throws Exception {
        AtomicReference<Integer> out = new AtomicReference<>();
        new AiDisMiss(original, image(64, 48)) {
            @Override
            public void onSucceed(String data) {
                throw new AssertionError("succeeded: " + data);
            }

            @Override
            public void onFails(int code) {
                out.set(code);
            }
        }.execute();
        TestServer.await(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void inpaintReportsANetworkOrServerErrorAsAFailure() throws Exception {
        assertEquals(-999, inpaintFailure(new File(FileUtil.getCache(), "gone.jpg"))); // the file can't be read
        // Named .jpg but holding text: it can be read and sent, so the failure comes from the
        // server's HTTP status instead.
        File text = new File(FileUtil.getCache(), "note.jpg");
        Files.write(text.toPath(), "no image".getBytes());
        assertEquals(400, inpaintFailure(text)); // the server refuses it
    }
}
