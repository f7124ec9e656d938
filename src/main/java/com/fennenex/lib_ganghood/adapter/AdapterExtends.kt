/*
 * Registers BaseBinder instances on a MultiTypeAdapter, keyed by the reified item class T. The
 * register extension also calls the binder's setAdapter first, while createBinder builds a binder
 * from a layout id and skips that step.
 */
package com.fennenex.lib_ganghood.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Adapter相关扩展方法 <br/><br/>
 */

inline fun <reified T,reified V : ViewDataBinding> MultiTypeAdapter.register(binder: BaseBinder<T, V>):BaseBinder<T,V> {
    // Links the binder back to this adapter.
    binder.setAdapter(this)
    register(T::class.java, binder)
    return binder
}

inline fun <reified T,reified V : ViewDataBinding> MultiTypeAdapter.createBinder(@LayoutRes layoutId: Int): BaseBinder<T, V> {
    val binder = BaseBinder<T, V>(layoutId)
    register(T::class.java, binder)
    return binder
}
