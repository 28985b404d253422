/*
 * When the stored id is missing or empty, a new random UUID is made and saved with commit(), which
 * writes before returning, so later calls on this install get the same id.
 */
package com.solrinor.aiimage.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 本次安装的固定 id：首次使用时生成 UUID 存入 "config"
 */
public class UniqueIDUtils {

    public static String getUniqueID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String id = sp.getString("unique_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("unique_id", id).commit();
        }
        return id;
    }
}
