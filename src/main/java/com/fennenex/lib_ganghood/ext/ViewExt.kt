/*
 * Extension helpers for views and RecyclerViews that turn off item animations, look up views by ID
 * with a generic cast, swap in a restrictive accessibility delegate, throttle clicks, toggle
 * visibility and check scroll state. The click throttle stores each accepted click time in the
 * view's tag, so the window is tracked per view.
 */
package com.fennenex.lib_ganghood.ext

import android.view.View
import android.widget.Checkable
import androidx.annotation.IdRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.utils.expand.ForbidAccessibilityDelegate

fun RecyclerView.disableRecyclerAnimations() {
    val defaultItemAnimator = itemAnimator
    // Only a DefaultItemAnimator is changed; any other animator, or none, is left as it is.
    if (defaultItemAnimator is DefaultItemAnimator) {
        defaultItemAnimator.supportsChangeAnimations = false
        defaultItemAnimator.addDuration = 0
        defaultItemAnimator.changeDuration = 0
        defaultItemAnimator.moveDuration = 0
        defaultItemAnimator.removeDuration = 0
        defaultItemAnimator.moveDuration = 0
    }
}

/**
 * The cast is unchecked, so a wrong T fails with ClassCastException where the result is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.findView(@IdRes id: Int): T = findViewById(id) as T

fun View?.forbidAccessibility() {
    this?.accessibilityDelegate = ForbidAccessibilityDelegate()
}

@JvmName("forbidAccessibilityOf")
fun forbidAccessibility(view: View?) = view.forbidAccessibility()

/**
 * A view with no stored time reads as 0, so its first click always passes.
 */
var <T : View> T.lastClickTime: Long
    get() = getTag(1766613352) as? Long ?: 0L
    set(value) {
        setTag(1766613352, value)
    }

// Ignores clicks within [time] ms of the previous one, except on Checkable views.
fun <T : View> T.singleClick(time: Long = 800L, block: (T) -> Unit) {
    forbidAccessibility()
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            val current = System.currentTimeMillis()
            // With time 800, clicks at 1000 and 1500 ms: the second is dropped since 500 is not
            // above 800; dropped clicks leave lastClickTime unchanged.
            if (current.minus(lastClickTime) > time || this@singleClick is Checkable) {
                lastClickTime = current
                block(this@singleClick)
            }
        }
    })
}

var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // False maps to GONE, so the view also gives up its layout space.
        visibility = if (value) View.VISIBLE else View.GONE
    }

fun RecyclerView.isScrollable() = canScrollVertically(1) || canScrollVertically(-1)

fun RecyclerView.isScrolledToEnd(): Boolean {
    // Extent plus offset reaching range means the bottom is shown; a list that cannot scroll
    // reports false.
    return isScrollable() && computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange()
}
