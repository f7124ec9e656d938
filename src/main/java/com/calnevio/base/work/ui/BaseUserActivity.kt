/*
 * Base for screens built around one conversation whose id also names a user, read from the intent.
 * initData reads the id and closes the screen if it is missing. initObservers then asks the shared
 * FriendViewModel to load the user, and each loaded UserTable is passed to the subclass through
 * onUserTableLoaded. The other methods are helpers for subclasses: they pin the chat, fill item
 * views, show confirm dialogs and open other screens. onActivityResult passes their results back
 * to the view model or observers, and onDestroy dismisses every dialog held in a field.
 */
package com.calnevio.base.work.ui

import com.calnevio.base.bean.Conversation
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewbinding.ViewBinding
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.imp.TopGetter
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.paging.GConfig
import com.calnevio.base.proxycontact.friend.FriendSettingObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseBottomDialogActivity
import com.calnevio.base.work.model.FriendViewModel
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.dorlarix.basic.R
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.view.components.ItemViewSingle
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbFriend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseUserActivity<T : ViewBinding> : BaseBottomDialogActivity<T>() {
    /**
     * Zero means no id was passed. The value is used as the conversation id for Conversation(1,
     * …), as the Qid for pinning and clearing, and as the user id for the view model.
     */
    protected var conversationId: Long = 0
    @InjectVm
    protected lateinit var friendViewModel: FriendViewModel
    private var clearChatDialog: TipsDialog ?= null
    private var delFriendDialog: TipsDialog ?= null
    private var bottomPushDialog: BottomPushDialogV2 ?=null

    override fun initData() {
        conversationId = intent.getLongExtra("conversation_id", 0)
        // getLongExtra returns 0 when the extra is absent, so a screen opened without
        // "conversation_id" finishes at once.
        if (conversationId == 0L) {
            finish()
        }
    }

    override fun observeLiveData() {
        // In front only: the view model is app-wide, so a profile page would toast another page's
        // last error as it opens.
        friendViewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }
        // User info is observed with the normal lifecycle, unlike errors, and every emitted value
        // is forwarded, null included.
        friendViewModel.mUserInfoLiveData.observe(this, {
            onUserTableLoaded(it)
        })
    }

    /**
     * The table may be null, so implementations must handle a missing user.
     */
    abstract fun onUserTableLoaded(table: UserTable?)

    override fun initObservers() {
        // Starts the load whose result arrives through mUserInfoLiveData above.
        friendViewModel.queryUsersInfo(conversationId, false)
    }

    fun openConversation() {
        // Type 1 here matches the 1 given to Qid.create and to the broadcast in topChat.
        ArouterUtils.openConversation(Conversation(1, conversationId))
    }

    fun openUserDetail(table: UserTable?) {
        table?.let { ArouterUtils.shareUserCard(it) }
    }

    /**
     * The pin state is saved off the main thread, tied to this activity's lifecycle. Only after
     * the save is the flag change broadcast, so listeners read the stored value.
     */
    fun topChat(isChecked: Boolean) {
        SimpleAsyncTask.runWithLifecycle(this, {
            TopGetter.saveTop(
                Qid.create(1, conversationId),
                isChecked
            )
        }, {
            ConversationSettingBroadcaster.notifyConversationFlagChanged(
                1,
                conversationId,
                isChecked
            )
        })
    }

    /**
     * Shows the friend-apply source text when it can be worked out. If sm is null, fails to parse,
     * or yields no source, the method falls through, the exception is swallowed, and the item is
     * hidden.
     */
    fun bindApplyStatement(table: UserTable?, itemView: ItemViewSingle) {
        try {
            table?.sm?.let {
                val sm =
                    PbFriend.FriendApplyStatementData.parseFrom(it)
                SimpleUtils.getFriendApplySource(sm.sm, sm.t)?.let { ap ->
                    itemView.setRightContentText(ap)
                    // Returning here skips the hide below, which runs for every failure path.
                    return
                }
            }
        } catch (e: Exception) {

        }
        itemView.visibility = View.GONE
    }

    /**
     * Runs on the IO dispatcher through the view model. A null user or null labels ends the job
     * quietly and leaves the view unchanged.
     */
    fun setFriendLabel(udb: UserTable?, itemView: ItemViewSingle) {
        friendViewModel.launchOnIoTryCatchPrintTrack {
            udb ?: return@launchOnIoTryCatchPrintTrack
            val labels = udb.labels ?: return@launchOnIoTryCatchPrintTrack

            val showBuff = StringBuffer("")
            val meta = PbFriend.FriendTagsMetaData.parseFrom(labels)
                ?: return@launchOnIoTryCatchPrintTrack

            // Found labels are joined by commas, skipping ids with no label. For ids [a, b] named "x"
            // and "y", the text is "x,y".
            for (index in meta.ctmList.indices) {
                // The DAO is fetched for each id. If it is null, that id is skipped rather than
                // stopping the loop.
                val dao = Dao.getFriendLabelsDao()
                dao?.let {
                    val label = it.getLabelById((meta.ctmList[index]))
                    label?.let {
                        if (showBuff.isNotEmpty()) {
                            showBuff.append(",")
                        }
                        showBuff.append(it.labels)
                    }
                }
            }
            val labelStr = showBuff.toString()
            // If no labels are found, the view keeps its text; unlike bindApplyStatement, it is
            // not hidden.
            if (labelStr.isNotEmpty()) {
                // The view is touched only on the main thread; the lookups above stay on IO.
                withContext(Dispatchers.Main) {
                    itemView.setRightContentText(labelStr)
                }
            }
        }
    }

    fun showDelFriendDialog(name: String, funcSure: (() -> Unit)?) {
        // A new dialog is built on every call, with the name formatted into the message. The sure
        // button runs funcSure if one is given, and cancel only closes the dialog.
        delFriendDialog = TipsDialog.BUILD.create(this)
            .titleRes(R.string.del_friend_dialog_title)
            .message(UiUtil.getFormattedString(R.string.del_friend_dialog_content, name))
            .leftButtonRes(
                R.string.cancel,
                UiUtil.getColor(R.color.color_007EFA)
            )
            .rightButtonRes(
                R.string.sure,
                UiUtil.getColor(R.color.color_007EFA),
                listener = { funcSure?.invoke() }
            ).build()
        delFriendDialog?.show()
    }

    fun showDelChatRecordDialog(funcSure: (() -> Unit)?) {
        // The dialog is built only on the first call. Later calls show the same instance, so the
        // funcSure captured first stays in effect.
        if (clearChatDialog == null) {
            clearChatDialog = TipsDialog.BUILD.create(this)
                .titleRes(R.string.clear_chat_record)
                .messageRes(R.string.clear_history_hint)
                .leftButtonRes(R.string.cancel, UiUtil.getColor(R.color.color_007EFA))
                .rightButtonRes(
                    R.string.sure,
                    UiUtil.getColor(R.color.color_007EFA),
                    listener = { funcSure?.invoke() }
                )
                .build()
        }
        clearChatDialog?.show()
    }

    fun openEditMarks(markName: String, picturePath: ByteArray?) {
        ArouterUtils.openEditText(
            this, EditEnter(
                2,
                markName,
                links = picturePath
            )
        )
    }

    fun openSelectedEnter() {
        // For example, if the configured maximum is 50, the picker allows 49, with this
        // conversation's id preselected.
        val maxSelect = GConfig.getCreateMaxMem2() - 1
        val selected = conversationId
        ArouterUtils.openSelectContacts(
            this,
            SelectedEnterData(
                2,
                maxNum = maxSelect,
                defaultSelected = longArrayOf(selected)
            )
        )
    }

    fun cleanAllRecords() {
        // The dialog is made non-cancelable so it stays up until the clear finishes and
        // dismissLoadingDialog runs.
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
        SimpleAsyncTask.runWithLifecycle(this, {
            FtsHelper.clearRecords(Qid.ofId(conversationId))
        }, {
            dismissLoadingDialog()
            // After the records are cleared, each UI listener registered under the id made from
            // conversationId is told to refresh.
            ConversationMessageProcessor.getInstance()
                .getUiListeners(IdUtils.generateId(conversationId))?.forEach {
                    it.onRefresh()
                }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1011 -> {
                    data?.let {
                        // A non-null label name is broadcast to label observers; a null name does
                        // nothing.
                        val name = it.getStringExtra("extra_data")
                        name?.let {
                            FriendSettingObservable.notifyLabelChanged(it)
                        }

                    }
                }

                2 -> {
                    data?.let {
                        val data = it.getStringExtra("ENTER_RESULT")
                        data?.let { mark ->
                            val picture =
                                it.getByteArrayExtra("FRIENDS_PHONE_RESULT")
                            friendViewModel.applyFriendRemarksName(conversationId, mark, picture)
                        }
                    }
                }
            }
        }
    }

    protected fun showPhoneActionDialog(phone: String) {
        // There are two items: tag 1 dials and any other tag copies. A new dialog replaces the
        // field on each call.
        bottomPushDialog = BottomPushDialogV2.create(this)
            .addItem(
                BottomPushDialogBean(
                    R.string.menu_call, 1
                )
            ).addItem(
                BottomPushDialogBean(
                    R.string.copy, 2
                )
            )
            .setItemClickListener(object : BottomPushDialogV2.OnDialogItemClickListener {
                override fun onItemClick(clickedBean: BottomPushDialogBean) {
                    if (clickedBean.tag == 1) {
                        Intent().apply {
                            action = Intent.ACTION_DIAL
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call.
                            data = Uri.parse("tel:$phone")
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }.also { startActivity(it) }
                    } else {
                        UiUtil.copyToClipboard(
                            this@BaseUserActivity,
                            phone
                        )
                        UiUtil.showToastMessage(R.string.ok_copy_it)
                    }
                }
            })
            .build()
        bottomPushDialog?.show()
    }

    override fun onDestroy() {
        // The dialogs are dismissed and released before the activity goes away, so none stays
        // attached to a destroyed window.
        clearChatDialog?.dismiss()
        clearChatDialog = null
        delFriendDialog?.dismiss()
        delFriendDialog = null
        bottomPushDialog?.dismiss()
        bottomPushDialog = null
        super.onDestroy()
    }
}
