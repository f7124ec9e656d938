/*
 * Random-event payload; MsgItemRandomSys flips isHandle to hide or restore its buttons.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import com.fennenex.lib_ganghood.conversation.bean.MsgParentPayload

data class MsgRandomSys(val id : Int, val title : String, val content: String, val npcType: String, var btns : List<RandomBtnEvent>? = null, var isHandle : Boolean = false) : MsgParentPayload()
