package com.calnevio.moment.adapter

/**
 * 动态列表的条目类型，数值与 MomentBean 的 itemType 一致
 */
object MomentComponent {

    /** 广告 */
    const val TYPE_ADVERTISING = 20

    enum class MomentItemType(val value: Int) {
        TYPE_TEXT(1),
        TYPE_SINGLE_IMAGE(2),
        TYPE_MORE_IMAGE(3),
        TYPE_VIDEO(4),
        TYPE_VOICE(5)
    }
}
