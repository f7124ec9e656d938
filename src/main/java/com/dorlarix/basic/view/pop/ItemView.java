package com.dorlarix.basic.view.pop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One action cell of a popup; the popup gives it its height, the cell gives its width.
 */
public abstract class ItemView extends ConstraintLayout {

    public ItemView(Context context) {
        super(context);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getItemWidth(Action action);

    public abstract void bind(Action action);
}
