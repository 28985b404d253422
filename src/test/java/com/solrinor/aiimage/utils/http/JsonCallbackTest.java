/*
 * Sends GET requests through okhttputils to TestServer and checks how JsonCallback ends each one.
 * A JSON body becomes a Response bean, while a plain text page or a 404 arrives as an Exception in
 * onError. fetch blocks in TestServer.await until a callback fills the AtomicReference. It also
 * asserts that the callback ran on the main looper.
 */
package com.solrinor.aiimage.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.Gson;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.bean.App;
import com.solrinor.aiimage.bean.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {
    /**
     * Set by whichever callback runs, then read in fetch after await; each fetch overwrites it.
     */
    private boolean onMain;

    /** GETs a path of the backend stand-in through okhttputils; returns the parsed bean or the error. */
    private Object fetch(String path) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        OkHttpUtils.get().url(TestServer.base() + path).build()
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
        // The lambda is the condition await waits on; fetch has no result until onError or
        // onResponse stores one.
        TestServer.await(() -> out.get() != null);
        assertTrue("callback off the main thread", onMain);
        return out.get();
    }

    @Test
    public void goodBodyParsesIntoTheBean() throws Exception {
        Response r = (Response) fetch("app/version?tag=android");
        assertEquals(0, r.getCode());
        // the executors' round trip of data into a second bean
        App app = new Gson().fromJson(new Gson().toJson(r.getData()), App.class);
        // versionCode is compared with the string "20", so App gives it back as a String.
        assertEquals("20", app.getVersionCode());
    }

    @Test
    public void bodyThatIsNotTheJsonAndNon2xxStatusAreErrors() throws Exception {
        assertTrue(fetch("") instanceof Exception);               // a plain text page
        assertTrue(fetch("files/none.jpg") instanceof Exception); // 404
    }
}
