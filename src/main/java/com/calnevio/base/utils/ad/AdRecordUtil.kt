/*
 * Fire-and-forget reporting of ad records. The caller passes an integer channel, which is mapped
 * to a platform enum, and the call is dropped if no platform matches. Otherwise one shared, lazily
 * created repository sends the record on an IO coroutine.
 */
package com.calnevio.base.utils.ad

import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.im.PbEncrypt

object AdRecordUtil {
    private val rep by lazy { AdRecordRepository() }

    private fun getRepository(): AdRecordRepository {
        return rep
    }

    /**
     * Channels 1, 2, 4, 5 and 6 map to platforms; any other value, for example 3, gives APS_None.
     */
    private fun toPlatformSource(adChannel: Int): PbEncrypt.AdvertPlatformSource {
        return when (adChannel) {
            1 -> PbEncrypt.AdvertPlatformSource.APS_ChuanShanJia
            2 -> PbEncrypt.AdvertPlatformSource.APS_YouLiangHui
            4 -> PbEncrypt.AdvertPlatformSource.APS_FN
            5 -> PbEncrypt.AdvertPlatformSource.APS_ZJ
            6 -> PbEncrypt.AdvertPlatformSource.APS_HY
            else -> PbEncrypt.AdvertPlatformSource.APS_None
        }
    }

    /**
     * 上报广告记录 - 自动判断广告渠道，不符合不做上报
     * */
    fun reportAdRecord(type: PbEncrypt.AdvertSource, adChannel: Int) {
        CoroutineTaskHelper.runIoThread {
            val platformId = toPlatformSource(adChannel)
            // An unmapped channel ends the task before any network call is made.
            if (platformId == PbEncrypt.AdvertPlatformSource.APS_None) {
                return@runIoThread
            }

            //上报服务端
            val response = getRepository().adRecord(type, platformId)
        }
    }
}
