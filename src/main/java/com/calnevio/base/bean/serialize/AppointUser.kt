/*
 * Immutable value pairing a user name with a numeric uid.
 */
package com.calnevio.base.bean.serialize

/**
 * Generated equals and hashCode compare both name and uid.
 */
data class AppointUser(val name: String, val uid: Long)
