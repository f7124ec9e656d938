/*
 * Login extras; omitted fields default to false and 0.
 */
package com.calnevio.base.bean

data class LoginSucExtraBean(
    //是否为用户手动登录
    val isHandLogin: Boolean = false,
    val loginType: Int = 0
)
