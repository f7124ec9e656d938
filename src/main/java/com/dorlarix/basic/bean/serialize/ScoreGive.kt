/*
 * A mutable record of a score amount with user and group ids and names, all defaulting to zero or
 * empty. The companion holds Long codes 0 to 3 for type.
 */
package com.dorlarix.basic.bean.serialize

data class ScoreGive(
    var score: Long = 0,
    var type: Long = 0,
    var uid: Long = 0,
    var gid: Long = 0,
    var uname: String = "",
    var gname: String = "",
    var content: String = ""
) {
    companion object {
        //圈子
        const val SCORE_CIRCLE = 0L

        //单聊
        const val SCORE_SINGLE = 1L

        //群聊
        const val SCORE_GROUP = 2L


        //群签到
        const val SCORE_GROUP_SIGN = 3L
    }
}
