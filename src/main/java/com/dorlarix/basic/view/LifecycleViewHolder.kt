package com.dorlarix.basic.view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 * 实现了 LifecycleOwner 接口的 RecyclerView.ViewHolder,
 * 其 Lifecycle 状态由外部调用下列方法驱动.
 */
abstract class LifecycleViewHolder
constructor(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner {

     // The state changes only when the owner calls the methods below; nothing here reacts to
     // adapter events by itself.
     private val registry = LifecycleRegistry(this)

     override fun getLifecycle(): Lifecycle = registry

     //Lifecycle 相关
     fun markCreated() {
          registry.currentState = Lifecycle.State.CREATED
     }

     fun markStarted() {
          registry.currentState = Lifecycle.State.STARTED
     }

     //销毁
     open fun markDestroyed() {
          registry.currentState = Lifecycle.State.DESTROYED
     }

     //绑定窗口
     open fun onViewAttachedToWindow() {
          // LifecycleRegistry dispatches any skipped intermediate events in order on the way to
          // RESUMED.
          registry.currentState = Lifecycle.State.RESUMED
     }

     //解绑窗口
     open fun onViewDetachedFromWindow() {
          // Detaching drops back to CREATED, which pauses LiveData observers bound to this holder
          // until it is attached again; markDestroyed() removes them.
          registry.currentState = Lifecycle.State.CREATED
     }
}
