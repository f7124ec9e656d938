package com.calnevio.server

import com.calnevio.socket.client.bean.InternetAddress
import com.calnevio.socket.client.kit.MD5Helper
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.layer.CoreListener
import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.layer.SocketCore
import com.calnevio.srp.sdk.SRPClient
import com.calnevio.srp.sdk.SRPGroup
import com.dorlarix.basic.utils.Mid
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

/**
 * ImServer with the project's own clients: two users sign up over HTTP with a password and log in
 * with it by SRP, log in on the socket, and one sends the other a text message that comes back read.
 */
@RunWith(RobolectricTestRunner::class)
class ServerTest {

    private val server = ImServer(0, 0)
    private val group = SRPGroup.createDefaultGroup()

    /** One user's socket (the project's SocketCore) with the frames it received. */
    private inner class Client {
        val states = LinkedBlockingQueue<ConnectSate>()
        val frames = LinkedBlockingQueue<Message.MessagePackage>()
        var uid = 0L
        var token = ""
        var qid = 0
        val core = SocketCore(object : CoreListener {
            override fun onStateChanged(state: ConnectSate, address: InternetAddress) { states.add(state) }
            override fun onMessage(pack: Message.MessagePackage) { frames.add(pack) }
            override fun onError(e: Throwable) {}
            override fun onConnected(address: InternetAddress) {}
            override fun onIdle() {}
            override fun createPackage(fid: Int) = Message.MessagePackage(0, fid, 2, 0, ByteArray(0))
            override fun onSendResult(success: Boolean, pack: Message.MessagePackage) {}
        }).apply { connect(InternetAddress("127.0.0.1", server.socketPort(), InternetAddress.TYPE_TCP)) }

        init { assertEquals(listOf(ConnectSate.CONNECTING, ConnectSate.CONNECTED), List(2) { states.poll(10, SECONDS) }) }

        /** Sends a request and returns the frame that answers it (tp 1, same qid). */
        fun request(fid: Int, body: MessageLite): Message.MessagePackage {
            val id = ++qid
            core.send(Message.MessagePackage(0, id, fid, 0, body.toByteArray()))
            return next { it.header.tp.toInt() == 1 && it.header.qid == id }
        }

        fun next(match: (Message.MessagePackage) -> Boolean): Message.MessagePackage {
            while (true) frames.poll(10, SECONDS)!!.let { if (match(it)) return it }
        }

        /** The next message the server pushed (tp 0, fid 513). */
        fun pushed() = PbMsg.EqMsgMessageToEvent.parseFrom(next { it.header.tp.toInt() == 0 && it.header.fid == 513 }.body).msg
    }

    /** Posts a protobuf body; [user] signs it the way MainRequestInterceptor does. */
    private fun <T : MessageLite> post(path: String, body: MessageLite, parser: Parser<T>, user: Client? = null, code: String = "200"): T {
        val connection = URL(server.httpUrl() + path).openConnection() as HttpURLConnection
        connection.apply { requestMethod = "POST"; doOutput = true }
        if (user != null) {
            val time = System.currentTimeMillis().toString()
            mapOf("Uid" to user.uid.toString(), "Timestamp" to time, "X-Nonce" to "4242",
                "Token" to MD5Helper.md5(time + "TokenIM" + user.token + "4242", true)).forEach(connection::setRequestProperty)
        }
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(path, code, connection.getHeaderField("Code"))
        return parser.parseFrom(connection.inputStream.readBytes())
    }

    private fun login(client: Client, sign: PbSign.Sign) {
        val reply = client.request(257, PbUser.UserLoginQuery.newBuilder().setLt(PbTypes.UserLoginTypes.ULT_UserLoginSign)
            .setSign(PbUser.UserLoginSign.newBuilder().setSign(sign)).build())
        assertEquals(200, reply.header.code)
        PbUser.UserLoginQueryResponse.parseFrom(reply.body).let { client.uid = it.user.uid; client.token = it.token }
    }

