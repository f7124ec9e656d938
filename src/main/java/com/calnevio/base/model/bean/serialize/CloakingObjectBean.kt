package com.calnevio.base.model.bean.serialize

/**
 * 隐身聊天列表
 */
class CloakingObjectBean(uid: Long, headImg: String, userName: String) :
    DeleteItemBean(uid, headImg, userName)
