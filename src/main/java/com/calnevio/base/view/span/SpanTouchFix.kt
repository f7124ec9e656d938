/*
 * A fun interface, so a Kotlin lambda can implement setTouchSpanHit.
 */
package com.calnevio.base.view.span

fun interface SpanTouchFix{
    /**
     * 用户点击span时置为true
     */
    fun setTouchSpanHit(hit: Boolean)
}
