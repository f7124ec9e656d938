/*
 * Controls an operation layout: its operating state, whether its input box and the surrounding
 * area accept input, and which OnOperateEvent receives its callbacks. OnOperateEvent merges the
 * operate, shown and hidden callbacks into one object and also reports isOperateEnabled.
 */
package com.calnevio.base.ifeatures

interface OperateLayoutEvent {

    /**
     * 设置操作布局的状态
     * @param operate 操作布局状态
     */
    fun setOperating(operate: Boolean)

    /**
     * 设置当前输入框是否可用
     * @param enable true表示可用，false表示不可用
     */
    fun setOperateEnabled(enable: Boolean)

    /**
     * 设置当前输入框以外区域是否可用
     * @param enable true表示可用，false表示不可用
     */
    fun setLayoutEnabled(enable: Boolean)

    /**
     * Takes a single OnOperateEvent, and this interface declares no method to remove it.
     */
    fun setOnOperateEvent(operateEvent: OnOperateEvent)

    interface OnOperateListener {
        fun onOperate()
    }

    interface OnOperateLayoutClientListener {
        fun onLayoutShown()
        fun onLayoutHidden()
    }

    interface OnOperateEvent : OnOperateListener, OnOperateLayoutClientListener {
        val isOperateEnabled: Boolean
    }
}
