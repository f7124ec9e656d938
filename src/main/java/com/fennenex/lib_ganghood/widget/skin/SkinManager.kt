package com.fennenex.lib_ganghood.widget.skin

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * The grey skin a dead role sees: while it is applied, the screens and views it reaches are drawn
 * without colour. resetSkin takes it off again.
 */
object SkinManager {

    private var applied = false

    private val activities = mutableListOf<WeakReference<Activity>>()

    private val views = mutableListOf<WeakReference<View>>()

    private val greyPaint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    /** Turns the skin on for every tracked screen, activity included. */
    fun applySkin(activity: Activity) {
        applied = true
        track(activity)
        refresh()
    }

    /** Draws view with the current skin. */
    fun applySkin(view: View) {
        if (applied) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, greyPaint)
        } else if (view.layerType == View.LAYER_TYPE_HARDWARE) {
            view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }

    fun resetSkin() {
        applied = false
        refresh()
    }

    /** Keeps view in step with later skin changes. */
    fun register(view: View) {
        views.add(WeakReference(view))
        applySkin(view)
    }

    fun onActivityCreated(activity: Activity) {
        track(activity)
    }

    fun onActivityPostCreated(activity: Activity) {
        applySkin(activity.window.decorView)
    }

    fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    fun onFragmentCreated(fragment: Fragment) {
        fragment.activity?.let { track(it) }
    }

    private fun track(activity: Activity) {
        if (activities.none { it.get() === activity }) activities.add(WeakReference(activity))
    }

    private fun refresh() {
        activities.removeAll { it.get() == null }
        views.removeAll { it.get() == null }
        activities.forEach { ref -> ref.get()?.let { applySkin(it.window.decorView) } }
        views.forEach { ref -> ref.get()?.let { applySkin(it) } }
    }
}
