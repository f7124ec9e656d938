/*
 * Declares an empty internal singleton object with no members of its own.
 */
package com.calnevio.socket.direct.kit

internal object NTcpConfig
