package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for SwipeDelMenuLayout's SwipeMenuLayout (not served): lays the content and the menu
 * views out in a row, without the swipe gesture, so the menu is never opened and quickClose has
 * nothing to close.
 */
public class SwipeMenuLayout extends LinearLayout {
    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void quickClose() {
    }
}
