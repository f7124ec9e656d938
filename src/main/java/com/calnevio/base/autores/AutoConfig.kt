/*
 * Holds an on flag, display text, a start/expire time window and an optional protobuf extra-info
 * message. The window setters write both the plain fields and, when info is non-null, a rebuilt
 * copy of info, so the two copies stay in step. The checks compare against ServerSync server time:
 * some read the plain fields and others read info, so they can disagree when info is null.
 * getDisplayText falls back to a status hint looked up from the state key kept in info.
 */
package com.calnevio.base.autores

import com.calnevio.base.bean.UserStatusBean
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.UiUtil
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.im.PbMsg

data class AutoConfig(
    var on: Boolean = false,
    var txt: CharSequence = "",
    var start: Long = 0,
    var expire: Long = 0,
    var info: PbMsg.UserExtraInfo? = null
) {
    /**
     * When on is set and expire is 0, the result is true with no time check. Otherwise the on flag
     * is not read: the result is true only when start <= now <= expire. For example, start=100,
     * expire=200 and now=150 gives true.
     */
    fun isActive(): Boolean {
        if (on && expire == 0L) {
            return true
        } else {
            val now = ServerSync.getServerTime()
            return !(now > expire || start > now)
        }
    }

    /**
     * 清除时间段
     */
    fun clearTime() {
        start = 0
        expire = 0
        // Protobuf messages cannot be changed in place, so a modified copy replaces info. A null
        // info stays null.
        info = info?.toBuilder()?.run {
            setStartTime(0)
            setExpire(0)
            build()
        }
    }

    fun setTimeRange(sTime: Long, eTime: Long) {
        start = sTime
        expire = eTime
        info = info?.toBuilder()?.run {
            setStartTime(sTime)
            setExpire(eTime)
            build()
        }
    }

    fun setState(stateKey: String?) {
        // A null or empty key leaves info unchanged.
        if (stateKey.isEmptyOrNull()) return
        info = info?.toBuilder()?.run {
            setState(stateKey)
            build()
        }
    }

    /**
     * Reads the window from info, not from start/expire. A null info gives a window of 0..0.
     */
    fun isInRange(): Boolean {
        val sTime = info?.startTime ?: 0L
        val curtime = ServerSync.getServerTime()
        val eTime = info?.expire ?: 0L
        return sTime <= curtime && curtime <= eTime
    }

    /**
     * Checks only the end of the window, not its start. A null info gives false.
     */
    fun isOpenAndValid(): Boolean {
        info?.run {
            return open && expire >= ServerSync.getServerTime()
        }
        return false
    }

    fun getDisplayText(): CharSequence {
        // Falls back to the status hint when there is no custom text, or when it is switched off
        // or past its expire time.
        if (txt.isEmpty() || !isEnabledNow()) {
            return UiUtil.getString2(getStatus().hint)
        }
        return txt
    }

    fun isEnabledNow(): Boolean {
        // An expire of 0 means there is no end time.
        return on && (expire == 0L || expire >= ServerSync.getServerTime())
    }

    /**
     * 是否有设置起止时间
     */
    fun hasTimeRange(): Boolean {
        return start > 0 && expire > 0
    }

    /**
     * A missing or unknown state key falls back to the entry keyed by the status_1_1 string. The
     * !! throws if that entry is also absent.
     */
    fun getStatus(): UserStatusBean {
        val infoKey = info?.state ?: ""
        val map = Constants.getUserStatusMap()
        return map[infoKey]
            ?: Constants.getUserStatusMap()[UiUtil.getString2(R.string.status_1_1)]!!

    }
}
