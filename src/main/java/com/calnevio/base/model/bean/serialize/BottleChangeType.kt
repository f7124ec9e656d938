/*
 * Tags each BottleChatEvent with how its bottle entry changed.
 */
package com.calnevio.base.model.bean.serialize

enum class BottleChangeType {
    /**
     * 改变
     */
    CHANGE,

    /**
     * 添加
     */
    ADD,

    /**
     * 删除
     */
    DEL
}
