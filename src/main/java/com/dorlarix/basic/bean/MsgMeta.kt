/*
 * Immutable value holding a gender code, a name and a push token, with equality, hashing and text
 * form built from all three fields.
 */
package com.dorlarix.basic.bean

class MsgMeta(
    val gender: Int, // 性别
    val name: String, // 姓名
    val pushToken: String // 推送token
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MsgMeta) return false

        if (gender != other.gender) return false
        if (name != other.name) return false
        if (pushToken != other.pushToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Gender seeds the hash directly, then each string is folded in with multiplier 31, in the
        // same field order that equals compares.
        var result = gender
        result = 31 * result + name.hashCode()
        result = 31 * result + pushToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "MsgMeta(gender=$gender, name=$name, pushToken=$pushToken)"
    }

}
