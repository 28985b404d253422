/*
 * Sends an original image and a mask image as one multipart POST to AI_AIDISMISS and passes the
 * raw response body text to onSucceed. It calls OkHttp directly on a new background thread with a
 * blocking call. Each outcome is then posted to the main looper, so onSucceed and onFails run on
 * the UI thread. The reply is not parsed as JSON; whatever text the server returns is the result.
 */
package com.solrinor.aiimage.executor.ai;

import android.os.Handler;
import android.os.Looper;

import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.UrlUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AiDisMiss implements IExecutor<String> {
    private File original;
    private File mask;

    /**
     * Both files are read only when the request body is written, so they must still exist when the
     * worker thread runs.
     */
    public AiDisMiss(File original, File mask) {
        this.original = original;
        this.mask = mask;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A fresh client with OkHttp's default timeouts is built on every execute, not
                    // the 50000 ms used by the sibling executors.
                    OkHttpClient client = new OkHttpClient().newBuilder()
                            .build();
                    MediaType mediaType = MediaType.parse("text/plain");
                    // Every form field except image and mask carries a fixed value; only the two
                    // files change between calls. Both files are labelled image/jpeg whatever
                    // their real format, and each file's own name is sent as its part file name.
                    MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("ldmSteps", "25")
                            .addFormDataPart("ldmSampler", "plms")
                            .addFormDataPart("zitsWireframe", "true")
                            .addFormDataPart("hdStrategy", "Resize")
                            .addFormDataPart("hdStrategyCropMargin", "128")
                            .addFormDataPart("hdStrategyCropTrigerSize", "1")
                            .addFormDataPart("hdStrategyResizeLimit", "100")
                            .addFormDataPart("prompt", " ")
                            .addFormDataPart("negativePrompt", " ")
                            .addFormDataPart("croperX", "768")
                            .addFormDataPart("croperY", "1")
                            .addFormDataPart("croperHeight", "1")
                            .addFormDataPart("croperWidth", "1")
                            .addFormDataPart("useCroper", "false")
                            .addFormDataPart("sdMaskBlur", "5")
                            .addFormDataPart("sdStrength", "0.75")
                            .addFormDataPart("sdSteps", "50")
                            .addFormDataPart("sdGuidanceScale", "7.5")
                            .addFormDataPart("sdSampler", "uni_pc")
                            .addFormDataPart("sdSeed", "-1")
                            .addFormDataPart("sdMatchHistograms", "false")
                            .addFormDataPart("sdScale", "1")
                            .addFormDataPart("cv2Radius", "5")
                            .addFormDataPart("cv2Flag", "INPAINT_NS")
                            .addFormDataPart("paintByExampleSteps", "50")
                            .addFormDataPart("paintByExampleGuidanceScale", "7.5")
                            .addFormDataPart("paintByExampleSeed", "-1")
                            .addFormDataPart("paintByExampleMaskBlur", "5")
                            .addFormDataPart("paintByExampleMatchHistograms", "false")
                            .addFormDataPart("p2pSteps", "50")
                            .addFormDataPart("p2pImageGuidanceScale", "1.5")
                            .addFormDataPart("p2pGuidanceScale", "7.5")
                            .addFormDataPart("controlnet_conditioning_scale", "0.4")
                            .addFormDataPart("image", original.getName(),
                                    RequestBody.create(MediaType.parse("image/jpeg"), original))
                            .addFormDataPart("mask", mask.getName(),
                                    RequestBody.create(MediaType.parse("image/jpeg"), mask))
                            .build();
                    Request request = new Request.Builder()
                            .url(UrlUtil.AI_AIDISMISS)
                            .method("POST", body)
                            .addHeader("X-Seed", "1111")
                            .build();
                    // execute() blocks this worker thread until the reply arrives, which is why
                    // the request runs off the main thread.
                    Response response = client.newCall(request).execute();
                    ResponseBody responseBody = response.body();
                    // The body is read before the status check, so data is filled even on a failed
                    // status. string() consumes the body, so it can be read only once.
                    String data = responseBody.string();
                    if (!response.isSuccessful()) {
                        // A non-2xx HTTP status becomes the error code, e.g. a 500 reply gives
                        // onFails(500). -999 is reserved for I/O errors below.
                        new Handler(Looper.getMainLooper()).post(() -> onFails(response.code()));
                        return;
                    }
                    // 回调在主线程, 同 okhttputils 的执行器
                    new Handler(Looper.getMainLooper()).post(() -> onSucceed(data));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Only IOException is caught here; it covers connection failures and errors
                    // reading either file. Any other exception ends the thread with no callback.
                    new Handler(Looper.getMainLooper()).post(() -> onFails(-999));
                }
            }
        }).start();
    }

    @Override
    public void onSucceed(String url) {

    }

    @Override
    public void onFails(int errorCode) {

    }
}
