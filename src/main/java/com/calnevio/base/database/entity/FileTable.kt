/*
 * Maps a remote file to a mutable local path and an update time.
 */
package com.calnevio.base.database.entity

import androidx.room.Ignore

data class FileTable(

    val remote: String = "",

    var local: String = "",

    var updateTime: Long = 0

) {

    @Ignore
    constructor() : this("", "", 0)

}
