package com.dorlarix.basic.view.frag

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * A [BaseMvvmFragment] that follows its visibility: [onVisible] runs each time it shows (resumed
 * while not hidden, or unhidden), and [isShowingNow] tells whether it is on screen.
 */
abstract class VisibleMvvmFragment<T : ViewBinding> : BaseMvvmFragment<T>() {

    /**
     * Set in onResume and cleared in onPause, because isAdded and isVisible stay true while the
     * fragment is paused.
     */
    private var resumed: Boolean = false

    /** Whether the fragment is showing now. */
    protected fun isShowingNow(): Boolean =
        isAdded && !isDetached && resumed && isVisible

    open fun onVisible() {}
    open fun initRecyclerView() {}
    open fun onCreatedSavedInstanceState(savedInstanceState: Bundle?) {}

    /** Runs the hooks above in this order; the saved-state one only when there is saved state. */
    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        initRecyclerView()
        if (savedInstanceState != null) onCreatedSavedInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (!isHidden) onVisible()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onVisible()
    }
}
