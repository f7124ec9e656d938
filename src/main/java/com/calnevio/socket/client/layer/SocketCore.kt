/*
 * Manages one Netty client connection and reports its life cycle to a CoreListener. connect builds
 * a Bootstrap whose initializer adds an SslHandler for type 2 addresses, then Encoder, Decoder,
 * two idle handlers and NettyClientHandler. A successful connect future is only recorded;
 * CONNECTED is set once the channel is active, or after the TLS handshake. NettyClientHandler
 * stores the context that send and isActive depend on, and turns idle events into heartbeats or
 * onIdle. close2 closes the channel and shuts down the event loop group, which the next connect
 * recreates.
 */
package com.calnevio.socket.client.layer

import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.bean.InternetAddress
import com.calnevio.socket.client.kit.SslContextFactory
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

internal class SocketCore(private var listener: CoreListener?) : ICore {
    /**
     * Shared by every attempt; Netty calls it when the TCP connect succeeds or fails, including
     * after the 8000 ms connect timeout.
     */
    private val connectListener = ChannelFutureListener { future: ChannelFuture? ->
        onConnectComplete(future)
    }
    private var eventLoopGroup: EventLoopGroup? = NioEventLoopGroup()
    private var state: ConnectSate = ConnectSate.DISCONNECTION
    /**
     * connect sets this before its first updateState, and updateState reads it, so states may only
     * change after connect has been called.
     */
    private lateinit var connectAddress: InternetAddress
    private var connectFuture: ChannelFuture? = null
    /**
     * Set in channelActive and cleared by close2; send and isActive treat null as not connected.
     */
    private var context: ChannelHandlerContext? = null

    private var idleEventEnabled = true

    private fun onConnectComplete(future: ChannelFuture?) {
        if (future == null) {
            updateState(ConnectSate.DISCONNECTION)
            return
        }
        // server connect result
        if (future.isSuccess) {
            connectFuture = future
        } else {
            updateState(ConnectSate.DISCONNECTION)
        }
    }

    private fun addHandlers(pipeline: ChannelPipeline) {
        pipeline.addLast("Encoder", Encoder())
        pipeline.addLast("Decoder", Decoder())
        pipeline.addLast("Heart", HeartbeatHandler())
        // After 10 s with neither reads nor writes this fires ALL_IDLE, which NettyClientHandler
        // turns into onIdle.
        pipeline.addLast("FreeTime", IdleStateHandler(0L, 0L, 10L, TimeUnit.SECONDS))
        // Added last so it receives decoded packages and the events from both idle handlers.
        pipeline.addLast(NettyClientHandler())
    }

    private fun updateState(state: ConnectSate) {
        this.state = state
        listener?.onStateChanged(state, connectAddress)
    }

    override fun getState(): ConnectSate = state

    override fun send(pack: Message.MessagePackage) {
        val context = this.context
        if (context == null) {
            listener?.onSendResult(false, pack)
            return
        }
        // The package travels as a ByteBuf, which Encoder's MessagePackage type match does not
        // cover. The listener receives the write result, or false when no future is given.
        context.channel().writeAndFlush(pack.toByteBuf())
            .addListener(object : ChannelFutureListener {
                override fun operationComplete(future: ChannelFuture?) {
                    if (future == null) {
                        listener?.onSendResult(false, pack)
                        return
                    }
                    listener?.onSendResult(future.isSuccess, pack)
                }
            })
    }

    override fun close2() {
        // The connect future and the context may point to the same channel; each is closed, then
        // cleared.
        connectFuture?.let { future ->
            future.channel().closeFuture()
            future.channel().close()
        }
        connectFuture = null

        context?.apply {
            channel().closeFuture()
            channel().close()
            close()
        }
        context = null

        // connect creates a new group when this is null.
        eventLoopGroup?.shutdownGracefully()
        eventLoopGroup = null
    }

