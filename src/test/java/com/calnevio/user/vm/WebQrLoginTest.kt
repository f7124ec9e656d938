package com.calnevio.user.vm

import android.content.Intent
import android.util.Base64
import android.view.View
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.constants.Constants
import com.calnevio.base.database.entity.ECCIdentityTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.secret.ConversationSecreterManager
import com.calnevio.base.utils.ScanUtils
import com.calnevio.base.viewmodel.WebVM
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.user.activity.web.WebLoginDisposeActivity
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.bean.WebOnlineBean
import com.dorlarix.basic.utils.CipherUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.whispersystems.libsignal.ecc.Curve

/** The web login by QR code from the scan to the allow screen, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class WebQrLoginTest {
    /** A web page's code scanned (signature checked with the server's key), allowed once, then logged out on the logout page. */
    @Test
    fun webLoginByQrCodeIsAllowedOnceAndLoggedOut() {
        agreeToTheNotice()
        val uid = PayKit.signUp("13800000313")
        val code = LocalServer.backend.webLoginQrCode("10.0.0.8")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) continue
        ScanUtils.disposeScanResult("https://web.example/login?sign=" + Base64.encodeToString(code, Base64.NO_WRAP or Base64.NO_PADDING))
        PayKit.idleUntil { app.peekNextStartedActivity() != null }
        BatApplication.setPrivacyAgreed(false)
        val page = Robolectric.buildActivity(WebLoginDisposeActivity::class.java, app.nextStartedActivity).setup().get()
        PayKit.view<View>(page.window.decorView, "btnLoginAllow").performClick()
        PayKit.idleUntil { page.isFinishing }
        assertEquals(uid, LocalServer.backend.webLogin(code))
        // The app's session logs in again, and that login's answer lists the page (the chats tab's banner).
        PayKit.idleUntil { Constants.webOnline.isOnline }

        // The logout page (the chats tab's banner) stays open after that allowed login, until its button logs the page out.
        val out = Robolectric.buildActivity(WebLoginDisposeActivity::class.java, Intent().putExtra("bean", WebOnlineBean(true, "10.0.0.8"))).setup().get()
        PayKit.idleUntil(500) { out.isFinishing }
        assertFalse(out.isFinishing)
        PayKit.view<View>(out.window.decorView, "btnLoginAllow").performClick()
        PayKit.idleUntil { out.isFinishing }
        assertEquals(300, shadowOf(out).resultCode)
        assertEquals(0L, LocalServer.backend.webLogin(code))
        val again = WebVM()
        again.kickWebLogout()
        assertEquals(404, PayKit.await(again.errorLiveData)!!.code)
    }

    /** A text sent end-to-end (as while a web page is online) before any web key pair is stored: the own copy reads back with the stored pair. */
    @Test
    fun ownCopyOfATextSentWithNoWebKeyPairReadsBack() {
        agreeToTheNotice()
        val peer = Curve.generateKeyPair().publicKey.serialize()
        val manager = ConversationSecreterManager()
        manager.putEccIdentity(77L, ECCIdentityTable(77L, Base64.encodeToString(peer, Base64.NO_WRAP), version = 1))
        manager.setSessionVersion(2, 77L, 1)
        manager.setSessionVersion(2, ApiDelegate.getUid(), 1)
        val text = PbMsg.MsgMessageContent.newBuilder().setMt(IdUtils.packMt(2, 1))
            .setMm(PbMeta.MsgMetaInfo.getDefaultInstance().toByteString()).setMc(ByteString.copyFromUtf8("hello")).build()
        val sent = manager.getSecreter(2).encrypt(77L, text)
        assertEquals(2, sent.encryptedType)
        val ends = PbMeta.MsgMetaMultiEndsEC.parseFrom(PbMeta.MCDoubleRatchet.parseFrom(sent.content.mc).data)
        val own = CipherUtil.decryptWithSalt(peer, CipherUtil.loadKeyPair()!!.second, peer, ends.encryptedMessage.toByteArray())
        assertEquals("hello", String(own))
    }
}
