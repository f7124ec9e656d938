/*
 * Turns the vertical offset reported by an AppBarLayout into one of three states and calls the
 * subclass's onStateChanged only when that state differs from the last one stored. Because the
 * stored state starts as IDLE, a first callback partway through the scroll reports nothing.
 */
package com.calnevio.base.work.view

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private var mCurrentState: State = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState  = if(verticalOffset==0){
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            State.EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            State.COLLAPSED
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE)
            }
            State.IDLE
        }
        mCurrentState = newState
    }


    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
