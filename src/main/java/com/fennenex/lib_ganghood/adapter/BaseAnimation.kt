/*
 * Contract for item animations that turn one view into animators.
 */
package com.fennenex.lib_ganghood.adapter

import android.animation.Animator
import android.view.View

/**
 * Adapter动画 <br/><br/>
 */

interface BaseAnimation {

    fun createAnimators(view : View): Array<Animator>
}
