package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu Mobads download-dialog settings: no effect here, as no ad is served.
 */
public class BDDialogParams {

    public static class Builder {
        public Builder setDlDialogType(int type) {
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams();
        }
    }
}
