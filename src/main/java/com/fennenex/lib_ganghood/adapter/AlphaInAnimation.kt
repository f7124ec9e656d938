/*
 * Fades an item view in by animating its alpha from mFrom, which is 0 unless given, up to fully
 * opaque 1. For example, mFrom 0.3 starts the fade at 0.3.
 */
package com.fennenex.lib_ganghood.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * 透明度动画 <br/><br/>
 */

class AlphaInAnimation @JvmOverloads constructor(private val mFrom : Float = defaultFrom) : BaseAnimation {

    companion object {
        private const val defaultFrom = 0.0F
    }

    override fun createAnimators(view : View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", mFrom, 1f)
        return arrayOf(animator)
    }

}
