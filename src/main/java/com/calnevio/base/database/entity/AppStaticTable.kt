/*
 * Room entity for app_static_table holding an id, acl and ctm plus a nested list of Acl entries
 * stored in the collection column through StaticConverter; equality and hashing both cover all
 * four fields.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calnevio.base.database.StaticConverter
import java.util.ArrayList

@Entity(tableName = "app_static_table", indices = [Index(value = ["id"], unique = true)])
data class AppStaticTable(
    @PrimaryKey
    var id: Long = 0,
    var acl: Long = 0L,
    var ctm: Long = 0L,
    @ColumnInfo(name = "collection")
    @TypeConverters(StaticConverter::class)
    var aclCollection: AclCollection? = null
) {
    /**
     * Room ignores this no-argument constructor; it yields id 0, acl 0 and default ctm and
     * collection.
     */
    @Ignore
    constructor() : this(0L, 0L)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes any subclass instance unequal.
        if (javaClass != other?.javaClass) return false

        other as AppStaticTable

        if (id != other.id) return false
        if (acl != other.acl) return false
        if (ctm != other.ctm) return false
        if (aclCollection != other.aclCollection) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + acl.hashCode()
        result = 31 * result + ctm.hashCode()
        // A null collection contributes 0, keeping hashes consistent with equals.
        result = 31 * result + (aclCollection?.hashCode() ?: 0)
        return result
    }

    data class AclCollection(
        var aclList: ArrayList<Acl>? = null
    )

    data class Acl(
        var isFirst: Boolean = false,
        var ctm: Long = 0L
    )
}
