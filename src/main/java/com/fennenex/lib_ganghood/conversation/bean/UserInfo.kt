/*
 * Pairs a user's id, name and avatar with optional message extras to build a display name.
 */
package com.fennenex.lib_ganghood.conversation.bean

data class UserInfo(
    var uid: Long = 0L,
    var name: String = "",
    var avatar: String = "",
    var isMonster:Boolean = false,
    var ext: NmsgExt? =null
){
    val showName: String get() {
        // A null ext counts as no title, and both results end with a full-width colon.
        if(ext?.title.isNullOrEmpty()){
            return "$name："
        }
        return "[${ext?.title}] $name："
    }
}
