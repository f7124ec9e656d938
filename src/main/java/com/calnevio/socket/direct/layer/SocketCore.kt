/*
 * Manages one Netty client connection and reports it to a CoreListener. connect builds a Bootstrap
 * whose pipeline, optionally behind SSL, encodes and decodes frames, raises idle events and ends
 * in NettyClientHandler. State moves to CONNECTING in connect, and to CONNECTED only when the
 * channel becomes active or, for SSL, when the handshake succeeds. NettyClientHandler stores the
 * context that sendMessage and isActive use, and sends heartbeats when writing stalls. disconnect
 * closes the channel and shuts down the event loop group.
 */
package com.calnevio.socket.direct.layer

import com.calnevio.logger.LogUtil
import com.calnevio.socket.direct.bean.NInternetAddress
import com.calnevio.socket.direct.kit.SslContextFactory
import com.calnevio.socket.direct.layer.NMessage.MessagePackage
import com.calnevio.socket.direct.surface.NConnectSate
import com.calnevio.socket.direct.surface.NConnectSate.CONNECTED
import com.calnevio.socket.direct.surface.NConnectSate.CONNECTING
import com.calnevio.socket.direct.surface.NConnectSate.DISCONNECTION

import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.ChannelPipeline
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.ssl.SslHandler
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent
import io.netty.handler.timeout.IdleStateHandler
import io.netty.util.concurrent.Future

import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext

/**
 * 套接字逻辑核心，
 * 负责提供对代表一个套接字的管理。
 */
internal class SocketCore(clientId: Int, coreListener: CoreListener?) : ICore {
    /**
     * 上下文
     */
    private var channelFuture: ChannelFuture? = null
    /**
     * Set by NettyClientHandler.channelActive; while null, sendMessage reports failure and
     * isActive is false.
     */
    private var channelContext: ChannelHandlerContext? = null
    /**
     * Assigned at the start of connect; updateState reads it, so no state change may happen before
     * the first connect.
     */
    private lateinit var address: NInternetAddress
    /**
     * @see CoreListener
     */
    private var listener: CoreListener? = null

    /**
     * 当前连接状态。
     * 初始为[NConnectSate.DISCONNECTION]。
     */
    override var state = DISCONNECTION
        private set

    /**
     * 事件循环
     * socket的运行需要管理连接、数据等etc。
     */
    private var eventLoopGroup: EventLoopGroup? = NioEventLoopGroup()
    /**
     * SSL
     */
    private val sslContextFactory: SslContextFactory = SslContextFactory(clientId)

    /**
     * Gates the onIdle callback for all-idle events; heartbeats on writer idle do not depend on
     * it.
     */
    private var heartbeatEnabled = true

    init {
        // 接收事件
        this.listener = coreListener
    }

    private val connectListener = ChannelFutureListener { future -> onConnectResult(future) }

    /**
     * 连接结果回调
     *
     */
    private fun onConnectResult(future: ChannelFuture?) {
        if (future == null) {
            updateState(DISCONNECTION)
            return
        } // 为null->连接失败

        if (future.isSuccess) {
            this.channelFuture = future
        } else {
            updateState(DISCONNECTION)
        }
    }

    /**
     * 设置此套接字的处理器
     */
    private fun addHandlers(pipeline: ChannelPipeline) {
        // encoder
        pipeline.addLast("Encoder", Encoder())
        // decoder
        pipeline.addLast("Decoder", Decoder())
        // 心跳处理
        pipeline.addLast("Heart", HeartbeatHandler())
        // 空闲时间超时处理
        pipeline.addLast("FreeTime", IdleStateHandler(0L, 0L, 10L, TimeUnit.SECONDS))
        // message handler
        pipeline.addLast(NettyClientHandler())
    }

    /**
     * 更新连接状态，并通知监听者。
     */
    private fun updateState(newState: NConnectSate) {
        this.state = newState
        listener?.onConnectStateChanged(newState, address)
    }

