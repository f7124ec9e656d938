package com.calnevio.srp

import com.calnevio.srp.sdk.SRPClient
import com.calnevio.srp.sdk.SRPGroup
import com.calnevio.srp.sdk.SRPServer
import com.calnevio.srp.sdk.toUnsignedBigInteger
import com.calnevio.srp.sdk.toUnsignedBytes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class SRPTest {

    private val group = SRPGroup.createDefaultGroup()

    /** Runs one handshake and returns the client's and the server's session keys. */
    private fun handshake(storedPassword: String, typedPassword: String): Pair<Any, Any> {
        val account = group.createClient("alice", storedPassword)
        val client = SRPClient(group)
        val clientHandshake = client.generateHandshake()
        val server = SRPServer(group).computeHandshake(clientHandshake.publicKey, account.verifier)
        val clientKey = client.computeSessionKey(
            clientHandshake, "alice", account.salt.toUnsignedBytes(),
            server.serverPublic.toUnsignedBytes(), typedPassword.toByteArray()
        )
        return clientKey.toUnsignedBigInteger() to server.sessionKey
    }

    @Test
    fun clientAndServerAgreeOnSessionKeyOnlyWithTheRightPassword() {
        val (clientKey, serverKey) = handshake("Password123!", "Password123!")
        assertEquals(serverKey, clientKey)
        val (wrongKey, otherServerKey) = handshake("Password123!", "Password124!")
        assertNotEquals(otherServerKey, wrongKey)
    }
}
