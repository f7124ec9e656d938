/*
 * Lets LinkTouchDecorHelper tell a view, after each touch event, whether a touch span is under the
 * finger.
 */
package com.dorlarix.basic.view.span;

public interface SpanTouchFix {
    void setTouchSpanHit(boolean hit);
}
