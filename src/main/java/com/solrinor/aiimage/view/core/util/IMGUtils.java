package com.solrinor.aiimage.view.core.util;

public class IMGUtils {

    /**
     * 取不大于 rawSampleSize 的 2 的幂（至少为 1），解码器只按 2 的幂缩小。
     */
    public static int inSampleSize(int rawSampleSize) {
        return Integer.highestOneBit(Math.max(1, rawSampleSize));
    }
}
