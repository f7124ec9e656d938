package org.jaaksi.pickerview.util;

import android.content.Context;

/** Stand-in for pickerview (not served): its size helper. */
public class Util {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
