/*
 * Keeps one process-wide list of chat UI observers and sends each received, at-mention, update or
 * refresh event to every registered observer in the order they were added. Observers join with
 * addObserver and leave with removeObserver. Methods with notifyReceived in their name, and
 * notifyIncoming, call onReceiveMessage first and then the event's own callback. notifyAtMessage,
 * notifyUpdated and dispatchIncoming call only the event's own callback.
 */
package com.fennenex.lib_ganghood.conversation.proxy

import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import java.util.Vector

object ChatUiObservable {

    private val observers by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector<ChatUiObserver>()
    }

    /**
     * The contains check stops an observer from being added twice, so it never gets one event
     * twice.
     */
    fun addObserver(observer: ChatUiObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun notifyReceived(msg: NMessageContent) {
        observers.forEach { it.onReceiveMessage(msg) }
    }

    /**
     * isChatAtMsg picks onAtMessage; otherwise onNormalMessage is called.
     */
    fun notifyIncoming(msg: NMessageContent) {
        notifyReceived(msg)
        if (msg.isChatAtMsg()) {
            observers.forEach { it.onAtMessage(msg) }
        } else {
            observers.forEach { it.onNormalMessage(msg) }
        }
    }

    fun dispatchIncoming(msg: NMessageContent) {
        if (msg.isChatAtMsg()) {
            observers.forEach { it.onAtMessage(msg) }
        } else {
            observers.forEach { it.onNormalMessage(msg) }
        }
    }

    fun notifyReceivedAtMessage(msg: NMessageContent) {
        notifyReceived(msg)
        observers.forEach { it.onAtMessage(msg) }
    }

    fun notifyAtMessage(msg: NMessageContent) {
        observers.forEach { it.onAtMessage(msg) }
    }

    fun notifyReceivedUpdated(msg: NMessageContent) {
        notifyReceived(msg)
        observers.forEach { it.onMessageUpdated(msg) }
    }

    fun notifyUpdated(msg: NMessageContent) {
        observers.forEach { it.onMessageUpdated(msg) }
    }

    fun notifyRefresh() {
        observers.forEach { it.refresh() }
    }

    fun removeObserver(observer: ChatUiObserver) {
        observers.remove(observer)
    }
}
