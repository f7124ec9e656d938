/*
 * Reply to an appeal: text content plus a list of picture strings.
 */
package com.calnevio.base.bean.serialize

data class AppealResultReplyBean(
    val content: String,
    val picture: List<String>
)
