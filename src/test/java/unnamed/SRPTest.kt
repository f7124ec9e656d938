package unnamed

import com.calnevio.srp.sdk.SRPGroup
import com.calnevio.srp.sdk.SRPServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.math.BigInteger

class SRPTest {

    /** Registers "pw", then logs in with [password] against the project's SRP server. */
    private fun login(password: String, saltValue: SRP.SaltValue = SRP.createDefault().createSaltValue("alice", "pw")): Pair<BigInteger, BigInteger> {
        val srp = SRP.createDefault()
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

    /** A random salt starts with a zero byte one time in 256; it is stored without it. */
    @Test
    fun aSaltWithALeadingZeroByteStillLogsIn() {
        val srp = SRP.createDefault()
        val saltValue = generateSequence { srp.createSaltValue("alice", "pw") }.first { it.salt.size < 32 }
        val (clientKey, serverKey) = login("pw", saltValue)
        assertEquals(serverKey, clientKey)
    }

    @Test
    fun wrongPasswordGivesAnotherKey() {
        val (clientKey, serverKey) = login("guess")
        assertNotEquals(serverKey, clientKey)
    }
}
