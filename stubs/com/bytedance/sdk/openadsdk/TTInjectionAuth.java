package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle SDK's host live-auth type that TTAdConfig.Builder.injectionAuth takes.
 */
public interface TTInjectionAuth {
}
