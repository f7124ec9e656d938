package com.lxj.xpopup.core;

import android.view.View;

/** Stands in for XPopup's PopupInfo (not served): the options of one popup. */
public class PopupInfo {
    public View atView;
    public View watchView;
    public int offsetX;
    public int offsetY;
    public boolean isCenterHorizontal;
    public Boolean hasShadowBg = true;
    public Boolean isTouchThrough = false;
    public Boolean dismissOnTouchOutside = true;
    public Boolean dismissOnBackPressed = true;
    public Boolean isRequestFocus = true;
    public boolean isClickThrough;
}
