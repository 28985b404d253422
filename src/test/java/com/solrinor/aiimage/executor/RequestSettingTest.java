package com.solrinor.aiimage.executor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;
import com.solrinor.aiimage.LocalServer;
import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.ai.AiDisMiss;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

/** Requests reach a server on 127.0.0.1 through the URL settings (see LocalServer.settingsPort). */
@RunWith(RobolectricTestRunner.class)
public class RequestSettingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private int port;
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        port = LocalServer.settingsPort(); // before anything loads UrlUtil
        // never let a test reach the addresses the code names
        assertEquals("http://127.0.0.1:" + port + "/", UrlUtil.API_BASE_URL);
        assertEquals("http://127.0.0.1:" + port + "/inpaint", UrlUtil.AI_AIDISMISS);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private File image(String name) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        return f;
    }

    @Test
    public void aiDisMissPostsImageAndMaskToTheInpaintSetting() throws Exception {
        server = new LocalServer(port, 200, "aGVsbG8=".getBytes(StandardCharsets.UTF_8));
        AtomicReference<String> out = new AtomicReference<>();
        new AiDisMiss(image("original.jpg"), image("mask.jpg")) {
            @Override
            public void onSucceed(String data) {
                out.set(data);
            }
        }.execute();
        LocalServer.await(() -> out.get() != null);

        assertEquals("aGVsbG8=", out.get());
        assertEquals("POST", server.method);
        assertEquals("/inpaint", server.path);
        assertEquals("1111", server.headers.getFirst("X-Seed"));
        assertTrue(server.body.contains("name=\"image\"; filename=\"original.jpg\""));
        assertTrue(server.body.contains("name=\"mask\"; filename=\"mask.jpg\""));
    }

    // PictureFix's own chain (PictureFix itself waits for utils.Tool, through SharedPreferencesUtil)
    @Test
    public void pictureFixUploadReachesTheApiBaseSetting() throws Exception {
        server = new LocalServer(port, 200, ("{\"code\":0,\"msg\":\"ok\",\"data\":{\"uid\":\"w7\",\"pid\":2,"
                + "\"msg\":\"处理中\"}}").getBytes(StandardCharsets.UTF_8));
        AtomicReference<PicTask> out = new AtomicReference<>();
        OkHttpUtils.post().url(UrlUtil.AI_PICTURE_FIX).addFile("file", "c1.jpg", image("c1.jpg"))
                .addHeader("username", "13800000000").addHeader("token", "t0k").build()
                .connTimeOut(50000000).readTimeOut(50000000).writeTimeOut(50000000)
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onResponse(Response response, int id) {
                        out.set(new Gson().fromJson(new Gson().toJson(response.getData()), PicTask.class));
                    }
                });
        LocalServer.await(() -> out.get() != null);

        assertEquals(2, out.get().getPid());
        assertEquals("处理中", out.get().getMsg());
        assertEquals("/pic/fix", server.path);
        assertEquals("13800000000", server.headers.getFirst("username"));
        assertEquals("t0k", server.headers.getFirst("token"));
        assertTrue(server.headers.getFirst("Content-Type").startsWith("multipart/form-data"));
        assertTrue(server.body.contains("name=\"file\"; filename=\"c1.jpg\"\r\nContent-Type: image/jpeg"));
    }

    @Test
    public void resultDownloadIsSavedUnderItsNameWithProgress() throws Exception {
        byte[] data = new byte[100_000];
        new Random(1).nextBytes(data);
        server = new LocalServer(port, 200, data);
        File dir = new File(tmp.getRoot(), "result");
        AtomicReference<File> out = new AtomicReference<>();
        AtomicReference<Float> progress = new AtomicReference<>(0f);
        AtomicBoolean after = new AtomicBoolean();
        OkHttpUtils.get().url(UrlUtil.API_BASE_URL + "r/w1.jpg").build().execute(new FileCallBack(dir.getPath(), "w1.jpg") {
            @Override
            public void inProgress(float p, long total, int id) {
                progress.set(p);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(File file, int id) {
                out.set(file);
            }

            @Override
            public void onAfter(int id) {
                after.set(true);
            }
        });
        LocalServer.await(after::get);

        assertEquals(new File(dir, "w1.jpg"), out.get());
        assertArrayEquals(data, Files.readAllBytes(out.get().toPath()));
        assertEquals(1f, progress.get(), 0f);
        assertEquals("/r/w1.jpg", server.path);
    }
}
