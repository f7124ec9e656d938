/*
 * A ConstraintLayout that, while checkable is true, takes over every touch gesture at ACTION_DOWN
 * so its child views never receive it; otherwise interception follows the default behavior.
 */
package com.calnevio.conversation.view.components.recorditems

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class ConversationItemLayout @JvmOverloads constructor(context: Context,attrs:AttributeSet?=null,defStyleAttr:Int = 0): ConstraintLayout(context,attrs,defStyleAttr){

    var checkable:Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when{
            ev == null ->{
                super.onInterceptTouchEvent(ev)
            }
            checkable ->{
                when{
                    // Returning true on ACTION_DOWN sends the rest of the gesture to this layout's
                    // own onTouchEvent.
                    ev.action == MotionEvent.ACTION_DOWN -> true
                    else -> super.onInterceptTouchEvent(ev)
                }
            }
            else ->{
                super.onInterceptTouchEvent(ev)
            }
        }
    }
}
