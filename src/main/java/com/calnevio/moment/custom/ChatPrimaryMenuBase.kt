/*
 * Abstract RelativeLayout base for a chat input bar: subclasses supply the EditText and how to
 * clear or fill it, while the base keeps the hosting Activity, the input-method manager and one
 * registered listener.
 */
package com.calnevio.moment.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout

abstract class ChatPrimaryMenuBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    protected var activity: Activity?
    protected var inputManager: InputMethodManager? = null
    protected var listener: ChatPrimaryMenuListener? = null

    abstract val input: EditText?
    abstract fun clearInput()
    abstract fun setInputText(input: String)

    init {
        // The context must be an Activity, or this cast throws ClassCastException during
        // construction.
        activity = context as Activity
        inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    interface ChatPrimaryMenuListener

    fun setChatPrimaryMenuListener(listener: ChatPrimaryMenuListener) {
        this.listener = listener
    }

}
