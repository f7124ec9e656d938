package unnamed

import com.calnevio.srp.sdk.SRPGroup
import com.calnevio.srp.sdk.SRPServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.math.BigInteger

class SRPTest {

    /** Registers "pw", then logs in with [password] against the project's SRP server. */
    private fun login(password: String): Pair<BigInteger, BigInteger> {
        val srp = SRP.createDefault()
        val saltValue = srp.createSaltValue("alice", "pw")
        val client = srp.createClient()
        val handshake = client.createHandshake()
        val server = SRPServer(SRPGroup(SRP.defaultModulus, SRP.defaultGenerator, "SHA-256"))
            .computeHandshake(handshake.clientPublic, BigInteger(1, saltValue.verifier))
        val clientKey = client.computeSessionKey(
            handshake, "alice", saltValue.salt, server.serverPublic.toByteArray(), password.toByteArray()
        )
        return BigInteger(1, clientKey) to server.sessionKey
    }

    @Test
    fun clientAndServerAgreeOnSessionKey() {
        val (clientKey, serverKey) = login("pw")
        assertEquals(serverKey, clientKey)
    }

    @Test
    fun wrongPasswordGivesAnotherKey() {
        val (clientKey, serverKey) = login("guess")
        assertNotEquals(serverKey, clientKey)
    }
}
