/*
 * Holds asset names and passwords for a client key store and a trust store, which can only be set
 * through Builder, whose build returns the instance it filled.
 */
package com.calnevio.socket.client.bean

class SslConfig private constructor() {
    var clientAssetName = ""
        private set
    var clientPsd: CharArray = charArrayOf()
        private set
    var trustAssetName: String = ""
        private set
    var trustPsd: CharArray = charArrayOf()
        private set


    companion object {
        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }

        class Builder internal constructor() {
            /**
             * build returns this same object, so setter calls made after build still change a
             * config already handed out.
             */
            private val config: SslConfig = SslConfig()
            fun setClientAssetName(assetName: String): Builder = apply { config.clientAssetName = assetName }
            /**
             * The array is stored as given, not copied, so later edits to it show in the config.
             */
            fun setClientPsd(psd: CharArray): Builder = apply { config.clientPsd = psd }
            fun setTrustAssetName(assetName: String): Builder = apply { config.trustAssetName = assetName }
            fun setTrustPsd(psd: CharArray): Builder = apply { config.trustPsd = psd }
            fun build(): SslConfig {
                return config
            }
        }
    }


}
