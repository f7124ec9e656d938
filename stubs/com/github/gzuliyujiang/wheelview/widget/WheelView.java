// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang:WheelView, JitPack only):
// a plain text view that shows the current item of its data; no wheel scrolling.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {
    private final List<Object> data = new ArrayList<>();
    private int currentPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the items and shows the first one. */
    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        currentPosition = 0;
        setText(data.isEmpty() ? "" : String.valueOf(data.get(0)));
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The item shown, or null when there is no data. */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(currentPosition);
    }
}
