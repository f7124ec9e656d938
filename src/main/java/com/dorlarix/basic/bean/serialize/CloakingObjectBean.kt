package com.dorlarix.basic.bean.serialize

/**
 * 屏蔽接收列表item
 */
class CloakingObjectBean(uid: Long, headImg: String, userName: String) :
    DeleteItemBean(uid, headImg, userName)
