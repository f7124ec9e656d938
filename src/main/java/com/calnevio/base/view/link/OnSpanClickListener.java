package com.calnevio.base.view.link;

/**
 * A listener to be invoked when a clickable span is clicked.
 */
public interface OnSpanClickListener {

    /**
     * Define what should happen when the span is clicked.
     *
     * @param clickableSpan The clickable span which has been clicked.
     * @return True if the click was consumed.
     */
    boolean onSpanClick(String clickableSpan);

}
