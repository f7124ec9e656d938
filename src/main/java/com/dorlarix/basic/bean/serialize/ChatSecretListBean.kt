/*
 * Mutable pair of an optional secret password and a member count defaulting to zero.
 */
package com.dorlarix.basic.bean.serialize

data class ChatSecretListBean(
    var secretPwd: String?,
    var memberNum: Int = 0
)