    /**
     * @see ICore.connect
     */
    override fun connect(address: NInternetAddress) {
        // Stored before the state check so that updateState always has an address to report.
        this.address = address
        try {
            // A repeated connect while connecting or connected is ignored.
            if (CONNECTED == state || CONNECTING == state) return
            updateState(CONNECTING)

            val serverAddress: InetSocketAddress
            try {
                // InetSocketAddress rejects a port outside 0..65535 or a null host; that ends in
                // DISCONNECTION without onError.
                serverAddress = InetSocketAddress(address.host, address.port)
            } catch (e: Exception) {
                updateState(DISCONNECTION)
                return
            }

            val bootstrap = Bootstrap()
            // Reuses the group unless disconnect has shut it down and cleared it, in which case a
            // new one is created.
            bootstrap.group(eventLoopGroup ?: NioEventLoopGroup().also { eventLoopGroup = it }).channel(NioSocketChannel::class.java)
            bootstrap.option(ChannelOption.SO_BACKLOG, 2048)
            bootstrap.option(ChannelOption.TCP_NODELAY, true)
            bootstrap.option(ChannelOption.SO_KEEPALIVE, true)
            // 连接超时时间8s
            bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 8000)

            // Type 2 selects the SSL pipeline; if no SSLContext can be built, the attempt ends as
            // DISCONNECTION.
            if (2 == address.type) {
                LogUtil.logWtf("===========  connecting. use SSL. address:$address")
                val sslContext: SSLContext? = sslContextFactory.createSslContext()
                if (sslContext != null) {
                    bootstrap.handler(SslClientInitializer(sslContext, false))
                } else {
                    updateState(DISCONNECTION)
                    return
                }

            } else {
                bootstrap.handler(ClientInitializer())
            }

            // Connecting is asynchronous: this returns at once, and the result arrives in
            // connectListener on the event loop.
            bootstrap.connect(serverAddress).addListener(connectListener)

            LogUtil.logInfo("connect to server. host:${address.host}, port:${address.port}.")
        } catch (e: Exception) {
            e.printStackTrace()
            updateState(DISCONNECTION)
            listener?.onError(e.cause ?: e)
        }
    }

    /**
     * 通道准备就绪，可以安心的发送信息。
     */
    private fun onReady() {

    }

    /**
     * @see ICore.disconnect
     */
    override fun disconnect() {
        // Closes the channel through both the stored future and the context. State is not changed
        // here but by channelInactive once the close completes. The group is cleared so the next
        // connect creates a fresh one.
        channelFuture?.run {
            channel().closeFuture()
            channel().close()
        }
        channelFuture = null

        channelContext?.run {
            channel().closeFuture()
            channel().close()
            close()
        }
        channelContext = null

        eventLoopGroup?.shutdownGracefully()
        eventLoopGroup = null
    }

    /**
     * 发送消息。
     */
    override fun sendMessage(pack: MessagePackage) {
        val ctx = channelContext
        if (null == ctx) {
            listener?.onMessageSent(false, pack)
            return
        }

        // Writes the already encoded ByteBuf, which Encoder, typed to MessagePackage, passes on
        // unchanged. The listener learns the result when the write completes.
        ctx.channel().writeAndFlush(pack.toByteBuf()).addListener(object : ChannelFutureListener {
            override fun operationComplete(future: ChannelFuture?) {

                future?.run {
                    listener?.onMessageSent(isSuccess, pack)
                } ?: listener?.onMessageSent(false, pack)
            }
        })
    }

    override val isActive: Boolean
        get() = channelContext?.channel()?.isActive ?: false

    /**
     * 发送心跳包消息
     */
    fun sendHeartbeat() {
        // Needs a listener to supply the heartbeat package, requested with fid -1; without one
        // nothing is sent.
        listener?.run {
            val heartbeatPack = getPackageByFid(-1)
            sendMessage(heartbeatPack)
        }
    }

    /**
     * 用于写空闲时触发发送心跳包
     */
    private class HeartbeatHandler : IdleStateHandler(0L, 100L, 0L, TimeUnit.SECONDS)

    /**
     * 用于设置ChannelInitializer
     */
    inner class ClientInitializer : ChannelInitializer<SocketChannel>() {
        @Throws(Exception::class)
        override fun initChannel(ch: SocketChannel) {
            addHandlers(ch.pipeline())
        }
    }

    /**
     * 用于设置ChannelInitializer
     */
    inner class SslClientInitializer(
        /**
         * SSLContext
         */
        private val sslContext: SSLContext,
        private val startTls: Boolean
    ) : ChannelInitializer<SocketChannel>() {

        @Throws(Exception::class)
        override fun initChannel(ch: SocketChannel) {
            val pipeline = ch.pipeline()

            // A new engine is made for each channel, in client mode so it starts the handshake.
            val sslEngine = sslContext.createSSLEngine()
            sslEngine.useClientMode = true

            // With startTls false, the handshake begins as soon as the channel is active. If it
            // takes over 5 seconds, the handshake future fails and onHandshakeComplete sets
            // DISCONNECTION.
            val sslHandler = SslHandler(sslEngine, startTls)
            sslHandler.setHandshakeTimeout(5L, TimeUnit.SECONDS)
            pipeline.addLast("Ssl", sslHandler)

            // Ssl comes first so Decoder sees plaintext. Inbound order is then Decoder, Heart,
            // FreeTime and NettyClientHandler; outbound writes pass Encoder before Ssl.
            addHandlers(pipeline)
        }
    }

    /**
     * Last inbound handler: turns channel life-cycle, decoded messages, errors and idle events
     * into state changes and listener calls.
     */
    inner class NettyClientHandler : ChannelInboundHandlerAdapter() {

        private fun onHandshakeComplete(future: Future<*>) {
            // SSL only: the connection counts as CONNECTED once the handshake succeeds, otherwise
            // as DISCONNECTION.
            if (future.isSuccess) {
                onReady()

                updateState(CONNECTED)
                listener?.onConnected(address)
            } else {
                updateState(DISCONNECTION)
            }

            LogUtil.logInfo("--> handshake result:${future.isSuccess}\nerror:${future.cause()}")
        }

        @Throws(Exception::class)
        override fun channelActive(ctx: ChannelHandlerContext) {
            super.channelActive(ctx)
            // Stored first so sendMessage works as soon as CONNECTED is reported.
            channelContext = ctx
            if (2 != address.type) {
                onReady()
                updateState(CONNECTED)
                listener?.onConnected(address)
            }
            if (2 == address.type) {
                // SSL连接需等待握手完成
                val sslHandler = ctx.pipeline().get(SslHandler::class.java)
                // With SSL, CONNECTED waits for the handshake future; if no SslHandler is found,
                // no state change follows.
                sslHandler?.handshakeFuture()?.addListener { future -> onHandshakeComplete(future) }
            }
        }

        @Throws(Exception::class)
        override fun channelInactive(ctx: ChannelHandlerContext) {
            super.channelInactive(ctx)
            ctx.close()
            updateState(DISCONNECTION)
        }

        @Throws(Exception::class)
        override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
            super.channelRead(ctx, msg)
            if (msg !is MessagePackage) {
                return
            }

            val mp = msg
            // A qid of -1 marks a heartbeat reply, which is logged and not delivered.
            if (mp.header.qid == -1) {
                LogUtil.logVerbose("==> Received heartbeat response。")
                return
            }

            listener?.onMessageReceived(mp)
        }


        override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {

            listener?.onError(cause)

            val channel = ctx.channel()
            // Only I/O errors on a still active channel close it; the close then leads to
            // channelInactive and DISCONNECTION.
            if (cause is IOException) {
                if (channel.isActive) {
                    ctx.close()
                }
            }
            ctx.fireExceptionCaught(cause)
        }


        @Throws(Exception::class)
        override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
            // Other user events go on unchanged; idle events stop here.
            if (evt !is IdleStateEvent) {
                super.userEventTriggered(ctx, evt)
                return
            } // evt can only be IdleStateEvent.

            val event = evt
            // Raised by Heart after 100 s without a write, so a heartbeat keeps the link busy.
            if (event.state() === IdleState.WRITER_IDLE) {
                sendHeartbeat() // 空闲时间就发送心跳包
            } else if (event.state() === IdleState.ALL_IDLE) {
                // Raised by FreeTime after 10 s with neither read nor write.
                if (heartbeatEnabled) {
                    // 两个超时未执行读写操作任意一个时触发。
                    listener?.onIdle()
                }
            }
        }
    }
}
