/*
 * Room cache of link preview data: title, description and image, keyed by URL.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "url_thumb_info")
data class UrlThumbDatabase(
    @PrimaryKey
    @ColumnInfo
    val url: String,
    @ColumnInfo(defaultValue = "")
    val title: String = "",
    @ColumnInfo(defaultValue = "")
    val description: String = "",
    @ColumnInfo(defaultValue = "")
    val image: String = "",
)
