/*
 * Grows an item view in by scaling X and Y together from mFrom, which is 0.5 unless given, to full
 * size 1, and returns both animators. For example, 0.5 starts the row at half size.
 */
package com.fennenex.lib_ganghood.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * 缩放动画 <br/><br/>
 */

class ScaleInAnimation @JvmOverloads constructor(private val mFrom : Float = defaultFrom) : BaseAnimation {
    companion object {
        private const val defaultFrom = 0.5f
    }

    override fun createAnimators(view : View): Array<Animator> {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", mFrom, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", mFrom, 1f)
        return arrayOf(scaleX, scaleY)
    }

}
