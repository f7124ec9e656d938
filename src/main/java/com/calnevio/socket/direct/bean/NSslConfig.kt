/*
 * Certificate asset names and passwords that only the nested Builder can set; it fills one config
 * and build returns that same instance, so later setter calls still change it.
 */
package com.calnevio.socket.direct.bean

class NSslConfig private constructor() {

    var clientCertName = ""
        private set
    var trustCertName = ""
        private set
    /**
     * The setters store the caller's array itself, so changing that array afterwards changes the
     * config.
     */
    var clientCertPassword = charArrayOf()
        private set
    var trustCertPassword = charArrayOf()
        private set

    companion object {
        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }

        class Builder {
            private val config = NSslConfig()
            fun setClientAssetName(assetName: String): Builder = apply { config.clientCertName = assetName }
            fun setClientPsd(psd: CharArray): Builder = apply { config.clientCertPassword = psd }
            fun setTrustAssetName(assetName: String): Builder = apply { config.trustCertName = assetName }
            fun setTrustPsd(psd: CharArray): Builder = apply { config.trustCertPassword = psd }
            fun build(): NSslConfig = config
        }
    }
}
