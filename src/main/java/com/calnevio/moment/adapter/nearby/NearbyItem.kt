package com.calnevio.moment.adapter.nearby

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbGeo

/**
 * 附近的人列表的一项；按距离由近到远排序
 * @param distance 与查询位置的距离（米）
 * @param msg 对方的招呼语，没有时为空串
 */
data class NearbyItem(
    val distance: Double,
    val latitude: Double,
    val longitude: Double,
    val locationInfo: PbGeo.GeoLocationInfo?,
    val msg: String = "",
    val user: UserTable? = null
) : Comparable<NearbyItem> {

    val name: String get() = user?.showName ?: ""

    val avatar: String get() = user?.avatar ?: ""

    override fun compareTo(other: NearbyItem) = distance.compareTo(other.distance)
}
