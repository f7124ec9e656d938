/*
 * A clickable text span that keeps ClickableSpan's default link styling but removes the underline,
 * and runs an optional callback on click; a null callback makes clicks do nothing.
 */
package com.calnevio.base.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CallbackClickableSpan(private val callback: (() -> Unit)?) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        callback?.invoke()
    }
}
