package com.calnevio.base.imp.ncr

import com.calnevio.base.ifeatures.IOfflineMessagePuller
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTask

class NCROfflineMessagePuller(private val task: CoroutineTask, private val iProcessor: NCRMessageProcessor):
    IOfflineMessagePuller {

    private var pulling: Boolean = false

    private fun logPullFinished(){
        if (!pulling){
            return
        }

        LogUtil.logInfo("==> Pull all offline messages finished.")
    }

    /**
     * Returns true while no pull is marked, so startPull returns at once until
     * markPulling has been called.
     */
    override fun hasPendingMessages(): Boolean {
        return !pulling
    }

    fun markPulling(){
        pulling = true
    }

    @Synchronized
    override fun startPull() {
        if (hasPendingMessages()){
            return
        }

        // Only reached after markPulling; clears the flag again.
        pulling = false
    }
}
