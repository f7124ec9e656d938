// Stand-in for GDT's NativeExpressADView (com.qq.e.union:union, not served). The stand-in loader
// never hands one out.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }
}