    /** SRP steps 1 and 2 as RegisterLoginRepository sends them; the sign of step 2 or null. */
    private fun srpLogin(xid: String, password: String, code: String = "200"): PbSign.Sign? {
        val srp = SRPClient(group)
        val handshake = srp.generateHandshake()
        val step1 = post("/v2/guest/user/UserSrp1Query", PbUser.UserSrp1Query.newBuilder().setXid(xid)
            .setCA(ByteString.copyFrom(handshake.publicKeyBytes)).setSwitch(PbUser.UserPasswordSwitches.UPS_Login).build(),
            PbUser.UserSrp1QueryResponse.parser())
        val key = srp.computeSessionKey(handshake, step1.r.ci, step1.r.cs.toByteArray(), step1.r.sb.toByteArray(), password.toByteArray())
        return post("/v2/guest/user/LoginWithSignQuery", PbUser.LoginWithSignQuery.newBuilder().setUid(step1.uid)
            .setSt(PbUser.UserLoginSignTypes.ULST_UserPassword).setSrp2(PbUser.UserLoginSrp2.newBuilder().setCK(ByteString.copyFrom(key))).build(),
            PbUser.LoginWithSignQueryResponse.parser(), code = code).sign
    }

    /** Signs up by name with the image captcha's key and the login password, logs in with the sign-up sign, then with the password. */
    private fun register(client: Client, password: String) {
        val key = (URL(server.httpUrl() + "/guest/captcha/create").openConnection() as HttpURLConnection).getHeaderField("Idkey")
        val account = group.createClient("ci$password", password)
        val signUp = post("/guest/user/signup", PbUser.UserSignUpQuery.newBuilder().setType(PbUser.UserSignUpType.USUT_NameSrpSV)
            .setSignCaptcha(PbSign.Sign.newBuilder().setSign(PbSign.SignSign.newBuilder().setK(key).setS(ByteString.copyFromUtf8("a7k2"))))
            .setName(password).setSrp(PbUser.SrpInfo.newBuilder().setI("ci$password").setS(ByteString.copyFrom(account.saltBytes))
                .setV(ByteString.copyFrom(account.verifierBytes))).build(), PbUser.UserSignUpQueryResponse.parser())
        login(client, signUp.sign)
        srpLogin(signUp.xid, "wrong $password", "401")
        login(client, srpLogin(signUp.xid, password)!!)
        assertEquals(signUp.uid, client.uid)
    }

    @Test
    fun registersTwoUsersBySrpAndDeliversATextMessageWithItsReceipt() {
        val alice = Client().also { register(it, "alice-secret") }
        val bob = Client().also { register(it, "bob-secret") }
        val text = PbMsg.MsgMessageContent.newBuilder().setMt(1).setMc(ByteString.copyFromUtf8("hello bob"))
        val ack = alice.request(513, PbMsg.MsgMessageToQuery.newBuilder().setTid(bob.uid).setIdt(PbTypes.IdTypes.IT_Uid).setMsg(text).build())
        assertEquals(200, ack.header.code)
        val mid = PbMsg.MsgMessageToQueryResponse.parseFrom(ack.body).mid
        assertEquals(listOf(alice.uid, bob.uid, 1L), Mid.parse(mid.toByteArray()).run { listOf(fid, tid, idType.toLong()) })
        assertEquals(text.setMid(mid).build(), bob.pushed())

        val receipt = bob.request(514, PbMsg.MsgStatusReceiptQuery.newBuilder().setStatus(PbMsg.MsgReceiptStatus.MRS_Read)
            .setMidt(PbMsg.MsgReceiptMidTypes.MRMT_Mid).addMids(mid).setUid(alice.uid).setIdt(PbTypes.IdTypes.IT_Uid).build())
        assertEquals(200, receipt.header.code)
        val notice = alice.pushed()
        assertEquals(listOf(36, 514), listOf(notice.mt, java.nio.ByteBuffer.wrap(notice.mm.toByteArray()).int))
        assertEquals(listOf(mid), PbMsg.MsgStatusReceiptQueryEvent.parseFrom(notice.mc).midsList)
        listOf(alice, bob).forEach { it.core.close2() }
    }

    @After
    fun stop() = server.close()
}
