package com.calnevio.user.repository

import com.dorlarix.im.PbAppeal

/**
 * Ad-attribution reporter. Stand-in: there is no advertising-event endpoint or request message,
 * so it reports nothing.
 */
class AdCallBackRepository {

    /** Reports [event] for the account [xid]; does nothing here. */
    fun adCallBack(event: PbAppeal.AppealAdvertisingEvt, xid: String = "") {
    }

    /** Reports [event] once if it is due; does nothing here. */
    fun checkAndReportAdEvent(event: PbAppeal.AppealAdvertisingEvt) {
    }
}
