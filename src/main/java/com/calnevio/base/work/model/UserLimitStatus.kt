/*
 * Two limit states telling which side of a friendship imposed it.
 */
package com.calnevio.base.work.model

enum class UserLimitStatus {
    //被限制
    OTHERLIMIT,
    //你限制好友
    FRIENDLIMIT
}
