/*
 * Extends RecordObserver so one object can receive record events and also hold observers keyed by
 * a channel serial number, alongside the current channel and recording state.
 */
package com.calnevio.base.ifeatures

import com.dorlarix.basic.utils.Qid

interface RecordObservable : RecordObserver {

    companion object

    fun addObserver(channelSn: Int, observer: RecordObserver)

    /** Drops the observer addObserver put on that channel. */
    fun removeObserver(channelSn: Int)

    var channel: SecretRecordChannel?

    fun isRecording(): Boolean

    fun getObserver(channelSn: Int): RecordObserver?

    fun onStateChanged(sn: Int)

    fun reset()


}
