/*
 * Room entity for url_thumb_table, holding one row per url with a title, description and image
 * string, each given an empty-string column default.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "url_thumb_table")
data class UrlThumbTable(
    @PrimaryKey
    val url: String,
    @ColumnInfo(defaultValue = "")
    val title: String = "",
    @ColumnInfo(defaultValue = "")
    val description: String = "",
    @ColumnInfo(defaultValue = "")
    val image: String = "",
) {
    /**
     * Room ignores this constructor; it builds a row with an empty url and empty text fields.
     */
    @Ignore
    constructor() : this("")
}
