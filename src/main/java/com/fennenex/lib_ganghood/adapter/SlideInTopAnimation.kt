/*
 * Slides an item view down into place from one view height above. For example, a 120px row starts
 * at translationY -120 and ends at 0.
 */
package com.fennenex.lib_ganghood.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * 从顶部滑入动画 <br/><br/>
 */

class SlideInTopAnimation : BaseAnimation {
    override fun createAnimators(view : View): Array<Animator> {
        val value = view.measuredHeight
        return arrayOf(ObjectAnimator.ofFloat(view, "translationY", -value.toFloat(), 0f))
    }
}
