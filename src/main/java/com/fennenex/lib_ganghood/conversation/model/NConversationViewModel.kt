/*
 * Replays cached chat messages to the UI observer. Each init method reads every message from
 * JhMsgCache inside launchOnIoTryCatchPrintTrack, may keep only one kind, then switches to the
 * main thread and notifies ChatUiObservable once per message, in cache order. The methods share no
 * state and each builds its own list, so they can be called in any order or overlap.
 */
package com.fennenex.lib_ganghood.conversation.model

import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.cache.JhMsgCache
import com.fennenex.lib_ganghood.conversation.proxy.ChatUiObservable
import com.fennenex.lib_ganghood.ui.viewModel.JhBaseViewModel

class NConversationViewModel : JhBaseViewModel() {

    /**
     * 异步读取缓存的全部消息，并在主线程逐条通知界面。
     */
    fun initChatAllList() {
        launchOnIoTryCatchPrintTrack {
            // The cache is read in the launched block, before the thread switch, so the
            // main-thread part only runs the notify loop.
            val list = JhMsgCache.getMessages()
            switchMainThread {
                list.forEach {
                    ChatUiObservable.notifyReceived(it)
                }
            }
        }
    }

    fun initAtHistoryList() {
        launchOnIoTryCatchPrintTrack {
            // The filtered list is filled before switching threads, so the main-thread block only
            // iterates over it; if nothing matches, no notification is sent.
            val list: MutableList<NMessageContent> = mutableListOf()
            JhMsgCache.getMessages().forEach {
                if (it.isChatAtMsg()) {
                    list.add(it)
                }
            }
            switchMainThread {
                list.forEach {
                    ChatUiObservable.notifyIncoming(it)
                }
            }
        }
    }

    fun initSysHistoryList() {
        launchOnIoTryCatchPrintTrack {
            val list: MutableList<NMessageContent> = mutableListOf()
            JhMsgCache.getMessages().forEach {
                if (it.isSysMsg()) {
                    list.add(it)
                }
            }
            switchMainThread {
                list.forEach {
                    // Unlike the other filters, system messages are sent through
                    // notifyReceivedUpdated.
                    ChatUiObservable.notifyReceivedUpdated(it)
                }
            }
        }
    }

    fun initFightHistoryList() {
        launchOnIoTryCatchPrintTrack {
            val list: MutableList<NMessageContent> = mutableListOf()
            JhMsgCache.getMessages().forEach {
                if (it.isFightMsg()) {
                    list.add(it)
                }
            }
            switchMainThread {
                list.forEach {
                    // Fight messages are sent through notifyReceivedAtMessage, not through
                    // notifyIncoming as at-messages are.
                    ChatUiObservable.notifyReceivedAtMessage(it)
                }
            }
        }
    }

    fun initChatHistoryList() {
        launchOnIoTryCatchPrintTrack {
            val list: MutableList<NMessageContent> = mutableListOf()
            JhMsgCache.getMessages().forEach {
                if (it.isChatMsg()) {
                    list.add(it)
                }
            }
            switchMainThread {
                list.forEach {
                    // This uses the same callback as initAtHistoryList, so only the isChatMsg
                    // filter tells the two apart.
                    ChatUiObservable.notifyIncoming(it)
                }
            }
        }
    }

}
