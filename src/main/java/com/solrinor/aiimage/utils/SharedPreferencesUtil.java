/*
 * Wraps one private SharedPreferences file named "config" in static getters and setters, with Gson
 * storing beans and lists as JSON strings. init must receive a Context first. The preferences
 * object is then opened lazily by whichever method runs first, and all later calls reuse it. Most
 * writers use commit, which writes synchronously, while putListData uses apply. getUser decodes
 * the stored user and, if its rid is missing, starts at most one SyncUser request for the process.
 */
package com.solrinor.aiimage.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.bean.User;
import com.solrinor.aiimage.executor.user.SyncUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class SharedPreferencesUtil {

    private static SharedPreferences sharedPreferences;
    private static final String PREFERENCE_NAME = "config";
    /**
     * Counts rid sync attempts; because this class never resets it, getUser starts at most one
     * sync.
     */
    private static final AtomicInteger updateRidTimes = new AtomicInteger();

    public static Context context;

    public static void init(Context context) {
        SharedPreferencesUtil.context = context;
    }

    /**
     * Each element becomes a JSON tree, and the array's string form is stored under tag, so an
     * empty list stores "[]". apply queues the write asynchronously, unlike the commit calls used
     * elsewhere.
     */
    public static <T> void putListData(String tag, List<T> datalist) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        Editor editor = sharedPreferences.edit();
        JsonArray asJsonArray = new JsonArray();
        Gson gson = new Gson();

        for (int i = 0; i < datalist.size(); i++) {
            JsonElement jsonElement = gson.toJsonTree(datalist.get(i));
            asJsonArray.add(jsonElement);
        }
        editor.putString(tag, asJsonArray.toString());
        editor.apply();
    }

    public static <T> List<T> getListData(String tag, Class<T> cls) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        List<T> datalist = new ArrayList();
        String strJson = sharedPreferences.getString(tag, "");
        // An absent or empty value gives an empty list. Otherwise the string must parse as a JSON
        // array, and each element is decoded to cls; for example, a stored array of two objects
        // gives a two-element list.
        if (!strJson.equals("") && strJson.length() > 0) {
            Gson gson = new Gson();

            JsonArray asJsonArray = new JsonParser().parse(strJson).getAsJsonArray();
            for (JsonElement jsonElement : asJsonArray) {
                T bean = gson.fromJson(jsonElement, cls);
                datalist.add(bean);
            }
            return datalist;
        }
        return datalist;

    }

    /**
     * Behaves the same as putbean: it serialises obj to JSON and commits it under tag.
     */
    public static void saveBeanByGson(String tag, Object obj) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(obj);
        sharedPreferences.edit().putString(tag, jsonStr).commit();
    }

    public static <T> T getBeanByGson(String tag, Class<T> cls) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        String jsonStr = sharedPreferences.getString(tag, "");
        Gson gson = new Gson();
        // When the key is absent, jsonStr is "", and Gson returns null for empty input, so the
        // caller gets null.
        T resultBean = gson.fromJson(jsonStr, cls);
        return resultBean;
    }

    public static void putbean(String key, Object value) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(value);
        sharedPreferences.edit().putString(key, jsonStr).commit();
    }

    /**
     * Returns the raw stored JSON string, not a decoded object; callers must parse it themselves.
     */
    public static String getbean(String key, String defValue) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, defValue);
    }

    public static void putLong(String key, long value) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, defValue);
    }

    /**
     * 清除key
     *
     * @param key 键
     */
    public static void remove(String key) {
        if (null == sharedPreferences) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(key).commit();
    }


    public static User getUser() {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        String userJsonStr = sharedPreferences.getString("user", "");
        // No stored user, or an empty one, gives null.
        if (sharedPreferences.getString("user", "").equals("")) return null;

        final User[] user = {new Gson().fromJson(userJsonStr, User.class)};
        // If rid is missing, the first call in the process runs SyncUser with the stored username
        // and token; every later call returns the stored user unchanged.
        if (user[0].getRid() == null) {
            // only one sync attempt to fill in the missing rid
            if (updateRidTimes.get() > 0) {
                return user[0];
            }
            // The counter is raised before the request, so a nested getUser made from the success
            // callback finds the attempt already used.
            updateRidTimes.incrementAndGet();
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new SyncUser(getString("username", ""), getString("token", "")) {
                @Override
                public void onSucceed(Response response) {
                    super.onSucceed(response);
                    countDownLatch.countDown();
                    // Reads the user again from preferences through getUser; the counter is
                    // already above zero, so this nested call cannot start another sync.
                    user[0] = getUser();
                }

                @Override
                public void onFails(int status) {
                    super.onFails(status);
                    countDownLatch.countDown();
                }
            }.execute();
        }
        return user[0];
    }
}
