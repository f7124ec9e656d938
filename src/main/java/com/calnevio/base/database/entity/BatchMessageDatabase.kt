/*
 * Defines the Room row for a batch message: its text, remote and local media paths, sizes,
 * recipients and raw content bytes. `pure` creates a row stamped with the server's clock. The
 * extension setters then fill it in place and return the same instance so calls can chain.
 * `convertMediaBundle` reads the media columns back out as a `MediaBundle`, and the recipients are
 * stored through `UserOutlineConverter`.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calnevio.base.bean.MediaBundle
import com.calnevio.base.bean.serialize.MetaMediaInfo
import com.calnevio.base.database.UserOutlineConverter
import com.calnevio.socket.client.kit.ServerSync

/**
 * Every path column is a remote/local pair, and absent values are empty strings or zero rather
 * than null; only `userList` and `messageContent` can be null.
 */
@Entity(tableName = "batch_message_table")
data class BatchMessageDatabase(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    // 消息类型
    var type: Int = 0,
    // 文本消息内容
    var text: String = "",
    // 远程地址
    @ColumnInfo(name = "rc_path")
    var remotePath: String = "",
    // 本地地址
    @ColumnInfo(name = "lc_path")
    var localPath: String = "",
    // 远程小图
    @ColumnInfo(name = "rs_path")
    var remoteSmallPath: String = "",
    // 本地小图
    @ColumnInfo(name = "ls_path")
    var localSmallPath: String = "",
    // 远程原始文件地址
    @ColumnInfo(name = "ro_path")
    var remoteOriginalPath: String = "",
    // 本地原始文件地址
    @ColumnInfo(name = "lo_path")
    var localOriginalPath: String = "",
    // 原始文件大小
    @ColumnInfo(name = "size")
    var originalSize: Long = 0,
    // 原始文件的文件名
    @ColumnInfo(name = "ro_name")
    var remoteOriginalName: String = "",
    // 文件名称
    @ColumnInfo(name = "lf_name")
    var localFileName: String = "",
    // 宽度
    var width: Int = 0,
    // 高度
    var height: Int = 0,
    // 时长
    var duration: Int = 0,
    // 创建时间
    @ColumnInfo(name = "time")
    var timeStamp: Long = 0,
    @TypeConverters(UserOutlineConverter::class)
    var userList: UserCollection? = null,
    @ColumnInfo(name = "mc")
    var messageContent: ByteArray? = null
) {

    // Room uses the primary constructor; this one is ignored
    @Ignore
    constructor() : this(0)

    companion object {
        const val STATUS_SENDING = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_FAIL = 2

        // Sets only the type and timestamp, taking the time from `ServerSync` rather than the
        // device clock.
        fun pure(type: Int): BatchMessageDatabase {
            return BatchMessageDatabase(type = type, timeStamp = ServerSync.instance.getServerTime())
        }
    }

    data class UserOutline(val uid: Long, val nickname: String)

    /**
     * Wraps the recipient list in one object so the type converter can store it as a single
     * column.
     */
    data class UserCollection(val userList: ArrayList<UserOutline>? = null)
}

/**
 * Replaces any earlier text and returns the same row for chaining.
 */
fun BatchMessageDatabase.setText(content: String): BatchMessageDatabase {
    text = content
    return this
}

/**
 * Stores the sticker payload as the message content.
 */
fun BatchMessageDatabase.setEmotion(content: ByteArray): BatchMessageDatabase {
    messageContent = content
    return this
}

/**
 * Where `original` or `originalLocal` is null, the size becomes 0 and the matching paths and names
 * become empty strings. For example, a video with no original gives `originalSize` 0 but still
 * copies its thumb and media paths.
 */
fun BatchMessageDatabase.setMediaBasic(mediaInfo: MetaMediaInfo): BatchMessageDatabase {
    width = mediaInfo.width
    height = mediaInfo.height
    duration = mediaInfo.duration
    remoteSmallPath = mediaInfo.thumb
    localSmallPath = mediaInfo.thumbLocal
    originalSize = mediaInfo.original?.size ?: 0L
    remoteOriginalPath = mediaInfo.original?.url ?: ""
    remoteOriginalName = mediaInfo.original?.name ?: ""
    localOriginalPath = mediaInfo.originalLocal?.url ?: ""
    localFileName = mediaInfo.originalLocal?.name ?: ""
    remotePath = mediaInfo.media
    localPath = mediaInfo.mediaLocal
    return this
}

/**
 * Only type 2 is a picture. The trailing arguments are fixed, not read from the row.
 */
fun BatchMessageDatabase.convertMediaBundle(): MediaBundle = MediaBundle(
    type == 2, false, true, remoteSmallPath, localSmallPath, remotePath, localPath,
    remoteOriginalPath, localOriginalPath, width, height, originalSize, duration, 1, 0L,
    ByteArray(0), 0L, 0
)

/**
 * `ArrayList(list)` copies the list, so later changes to the caller's list do not reach the stored
 * row.
 */
fun BatchMessageDatabase.setUsers(list: List<BatchMessageDatabase.UserOutline>): BatchMessageDatabase {
    userList = BatchMessageDatabase.UserCollection(ArrayList(list))
    return this
}
