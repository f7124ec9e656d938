/*
 * Fetches moment notices through MomentRetrofitClient's listMomentNotices, wrapped in
 * BaseRepository.requestApi, and returns the nullable ApiResponse.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.blankj.utilcode.util.AppUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbMoment

class AnnouncementRepository: BaseRepository() {
    suspend fun pullOfflineAnnouncement():  ApiResponse<PbMoment.MomentNoticeListQueryResponse>? {
        // The query always marks the OS as Android and sends the app version name. It uses
        // SpHoldHelper.announcementTime as createdAt, so the stored value determines which notices
        // are requested.
        val msg = PbMoment.MomentNoticeListQuery.newBuilder()
            .setOs(PbMoment.MomentOS.OS_ANDROID)
            .setVersion(AppUtils.getAppVersionName())
            .setCreatedAt(SpHoldHelper.announcementTime)
            .build()
        return requestApi {
            MomentRetrofitClient.instance.api.listMomentNotices(msg.toRequestBody())
        }
    }
}
