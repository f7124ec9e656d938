package com.calnevio.user.vm

import android.content.Intent
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.bean.serialize.CollectionMsgBean
import com.calnevio.base.message.task.CollectMessageTask
import com.calnevio.base.message.task.MemoAutoSaveTask
import com.calnevio.base.view.collection.CollectionItemView
import com.calnevio.user.R
import com.calnevio.user.activity.collection.CollectInputPwdActivity
import com.calnevio.base.view.et.InputEtView
import com.calnevio.conversation.ui.activity.EditSendActivity
import com.calnevio.user.pay.PayKit
import com.calnevio.user.repository.CollectionRepository
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaMediaInfo
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.view.components.VerifyEditView
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** Favourites: collected texts are listed newest first, pinned first, found, deleted and locked by a password that the lock page, opened again, asks for; memos show and keep their text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class FavouritesLoginTest {
    @Test
    fun collectedTextsAreListedPinnedSearchedDeletedAndLocked() {
        agreeToTheNotice()
        val uid = PayKit.signUp("13800000321")
        for (text in listOf("first note", "second note")) {
            val message = MessageContent(uid, null, ByteArray(24) { text.length.toByte() }, 1L, type = 1, textMsgContent = text)
            thread { CollectMessageTask(message, memo = true).run() }.join()
        }
        assertEquals(listOf("second note", "first note"), texts(listed()))

        val first = listed().last().collect
        CollectionViewModel().collectTop(first.mid, first.id, false)
        PayKit.idleUntil { texts(listed()).first() == "first note" }
        assertEquals(listOf("first note", "second note"), texts(listed()))

        val search = CollectionViewModel()
        search.searchCollection("SECOND")
        assertEquals(listOf("second note"), texts(PayKit.await(search.collectionLiveData)!!.second!!))
        val delete = CollectionViewModel()
        delete.delete(first.mid)
        assertEquals(first.mid, PayKit.await(delete.delCollectLiveData, delete.errorLiveData))
        assertEquals(listOf("second note"), texts(listed()))

        val rep = CollectionRepository()
        assertEquals(403, runBlocking { rep.switchCollectPwd(true) }.code)
        val set = VmInjector.getViewModel(CollectPwdVM::class.java) // the lock page's, app-wide
        set.setPwd("123456")
        assertEquals(true, PayKit.await(set.ldPwdSet, set.errorLiveData))
        // favourites opened again ask for the password (the page took the set answer and closed)
        val lock = PayKit.open(CollectInputPwdActivity::class.java)
        lock.findViewById<VerifyEditView>(R.id.pwdView).setText("123456")
        PayKit.idleUntil { lock.isFinishing }
        assertEquals(false, shadowOf(lock).resultIntent?.getBooleanExtra("backClick", true))
        assertTrue(runBlocking { rep.getPwdConfig() }.body!!.let { it.hasSetPwd && it.switch == PbCollect.CollectSwitch.CollectSwitchOn })
        assertEquals(403, runBlocking { rep.getCollectionList(0, PbTypes.MsgTypes.MT_None, 10, "", false) }.code)
        assertEquals(false, verify("654321"))
        assertEquals(true, verify("123456"))
        assertEquals(listOf("second note"), texts(listed()))
        assertEquals(403, runBlocking { rep.modifyCollectPwd("wrong", "new", null) }.code)

        // a memo shows its text in the list, opens to it and keeps an edit
        CollectionViewModel().addMemo("a memo")
        PayKit.idleUntil { texts(listed()).size == 2 }
        val memo = listed().first()
        val row = CollectionItemView(RuntimeEnvironment.getApplication()).apply { bind(memo) }
        assertTrue(PayKit.texts(row).toString(), "a memo" in PayKit.texts(row))
        val proto = CollectSerializable.copyToProto(memo.collect)
        assertEquals("a memo", proto.takeIf { it.isMemo }?.getDetailText())
        // the memo page opened from the list (as the favourites page opens it) shows the text
        val page = PayKit.open(EditSendActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditSendActivity::class.java)
            .putExtra("common_enterData", BigEditData(9, cid = proto.id.toByteArray(), cMid = proto.mid, etStr = proto.getDetailText())))
        assertEquals("a memo", PayKit.view<InputEtView>(page.window.decorView, "inputView").getEtStr())
        thread { MemoAutoSaveTask(memo.collect.mid, memo.collect.id.toByteArray(), "an edited memo").run() }.join()
        assertEquals(listOf("an edited memo", "second note"), texts(listed()))
    }

    /** A collected picture keeps its store link (oss://), not the full address of the file server. */
    @Test
    fun collectedPictureKeepsItsStoreLink() {
        agreeToTheNotice()
        val uid = PayKit.signUp("13800000322")
        val link = FileApiUtil.fileUrl + "/guest/stores/a.jpg"
        val message = MessageContent(uid, null, ByteArray(24) { 2 }, 2L, type = 2,
            mediaMeta = MediaMeta(media = MetaMediaInfo(thumb = link, media = link)))
        thread { CollectMessageTask(message).run() }.join()
        val details = org.json.JSONObject(listed().single().collect.details)
        assertEquals("oss://a.jpg", details.getString("media"))
        assertEquals("oss://a.jpg", details.getString("thumb"))
    }

    /** The password check of the favourites lock screen; a pass lets the page list. */
    private fun verify(pwd: String): Boolean? {
        val vm = CollectPwdVM()
        vm.verifyPwd(pwd)
        return PayKit.await(vm.ldPwdVerify, vm.errorLiveData)
    }

    /** The favourites list as the favourites page loads it on a refresh. */
    private fun listed(): List<CollectionMsgBean> {
        val vm = CollectionViewModel()
        vm.obtainCollectionList()
        return PayKit.await(vm.collectionLiveData, vm.errorLiveData)!!.second.orEmpty()
    }

    private fun texts(list: List<CollectionMsgBean>) =
        list.map { org.json.JSONObject(it.collect.details).getString("text") }
}
