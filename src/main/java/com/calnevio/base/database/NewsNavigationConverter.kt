/*
 * Specializes RoomTypeConverter for NewsInfoTable.NewsNavigationConfig by handing the base
 * constructor that class object.
 */
package com.calnevio.base.database

import com.calnevio.base.database.entity.NewsInfoTable

class NewsNavigationConverter : RoomTypeConverter<NewsInfoTable.NewsNavigationConfig>(NewsInfoTable.NewsNavigationConfig::class.java)
