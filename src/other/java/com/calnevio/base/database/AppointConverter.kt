/*
 * Room type converter for AtCollection, passing its class to RoomTypeConverter.
 */
package com.calnevio.base.database

import com.calnevio.base.bean.serialize.AtCollection

class AppointConverter: RoomTypeConverter<AtCollection>(AtCollection::class.java)
