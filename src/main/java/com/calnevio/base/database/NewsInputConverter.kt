/*
 * Specializes RoomTypeConverter for NewsInfoTable.NewsInputConfig by passing the base class that
 * type's class object.
 */
package com.calnevio.base.database

import com.calnevio.base.database.entity.NewsInfoTable

class NewsInputConverter : RoomTypeConverter<NewsInfoTable.NewsInputConfig>(NewsInfoTable.NewsInputConfig::class.java) {


}
