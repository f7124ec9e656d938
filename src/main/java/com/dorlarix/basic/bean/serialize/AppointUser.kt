/*
 * Pairs a user name with a uid, like Appoint but without its anonymous flag.
 */
package com.dorlarix.basic.bean.serialize

data class AppointUser(val name: String, val uid: Long)
