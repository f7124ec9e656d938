/*
 * Holds an avatar's id, name, path and hash flag, with value equality over all four fields.
 */
package com.dorlarix.basic.bean

class Avatar(
    val id: Long,
    val name: String,
    var path: String,
    val isHash:Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Avatar) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (isHash != other.isHash)return false
        return true
    }

    /**
     * path is mutable and hashed, so it must not change while the Avatar sits in a hashed
     * collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + if (isHash) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Avatar(id=$id, name=$name, path=$path, isHash=$isHash)"
    }
}
