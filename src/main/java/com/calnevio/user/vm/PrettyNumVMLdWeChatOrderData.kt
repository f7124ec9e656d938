/*
 * A factory object: each invoke returns a new, empty MutableLiveData for the order query response
 * type declared in PbXid.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.dorlarix.im.PbXid

/**
 * 获取创建的微信订单 数据
 */
object PrettyNumVMLdWeChatOrderData : () -> MutableLiveData<PbXid.PayNewOrderXchXidQueryResponse>{

   override fun invoke(): MutableLiveData<PbXid.PayNewOrderXchXidQueryResponse> {
      return MutableLiveData()
   }
}