    override fun connect(address: InternetAddress) {
        try {
            // Calls made while connecting or connected are ignored; a new attempt can only start
            // after the state returns to DISCONNECTION.
            if (ConnectSate.CONNECTED == state
                || ConnectSate.CONNECTING == state
            ) {
                return
            }
            connectAddress = address
            updateState(ConnectSate.CONNECTING)
            val socketAddress: InetSocketAddress
            try {
                // An invalid port throws here and ends the attempt with DISCONNECTION before Netty
                // is involved.
                socketAddress = InetSocketAddress(address.host, address.port)
            } catch (e: Exception) {
                LogUtil.instance.e(e)
                updateState(ConnectSate.DISCONNECTION)
                return
            }
            val bootstrap = Bootstrap()
            val group = eventLoopGroup ?: NioEventLoopGroup().also { eventLoopGroup = it }
            bootstrap.group(group)
            bootstrap.channel(NioSocketChannel::class.java)
            bootstrap.option(ChannelOption.SO_BACKLOG, 2048)
            bootstrap.option(ChannelOption.TCP_NODELAY, true)
            bootstrap.option(ChannelOption.SO_KEEPALIVE, true)
            bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 8_000)
            val supportSsl =
                2 == address.type
            if (supportSsl) {
                LogUtil.instance.logWtf("===========  connecting. use SSL. address:$address")
                val context = SslContextFactory.createSslContext()
                if (context != null) {
                    bootstrap.handler(SslClientInitializer(context, false))
                } else {
                    // There is no plain-text fallback; without an SSL context the attempt ends as
                    // DISCONNECTION.
                    updateState(ConnectSate.DISCONNECTION)
                    return
                }
            } else {
                bootstrap.handler(ClientInitializer())
            }
            // REMOTE ADDRESS
            bootstrap.connect(socketAddress)
                .addListener(connectListener)
            LogUtil.instance.logInfo("connect to server. host:" + address.host + ", port:" + address.port + ".")
        } catch (e: Exception) {
            e.printStackTrace()
            updateState(ConnectSate.DISCONNECTION)
            listener?.onError(e.cause ?: e)
        }
    }

    /**
     * Fires WRITER_IDLE after 100 s without an outbound write, which NettyClientHandler answers
     * with a heartbeat.
     */
    private class HeartbeatHandler : IdleStateHandler(0,
        100L, 0, TimeUnit.SECONDS)

    // hook run once the connection is established
    private fun onConnected() {
    }

    /**
     * Returns false before any channel has become active and after close2; otherwise it follows
     * the Netty channel.
     */
    override fun isActive(): Boolean {
        val channel = context?.channel() ?: return false
        return channel.isActive
    }

    /**
     * Nothing is sent without a listener, because the package comes from createPackage(-1).
     */
    fun sendHeartbeat() {
        listener?.apply {
            send(createPackage(-1))
        }
    }

    inner class NettyClientHandler : ChannelInboundHandlerAdapter() {
        /**
         * A failed handshake, including one that exceeds the 5 s limit, leaves DISCONNECTION so
         * connect can be retried.
         */
        private fun onHandshakeComplete(future: Future<*>) {
            if (future.isSuccess) {
                onConnected()
                updateState(ConnectSate.CONNECTED)
                listener?.onConnected(connectAddress)
            } else {
                updateState(ConnectSate.DISCONNECTION)
            }
            LogUtil.instance.logInfo("--> handshake result:" + future.isSuccess + "\nerror:" + future.cause())
        }

        override fun channelActive(ctx: ChannelHandlerContext) {
            super.channelActive(ctx)
            // Stored before the state changes so that listeners reacting to CONNECTED can already
            // send.
            context = ctx
            if (2 != connectAddress.type) {
                onConnected()
                updateState(ConnectSate.CONNECTED)
                listener?.onConnected(connectAddress)
            } else {
                // with SSL the connection counts as established only after the handshake
                val sslHandler = ctx.pipeline().get(SslHandler::class.java)
                sslHandler?.apply {
                    handshakeFuture()?.addListener{ future ->
                        onHandshakeComplete(future)
                    }
                }
            }
        }

        override fun channelInactive(ctx: ChannelHandlerContext) {
            super.channelInactive(ctx)
            // Every disconnect, from either side, ends here and resets the state so that connect
            // works again.
            ctx.close()
            updateState(ConnectSate.DISCONNECTION)
        }

        override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
            super.channelRead(ctx, msg)
            val mp = msg as? Message.MessagePackage ?: return
            // received heartbeat
            if (mp.getHeader().qid == -1) {
                LogUtil.instance.logVerbose("==> Received heartbeat response。")
                return
            }
            listener?.onMessage(mp)
        }

        override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
            super.exceptionCaught(ctx, cause)
            listener?.onError(cause)
            val channel = ctx.channel()
            // Only I/O errors on an active channel close it, which then leads to channelInactive
            // and DISCONNECTION. A CorruptedFrameException leaves the channel open.
            if (cause is IOException && channel.isActive) {
                ctx.close()
            }
        }

        override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
            if (evt !is IdleStateEvent) {
                super.userEventTriggered(ctx, evt)
                return
            }
            if (evt.state() == IdleState.WRITER_IDLE) {
                sendHeartbeat()
            } else if (evt.state() == IdleState.ALL_IDLE) {
                if (idleEventEnabled)
                    listener?.onIdle()
            }
        }
    }

    inner class SslClientInitializer(private val sslContext: SSLContext, private val startSsl: Boolean) : ChannelInitializer<SocketChannel>() {
        override fun initChannel(ch: SocketChannel) {
            val pipeline = ch.pipeline()
            val engine = sslContext.createSSLEngine()
            engine.useClientMode = true
            // With startTls false, the first write is encrypted too; the handshake must finish
            // within 5 s.
            val handler = SslHandler(engine, startSsl)
            handler.setHandshakeTimeout(5, TimeUnit.SECONDS)
            // Added first, so inbound bytes are decrypted before the Decoder and outbound bytes
            // are encrypted after the Encoder.
            pipeline.addLast("Ssl", handler)
            addHandlers(pipeline)
        }
    }

    inner class ClientInitializer : ChannelInitializer<SocketChannel>() {
        override fun initChannel(ch: SocketChannel) {
            val pipeline = ch.pipeline()
            addHandlers(pipeline)
        }
    }
}
