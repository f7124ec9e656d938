/*
 * Broadcasts old and new passwords through BusProxy under the secret_notity_all key.
 */
package com.calnevio.user.vm

import com.calnevio.base.proxy.BusProxy
import com.calnevio.user.adapter.SecretChange
import com.calnevio.user.adapter.SecretChangeType

internal fun postChangeSecretNotify(oldPsd: String,newPsd:String){
    // Sends the CHANGE_SECRET ordinal, so reordering SecretChangeType alters what receivers get.
    BusProxy.post("secret_notity_all", SecretChange(oldPsd,newPsd, SecretChangeType.CHANGE_SECRET.ordinal))
}
