package com.calnevio.conversation.conversation.adapter

/**
 * 选择列表监听器
 */
interface OnSelectRemoveListener {

    /**
     * 选择了移除按钮
     * @param type 移除项类型
     * @param id 移除项id
     */
    fun onItemRemoved(type: Int, id: Long)
}
