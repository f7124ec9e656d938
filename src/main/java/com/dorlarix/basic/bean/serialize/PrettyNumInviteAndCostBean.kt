/*
 * Holds three Int values, invite, cost and surplus, with no logic.
 */
package com.dorlarix.basic.bean.serialize

data class PrettyNumInviteAndCostBean(val invite: Int,val cost: Int,val surplus:Int)
