/*
 * Data class bundling a Long id, a Mid, PbjhMsg content, an optional Appoint list and an Int flag
 * that defaults to 0.
 */
package com.fennenex.lib_ganghood.conversation.bean

import com.calnevio.jh.PbjhMsg
import com.fennenex.lib_ganghood.bean.Appoint
import com.fennenex.lib_ganghood.tools.Mid

data class NSendExtra(val rId: Long,
                      val localMid: Mid,
                      var content: PbjhMsg.MsgMessageContent,
                      var appoints: List<Appoint>? = null,
                      val metaFlag: Int = 0)
