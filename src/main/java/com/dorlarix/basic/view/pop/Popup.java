package com.dorlarix.basic.view.pop;

import android.content.Context;

/**
 * A NormalPopup whose content view the caller supplies.
 */
public class Popup extends NormalPopup<Popup> {

    public Popup(Context context, int width, int height) {
        super(context, width, height);
    }
}
