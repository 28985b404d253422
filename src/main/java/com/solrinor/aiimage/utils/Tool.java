/*
 * Static helpers for the whole app, with no state of their own. compress, compressHigh and
 * compressScale go through compressTo, which scales a bitmap down and writes it with writeJpeg,
 * the same writer the file saveImage methods use; gallery saves go through MediaStore instead. The
 * permission checks share needPermission, which starts a request and returns true when the
 * permission is missing, so callers must wait for the result callback.
 */
package com.solrinor.aiimage.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.bumptech.glide.Glide;
import com.solrinor.aiimage.AiApplication;
import com.solrinor.aiimage.ui.activity.LoginAuthActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 通用工具：尺寸、权限、登录入口、请求参数、图片压缩与保存、分享
 */
public class Tool {

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px rather than 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * true: 还没有相机权限，已发起申请，结果回到调用方 onRequestPermissionsResult 的 1001 分支
     */
    public static boolean needCameraPermission(Context context, Activity activity) {
        return needCameraPermission(context, activity, null);
    }

    /**
     * When msg is not null it shows as a long toast just before the system request; null shows
     * nothing.
     */
    public static boolean needCameraPermission(Context context, Activity activity, String msg) {
        return needPermission(context, activity, Manifest.permission.CAMERA, 1001, msg);
    }

    /**
     * true: 还没有相册权限，已发起申请，结果回到 1002 分支。Android 13 起读图片用 READ_MEDIA_IMAGES
     */
    public static boolean needAlbumPermission(Context context, Activity activity) {
        return needAlbumPermission(context, activity, null);
    }

    public static boolean needAlbumPermission(Context context, Activity activity, String msg) {
        // Both permissions must be declared in the manifest, because a request for an undeclared
        // permission is denied without a prompt.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return needPermission(context, activity, permission, 1002, msg);
    }

    private static boolean needPermission(Context context, Activity activity, String permission, int requestCode, String msg) {
        // When the permission is already granted this returns false, so the caller goes on at once
        // and nothing is requested.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // 申请时说明用途
        if (msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
        // The request is asynchronous: after a true return the caller must stop and continue from
        // onRequestPermissionsResult with this request code.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return true;
    }

    /**
     * 登录入口页，"其他登录"再进手机号登录
     */
    public static void gotoLogin(Context context) {
        context.startActivity(new Intent(context, LoginAuthActivity.class));
    }

    /**
     * 免费版：请求带 extra 时间戳，"我的"页显示投诉入口
     */
    public static boolean isFree() {
        // Fixed at true, so every branch keyed on it takes the free-version path.
        return true;
    }

    /**
     * 11 位手机号：1 开头，第二位 3-9
     */
    public static boolean isMobiles(String mobiles) {
        // matches requires the whole string to match: an 11-digit string starting with 13 passes,
        // but one starting with 12, or one with 12 digits, fails; null returns false.
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * "?k=v&k2=v2"，值原样拼接（需要编码的值调用方已 URLEncoder 编码）；值为 null 的参数不发送
     */
    public static String getParamsStr(Map<String, String> params) {
        // Entries follow the map's iteration order, so a LinkedHashMap keeps insertion order. For
        // example, {a=1, b=null, c=3} gives "?a=1&c=3", and an empty map gives "", so nothing is
        // appended to the URL.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) continue;
            // Testing sb.length() picks "?" only for the first parameter actually written, so a
            // skipped null first entry leaves no leading "&".
            sb.append(sb.length() == 0 ? "?" : "&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * 普通压缩：长边不超过 1280px，JPEG 质量 80
     */
    public static File compress(Bitmap bitmap) {
        return compressTo(bitmap, 1280, 80);
    }

    /**
     * 高清压缩：长边不超过 1920px，JPEG 质量 90
     */
    public static File compressHigh(Bitmap bitmap) {
        return compressTo(bitmap, 1920, 90);
    }

    /**
     * 缩小压缩（超画质放大的原图、头像）：长边不超过 720px，JPEG 质量 90
     */
    public static File compressScale(Bitmap bitmap) {
        return compressTo(bitmap, 720, 90);
    }

    /**
     * 只缩小不放大，写到 FileUtil.getCompress() 下的随机文件名
     */
    private static File compressTo(Bitmap bitmap, int maxSide, int quality) {
        // Example: a 4000x3000 bitmap with maxSide 1280 gives scale 0.32 and becomes 1280x960; a
        // 1000x800 bitmap gives 1.28 and is written unchanged.
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            // The scaled copy is a new bitmap, filtered for smoothness; the caller's bitmap is
            // left untouched.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // A dash-free random UUID names each file, so repeated compressions do not overwrite
        // earlier files.
        File file = new File(FileUtil.getCompress(), UUID.randomUUID().toString().replace("-", "") + ".jpg");
        writeJpeg(bitmap, file, quality);
        return file;
    }

    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * 消除接口返回的 Base64 图片文本
     */
    public static Bitmap stringToBitmap(String data) {
        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null when the bytes are not an image.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * JPEG 字节，质量逐步降低直到不超过 maxKb（微信缩略图限 32KB）
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops by 10 from 100 while the output is larger than maxKb*1024 bytes, and stops
        // at 10 even if still too large. Example: maxKb 32 allows 32768 bytes, so a 50 KB result
        // at quality 100 is retried at 90, then 80, and so on.
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * 保存为 JPEG 到指定路径
     */
    public static boolean saveImage(Bitmap bitmap, String path) {
        // Quality 100; returns false on an IOException or when compress fails.
        return writeJpeg(bitmap, new File(path), 100);
    }

    public static boolean saveImage(Bitmap bitmap, String dir, String fileName) {
        return saveImage(bitmap, new File(dir, fileName).getAbsolutePath());
    }

    /**
     * 保存到系统相册（Pictures）
     */
    public static void saveImage(Context context, String fileName, String description, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is only supported from API 29; on older versions the insert goes ahead
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        // Any failure, including a null Uri from insert that makes openOutputStream throw, ends in
        // the catch and is only printed.
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // try-with-resources closes the stream, which completes the write to the provider.
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean writeJpeg(Bitmap bitmap, File file, int quality) {
        // try-with-resources closes the stream whether compress succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void shareFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // FileUtil.getUri supplies the content URI, and the read-grant flag lets the chosen app
        // open it.
        intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getUri(new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static void deleteFiles(List<String> paths) {
        for (String path : paths) {
            // The result of delete is ignored, so missing or undeletable paths are skipped without
            // notice.
            new File(path).delete();
        }
    }

    public static void imgbyurl(Context context, String url, ImageView view) {
        // Glide loads asynchronously and ties the request to the lifecycle of context.
        Glide.with(context).load(url).into(view);
    }

    public static void imgbyurl(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    /**
     * 未安装返回 -1
     */
    public static int getPackageVersionCode(Context context, String packageName) {
        try {
            // The int versionCode lets a caller both check presence, since -1 means not installed,
            // and compare versions.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * AiApplication 记录的最近创建的 Activity，未记录时为 null
     */
    public static Activity getCurrentActivity() {
        WeakReference<Activity> top = AiApplication.getTopActivity();
        // The activity is held weakly, so get() also returns null once it has been
        // garbage-collected.
        return top == null ? null : top.get();
    }

    public static void toPermissionSetting(Context context) {
        // Opens this app's details page in system settings, where the user can grant a permission
        // that no longer shows a prompt.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * light 为 true 时状态栏用深色图标
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The insets controller acts on the window's decor view; passing false switches back to
        // light icons.
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(light);
    }
}
