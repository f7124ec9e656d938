/*
 * Copies the "games" object of a config JSON into a BatGameConfigBean on ServiceConfigProxy.
 * Missing switches default to 0, the version to "1.0.0" and the name to an empty string.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.bean.serialize.BatGameConfigBean
import com.calnevio.base.proxy.ServiceConfigProxy
import org.json.JSONObject

internal class GroupGameConfigTask(private val obj: JSONObject) : () -> Unit {
    override fun invoke() {
        // getJSONObject throws when "games" is absent, so the earlier batGameConfig stays in
        // place.
        val gamesObj = obj.getJSONObject("games")
        ServiceConfigProxy.batGameConfig = BatGameConfigBean(
            gamesObj.optInt("play_switch", 0),
            gamesObj.optInt("more_switch", 0),
            gamesObj.optString("version", "1.0.0"),
            gamesObj.optString("name", "")
        )
    }
}
