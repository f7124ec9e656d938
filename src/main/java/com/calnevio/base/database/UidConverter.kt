/*
 * Specializes RoomTypeConverter for Uids by handing the base constructor the Uids class object.
 */
package com.calnevio.base.database

import com.calnevio.base.bean.serialize.Uids

class UidConverter : RoomTypeConverter<Uids>(Uids::class.java)
