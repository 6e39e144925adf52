package com.welrovex.deviceprint.lib.DevicePrint;

public final class R {
    private R() {}

    public static final class string {
        public static int ff_ep             = 0x7f1100be;
        public static int ff_sdk_b          = 0x7f1100bf;
        public static int ff_sdk_ver        = 0x7f1100c0;

        private string() {}
    }
}
