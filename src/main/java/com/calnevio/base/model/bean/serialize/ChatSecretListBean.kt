/*
 * Holds a nullable secretPwd string with memberNum defaulting to zero.
 */
package com.calnevio.base.model.bean.serialize

data class ChatSecretListBean(
    var secretPwd: String?,
    var memberNum: Int = 0
)
