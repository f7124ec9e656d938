/*
 * Gives shorter top-level names for two types nested in SocketApi.
 */
package com.calnevio.socket.client.alias

import com.calnevio.socket.client.surface.SocketApi

typealias SocketOkend = SocketApi.SocketOkend

typealias FailReason = SocketApi.FailReason
