/*
 * Holds the per-client settings of the socket layer; Builder fills them in and the getters read
 * them back. Builder writes the plain fields directly. It wraps login logic, client provider and
 * SSL config in notNull delegates, each set against its entry in delegatedProperties, and each
 * getter reads its delegate back with the same index. build sets clientId and creates an
 * NSocketClient from clientId and the retry config, so the client API exists only after build. A
 * delegated getter fails if its setter was never called, because the lateinit delegate field is
 * then uninitialized.
 */
package com.calnevio.socket.direct.surface

import com.calnevio.socket.direct.bean.NSocketRetryConfig
import com.calnevio.socket.direct.bean.NSslConfig
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 设置Request所需的全局配置。
 *
 * @property loginLogicDelegate 登陆逻辑代理。
 * @property clientProviderDelegate Socket客户端提供。
 * @property ignoreLoginApis 忽略登录验证的接口。
 */
class NApiConfig {

    /**
     * Stays 0 until build copies the builder's id in.
     */
    private var clientId: Int = 0

    private lateinit var clientApi: NClientApi

    private lateinit var loginLogicDelegate: ReadWriteProperty<NApiConfig, NLoginLogicBase>

    private lateinit var clientProviderDelegate: ReadWriteProperty<NApiConfig, NClientProvider>

    /**
     * Empty unless setIgnoreLoginApis is called, so no API skips the login check by default.
     */
    private var ignoreLoginApis: IntArray = IntArray(0)

    /**
     * Response codes that count as success.
     */
    private var requestSuccessCodes: LongArray = LongArray(0)

    private lateinit var sslConfigDelegate: ReadWriteProperty<NApiConfig, NSslConfig>

    fun getClientId(): Int = clientId

    fun getClientApi(): NClientApi = clientApi

    /**
     * Index 2 must match the index that setClientProvider passes to delegateOf.
     */
    fun getClientProvider(): NClientProvider = clientProviderDelegate.getValue(this, delegatedProperties[2])

    /**
     * Index 1 pairs with setLoginLogic; the names in the two entries are only used as property
     * descriptors.
     */
    fun getLoginLogic(): NLoginLogicBase = loginLogicDelegate.getValue(this, delegatedProperties[1])

    fun getIgnoreLoginApis(): IntArray = ignoreLoginApis

    fun getRequestSuccessCodes(): LongArray = requestSuccessCodes

    /**
     * Index 4 pairs with setSslConfig; no delegate here reads entries 0 or 3.
     */
    fun getSslConfig(): NSslConfig = sslConfigDelegate.getValue(this, delegatedProperties[4])

    companion object {
        /**
         * 代理属性的描述，按下标对应各代理。
         */
        private val delegatedProperties: Array<KProperty<*>> = arrayOf(
            Reflection.mutableProperty1(
                MutablePropertyReference1Impl(
                    NApiConfig::class.java, "retryConfig",
                    "getRetryConfig\$client_n_release()Lcom/calnevio/socket/direct/bean/NSocketRetryConfig;", 0
                )
            ),
            Reflection.mutableProperty1(
                MutablePropertyReference1Impl(
                    NApiConfig::class.java, "loginLogicImp",
                    "getLoginLogicImp\$client_n_release()Lcom/calnevio/socket/direct/surface/NLoginLogicBase;", 0
                )
            ),
            Reflection.mutableProperty1(
                MutablePropertyReference1Impl(
                    NApiConfig::class.java, "clientProvider",
                    "getClientProvider\$client_n_release()Lcom/calnevio/socket/direct/surface/NClientProvider;", 0
                )
            ),
            Reflection.mutableProperty1(
                MutablePropertyReference1Impl(
                    NApiConfig::class.java, "ignoreLoginApis",
                    "getIgnoreLoginApis\$client_n_release()[I", 0
                )
            ),
            Reflection.mutableProperty1(
                MutablePropertyReference1Impl(
                    NApiConfig::class.java, "sslConfig",
                    "getSslConfig\$client_n_release()Lcom/calnevio/socket/direct/bean/NSslConfig;", 0
                )
            )
        )

        // Each call returns a builder that holds its own new NApiConfig.
        @JvmStatic
        fun newBuilder(clientId: Int): Builder {
            return Builder(clientId)
        }

        /**
         * Holds [value] for the delegated property at [index] of delegatedProperties.
         */
        private fun <T : Any> delegateOf(config: NApiConfig, index: Int, value: T): ReadWriteProperty<NApiConfig, T> =
            Delegates.notNull<T>().also { it.setValue(config, delegatedProperties[index], value) }

        /**
         * build creates the config's socket client for clientId with the retry config given.
         */
        class Builder(private val clientId: Int) {
            /**
             * A builder creates its config once, so calling build twice returns the same object
             * with a new client.
             */
            private val config = NApiConfig()
            /**
             * The default retry config is used unless setRetryConfig is called before build.
             */
            private var retryConfig = NSocketRetryConfig()

            fun setRetryConfig(retryConfig: NSocketRetryConfig): Builder = apply { this.retryConfig = retryConfig }

            fun setIgnoreLoginApis(ignoreLoginApis: IntArray): Builder = apply { config.ignoreLoginApis = ignoreLoginApis }

            fun setRequestSuccessCodes(codes: LongArray): Builder = apply { config.requestSuccessCodes = codes }

            /**
             * The value is stored at once through the delegate at index 1, which getLoginLogic
             * reads back.
             */
            fun setLoginLogic(loginLogic: NLoginLogicBase): Builder =
                apply { config.loginLogicDelegate = delegateOf(config, 1, loginLogic) }

            fun setClientProvider(clientProvider: NClientProvider): Builder =
                apply { config.clientProviderDelegate = delegateOf(config, 2, clientProvider) }

            fun setSslConfig(sslConfig: NSslConfig): Builder = apply { config.sslConfigDelegate = delegateOf(config, 4, sslConfig) }

            fun build(): NApiConfig {
                config.clientId = clientId
                // The retry config is read only here, so setRetryConfig after build does not
                // affect the built client.
                config.clientApi = NSocketClient(clientId, retryConfig)
                return config
            }
        }
    }

}
