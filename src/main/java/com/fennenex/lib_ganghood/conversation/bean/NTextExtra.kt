/*
 * Pairs a text string with a nullable list of Appoint.
 */
package com.fennenex.lib_ganghood.conversation.bean

import com.fennenex.lib_ganghood.bean.Appoint

data class NTextExtra(val text: String, val appoints: ArrayList<Appoint>?)
