package com.dorlarix.basic.utils.ad

import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.im.PbEncrypt

object AdRecordUtil {

    fun recordAdvert(type: PbEncrypt.AdvertSource, channel: PbEncrypt.AdvertPlatformSource) {
        // Only forwards to the handler returned by BasicInvoke.getCall(); no logic lives here.
        BasicInvoke.getCall().recordAdvert(type, channel)
    }

}
