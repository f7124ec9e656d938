/*
 * Process-wide conversation processor reached through getOrCreate. It routes outgoing sends
 * through a rate limiter onto an IO task and NetApi, keeps a per-qid map of UI observers, and
 * forwards registration calls to one lazily built NConversationMessageObserver. release tears down
 * the observer, the delegate and the map in that order, then drops the instance so the next
 * getOrCreate builds a fresh one.
 */
package com.fennenex.lib_ganghood.conversation.message

import android.util.LongSparseArray
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.fennenex.lib_ganghood.conversation.bean.NSendExtra
import com.fennenex.lib_ganghood.conversation.proxy.ChatUiObserver
import com.fennenex.lib_ganghood.net.NetApi

class NConversationMessageProcessor : INConversationProxy {



    companion object {
        @Volatile
        private
        var instance:INConversationProxy?=null


        /**
         * Double-checked locking on the volatile field, locked on the companion object, so
         * concurrent first calls share one instance.
         */
        fun getOrCreate():INConversationProxy{
            if (instance ==null){
                synchronized(NConversationMessageProcessor){
                    if (instance ==null){
                        instance =NConversationMessageProcessor()
                    }
                }
            }
            return checkNotNull(instance)
        }

        fun release() {
            if (instance != null) {
                instance!!.unregister()
                instance!!.unbindDelegate()
                instance!!.reset()
            }
            instance = null
        }
    }

    /**
     * 聊天室 Map
     *
     * key: qid
     * value: 监听该房间的观察者列表
     */

    private val conversationArray: LongSparseArray<List<ChatUiObserver>> by lazy { LongSparseArray<List<ChatUiObserver>>(2) }

    /**
     * Built on the first register or bindDelegate call; it shares the same coroutine task as the
     * send callback.
     */
    private val messageObserver by lazy {
        NConversationMessageObserver(
            coroutine,
            this
        )
    }

    private val coroutine by lazy{
        CoroutineTaskHelper.createTask()
    }



    private val sendCallback by lazy { NMessageSendCallback(coroutine,this) }

    override fun sendMessage(bundle: NSendExtra, serverMid:ByteArray?){
        coroutine.runIoThread {
            // The limiter is asked with the current wall-clock time on the IO thread; a false
            // result refuses this message.
            val rst = NMessageLimiter.allowMessage(System.currentTimeMillis())
            if (rst ==false){
                // rejected by the limiter: report an error instead of sending
                sendCallback
                    .onError(
                        4007L,
                        "",
                        bundle
                    )
                return@runIoThread
            }
            // Result handling is left to sendCallback; sendMessage itself returns before the
            // network call runs.
            NetApi.instance.sendConversationMessage(bundle, sendCallback)
        }
    }



    override fun getUiObservers(qid: Long): List<ChatUiObserver>? {
        // LongSparseArray returns null when no observer list exists for this qid.
        synchronized(conversationArray) { return conversationArray.get(qid) }
    }

    override fun isEmpty(): Boolean {
        synchronized(conversationArray) { return conversationArray.size() == 0 }
    }

    override fun unbindDelegate() {
        messageObserver.unregisterDelegate()
    }

    override fun bindDelegate() {
        messageObserver.registerDelegate()
    }

    override fun unregister() {
       messageObserver.unregister()
    }

    override fun register() {
       messageObserver.register()
    }


    @Synchronized
    override
    fun reset() {
        conversationArray.clear()
    }
}
