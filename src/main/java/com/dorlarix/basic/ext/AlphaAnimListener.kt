/*
 * Forwards the animator's end event to an optional callback, so a caller can set one lambda
 * instead of subclassing.
 */
package com.dorlarix.basic.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 透明度动画监听器
 */
class AlphaAnimListener : AnimatorListenerAdapter() {

    var onAnimationEndCallback: (() -> Unit)? = null

    override fun onAnimationEnd(animation: Animator) {
        onAnimationEndCallback?.invoke()
    }
}
