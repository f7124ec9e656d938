/*
 * Switches deciding whether a view fades when disabled or pressed.
 */
package com.dorlarix.basic.view.pop;

public interface AlphaViewInterface {
    void setChangeAlphaWhenDisable(boolean enabled);

    void setChangeAlphaWhenPress(boolean pressedAlpha);
}
