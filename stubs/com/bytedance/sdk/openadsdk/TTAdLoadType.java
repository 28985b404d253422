package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad load type.
 */
public enum TTAdLoadType {
    LOAD
}
