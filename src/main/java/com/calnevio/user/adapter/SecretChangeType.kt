package com.calnevio.user.adapter

/**
 * Kinds of change made to a secret chat, one per operation.
 */
enum class SecretChangeType {
    //修改密码
    CHANGE_SECRET,

    //移除成员
    DEL_MEMBER,

    //创建秘聊
    SECRET_CREATE,

    //新增成员
    ADD_MEMBER
}
