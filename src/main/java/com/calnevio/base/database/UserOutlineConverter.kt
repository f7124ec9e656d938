/*
 * Specializes RoomTypeConverter for BatchMessageDatabase.UserCollection by passing the base class
 * its class object.
 */
package com.calnevio.base.database

import com.calnevio.base.database.entity.BatchMessageDatabase

class UserOutlineConverter : RoomTypeConverter<BatchMessageDatabase.UserCollection>(BatchMessageDatabase.UserCollection::class.java)
