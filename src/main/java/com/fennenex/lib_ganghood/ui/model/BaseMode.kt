/*
 * Base for models that hold a data binding. They register as a lifecycle observer when created,
 * then unregister and drop the binding on destroy.
 */
package com.fennenex.lib_ganghood.ui.model

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 *
 * model基类
 * 绑定viewbinding
 * onDestroy 清除view引用
 * **/
abstract class BaseMode<T : ViewDataBinding>(var binding: T?) : LifecycleObserver {

    /**
     * If the binding or its lifecycleOwner is null at this point, nothing is registered, so
     * onDestroy never runs automatically.
     */
    init {
        binding?.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        binding?.lifecycleOwner?.lifecycle?.removeObserver(this)
        binding = null
    }

}
