package com.dorlarix.basic.utils.ad

import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.im.PbEncrypt

object AdRecordUtil {

    fun recordAdvert(type: PbEncrypt.AdvertSource, channel: PbEncrypt.AdvertPlatformSource) {
        // Only forwards to the handler returned by BasicInvoke.call; no logic lives here.
        BasicInvoke.call.reportAdvert(type, channel)
    }

}
