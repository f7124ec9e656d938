package com.dorlarix.basic.animator

/**
 * Callbacks ViewAnimator runs when its animator set starts and ends.
 */
interface AnimationListener {

    fun interface Start {
        fun onStart()
    }

    fun interface Stop {
        fun onStop()
    }
}
