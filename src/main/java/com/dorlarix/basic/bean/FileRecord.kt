/*
 * A Parcelable record of a file, made of its type, a byte-array mid, a hash, optional file info
 * and two mutable paths. Both equals and hashCode cover all six fields and compare mid by content
 * rather than by reference. The Parcel constructor and writeToParcel must keep the same field
 * order, type, mid, hash, fileInfo, localPath and sdCardPath, or the fields are read back into the
 * wrong places.
 */
package com.dorlarix.basic.bean

import android.os.Parcel
import android.os.Parcelable
import com.dorlarix.basic.bean.serialize.MetaFileInfo

data class FileRecord(
    val type: Int,
    val mid: ByteArray,
    val hash: Long,
    val fileInfo: MetaFileInfo?,
    var localPath: String,
    var sdCardPath: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FileRecord> {
        override fun createFromParcel(parcel: Parcel): FileRecord {
            return FileRecord(parcel)
        }

        override fun newArray(size: Int): Array<FileRecord?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Because localPath and sdCardPath are var and part of equality, reassigning either one
     * changes both the result of equals and the hash.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }

        if (javaClass != other?.javaClass)
            return false

        other as FileRecord

        if(type != other.type) {
            return false
        }
        if (!mid.contentEquals(other.mid)) {
            return false
        }
        if (hash != other.hash) {
            return false
        }
        if(fileInfo != other.fileInfo) {
            return false
        }
        if(localPath != other.localPath) {
            return false
        }
        if(sdCardPath != other.sdCardPath) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + (fileInfo?.hashCode() ?: 0)
        result = 31 * result + localPath.hashCode()
        result = 31 * result + sdCardPath.hashCode()
        return result
    }

    /**
     * A null byte array becomes an empty array and null strings become empty strings. fileInfo is
     * read with MetaFileInfo's class loader and can stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createByteArray() ?: byteArrayOf(),
        parcel.readLong(),
        parcel.readParcelable(MetaFileInfo::class.java.classLoader),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeByteArray(mid)
        parcel.writeLong(hash)
        // Passes flags through so fileInfo is written under the same parcelling flags as the
        // record.
        parcel.writeParcelable(fileInfo, flags)
        parcel.writeString(localPath)
        parcel.writeString(sdCardPath)
    }

    override fun describeContents(): Int {
        return 0
    }
}
