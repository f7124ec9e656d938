/*
 * Runs a countdown after a room owner leaves: it prompts for an owner contest and closes the room
 * when time runs out. onRooterLeaveOrEnter replaces any running timer when the owner leaves and
 * cancels it when the owner returns. createCountTimer sizes the timer from how long the owner has
 * already been gone by server time. One countTimer field holds the timer whatever the room.
 */
package com.calnevio.base.imp.ncr

import android.os.CountDownTimer
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.coroutine.CoroutineTask
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.im.PbGroupNB.GroupNBInfo

class NCRRooterLeaveRecorder(private val msgProcessor: NCRMessageProcessor, private val coroutine: CoroutineTask) {
    private var countTimer: CountDownTimer? = null

    private val minIntervalMs = 5 * 60 * 1000L
    private val totalDurationMs = 8 * 60 * 1000L

    private fun createCountTimer(roomInfo: GroupNBInfo): CountDownTimer? {
        LogUtil.logWarning("this== 群主离开时间 ${TimeUtils.millis2String(roomInfo.ownerOffTm,"HH:mm:ss")}")
        // lasted is milliseconds since the owner left. For example, after 6 minutes lasted is
        // 360000, which falls in the 5-to-8-minute range. The timer then runs the remaining 120000
        // ms with an equal interval, after an immediate prompt.
        val lasted = ServerSync.currentServerTime() - roomInfo.ownerOffTm
        var downTotalTm = totalDurationMs
        var intervalTm = minIntervalMs
        if(lasted>= downTotalTm){
            //群主离开时间超过 8分钟 , 需要马上关闭房间
            msgProcessor.closeByRooterLeave(roomInfo)
            return null
        }else if(lasted in intervalTm..<downTotalTm){
            //已超过提示间隔：立即提示，并按剩余时间倒计时
            downTotalTm -= lasted
            intervalTm = downTotalTm
            msgProcessor.notifyRooterContest(roomInfo)
        }
        LogUtil.logWarning("this== 开启倒计时 downTotalTm=$downTotalTm  intervalTm=$intervalTm")

        // The 90 ms pad on the interval sits beside the 90 ms check below. That check skips the
        // tick fired at start and blocks tick prompts when total equals interval. With the
        // defaults, a tick near 5 minutes prompts and onFinish closes at 8.
        return object : CountDownTimer(downTotalTm, intervalTm+90){
            override fun onTick(millisUntilFinished: Long) {
                LogUtil.logWarning("this==  onTick 抢室长提示时间：${TimeUtils.millis2String(ServerSync.currentServerTime(),"HH:mm:ss")}  finishTm=$millisUntilFinished")
                if(downTotalTm- millisUntilFinished> 90L && downTotalTm> intervalTm){
                    //倒计时，多次提示抢室长
                    LogUtil.logWarning("this==  抢室长提示时间：${TimeUtils.millis2String(ServerSync.currentServerTime())}")
                    msgProcessor.notifyRooterContest(roomInfo)
                }
            }

            override fun onFinish() {
                LogUtil.logWarning("this==  聊天室关闭提示时间：${TimeUtils.millis2String(ServerSync.currentServerTime())}")
                msgProcessor.closeByRooterLeave(roomInfo)
            }
        }
    }

    fun cancelTimerFor(roomInfo: GroupNBInfo){
        countTimer?.cancel()
        countTimer = null
    }

    fun onRooterLeaveOrEnter(roomInfo: GroupNBInfo, isLeave: Boolean) {
        // Rooms whose tpValue passes isTypeThree get no countdown at all.
        if (SimpleUtils.isTypeThree(roomInfo.tpValue)) return
        coroutine.runMainThread {
            if (isLeave) {//群主离开时间处理倒计时
                if (countTimer!=null){
                    //已经存在倒计时时,需要取消，重新倒计时
                    countTimer?.cancel()
                    countTimer = null
                }
                countTimer = createCountTimer(roomInfo)
                countTimer?.start()
                return@runMainThread
            }
            //群主返回群,停止倒计时
            countTimer?.cancel()
            countTimer = null
        }
    }

    fun cancelTimer() {
        countTimer?.cancel()
        countTimer = null
    }
}
