/*
 * Bridges two incoming sources to NLiveMessageParser: socket packages delivered to observer type
 * 1, and Hall.msgRes messages from the delegate observable. register attaches this object as the
 * type-1 observer and installs a new NConversationDispatcher for type 513, which is what emits
 * those type-1 packages. registerDelegate hooks up the second source.
 */
package com.fennenex.lib_ganghood.conversation.message

import com.calnevio.jh.Hall
import com.calnevio.socket.direct.dispatch.NDispatcher
import com.calnevio.socket.direct.dispatch.NMessageObservable
import com.calnevio.socket.direct.dispatch.NMsgObserver
import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.utils.coroutine.CoroutineTask
import com.fennenex.lib_ganghood.net.delegate.MessageDelegate
import com.fennenex.lib_ganghood.net.delegate.MessageDelegateObservable

class NConversationMessageObserver(
    private val coroutine: CoroutineTask,
    private val messageProcessor: NConversationMessageProcessor
):NMsgObserver, MessageDelegate {




    override fun onMessage(type: Int, pack: NMessage.MessagePackage) {
        // Only type 1, the type this observer subscribes to, is handled; other types are ignored.
        when(type){
            1->{

                NLiveMessageParser.receivePackage(pack)

            }
        }
    }

    fun addDispatcher(type: Int, dispatcher: NDispatcher) {
        NMessageObservable.getInstance().addDispatcher(
            type,
            dispatcher
        )
    }

    fun register(){
        NMessageObservable.getInstance().addObserver(this,1)
        NMessageObservable.getInstance().addDispatcher(
            513,
            NConversationDispatcher()
        )
    }

    fun registerDelegate(){
        MessageDelegateObservable.getInstance().addDelegate(this)
    }

    fun removeDispatcher(type: Int, dispatcher: NDispatcher) {
        NMessageObservable.getInstance().removeDispatcher(
            type,
            dispatcher
        )
    }

    fun unregister(){
        // Only the type-1 observer is removed; the type-513 dispatcher added by register stays
        // attached.
        NMessageObservable.getInstance().removeObserver(this,1)
    }

    fun unregisterDelegate(){
        MessageDelegateObservable.getInstance().removeDelegate(this)
    }

    /**
     * Delegate-side entry point, reached only between registerDelegate and unregisterDelegate.
     */
    override fun onMessage(msg: Hall.msgRes) {
        NLiveMessageParser.receiveGameMsg(msg)
    }

    override fun onError(t: Throwable) {

    }

    override fun onSuccess() {

    }
}
