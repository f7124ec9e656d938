package com.dorlarix.basic.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * The app's "not allowed" state. Screens register with [addOn] for their lifetime and are told
 * when the state is raised.
 */
object NotAllowedChecker {

    private val notAllowed = MutableLiveData(false)

    /** Runs onNotAllowed while owner is active once the state is raised. */
    fun addOn(owner: LifecycleOwner, onNotAllowed: () -> Unit) {
        notAllowed.observe(owner) { if (it) onNotAllowed() }
    }
}
