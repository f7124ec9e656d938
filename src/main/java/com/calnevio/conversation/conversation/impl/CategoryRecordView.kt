package com.calnevio.conversation.conversation.impl

import com.calnevio.base.ifeatures.RecordObserver
import com.dorlarix.basic.utils.Qid

/**
 * 分类列表的内容触发UI更新
 */
interface CategoryRecordView : CategoryView, RecordObserver {

    /**
     * 列表中的记录ID
     */
    fun getRecordId(): Long

    /**
     * 设置未读数回调
     *
     * @param listener OnUnreadCountBroadcast?
     */
    fun setUnreadCountListener(listener: OnUnreadCountBroadcast?)

    /**
     * 设置批量操作
     *
     * @param isBatchOperate Boolean
     */
    fun setBatchOperateMode(isBatchOperate: Boolean)

    /**
     * 退出批量操作
     */
    fun exitBatchOperate()

    /**
     * 设置列表项是否可选
     *
     * @param isCheckable Boolean
     */
    fun setBatchCheckable(isCheckable: Boolean)

    /**
     * 设置分类名称
     *
     * @param name String
     */
    fun setCategoryName(name: String)

    /**
     * 获取分类名称
     */
    fun getCategoryName(): String

    /**
     * 设置批量操作的复选框的监听器
     *
     * @param listener BatchOperateCheckEvent?
     */
    fun setBatchOperateCheckListener(listener: BatchOperateCheckEvent?)

    /**
     * 分类的未读数
     */
    fun unreadCount(): Int

    /**
     * 删除批量操作中勾选的会话
     */
    fun deleteChecked()

    /**
     * 滚动至未读会话
     */
    fun scrollToUnread()

    /**
     * 离线消息拉取完成
     *
     * @param qidList List<Qid> 拉取到消息的会话
     */
    override fun onOfflinePullFinish(qidList: List<Qid>)

    /** 未读数通知 */
    interface OnUnreadCountBroadcast {
        /**
         * 未读数或分类名称已变更要广播
         *
         * @param categoryName String 分类名称
         * @param localUnreadCount Int 会话在本地的未读数
         * @param totalUnreadCount Int 分类的总未读数
         */
        fun onUnreadCountChanged(categoryName: String, localUnreadCount: Int, totalUnreadCount: Int)
    }

    /** 批量操作的复选框监听器 */
    fun interface BatchOperateCheckEvent {
        /**
         * 批量操作中的列表项被勾选
         */
        fun onBatchOperateCheck()
    }

    /**
     * The companion object is empty. It gives the interface a named receiver,
     * CategoryRecordView.Companion, for extensions, and adds no members to implementers.
     */
    companion object

}
