// Stand-in for GDT's UnifiedBannerView (com.qq.e.union:union, not served). Nothing creates one
// while the banner shows no ad.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }

    public void destroy() {
    }
}
