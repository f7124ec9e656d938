/*
 * Two-action click callback with one no-argument method each for primary and secondary.
 */
package com.dorlarix.basic.interfaces;

public interface OnMoreOperateClickListener {
    void onPrimaryClick();
    void onSecondaryClick();
}
