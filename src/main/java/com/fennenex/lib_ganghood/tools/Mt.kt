package com.fennenex.lib_ganghood.tools

/**
 * A message type: its encryption type and message type, as IdUtils packs and unpacks them.
 */
data class Mt(val encryptType: Int, val msgType: Int)
