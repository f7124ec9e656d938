package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout 1.x's InternalClassics (not served): the base of the classic
 * header and footer, here just a centred title line with the id ID_TEXT_TITLE.
 */
public abstract class InternalClassics extends FrameLayout {
    public static final int ID_TEXT_TITLE = android.R.id.title;

    protected final TextView mTitleText;

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText = new TextView(context);
        mTitleText.setId(ID_TEXT_TITLE);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
