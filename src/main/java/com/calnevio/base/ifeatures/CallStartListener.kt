/*
 * Declares a callback contract that receives a CallInitDataBean when a call starts and reports a
 * call status as an Int.
 */
package com.calnevio.base.ifeatures

import com.calnevio.base.model.bean.serialize.CallInitDataBean
import com.google.protobuf.InvalidProtocolBufferException

interface CallStartListener {
    @Throws(InvalidProtocolBufferException::class)
    fun onCallInit(bean: CallInitDataBean)
    fun getCallStatus(): Int
}
