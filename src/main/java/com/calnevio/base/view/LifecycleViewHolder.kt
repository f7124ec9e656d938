/*
 * ViewHolder base that is its own LifecycleOwner, so whoever binds it can move each item's
 * lifecycle through the state setters.
 */
package com.calnevio.base.view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 *@describe RecyclerView ViewHolder扩展增加Lifecycle的支持
 **/
abstract class LifecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun setLifecycleState(state: Lifecycle.State) {
        // Assigning currentState dispatches every intermediate event; for example, going from
        // CREATED to RESUMED emits ON_START and then ON_RESUME.
        lifecycleRegistry.currentState = state
    }

    fun setCreatedState() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun setStartedState() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    open fun setResumedState() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    open fun setDestroyedState() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Has the same effect as setDestroyedState unless a subclass overrides either one; reaching
     * DESTROYED also detaches LiveData observers owned by this holder.
     */
    open fun markDestroyed() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
