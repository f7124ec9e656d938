// Stand-in for the Bugly crash-report SDK: the real one uploads reports to its maker's servers,
// which are not reached from here. It keeps the settings it is given and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {

    private CrashReport() {
    }

    /** The report settings: here only whether the calling process uploads. */
    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }
}
