/*
 * Specializes RoomTypeConverter for QuoteList by giving the base constructor QuoteList's class
 * object.
 */
package com.calnevio.base.database

import com.calnevio.base.bean.serialize.QuoteList

class QuoteListConverter : RoomTypeConverter<QuoteList>(QuoteList::class.java)
