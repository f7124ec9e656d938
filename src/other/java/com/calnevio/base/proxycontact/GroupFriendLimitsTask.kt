/*
 * Reads the "Friend" and "GroupTrans" objects from a config JSON. GroupTrans is parsed with Gson
 * and stored on ServiceConfigProxy, and the friend limits are stored in SpUserHelper.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.bean.serialize.GroupTrans
import com.calnevio.base.proxy.ServiceConfigProxy
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.utils.SpUserHelper
import org.json.JSONObject

internal class GroupFriendLimitsTask(private val obj: JSONObject) : () -> Unit {
    override fun invoke() {
        // Both objects are required: getJSONObject throws before any assignment when either one is
        // missing.
        val friendConfig = obj.getJSONObject("Friend")
        ServiceConfigProxy.groupTrans = GsonUtils.fromJson(
            obj.getJSONObject("GroupTrans").toString(), GroupTrans::class.java
        )
        SpUserHelper.instance.run {
            // The limit defaults to 1000, and both arrays are kept as JSON text, or as an empty
            // string when absent.
            friendCreateMax = friendConfig.optInt("CountMax", 1000)
            vipFriendsCaps = friendConfig.optJSONArray("CountsMax")?.toString() ?: ""
            honorFriendsCaps = friendConfig.optJSONArray("HonorMax")?.toString() ?: ""
        }
    }
}
