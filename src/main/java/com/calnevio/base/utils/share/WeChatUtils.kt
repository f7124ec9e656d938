package com.calnevio.base.utils.share

/** The WeChat helper of base's callers: the one of com.dorlarix.basic. */
typealias WeChatUtils = com.dorlarix.basic.utils.share.WeChatUtils
