/*
 * Specializes RoomTypeConverter for AppStaticTable.AclCollection by passing the base class its
 * class object.
 */
package com.calnevio.base.database

import com.calnevio.base.database.entity.AppStaticTable

class StaticConverter : RoomTypeConverter<AppStaticTable.AclCollection>(AppStaticTable.AclCollection::class.java)
