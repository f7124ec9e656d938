package com.calnevio.base.database

import com.dorlarix.basic.bean.serialize.DeviceInfo

/**
 * describe：设备信息转换等
 */
class DeviceConverter : RoomTypeConverter<DeviceInfo>(DeviceInfo::class.java) {
}
