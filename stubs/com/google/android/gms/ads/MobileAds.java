// Stand-in for AdMob's MobileAds (play-services-ads, not served; the real SDK is networked). There
// is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
