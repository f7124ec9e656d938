package com.calnevio.user.vm

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.LocalServer
import com.calnevio.base.http.repository.QrCodeRepository
import com.calnevio.base.logOutFirst
import com.calnevio.base.repository.UserSetRepository
import com.calnevio.base.repository.VersionCheckRepository
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ScanUtils
import com.calnevio.base.utils.share.ShareUtil
import com.calnevio.base.utils.wordsfilter.SensitiveWordsFilter
import com.calnevio.base.view.dialog.ApkDownDialog
import com.calnevio.base.viewmodel.UserTagsVM
import com.calnevio.conversation.FriendsLogin
import com.calnevio.conversation.conversation.act.SelectFriendActivity
import com.calnevio.conversation.ui.selected.SelectContactsActivity
import com.calnevio.user.activity.AboutActivity
import com.calnevio.user.activity.ShareActivity
import com.calnevio.user.activity.info.QrCodeActivity
import com.calnevio.user.activity.info.UserSettingActivity
import com.calnevio.user.activity.verification.PeopleApproveActivity
import com.calnevio.user.activity.verification.model.PeopleApproveViewModel
import com.calnevio.user.pay.PayKit
import com.calnevio.user.proxy.SecurityConfigProxy
import com.blankj.utilcode.util.AppUtils
import com.king.zxing.util.CodeUtils
import com.dorlarix.basic.bean.UserTagBean
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.bean.VersionEnum
import com.dorlarix.basic.utils.VersionUpdateUtil
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbQrCode
import com.dorlarix.im.PbUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Profile and settings through the app's view models against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ProfileLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket and database

    /**
     * A first nickname is no sensitive word; a tag saves (n counts it) and shows among the hot tags; the QR
     * and share cards' codes scan back to its user; the avatar's album choice opens the picture picker.
     */
    @Test
    fun tagsSaveAndTheQrCodeScansBackToItsUser() {
        agreeToTheNotice()
        val uid = PayKit.signUp("13800000301")
        // The login loaded the word list the server's config names, so a first nickname passes.
        PayKit.idleUntil(2_000) { false }
        assertFalse(SensitiveWordsFilter.getInstance().containsSensitive("Hiker", 2))
        val tags = UserTagsVM()
        tags.disposeUserTag(true, UserTagBean("Hiking"))
        assertEquals(true, PayKit.await(tags.ldModifyUserTag, tags.errorLiveData))
        assertEquals("[\"Hiking\"]", SpUserHelper.userTags)
        tags.obtainRandomHotTags(true)
        assertEquals(listOf(UserTagBean("Hiking", 1)), PayKit.await(tags.ldRandomTags, tags.errorLiveData))

        var shown: PbQrCode.QrCodeUrlQueryResponse? = null
        ShareUtil.obtainQrCodeText(1, uid) { shown = it.first }
        PayKit.idleUntil { shown != null }
        val scanned = runBlocking { QrCodeRepository().obtainQrSignResult(shown!!.data.toByteArray()) }.body!!.info
        assertEquals(listOf(PbQrCode.QrCodeUrlTypes.QCUT_User, uid), listOf(scanned.t, scanned.id))
        assertEquals(404, runBlocking { QrCodeRepository().obtainQrSignResult(ByteArray(16)) }.code)

        // The QR card page, and the share card of the About page, draw the share link of that code, which the scanner
        // takes to the user's profile.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val card = PayKit.open(QrCodeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), QrCodeActivity::class.java)
            .putExtra("extra_type_qr_code", 1).putExtra("extra_type_qr_code_id", uid))
        for (image in listOf(PayKit.view<ImageView>(card.window.decorView, "qrCodeImage"),
            PayKit.view(PayKit.open(ShareActivity::class.java).window.decorView, "imgQRCode"))) {
            PayKit.idleUntil { image.drawable != null }
            val picture = File(RuntimeEnvironment.getApplication().filesDir, "card.png")
            picture.outputStream().use { (image.drawable as BitmapDrawable).bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            while (app.nextStartedActivity != null) continue
            ScanUtils.disposeScanResult(CodeUtils.parseQRCode(picture.path))
            PayKit.idleUntil(10_000) { app.peekNextStartedActivity() != null }
            assertEquals(uid, app.nextStartedActivity.extras?.let { extras -> extras.keySet().firstNotNullOfOrNull { extras.get(it) as? Long } })
        }

        // The avatar's album choice, once storage may be read, opens the picture picker for the page's result.
        app.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        val settings = PayKit.open(UserSettingActivity::class.java)
        while (app.nextStartedActivity != null) continue
        // The page draws its avatar area, with the avatar, above its rows.
        assertTrue(listOf("avatarView", "ivAvatar", "itemNickname").all { PayKit.view<View>(settings.window.decorView, it).height > 0 })
        PayKit.view<View>(settings.window.decorView, "avatarView").performClick()
        val sheet = PayKit.shownDialog().window!!.decorView
        clickText(sheet, settings.getString(com.calnevio.user.R.string.photo_album))
        PayKit.idleUntil(10_000) { app.peekNextStartedActivity() != null }
        assertTrue(app.nextStartedActivity.component!!.className.startsWith("com.luck.picture"))
    }

    private fun clickText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> (generateSequence(view as View) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent !is ViewGroup }).performClick()
        view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }

    /** A wrong check digit fails, a right one verifies (official bit 2); cancelling needs a modify card. */
    @Test
    fun realNameVerifiesByTheIdNumberAndCancelsWithAModifyCard() {
        agreeToTheNotice()
        val uid = PayKit.signUp("13800000302")
        // the account page's row hears of the verification on the UI thread
        val onUiThread = mutableListOf<Boolean>()
        val accountPage = object : BusProxy.OnBusEvent {
            override fun onEvent(tag: String, data: Any?) { onUiThread += Looper.getMainLooper().isCurrentThread }
        }
        BusProxy.register(accountPage, "me_refresh_verified")
        val vm = PeopleApproveViewModel()
        vm.authSfz("Li Lei", "110105194912310021", photo("f1"), photo("b1"))
        assertEquals(null, PayKit.await(vm.vefLiveData, vm.errorLiveData))
        val again = PeopleApproveViewModel()
        again.authSfz("Li Lei", "11010519491231002X", photo("f2"), photo("b2"))
        assertEquals(true, PayKit.await(again.vefLiveData, again.errorLiveData))
        assertEquals("11010519491231002X", again.vefInfoLiveData.value!!.idcard)
        assertTrue(SpUserHelper.isBit2Set())
        PayKit.idleUntil { onUiThread.isNotEmpty() }
        BusProxy.unregister(accountPage)
        assertEquals(listOf(true), onUiThread)
        // the real-name page then shows the verified name and ID, with the cancel button
        val page = PayKit.open(PeopleApproveActivity::class.java)
        val cancelText = page.getString(com.calnevio.user.R.string.cancel_real_auth)
        PayKit.idleUntil { cancelText in PayKit.texts(page.window.decorView) }
        assertTrue(PayKit.texts(page.window.decorView).toString(), cancelText in PayKit.texts(page.window.decorView))

        val cancel = PeopleApproveViewModel()
        cancel.cancelRealAuth(12345)
        assertEquals(null, PayKit.await(cancel.ldCancelRealAuth, cancel.errorLiveData))
        cancel.cancelRealAuth(LocalServer.backend.giveCoupon(uid, "modify"))
        PayKit.idleUntil { cancel.ldCancelRealAuth.value == true }
        assertFalse(SpUserHelper.isBit2Set())
    }

    /** Gender, privacy and switch bits are kept and read back; a friend's password needs a friend, and the hidden-chats picker lists them, as the share-in picker does; About and its update. */
    @Test
    fun privacySwitchesFriendSecretAndAbout() {
        agreeToTheNotice()
        val other = PayKit.signUp("13800000303")
        val uid = PayKit.signUp("13800000304")
        val vm = UserInfoSettingVM()
        vm.setUserPrivacy(PbUser.UserPrivSetsFlags.UPSF_NoReadStatus, true)
        assertEquals(true, PayKit.await(vm.privacySetLiveData, vm.errorLiveData)!!.first)
        assertEquals(4L, SpUserHelper.privacySet)
        SpUserHelper.privacySet = 0L
        runBlocking { SecurityConfigProxy().obtainUserSecurityConfig() }
        assertEquals(4L, SpUserHelper.privacySet)
        vm.toggleInviteGroup(true)
        assertEquals(true, PayKit.await(vm.toggleInviteGroupLiveData, vm.errorLiveData))
        val me = runBlocking { BatRetrofitClient.service.getUserInfo(PbUser.UserInfoQuery.newBuilder().addUids(uid).build().toRequestBody()) }
        assertEquals(1L shl 40, me.body()!!.getData(0).switches)
        // the gender set reads back on the profile page
        vm.setUserInfo(gender = 1)
        assertEquals(true, PayKit.await(vm.userInfoSettingLiveData, vm.errorLiveData))
        val profile = PayKit.open(UserSettingActivity::class.java)
        assertTrue(profile.getString(com.calnevio.user.R.string.man) in PayKit.texts(profile.window.decorView))

        assertEquals(404, runBlocking { UserSetRepository().userSetChatSecret(other, "1234") }.code)
        LocalServer.backend.befriend(uid, other)
        assertTrue(runBlocking { UserSetRepository().userSetChatSecret(other, "1234") }.success())
        val friends = runBlocking { BatRetrofitClient.service.listFriends(PbFriend.FriendInfoListQuery.getDefaultInstance().toRequestBody()) }
        // The b-fields of a friend are my own settings for them (the app gates the chat by them).
        assertEquals("1234", PbFriend.FriendABS.parseFrom(friends.body()!!.getData(0).bas).password)
        // The picker of hidden chats lists the friend on a list that has height.
        FriendsLogin.refetchFriends()
        val app = RuntimeEnvironment.getApplication()
        val picker = PayKit.open(SelectContactsActivity::class.java,
            Intent(app, SelectContactsActivity::class.java).putExtra("selected_enterData", SelectedEnterData(8)))
        val list = PayKit.view<RecyclerView>(picker.window.decorView, "rvContacts")
        PayKit.idleUntil { list.childCount > 0 }
        assertTrue(list.childCount > 0 && list.getChildAt(0).height > 0)
        // So does the friend picker of a picture shared in from another app.
        val share = PayKit.open(SelectFriendActivity::class.java, Intent(app, SelectFriendActivity::class.java)
            .putExtra("conversation_id", ArouterUtils.SelectFriendsExtras(0, 1, false, IntArray(0), true, 114, true)))
        val friendList = PayKit.view<RecyclerView>(share.window.decorView, "rvFriends")
        PayKit.idleUntil { friendList.childCount > 0 }
        assertTrue(friendList.childCount > 0 && friendList.getChildAt(0).height > 0)

        val version = runBlocking { VersionCheckRepository().versionCheck() }.body!!
        assertEquals(VersionEnum.BIG, VersionUpdateUtil.compareVersion(version.version, AppUtils.getAppVersionName()))
        // About > Check for updates offers it, and its Update now starts the download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        val about = PayKit.open(AboutActivity::class.java)
        PayKit.view<View>(about.window.decorView, "itemCheckUpdate").performClick()
        val update = PayKit.view<TextView>(PayKit.shownDialog(ApkDownDialog::class.java).window!!.decorView, "btnUpdate")
        val offered = update.text.toString()
        update.performClick()
        PayKit.idleUntil { update.text.toString() != offered }
        assertNotEquals(offered, update.text.toString())
        vm.fetchAdviceToken()
        assertNotNull(PayKit.await(vm.tokenLiveData)?.takeIf { it.isNotEmpty() })
    }

    private fun photo(name: String) = File(RuntimeEnvironment.getApplication().filesDir, "$name.jpg").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
    }.absolutePath
}
