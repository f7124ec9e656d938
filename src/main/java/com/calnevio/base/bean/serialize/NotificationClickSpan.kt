/*
 * A clickable span that carries a notification user. When clicked inside a ClickableSpanTextView
 * it passes itself to the view's onSpanClick; in any other view it calls the listener with the
 * user. The text colour defaults to a colour resource.
 */
package com.calnevio.base.bean.serialize

import android.view.View
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.view.ClickableSpannable
import com.dorlarix.basic.view.span.ClickableSpanTextView
import java.io.Serializable

class NotificationClickSpan(
    val user: NotificationUser,
    private var listener: NotificationUserClickListener? = null,
    textColor: Int = UiUtil.instance.getColor(R.color.color_007EFA)
) : ClickableSpannable(textColor), Serializable {
    override fun onClick(view: View?) {
        if (view is ClickableSpanTextView) {
            view.onSpanClick(this)
        } else {
            listener?.onUserClicked(user)
        }
    }

    fun setClickListener(listener: NotificationUserClickListener?) {
        this.listener = listener
    }
}
