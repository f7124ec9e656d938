/*
 * Pairs a Stun and a Turn value into one data object.
 */
package com.calnevio.base.bean.serialize

data class CallIcePath(val stun:Stun,val turn:Turn) {
}
