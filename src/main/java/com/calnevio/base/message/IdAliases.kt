package com.calnevio.base.message

/**
 * 消息ID、会话ID与消息类型键值在 com.dorlarix.basic.utils 中只有一份实现，本包沿用同一类型。
 */
typealias Mid = com.dorlarix.basic.utils.Mid

typealias Qid = com.dorlarix.basic.utils.Qid

typealias Mt = com.dorlarix.basic.utils.Mt
