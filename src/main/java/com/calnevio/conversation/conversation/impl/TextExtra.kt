/*
 * Pairs message text with an optional list of Appoint entries.
 */
package com.calnevio.conversation.conversation.impl

import com.dorlarix.basic.bean.serialize.Appoint

data class TextExtra(val text: String, val appoints: ArrayList<Appoint>?)
