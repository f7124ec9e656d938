package com.calnevio.base.bean.serialize

/**
 * 发送编辑信息类型
 */
object EditSendType {

    /**
     * Values skip 3. Each constant must stay distinct.
     */
    const val NONE = 0
    const val GP_INFO_EDIT = 1 //群资料编辑
    const val NEARBY_MSG = 2 //附近消息
    const val SIGNATURE = 4 //个性签名
    const val GROUP_MSG_TOP = 5 //群消息置顶
    const val GROUP_NAME_COLOR = 6 //群名称颜色
    const val GROUP_CIRCLE = 7 //群圈子
    const val GROUP_ANNOUNCEMENT = 8 //群公告
    const val MEMO = 9 //备注
}
