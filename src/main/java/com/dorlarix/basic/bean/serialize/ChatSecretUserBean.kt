/*
 * Adds nothing of its own; all four values go straight to DeleteItemBean.
 */
package com.dorlarix.basic.bean.serialize

class ChatSecretUserBean(
    id: Long,
    headImg: String,
    userName: String,
    index: Int
) : DeleteItemBean(id, headImg, userName, index) {
}
