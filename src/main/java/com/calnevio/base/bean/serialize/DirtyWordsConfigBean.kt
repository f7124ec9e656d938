package com.calnevio.base.bean.serialize

/**
 * All three sections are nullable, so a missing section must be handled.
 */
data class DirtyWordsConfigBean(
    val words: Words?,  //关键词
    val group: Words?,  //群聊
    val single: Words?  //单聊
)
