/*
 * Logs any throwable raised while handling an item click through LogUtil.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.logger.LogUtil

private fun onItemClickedError(e: Throwable) {
    LogUtil.e(e)
}
