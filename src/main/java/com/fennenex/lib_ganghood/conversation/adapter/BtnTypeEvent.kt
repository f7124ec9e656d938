/*
 * Button kinds; each selects which request MsgItemRandomSys sends when tapped.
 */
package com.fennenex.lib_ganghood.conversation.adapter

enum class BtnTypeEvent {
     RANDOM, // 随机事件
     NPCS, // 选择NPC结果
     MISSION
    , MISSION_WORK, HIDE_MISSION
}
