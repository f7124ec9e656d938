package com.dorlarix.basic.videodatasource

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * The HTTP data sources the video player reads through: ExoPlayer's default HTTP source with the
 * player's user agent, timeouts and redirect rule.
 */
class GSYExoHttpDataSourceFactory(
    userAgent: String?,
    listener: TransferListener?,
    connectTimeoutMillis: Int,
    readTimeoutMillis: Int,
    allowCrossProtocolRedirects: Boolean
) : DataSource.Factory {

    private val factory = DefaultHttpDataSource.Factory()
        .setUserAgent(userAgent)
        .setTransferListener(listener)
        .setConnectTimeoutMs(connectTimeoutMillis)
        .setReadTimeoutMs(readTimeoutMillis)
        .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects)

    override fun createDataSource(): DataSource = factory.createDataSource()
}
