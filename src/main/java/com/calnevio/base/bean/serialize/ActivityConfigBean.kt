package com.calnevio.base.bean.serialize

/**
 * @Description 活动数据
 * @param switch 1开，其他关
 * @param big_switch 1开，其他关
 * @param small_url 活动小图
 * @param img_url 活动图
 */
data class ActivityConfigBean(
    val extra: Boolean,
    val img_url: String,
    val ob: Boolean,
    val small_url: String,
    val type: String,
    val url: String,
    val switch: Int,
    val big_switch: Int,
) {
    /**
     * Only exactly 1 counts as open; every other value means closed.
     */
    fun isActivityBigOpen(): Boolean {
        return this.big_switch == 1
    }

    fun isActivityOpen(): Boolean {
        return this.switch == 1
    }
}
