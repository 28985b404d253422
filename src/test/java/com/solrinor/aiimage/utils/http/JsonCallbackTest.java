package com.solrinor.aiimage.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.Gson;
import com.solrinor.aiimage.LocalServer;
import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.bean.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {
    private LocalServer server;
    private boolean onMain;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** GETs a server answering status + body through okhttputils; returns the parsed bean or the error. */
    private Object fetch(int status, String body) throws Exception {
        server = new LocalServer(0, status, body.getBytes(StandardCharsets.UTF_8));
        AtomicReference<Object> out = new AtomicReference<>();
        OkHttpUtils.get().url("http://127.0.0.1:" + server.port() + "/x").build()
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onMain = Looper.myLooper() == Looper.getMainLooper();
                        out.set(e);
                    }

                    @Override
                    public void onResponse(Response response, int id) {
                        onMain = Looper.myLooper() == Looper.getMainLooper();
                        out.set(response);
                    }
                });
        LocalServer.await(() -> out.get() != null);
        assertTrue("callback off the main thread", onMain);
        return out.get();
    }

    @Test
    public void goodBodyParsesIntoTheBean() throws Exception {
        Response r = (Response) fetch(200, "{\"code\":0,\"msg\":\"ok\",\"data\":"
                + "{\"uid\":\"w1\",\"pid\":0,\"result\":\"http://h/r/w1.jpg\",\"name\":\"w1.jpg\"}}");
        assertEquals(0, r.getCode());
        assertEquals("ok", r.getMsg());
        // the executors' round trip of data into a second bean
        PicTask task = new Gson().fromJson(new Gson().toJson(r.getData()), PicTask.class);
        assertEquals("w1", task.getUid());
        assertEquals("http://h/r/w1.jpg", task.getResult());
        assertEquals("w1.jpg", task.getName());
    }

    @Test
    public void bodyThatIsNotTheJsonIsAnError() throws Exception {
        assertTrue(fetch(200, "<html>busy</html>") instanceof Exception);
    }

    @Test
    public void non2xxStatusIsAnError() throws Exception {
        assertTrue(fetch(502, "{\"code\":0,\"msg\":\"ok\"}") instanceof Exception);
    }
}
