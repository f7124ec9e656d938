/*
 * Room type converter for DraftTable.AICollection, built on the generic RoomTypeConverter base.
 */
package com.calnevio.base.database

import com.calnevio.base.database.entity.DraftTable

class AppointDraftConverter: RoomTypeConverter<DraftTable.AICollection>(DraftTable.AICollection::class.java)
