package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the loading-button library's CircularProgressButton (not served): a plain button
 * whose start/revert animations end at once, calling the listener right away.
 */
public class CircularProgressButton extends AppCompatButton {
    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation(Function0<Unit> onAnimationEndListener) {
        onAnimationEndListener.invoke();
    }

    public void revertAnimation(Function0<Unit> onAnimationEndListener) {
        onAnimationEndListener.invoke();
    }

    /** The stand-in has no animators to release. */
    public void dispose() {
    }
}
