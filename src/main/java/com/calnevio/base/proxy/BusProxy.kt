package com.calnevio.base.proxy

/**
 * 消息总线,支持粘性事件 — the same bus as com.dorlarix.basic.proxy.BusProxy (every call is passed
 * on to it), so both spellings' subscribers receive one another's events.
 */
object BusProxy {

    /** The object itself, for callers that write BusProxy.instance. */
    @JvmField
    val instance: BusProxy = this

    private val bus = com.dorlarix.basic.proxy.BusProxy

    /** With isCompelMainThread each subscriber is called on the UI thread. */
    fun post(tag: String, data: Any? = null, isCompelMainThread: Boolean = false) {
        bus.post(tag, data, async = isCompelMainThread)
    }

    fun postSticky(tag: String, data: Any) {
        bus.postSticky(tag, data)
    }

    fun register(bus: com.dorlarix.basic.proxy.BusProxy.OnBusEvent, vararg tags: String) {
        this.bus.register(bus, *tags)
    }

    fun removeSticky(tag: String) {
        bus.removeSticky(tag)
    }

    fun unregister(bus: com.dorlarix.basic.proxy.BusProxy.OnBusEvent) {
        this.bus.unregister(bus)
    }

    interface OnBusEvent : com.dorlarix.basic.proxy.BusProxy.OnBusEvent

}
