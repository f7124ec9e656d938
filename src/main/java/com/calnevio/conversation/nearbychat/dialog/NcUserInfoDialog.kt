/*
 * Shows a bottom-anchored dialog with one user's profile inside a nearby-chat room, plus actions
 * whose visibility depends on both users' roles. initView binds the views, wires each button and
 * then starts loadUserData. That method looks up the user record and works out role grades on an
 * IO coroutine, then hands them to applyUserState on the main thread. Each action passes the user
 * bound in the profile view to the listener and closes the dialog; dismiss also cancels any load
 * still running.
 */
package com.calnevio.conversation.nearbychat.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.model.bean.serialize.GroupMemberType
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.base.view.personal.PersonalView
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.cache.NcRoomHelp
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.forbidAccessibility
import com.dorlarix.im.PbGroupNB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The dialog is given the room info, the target user id and an optional member-id list; the
 * listener receives all role actions, and the dialog does no room changes itself.
 */
class NcUserInfoDialog(
    context: Context,
    val ncInfo: PbGroupNB.GroupNBInfo,
    val tid: Long,
    var memUids: List<Long>? = null,
    var listener: OnNcUserInfoListener? = null
) : BaseDialog(context) {
    private var personalView: PersonalView? = null
    private var addFriendButton: AppCompatTextView? = null
    private var divider1: View? = null
    private var divider2: View? = null
    private var divider3: View? = null
    private var reportButton: AppCompatTextView? = null
    private var setAdminButton: AppCompatTextView? = null
    private var turnButton: AppCompatTextView? = null
    private var removeButton: AppCompatTextView? = null
    private var stateView: StateView? = null
    /**
     * Holds the running load so a reload or dismiss can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Grade of the target saved by applyUserState: 15 owner, 8 admin, 0 plain member, -1 not a
     * member or self. The set-admin click reads it to choose between adding and cancelling.
     */
    private var targetAdmin:Int = 0
    private fun bindViews() {
        personalView = findViewById(R.id.personalView)
        addFriendButton = findViewById(R.id.btnAddFriend)
        divider1 = findViewById(R.id.view1)
        divider2 = findViewById(R.id.view2)
        divider3 = findViewById(R.id.view3)
        reportButton = findViewById(R.id.btnReport)
        setAdminButton = findViewById(R.id.btnSetAdmin)
        turnButton = findViewById(R.id.btnTurn)
        removeButton = findViewById(R.id.btnRemove)
        stateView = findViewById(R.id.stateView)
    }

    /**
     * Grades start at -1 for the target and 0 for the viewer, and only change when the target is
     * someone else who appears in memUids. A null or empty memUids therefore leaves the target at
     * -1, and applyUserState then shows only the friend and report buttons.
     */
    private fun loadUserData() {
        loadJob?.cancel() // 取消之前的任务（如果有）
        loadJob = CoroutineTaskHelper
            .runIoThreadTryCatch({
                val info = ncInfo.owner
                // Fetched on the IO thread; a null result becomes the error state below rather
                // than an exception.
                val tdb = UserQuerier.get(tid, true)

                var targetGrade: Int = -1
                var myGrade: Int = 0
                if (tid != SpUserHelper.getUid2()) {//不是自己
                    val bMem = memUids?.firstOrNull() { it == tid }
                    if (bMem != null) {//是群成员
                        // When the target is the owner, myGrade stays 0 because no viewer role is
                        // looked up on this path.
                        if (tid == info.uid) {//对方为房主
                            targetGrade = 15
                        } else {//不是群主
                            val admins = NcRoomHelp.getAdmins(ncInfo)
                            val tdba = admins?.firstOrNull() { it.uid == tid }
                            // Example: the target appears in the admin list and the viewer is the
                            // owner, giving targetGrade 8 and myGrade 15.
                            targetGrade =
                                if (tdba != null) 8 else 0
                            if (info.uid == SpUserHelper.getUid2()) {//自己是房间主
                                myGrade = 15
                            } else {
                                val udb = admins?.firstOrNull() {
                                    it.uid == SpUserHelper.getUid2()
                                }
                                myGrade = if (udb != null) 8 else 0
                            }
                        }
                    }
                }

                // Views are touched only after switching back to the main dispatcher.
                withContext(Dispatchers.Main) {
                    // 仅在 UI 线程操作视图
                    if (tdb == null){
                        stateView?.showError()
                    }else {
                        stateView?.showContent()
                        applyUserState(ncInfo.tpValue, tdb, targetGrade, myGrade)
                    }
                }
            }, { e ->
                // 捕获异常并确保在 UI 线程操作视图
                withContext(Dispatchers.Main) {
                    stateView?.showError()
                }
            })
    }

    /**
     * Reads the user held by the profile view. If it returns null, every button click below does
     * nothing.
     */
    private fun findUserDb(): UserTable? {
        return personalView?.userDb
    }

    /**
     * Buttons and dividers are only ever made visible here, never hidden, so anything not switched
     * on keeps the visibility it has in the layout.
     */
    private fun applyUserState(tpValue: Int, tdb: UserTable, targetGrade: Int, myGrade: Int) {
        targetAdmin = targetGrade
        personalView?.bindUser(tdb)
        addFriendButton?.text =
            if (tdb.isFriend) UiUtil.getString2(R.string.send_message) else UiUtil.getString2(R.string.search_user)
        setAdminButton?.text = context.getString(
            if (GroupMemberType.isNcAdmin(targetGrade)) R.string.nc_cancle_as_admin else R.string.nc_add_as_admin
        )
        // When viewing yourself, only the profile and the two button labels are updated.
        if(tdb.uid == SpUserHelper.getUid2()){//是自己
            return
        }
        addFriendButton?.visibility = View.VISIBLE
        reportButton?.visibility = View.VISIBLE
        if (targetGrade == -1) {//不是群成员
            return
        }
        // The topic-creator check runs first, so a topic creator gets set-admin and remove but
        // never the transfer button, even if also holding the owner grade.
        if (GroupMemberType.isTopicRoot(tpValue, myGrade)) {//是话题创建者
            divider1?.visibility = View.VISIBLE
            divider3?.visibility = View.VISIBLE
            setAdminButton?.visibility = View.VISIBLE
            removeButton?.visibility = View.VISIBLE
        } else if (GroupMemberType.isNcRoot(myGrade)) {//是房主
            divider1?.visibility = View.VISIBLE
            divider2?.visibility = View.VISIBLE
            divider3?.visibility = View.VISIBLE
            setAdminButton?.visibility = View.VISIBLE
            turnButton?.visibility = View.VISIBLE
            removeButton?.visibility = View.VISIBLE
        } else if (GroupMemberType.isNcAdmin(myGrade) && GroupMemberType.isNcMember(targetGrade)) {//是管理
            divider1?.visibility = View.VISIBLE
            removeButton?.visibility = View.VISIBLE
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_nc_user_info
    }

    /**
     * Cancels the load first, so a result arriving after the dialog closes is not applied to its
     * views.
     */
    override fun dismiss() {
        loadJob?.cancel() // 取消任务
        loadJob = null
        super.dismiss()
    }

    /**
     * Handlers are attached before the load starts, but they act only once the profile view holds
     * a user.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindViews()
        addFriendButton?.apply {
            this.forbidAccessibility()
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Throttles clicks per button. The last click time is stored as a view tag, and a
                // new click counts only if more than 800 ms have passed or the view is Checkable.
                // Example: clicks at 1000 and 1500 ms only handle the first one; a click at 1900
                // ms is handled.
                if (currentTimeMillis - (getTag(1766613352) as? Long ?: 0L) > 800 || this is Checkable) {
                    setTag(1766613352, currentTimeMillis)
                    var tdb: UserTable? = findUserDb()
                    if (tdb != null) {
                        // Friends go straight to a chat; anyone else opens the user info page.
                        if (tdb.isFriend) {
                            ArouterUtils.jumpSingleChatByBas(tdb.uid)
                        } else {
                            ArouterUtils.jumpUserInfo(tdb.uid, 548)
                        }
                        dismiss()
                    }
                }
            }
        }

        reportButton?.apply {
            this.forbidAccessibility()
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - (getTag(1766613352) as? Long ?: 0L) > 800 || this is Checkable) {
                    setTag(1766613352, currentTimeMillis)
                    var tdb: UserTable? = findUserDb()
                    if (tdb != null) {
                        listener?.onReport(tdb)
                        dismiss()
                    }
                }
            }
        }

        setAdminButton?.apply {
            this.forbidAccessibility()
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - (getTag(1766613352) as? Long ?: 0L) > 800 || this is Checkable) {
                    setTag(1766613352, currentTimeMillis)
                    var tdb: UserTable? = findUserDb()
                    if (tdb != null) {
                        // Sends 2 when the target is currently an admin, meaning cancel, and 1
                        // otherwise, matching the label set in applyUserState.
                        listener?.onSetAdmin(tdb, if (GroupMemberType.isNcAdmin(targetAdmin)) 2 else 1)
                        dismiss()
                    }
                }
            }
        }

        turnButton?.apply {
            this.forbidAccessibility()
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - (getTag(1766613352) as? Long ?: 0L) > 800 || this is Checkable) {
                    setTag(1766613352, currentTimeMillis)
                    var tdb: UserTable? = findUserDb()
                    if (tdb != null) {
                        listener?.onTurn(tdb)
                        dismiss()
                    }
                }
            }
        }

        removeButton?.apply {
            this.forbidAccessibility()
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - (getTag(1766613352) as? Long ?: 0L) > 800 || this is Checkable) {
                    setTag(1766613352, currentTimeMillis)
                    var udb: UserTable? = findUserDb()
                    if (udb != null) {
                        listener?.onRemove(udb)
                        dismiss()
                    }
                }
            }
        }

        loadUserData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the window animation before the base onCreate runs.
        window?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Replaces any dismiss listener set earlier, each time the dialog starts.
        setOnDismissListener { di -> handleDismiss(di) }

        // Without a window, the size and position below are skipped.
        val window = window ?: return

        val params = window.attributes
        params.dimAmount = 0.5f
        // Pinned to the bottom at full width with content height and half-dimmed background, like
        // a bottom sheet.
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    private fun handleDismiss(di: DialogInterface) {
    }

    /**
     * Each callback receives the user bound in the profile view, and the dialog is dismissed right
     * after the call.
     */
    interface OnNcUserInfoListener {
        fun onReport(tdb: UserTable)
        /**
         * opt is 1 to make the user an admin and 2 to cancel it.
         */
        fun onSetAdmin(udb: UserTable, opt: Int)
        fun onTurn(tdb: UserTable)
        fun onRemove(tdb: UserTable)
    }
}
