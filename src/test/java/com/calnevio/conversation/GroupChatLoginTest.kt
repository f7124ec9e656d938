package com.calnevio.conversation

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.FirstNode
import com.calnevio.base.bean.SecondNode
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.conversation.act.GroupConversationActivity
import com.calnevio.conversation.conversation.frag.RecordFragment
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.conversation.ui.model.GroupListViewModel
import com.calnevio.user.repository.PhoneEmailRepository
import com.calnevio.user.vm.PhoneEmailViewModule
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.utils.Qid
import com.dorlarix.fennenex.act.MainActivity
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbTypes.SmsUsageType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Group chat over the socket: a user signed up by phone creates a group with
 * another (and their open chats tab lists it), finds it among the groups made by them, and sends
 * the group a text the other gets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupChatLoginTest {
    /**
     * B signs up, then A (B logs out first); A creates a group with B through the create-group view
     * model, the my-groups list shows it under the groups A made, and A's text to the group waits at
     * the server for B. B logs in again and the offline pull stores the text in B's group chat.
     */
    @Test
    fun aCreatesAGroupWithBAndSendsItAText() {
        agreeToTheNotice()
        val captcha = PbSign.Sign.getDefaultInstance()
        val bob = logIn { it.phoneRegisterV245(BOB, 86, false, smsSign(BOB, SmsUsageType.SUT_Register), captcha) }
        logIn { it.phoneRegisterV245(ALICE, 86, false, smsSign(ALICE, SmsUsageType.SUT_Register), captcha) }
        BatApplication.setPrivacyAgreed(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), "Hiking", false, "", 0, "", "")
        idleUntil(30_000) { create.ldCreateGroup.value != null || create.errorLiveData.value != null }
        val gid = checkNotNull(create.ldCreateGroup.value) { "no group: ${create.errorLiveData.value}" }.first.group.gid
        // The create page opens the group's chat; A's open chats tab then lists the group.
        ArouterUtils.openGroupChat(gid)
        Robolectric.buildActivity(GroupConversationActivity::class.java, shadowOf(main.application).nextStartedActivity).setup()
        val chats = fragments(main.supportFragmentManager).filterIsInstance<RecordFragment>().first()
        idleUntil(10_000) { chats.getRecordPayload(Qid.create(3, gid)) != null }
        assertEquals(gid, chats.getRecordPayload(Qid.create(3, gid))?.id)

        // The groups page's list: the first section holds the groups A made, with A as the owner.
        val groups = GroupListViewModel()
        groups.queryGroupList(GroupListExtra())
        idleUntil(30_000) { groups.groupListLiveData.value != null || groups.errorLiveData.value != null }
        val mine = (checkNotNull(groups.groupListLiveData.value?.second).first() as FirstNode).childNode.orEmpty().filterIsInstance<SecondNode>()
        assertEquals(listOf(Triple(gid, "Hiking", PbTypes.GroupRoles.GR_Root)), mine.map { Triple(it.groupInfoDb.gid, it.groupInfoDb.groupName, it.roles) })

        // A sends the text as the group chat page does (chat type 3); the server keeps it for B.
        val text = "Hello group"
        thread { MessageSender.sendText(SendInfo(3, gid, 0), TextExtra(text, null)) }
        idleUntil(30_000) { LocalServer.backend.messagesFor(bob).any { (it.mt and 0xFFFF) == 1 } }
        assertEquals(1, LocalServer.backend.messagesFor(bob).count { (it.mt and 0xFFFF) == 1 })

        // B logs in again by phone; the offline pull stores the text in B's group chat, beside the
        // group's notices (which may be newer).
        assertEquals(bob, logIn { it.phoneEmailLoginAndConnection(smsSign(BOB, SmsUsageType.SUT_Login), "86-$BOB", 101) })
        idleUntil(30_000) { textsIn(gid).isNotEmpty() }
        assertEquals(listOf(text), textsIn(gid))
    }

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The texts (type 1) of group [gid]'s chat in the logged-in user's database, newest first. */
    private fun textsIn(gid: Long) = runBlocking { Dao.getConversationGroupDao()?.getLatestPage(gid, 10) }.orEmpty().filter { it.type == 1 }.map { it.textContent }

    /** The phone verify page's steps: the SMS code, read here from the server, checked for a sign. */
    private fun smsSign(phone: String, usage: SmsUsageType): PbSign.Sign {
        assertTrue(runBlocking { PhoneEmailRepository().getPhoneCodeByAli(phone, 86, usage) }.successCode())
        val code = checkNotNull(LocalServer.backend.lastSmsCode(86, phone))
        val vm = PhoneEmailViewModule()
        vm.verifyPhoneGetSign(phone, 86, code, 0L, 2, usage, usage == SmsUsageType.SUT_Register)
        idleUntil(10_000) { vm.ldVerifyPhoneGetSign.value != null || vm.errorLiveData.value != null }
        return checkNotNull(vm.ldVerifyPhoneGetSign.value) { "no sign: ${vm.errorLiveData.value}" }
    }

    /**
     * Logs the last user out as the settings page does, then starts a login on a new view model, as
     * the login page does, and returns the uid the socket login gives (as in TwoUsersTextLoginTest).
     */
    private fun logIn(start: (RegisterLoginVM) -> Unit): Long {
        logOutFirst()
        val vm = RegisterLoginVM()
        vm.registerTcpListener()
        start(vm)
        idleUntil(30_000) { vm.ldLoginResult.value != null || vm.errorLiveData.value != null }
        vm.unregisterTcpListener()
        return checkNotNull(vm.ldLoginResult.value) { "login failed: ${vm.errorLiveData.value}" }.user.uid
    }

    /** Runs the main looper, its delayed tasks too, until [done]. */
    private fun idleUntil(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private companion object {
        const val ALICE = "13800000011"
        const val BOB = "13800000012"
    }
}
