/*
 * Holds one account record with snake_case fields, including the IP and time of creation and of
 * the last login.
 */
package com.fennenex.lib_ganghood.model

data class Account(

    val create_ip : String,
    val create_time : Long,
    val email : String,
    val from : Int,
    val id : Int,
    val login_ip : String,
    val login_time : Long,
    val name : String,
    val openid : String,
    val password : String,
    val phone : String,
    val state : Int,
    val unionid : String
)
