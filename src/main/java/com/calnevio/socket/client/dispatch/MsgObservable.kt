package com.calnevio.socket.client.dispatch

import com.calnevio.socket.client.layer.Message.MessagePackage

/**
 * Observers register per type. A message reaches type observers only through the dispatcher added
 * for its fid; ObserveType.DEFAULT observers receive every message.
 */
interface MsgObservable {

    /**
     * 添加观察者
     *
     * @param msgObserver
     * @param types
     */
    fun addObserver(msgObserver: MsgObserver, vararg types: Int)

    /**
     * 移除观察者
     *
     * @param msgObserver
     * @param types
     */
    fun removeObserver(msgObserver: MsgObserver, vararg types: Int)

    /**
     * 通知观察者
     *
     * @param pack
     */
    fun notifyObservers(pack: MessagePackage)

    /**
     * 根据类型获取观察者
     *
     * @param type 观察者类型
     * @return 指定类型的列表
     */
    fun getObservers(type: Int): List<MsgObserver>?

    /**
     * 为指定消息类型[fid]添加分发者
     * 不指定 [fid] 将无法[dispatch]消息
     *
     * @param fid 分发类型(对应消息类型)
     * @param dispatcher
     */
    fun addDispatcher(fid: Int, dispatcher: IDispatcher, conflictReplace: Boolean = true)
}
