package com.solrinor.aiimage.view.core;

/**
 * IMGView 的编辑模式：NONE 只显示图片，DOODLE 记录手指涂抹。
 */
public enum IMGMode {
    NONE,
    DOODLE
}
