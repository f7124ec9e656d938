package com.calnevio.base.ifeatures

/**
 * 用于执行输入框显示隐藏顺序的类
 */
interface OperatePipe {

    /**
     * 当前是否有待执行的操作
     */
    val isOperatePending: Boolean

    /**
     * 执行待执行的操作
     */
    fun drain()

}
