/*
 * Eight distinct Int codes, 1 through 8; as const vals they are inlined at each use site, so
 * changing one needs callers recompiled.
 */
package com.calnevio.base.bean.serialize

object GSTValue {
    const val JOIN_VERIFY: Int = 1          //入群验证
    const val ANONYMOUS_CHAT: Int = 2       //匿名群聊
    const val ALL_SILENT: Int = 3           //全员禁言
    const val MEMBER_ISOLATE: Int = 4       //成员隔离
    const val FINDABLE_NAME_LABEL: Int = 5  //可查群名和标签
    const val FINDABLE: Int = 6             //可查群
    const val JOIN_LEAVE_NOTICE: Int = 7    //入群离群提示
    const val ALL_AUTO_SILENT: Int = 8      //全员定时禁言
}
