/*
 * Grows a view from startScale, half size unless given, to full size, using one animator for
 * scaleX and one for scaleY with identical ranges.
 */
package com.calnevio.image.edit.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import kotlin.jvm.JvmOverloads

class ScaleInAnimation @JvmOverloads constructor(private val startScale: Float = 0.5f) : BaseAnimation {

    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f),
            ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f)
        )
    }
}
