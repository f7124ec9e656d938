package com.dorlarix.basic.view.pop;

/**
 * Told which action of which popup was clicked, and its position in the popup.
 */
public interface OnActionClickListener<T extends NormalPopup> {
    void onClick(T popup, Action action, int position);
}
