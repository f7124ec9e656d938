/*
 * Declares a listener for emotion clicks; the click handler does nothing by default, but the
 * long-click handler has no body and must be implemented.
 */
package com.fennenex.lib_ganghood.emotion

interface OnEmotionIconClickListener {
    fun onEmotionIconClick(emotion: Emotion) {

    }

    fun onEmotionIconLongClick(emotion: Emotion)
}
