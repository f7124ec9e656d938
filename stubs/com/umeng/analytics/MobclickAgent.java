// Stand-in for the Umeng analytics SDK: the real one reports page and session times to its maker's
// servers, which are not reached from here (and its served build, Java 6 class files without stack
// maps, does not load on Java 17). It takes the calls the screens make and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
