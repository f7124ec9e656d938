/*
 * A FrameLayout that lowers its alpha while pressed or disabled by delegating to an
 * AlphaViewHelper that targets this same view; the switches from AlphaViewInterface go straight to
 * that helper.
 */
package com.dorlarix.basic.view.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AlphaFrameLayout extends FrameLayout implements AlphaViewInterface {

    private AlphaViewHelper alphaViewHelper;

    public AlphaFrameLayout(Context context) {
        super(context);
    }

    private AlphaViewHelper getAlphaViewHelper() {
        // Built on first use, so whichever override runs first creates it.
        if (alphaViewHelper == null) {
            alphaViewHelper = new AlphaViewHelper(this);
        }

        return alphaViewHelper;
    }

    @Override public void setChangeAlphaWhenDisable(boolean pressed) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(pressed);
    }

    @Override public void setChangeAlphaWhenPress(boolean pressed) {
        getAlphaViewHelper().setChangeAlphaWhenPress(pressed);
    }

    @Override public void setEnabled(boolean enabled) {
        // The super call goes first so the view's own enabled and pressed flags are already
        // updated when the helper reads them.
        super.setEnabled(enabled);
        getAlphaViewHelper().applyEnabled(this, enabled);
    }

    @Override public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        getAlphaViewHelper().applyPressed(this, pressed);
    }

    public AlphaFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
