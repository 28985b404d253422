/*
 * Carries app release metadata as plain strings; because it is Serializable, an instance can
 * travel through Java serialization, for example as an Intent extra.
 */
package com.solrinor.aiimage.bean;

import java.io.Serializable;

public class App implements Serializable {

    private String appVersion;
    /**
     * Kept as a String even though it names a code, so comparing versions means parsing it first,
     * and a null or non-numeric value has to be handled by the caller.
     */
    private String versionCode;
    /**
     * A String rather than a boolean; nothing here fixes which values it may take.
     */
    private String necessary;
    private String appName;
    private String appReleaseDate;
    private String appHttpUrl;
    private String appLog;
    private String appTag;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppReleaseDate() {
        return appReleaseDate;
    }

    public void setAppReleaseDate(String appReleaseDate) {
        this.appReleaseDate = appReleaseDate;
    }

    public String getAppHttpUrl() {
        return appHttpUrl;
    }

    public void setAppHttpUrl(String appHttpUrl) {
        this.appHttpUrl = appHttpUrl;
    }

    public String getAppLog() {
        return appLog;
    }

    public void setAppLog(String appLog) {
        this.appLog = appLog;
    }

    public String getAppTag() {
        return appTag;
    }

    public void setAppTag(String appTag) {
        this.appTag = appTag;
    }

    public String getNecessary() {
        return necessary;
    }

    public void setNecessary(String necessary) {
        this.necessary = necessary;
    }
}
