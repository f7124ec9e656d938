package com.calnevio.base.database

import com.calnevio.base.database.entity.LargeRangeTable

/**
 * describe：大范围同步id转换器
 */
class LargeRangeConverter : RoomTypeConverter<LargeRangeTable.Serialize>(LargeRangeTable.Serialize::class.java)
