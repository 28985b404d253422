/*
 * Declares two no-argument callbacks, take and album, for a bottom-dialog selection.
 */
package com.solrinor.aiimage.listener;

public interface OnBottomDialogSelectListener {

    void take();

    void album();

}
