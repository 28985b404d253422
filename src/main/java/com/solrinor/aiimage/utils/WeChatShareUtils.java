/*
 * Sends text, local images and web pages to WeChat through its open SDK, and offers two static
 * bitmap helpers. getInstance keeps one shared instance and, on every call, unregisters the old
 * IWXAPI and registers a new one against the given context, so it must run before any share
 * method. Each share method builds an SDK media object and wraps it in a WXMediaMessage and a
 * SendMessageToWX.Req whose scene is the caller's flag. Each returns what sendReq returns.
 */
package com.solrinor.aiimage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;

import com.solrinor.aiimage.base.Constract;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WeChatShareUtils {

    /**
     * Single shared instance, created lazily by getInstance; access to it is not synchronized.
     */
    public static WeChatShareUtils weChatShareUtils;
    private Context context;                                           //上下文
    private IWXAPI api;                                                //微信API接口

    /**
     * Lowest value of getWXAppSupportAPI that isSupportWX accepts.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 654314752;

    public static WeChatShareUtils getInstance(Context context) {
        if (weChatShareUtils == null) {
            weChatShareUtils = new WeChatShareUtils();
        }
        // Drops the registration made by the previous call before context and api are replaced, so
        // repeated calls do not leave an older IWXAPI registered.
        if (weChatShareUtils.api != null) {
            weChatShareUtils.api.unregisterApp();
        }
        weChatShareUtils.context = context;
        weChatShareUtils.regToWx();
        return weChatShareUtils;
    }

    private void regToWx() {
        // The app id comes from Constract; the third argument true asks the SDK to check the app
        // signature.
        api = WXAPIFactory.createWXAPI(context, Constract.WX_APPID, true);
        api.registerApp(Constract.WX_APPID);
    }

    /**
     * 分享文本
     *
     * @param text          文本内容
     * @param flag          分享类型，分享朋友或朋友圈
     */
    public boolean shareText(String text, int flag) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        // The same text is also passed as the description, which the three-argument share cuts to
        // 1024 characters, while textObj.text keeps it whole; text must not be null, since its
        // length is read.
        return share(textObj, text, flag);
    }

    /**
     * 分享图片
     *
     * @param bmp           图片文件路径
     * @param title         图片标题
     * @param description   图片描述
     * @param flag          分享类型，分享朋友或朋友圈
     */
    public boolean sharePic(String bmp, String title, String description,int flag) {
        // The thumbnail is always forced to 300x300, so non-square images are stretched.
        // BitmapFactory.decodeFile returns null for an unreadable path: nothing is shared.
        Bitmap src = BitmapFactory.decodeFile(bmp);
        if (src == null) return false;
        Bitmap thumb = Bitmap.createScaledBitmap(src, 300, 300, true);
        WXImageObject imageObject = new WXImageObject();
        // From Android 11 (API 30) the path is converted by FileUtil.getUriToWxStr before WeChat
        // receives it; below that the raw file path is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            imageObject.imagePath = FileUtil.getUriToWxStr(new File(bmp));
        }else {
            imageObject.imagePath = bmp;
        }

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        mediaMessage.title = title;
        mediaMessage.description = description;

        //设置缩略图
        mediaMessage.thumbData = Tool.bmpToByteArray(thumb, 31);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The request id is the current time in milliseconds, so two sends in the same millisecond
        // get the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        // flag goes unchanged into req.scene, which selects the WeChat target, such as a chat or
        // Moments.
        req.scene = flag;
        return api.sendReq(req);
    }

    /**
     * 分享网页
     *
     * @param webUrl        网页地址
     * @param title         网页标题
     * @param thumb         网页缩略图
     * @param description   网页描述
     * @param flag          分享类型，分享朋友或朋友圈
     */
    public boolean shareUrl(String webUrl, String title, Bitmap thumb, String description,int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        Bitmap newBitmap = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        // The caller's thumb is recycled right after scaling to 150x150, so it must not be drawn
        // or reused after this call; thumb must be non-null.
        thumb.recycle();
        return share(webpage, title, newBitmap, description, flag);
    }

    private boolean share(WXMediaMessage.IMediaObject mediaObject, Bitmap bitmap, int flag) {
        // Sends a media object with only a thumbnail, leaving title and description unset.
        return share(mediaObject, null, bitmap, null, flag);
    }

    private boolean share(WXMediaMessage.IMediaObject mediaObject, String description, int flag) {
        // A 1500-character description keeps characters 0 to 1023; a 1024-character one is kept
        // whole by substring(0, 1024).
        return share(mediaObject, null, null, description.length() >= (1024) ? description.substring(0, (1024)) : description, flag);
    }

    /**
     * A null title, bitmap or description leaves that message field unset; the bitmap becomes
     * thumbData through Tool.bmpToByteArray with the argument 31.
     */
    private boolean share(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap bitmap, String description, int flag) {
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        if (title != null) {
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        if (bitmap != null) {
            msg.thumbData = Tool.bmpToByteArray(bitmap, 31);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag;
        return api.sendReq(req);
    }

    /**
     * 是否支持微信分享
     */
    public boolean isSupportWX() {
        // getWXAppSupportAPI reports the API level of the installed WeChat app.
        final int wxSdkVersion = api.getWXAppSupportAPI();
        return wxSdkVersion >= TIMELINE_SUPPORTED_VERSION;
    }

    /**
     * 截取Bitmap左上角的正方形区域并转换为JPEG格式的byte数组
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        //正方形边长取宽高中较小的一个
        int width;
        int height;
        // The side is the smaller dimension: a 400x300 bitmap gives a 300x300 square, and a
        // 300x500 one also gives 300x300, both taken from the top-left corner.
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }
        // RGB_565 has no alpha channel, so transparent pixels lose their transparency in the JPEG.
        Bitmap thbmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(thbmp);
        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            // Recycling happens only after the source has been drawn, so the caller's bitmap is
            // unusable after a call with needRecycle true.
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Full-quality JPEG; thbmp is recycled once its bytes are in output.
            thbmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
            thbmp.recycle();
            byte[] result = output.toByteArray();
            try {
                // ByteArrayOutputStream.close has no effect, so the first pass returns result.
                output.close();
                return result;
            } catch (Exception e) {
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
        }
    }


    /**
     * 缩放图片
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        // A 200x100 image zoomed to 100x100 gives scales 0.5 and 1.0 and a 100x100 result; width
        // and height scale independently, so the aspect ratio is not kept.
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // filter true applies bilinear filtering while scaling.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

}
