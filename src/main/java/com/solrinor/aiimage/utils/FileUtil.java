/*
 * Builds working folders under the app's external cache directory and creates content URIs for
 * files through FileProvider. init must be called with a Context before any other method, because
 * getAppDir and the URI helpers read the static context field. Each folder getter creates its
 * folder if it is missing and then returns the path string.
 */
package com.solrinor.aiimage.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Date;

public class FileUtil {
    public static Context context;

    public static void init(Context context) {
        FileUtil.context = context;
    }

    public static String getAppDir() {
        // Subfolder paths are joined by string concatenation, so they contain a doubled slash such
        // as ".../PicShow//cut/", which File accepts.
        return context.getExternalCacheDir() + "/PicShow/";
    }

    /**
     * 检查文件夹
     */
    public static String getCut() {
        return mkdirs(getAppDir() + "/cut/");
    }

    public static String getCapture() {
        return mkdirs(getAppDir() + "/capture/");
    }

    public static String getCompress() {
        return mkdirs(getAppDir() + "/compress/");
    }

    public static String getResult() {
        return mkdirs(getAppDir() + "/result/");
    }


    public static String getCache() {
        return mkdirs(getAppDir() + "/cache/");
    }

    /**
     * 检查文件路径并创建
     *
     * @param dir 路径
     */
    private static String mkdirs(String dir) {
        File file = new File(dir);
        if (!file.exists()) {//不存在就创建文件夹
            // mkdirs also creates any missing parent folders, including PicShow itself.
            file.mkdirs();
        }
        return dir;
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * 文件存在且最后修改未超过一小时（60*60*1000）时无需刷新
     */

    public static boolean notNeedRefreshFile(String fileDir) {
        File file = new File(fileDir);
        if (!file.exists()) {
            return false;
        }
        long finalModify = file.lastModified();//最后一次修改文件
        long currentTime = new Date().getTime();//当前时间
        // For example, a file last modified 30 minutes ago gives 1800000 ms, which is at most
        // 3600000, so the result is true; a missing file always returns false.
        return currentTime - finalModify <= 3600000;
    }

    public static Uri getUri(File file) {
        // The authority must match a provider declared for this app, otherwise getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.solrinor.aiimage.fileprovider", file);
    }

    public static String getUriToWxStr(File file) {
        if (file != null && file.exists()) {
            Uri uri = FileProvider.getUriForFile(context, "com.solrinor.aiimage.fileprovider", file);
            // Grants read access on the URI to the package named in the call so it can open the
            // file; a null or missing file returns null instead.
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        return null;
    }

}
