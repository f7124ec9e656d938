package com.dorlarix.basic.proxy

import com.dorlarix.basic.utils.UiUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * 类似EventBus，无依赖的消息分发处理，继承OnBusEvent时，务必在解绑时调用unregister，否则内存泄漏
 */
object BusProxy {

    /** The object itself, for callers that write BusProxy.instance. */
    val instance: BusProxy = this

    interface OnBusEvent{
        fun onEvent(tag: String, data: Any?)
    }
  
    //已注册的监听，key 由监听对象与 tag 拼接而成
    private val busMap : ConcurrentHashMap<String, OnBusEvent> by lazy { ConcurrentHashMap<String, OnBusEvent>() }
    //粘性事件
    private val stickyDataMap : ConcurrentHashMap<String, Any> by lazy { ConcurrentHashMap<String, Any>() }

    /**
     * A listener matches when its key ends with the separator and tag. With async, each listener
     * runs on the UI thread (posted there from another thread, and skipped if it has been removed
     * by then). With isSticky the event is also kept, as [postSticky] does (Unit standing for null
     * data).
     */
    fun post(tag: String, data: Any? = null, async: Boolean = false, isSticky: Boolean = false){
        if (isSticky) postSticky(tag, data ?: Unit)
        val tagEnd = wrapTag(tag)
        busMap.keys.forEach {
            if (it.endsWith(tagEnd)){
                if (async) {
                    UiUtil.runOnUiThread {
                        busMap[it]?.onEvent(tag, data)
                    }
                }else{
                    busMap[it]?.onEvent(tag, data)
                }
            }
        }
    }

    /**
     * 注意：务必在调用的地方进行解绑操作，否则内存泄漏，类似：
     *     override fun onDestroy() {
     *         BusProxy.unregister(this)
     *         super.onDestroy()
     *     }
     */
    fun register(bus: OnBusEvent, vararg tags: String) {
        if (tags.isEmpty()) throw RuntimeException("tags不能为空")
        tags.forEach {
            // Keys are bus.toString() plus separator plus tag, so listeners with equal toString()
            // share a key for the same tag.
            val managerTag = bus.toString() + "|*~*|" + it
            busMap[managerTag] = bus
            // Sticky data goes only to this listener, not to others already on that tag.
            if (stickyDataMap.isNotEmpty()) {
                stickyDataMap.entries.forEach { entry ->
                    if (entry.key == it) {
                        bus.onEvent(it, entry.value)
                    }
                }
            }
        }
    }

    /**
     * 添加粘性事件
     */
    fun postSticky(tag: String, data: Any) {
        // Only the latest value per tag is kept until removeSticky. Current listeners are not
        // notified.
        stickyDataMap[tag] = data
    }

    fun removeSticky(tag: String) {
        stickyDataMap.remove(tag)
    }

    fun unregister(bus: OnBusEvent) {
        // This removes every tag entry for this bus. ConcurrentHashMap allows removal while
        // iterating.
        busMap.entries.forEach {
            if (it.value == bus){
                busMap.remove(it.key)
            }
        }
    }

    private fun wrapTag(tag: String): String {
        return "|*~*|$tag"
    }
}
