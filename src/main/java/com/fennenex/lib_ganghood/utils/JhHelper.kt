/*
 * Coordinates two connections: the message channel behind NApiDelegate and the game socket from
 * GameWebSocketManager. login enables the delegate and sets its credentials. reconnect polls every
 * 400 ms on the UI thread until the channel drops, and only then asks the delegate to reconnect.
 * clearAll tears down the channel, message processing, caches, the game socket and the MMKV space,
 * then signals the listener.
 */
package com.fennenex.lib_ganghood.utils

import com.calnevio.logger.LogUtil
import com.calnevio.socket.direct.surface.NApiDelegate
import com.calnevio.utils.thread.ThreadUtils
import com.fennenex.lib_ganghood.AppGangHood
import com.tencent.mmkv.MMKV
import com.fennenex.lib_ganghood.conversation.cache.JhMsgCache
import com.fennenex.lib_ganghood.conversation.fetcher.NAudioFetcher
import com.fennenex.lib_ganghood.conversation.message.NConversationMessageProcessor
import com.fennenex.lib_ganghood.net.game.ConnectStatus
import com.fennenex.lib_ganghood.net.game.GameWebSocketManager

/**
 * 服务通道相关工具类
 */
object JhHelper {
    private fun disconnectChannel() {
        // When no delegate exists, there is nothing to tear down.
        if (!NApiDelegate.hasDelegate()) {
            return
        }
        // After disconnecting, automatic connection, auto-login and login are turned off and the
        // credentials are cleared to uid 0 and an empty token, so the channel cannot log itself
        // back in.
        NApiDelegate.getDelegate().disconnect()
        NApiDelegate.getDelegate().autoConnect = false
        NApiDelegate.getDelegate().setAutoLogin(false)
        NApiDelegate.getDelegate().setLoginEnabled(false)
        NApiDelegate.getDelegate().uid = 0L
        NApiDelegate.getDelegate().token = ""
    }

    private fun retryLogin() {
        // Together with the delayed post in reconnect, this forms a polling loop that repeats
        // until the channel reports disconnected.
        reconnect()
    }

    private fun retryGameConnect() {
        GameWebSocketManager.getInstance().connect()
    }

    fun isChannelActive(): Boolean {
        if (!NApiDelegate.hasDelegate()) {
            return false
        }
        return NApiDelegate.getDelegate().isConnected()
    }

    fun reconnect() {
        if (NApiDelegate.getDelegate().isConnected()) { //连接通道没有断开，不做处理，等一会再看
            LogUtil.debug("this== 登录重试  通道存活，继续等待断开")
            ThreadUtils.postToUiThreadDelayed(400) { retryLogin() }
            return
        }
        LogUtil.debug("this== 登录重试  通道断开，开始连接服务器")
        NApiDelegate.getDelegate().reconnect()
    }

    /**
     * 重置游戏连接，主要是 关闭重连 其余流程不变
     */
    fun resetGameSocket() {
        GameWebSocketManager.getInstance().closeSocket()
        // The reconnect is delayed 400 ms after the close and runs on the UI thread.
        ThreadUtils.postToUiThreadDelayed(400) { retryGameConnect() }
    }

    fun isGameOpen(): Boolean {
        return GameWebSocketManager.getInstance().connectStatus == ConnectStatus.Open
    }

    /**
     * 登录
     */
    fun login(uid: Long, token: String) {
        // The listener's onExit runs before the new session is set up, and the message processor
        // is registered before the credentials are set.
        AppGangHood.getListener()?.onExit()
        NConversationMessageProcessor.getOrCreate().register()
        val delegate: NApiDelegate = NApiDelegate.getDelegate()
        delegate.setLoginEnabled(true) //允许登录
        delegate.uid = uid
        // An empty token leaves the delegate's previous token in place, and only the uid is
        // replaced.
        if (token.isNotEmpty()) {
            delegate.token = (token)
        }
        // Auto-login is enabled last, after login is allowed and the uid and token are in place.
        delegate.setAutoLogin(true) //自动登录
    }

    /**
     * 停止接收消息
     */
    fun stopMessages() {
        NConversationMessageProcessor.getOrCreate().bindDelegate()
    }

    /**
     * 清除所有的数据，断开链接，退出登录
     */
    fun clearAll() {
        // The channel is shut down first, and the listener's onStart is called only after every
        // cache and socket has been cleared.
        disconnectChannel()
        NAudioFetcher.unfreeze()
        NConversationMessageProcessor.release()
        JhMsgCache.clearMessages()
        GameWebSocketManager.getInstance().closeSocket()
        //清除mmkv缓存
        MMKV.mmkvWithID("fennenex_module_jh").clearMemoryCache()
        // Clears both the in-memory cache and the stored data of the fennenex_module_jh space.
        MMKV.mmkvWithID("fennenex_module_jh").clearAll()
        AppGangHood.getListener()?.onStart()
    }
}
