/*
 * Passes uid, headImg, userName and itemType unchanged to DeleteItemBean.
 */
package com.calnevio.base.model.bean.serialize

class ChatSecretUserBean(uid: Long, headImg: String, userName: String, itemType: Int) :
    DeleteItemBean(uid, headImg, userName, itemType)
