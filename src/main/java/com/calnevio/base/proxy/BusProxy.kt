package com.calnevio.base.proxy

import com.calnevio.base.utils.UiUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * 消息总线,支持粘性事件
 */
object BusProxy {

    /** The object itself, for callers that write BusProxy.instance. */
    @JvmField
    val instance: BusProxy = this
    private val busMap: ConcurrentHashMap<String, OnBusEvent> by lazy {
        ConcurrentHashMap<String, OnBusEvent>()
    }

    private val stickyDataMap: ConcurrentHashMap<String, Any> by lazy {
        ConcurrentHashMap<String, Any>()
    }

    private const val tagPrefix = "|*~*|"

    private fun prefixTag(tag: String): String {
        return tagPrefix + tag
    }

    private fun deliverOnMain(key: String, tag: String, data: Any?) {
        busMap[key]?.onEvent(tag, data)
    }

    fun post(tag: String, data: Any? = null, isCompelMainThread: Boolean = false) {
        val prefixTag = prefixTag(tag)
        for (k in busMap.keys) {
            // keys are "<subscriber>|*~*|<tag>"
            if (k.contains(prefixTag)) {
                if (isCompelMainThread) {
                    UiUtil.runOnCachedThread {
                        deliverOnMain(k, tag, data)
                    }
                } else {
                    busMap[k]?.onEvent(tag, data)
                }
            }
        }
    }

    fun postSticky(tag: String, data: Any) {
        // Stored only; current subscribers are not notified. The value is replayed on later
        // register calls for this tag and is kept until removeSticky.
        stickyDataMap[tag] = data
    }

    fun register(bus: OnBusEvent, vararg tags: String) {
        if (tags.isNotEmpty()) {
            for (tag in tags) {
                // The key is built from bus.toString(), so registering the same bus for the same
                // tag again overwrites the entry instead of duplicating it.
                busMap[bus.toString() + prefixTag(tag)] = bus
                if (stickyDataMap.isNotEmpty()) {
                    for (entity in stickyDataMap.entries) {
                        if (entity.key == tag) {
                            post(tag, entity.value)
                        }
                    }
                }
            }
        } else {
            // An empty tag list throws instead of registering nothing.
            throw RuntimeException("tags不能为空")
        }
    }

    fun removeSticky(tag: String) {
        stickyDataMap.remove(tag)
    }

    fun unregister(bus: OnBusEvent) {
        val set = busMap.entries
        with(set.iterator()) {
            forEach {
                if (it.value == bus) {
                    // ConcurrentHashMap iterators are weakly consistent, so removing while
                    // iterating does not throw ConcurrentModificationException.
                    remove()
                }
            }
        }
    }


    interface OnBusEvent {
        fun onEvent(tag: String, data: Any?)
    }

}
