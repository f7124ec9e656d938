// Stand-in for GDT's SplashAD (com.qq.e.union:union, not served; the real SDK is networked): every
// fetch reports no ad through onNoAD and leaves the container empty.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        listener.onNoAD(new AdError(5004, "no ad"));
    }
}
