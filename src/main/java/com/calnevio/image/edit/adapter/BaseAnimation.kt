/*
 * Contract for item entrance effects: each implementation returns the animators to run on one
 * view.
 */
package com.calnevio.image.edit.adapter

import android.animation.Animator
import android.view.View

interface BaseAnimation {
    fun createAnimators(view: View): Array<Animator>
}
