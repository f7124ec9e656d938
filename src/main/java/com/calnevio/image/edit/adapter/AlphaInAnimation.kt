/*
 * Fades a view in by animating its alpha from startAlpha, which is zero unless given, up to fully
 * opaque.
 */
package com.calnevio.image.edit.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import kotlin.jvm.JvmOverloads

class AlphaInAnimation @JvmOverloads constructor(private val startAlpha: Float = 0f) :
    BaseAnimation {
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f))
    }
}
