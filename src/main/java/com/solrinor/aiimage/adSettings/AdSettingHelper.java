package com.solrinor.aiimage.adSettings;

import com.solrinor.aiimage.utils.SharedPreferencesUtil;

/**
 * Ad switches, read from the app's stored settings; the default when a switch is unset.
 */
public class AdSettingHelper {

    private static final AdSettingHelper INSTANCE = new AdSettingHelper();

    public static AdSettingHelper getInstance() {
        return INSTANCE;
    }

    public boolean getBooleanFromSetting(String key, boolean defValue) {
        return SharedPreferencesUtil.getBoolean(key, defValue);
    }
}
