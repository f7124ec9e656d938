/*
 * Fetches the score configuration and, only when the response code is 200 and the body holds at
 * least one entry, parses the first entry's cs JSON into ScoreConfig and stores it on
 * ServiceConfigProxy.scoreConfig.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.bean.serialize.ScoreConfig
import com.calnevio.base.http.repository.ContactRepository
import com.calnevio.base.proxy.ServiceConfigProxy
import com.blankj.utilcode.util.GsonUtils

internal suspend fun fetchScoreConfig(contactRepository: ContactRepository) {
    val response = contactRepository.getScoreConfig()
    if (response.code == 200 && response.body != null) {
        if (response.body!!.dataCount > 0) {
            val configContent = response.body!!.getData(0).cs
            ServiceConfigProxy.scoreConfig = GsonUtils.fromJson(configContent, ScoreConfig::class.java)
        }
    }
}
