/*
 * Contract for text views that accept a font size level and a font type.
 */
package com.calnevio.conversation.view.components

interface FontSizeTextView {

    fun setFontSize(@FontSizeHelper.FontSize fontLevel: Int)

    fun setType(@FontSizeHelper.FontType type: Int)

    /**
     * Default implementation reads only the given type from FontSizeHelper and converts it to
     * Float, ignoring this view's state.
     */
    fun getTextSize2(@FontSizeHelper.FontType type: Int) = FontSizeHelper.getSizeInCurrentType(type).toFloat()
}
