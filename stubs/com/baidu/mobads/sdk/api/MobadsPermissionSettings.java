package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu Mobads permission switches: no effect here, as no ad is served.
 */
public class MobadsPermissionSettings {

    public static void setPermissionReadDeviceID(boolean allow) {
    }

    public static void setPermissionLocation(boolean allow) {
    }

    public static void setPermissionStorage(boolean allow) {
    }

    public static void setPermissionAppList(boolean allow) {
    }
}
