/*
 * Room type converter for Bottle values, passing Bottle's class to RoomTypeConverter.
 */
package com.calnevio.base.database

import com.calnevio.base.model.bean.serialize.Bottle

class BottleConverter: RoomTypeConverter<Bottle>(Bottle::class.java)
