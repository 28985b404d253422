package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle constants the code names.
 */
public class TTAdConstant {

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
