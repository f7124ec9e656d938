/*
 * MultiType item binder that inflates layoutId and fills each row through data binding.
 * onBindViewHolder sets the item and position variables and flushes pending bindings. It then
 * calls bindCallback and then onItemBound, both with the same binding, item and position. Holder
 * binds its view on first use and reuses that binding.
 */
package com.fennenex.lib_ganghood.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.BR
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

open class BaseBinder<T, BD : ViewDataBinding>(@LayoutRes private val layoutId: Int) : ItemViewBinder<T, BaseBinder.Companion.Holder>() {

    companion object {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {


            /**
             * Binds itemView on first access, then keeps that binding for every later bind of this
             * holder.
             */
            private val bindingLazy = lazy {
                DataBindingUtil.bind<ViewDataBinding>(itemView)
            }

            private fun resolveBinding() = bindingLazy.value


            val binding: ViewDataBinding?
                get() = resolveBinding()

        }
    }

    private var bindCallback: ((binding: BD, data: T, position: Int) -> Unit)? = null
    fun getBindCallback(): ((binding: BD, data: T, position: Int) -> Unit)? {
        return bindCallback
    }

    /**
     * Subclass hook that runs after bindCallback on every bind and does nothing by default.
     */
    open fun onItemBound(bd: BD, item: T, position: Int) {}

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, item: T) {
        // Read once per bind and shared by the position variable and both callbacks.
        val position = holder.bindingAdapterPosition
        (holder.binding as BD).apply {
            setVariable(BR.item, item)
            setVariable(BR.position, position)
        }
        // Flushed before the callbacks run, so they see views already showing item.
        holder.binding?.executePendingBindings()
        bindCallback?.invoke(holder.binding as BD, item, position)
        onItemBound(holder.binding as BD, item, position)

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(layoutId, parent, false))
    }

    /**
     * The adapter handed over by the caller; MultiTypeAdapter also sets its own adapter on
     * register.
     */
    private var ownerAdapter: MultiTypeAdapter? = null

    fun setAdapter(adapter: MultiTypeAdapter?) {
        this.ownerAdapter = adapter
    }

    fun setBindCallback(callback: ((binding: BD, data: T, position: Int) -> Unit)?) {
        this.bindCallback = callback
    }
}
