/*
 * Adapts a Kotlin lambda to BaseAdapter.OnBind; callback must be set before the first bind, or
 * lateinit access throws.
 */
package com.calnevio.image.edit.adapter

class OnBindCallback : BaseAdapter.OnBind<Any?> {

    lateinit var callback: (holder: BaseAdapter.Holder, position: Int, data: Any?) -> Unit

    override fun onBind(holder: BaseAdapter.Holder, position: Int, data: Any?) {
        callback(holder, position, data)
    }
}
