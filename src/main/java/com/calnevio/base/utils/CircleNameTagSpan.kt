/*
 * Clickable text span that runs an optional action when tapped and is drawn without an underline.
 */
package com.calnevio.base.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CircleNameTagSpan(private val action: (() -> Unit)?) : ClickableSpan() {
    override fun onClick(widget: View) {
        action?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Cleared after super, so the default link styling stays except the underline.
        ds.isUnderlineText = false
    }
}
