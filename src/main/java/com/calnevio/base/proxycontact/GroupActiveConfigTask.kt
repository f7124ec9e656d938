/*
 * Reads the "group_active" object from a config JSON and publishes it as one GroupActiveConfig on
 * ServiceConfigProxy. Each entry of its "active_config" array becomes a cap/score pair, and those
 * pairs are stored together with five score fields. The class is a no-argument function, so a
 * caller runs it by invoking it.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.bean.serialize.ActiveCapsConfig
import com.calnevio.base.bean.serialize.GroupActiveConfig
import com.calnevio.base.proxy.ServiceConfigProxy
import org.json.JSONObject

internal class GroupActiveConfigTask(private val obj: JSONObject) : () -> Unit {
    override fun invoke() {
        // getJSONObject and getJSONArray throw when the key is missing, so the task stops before
        // anything is assigned.
        val activeObj = obj.getJSONObject("group_active")
        val activeArr = activeObj.getJSONArray("active_config")
        val activeCapsList = ArrayList<ActiveCapsConfig>()
        for (i in 0 until activeArr.length()) {
            val caps = activeArr.optJSONObject(i)
            activeCapsList.add(
                ActiveCapsConfig(
                    caps.optInt("cap", 0),
                    caps.optInt("score", 0)
                )
            )
        }
        // Any of the five fields that is missing defaults to 0.
        ServiceConfigProxy.groupActiveConfig = GroupActiveConfig(
            activeObj.optInt("daily_sign", 0),
            activeObj.optInt("video_sign", 0),
            activeObj.optInt("group_msg", 0),
            activeObj.optInt("group_circle", 0),
            activeObj.optInt("group_grade", 0),
            activeCapsList
        )
    }
}
