/*
 * Location provider that reports latitude and longitude as 0.0 whatever the device position.
 */
package com.calnevio.advertising.loader

import com.bytedance.sdk.openadsdk.LocationProvider

class TTLocationProviderImpl : LocationProvider {
    /**
     * 经度
     */
    override fun getLongitude(): Double {
        return 0.0
    }

    /**
     * 纬度
     */
    override fun getLatitude(): Double {
        return 0.0
    }
}
