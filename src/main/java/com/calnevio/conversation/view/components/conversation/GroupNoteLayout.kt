/*
 * A LinearLayout subclass that adds no behavior of its own; its constructors only forward to
 * LinearLayout, so it can be built in code or inflated from XML.
 */
package com.calnevio.conversation.view.components.conversation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class GroupNoteLayout : LinearLayout {
    constructor(context: Context) : super(context)
    /**
     * Passes 0 as the default style attribute, so no theme-supplied default style is looked up.
     */
    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)
}
