/*
 * Loads the online members of a nearby-chat group on an IO coroutine and tags each one with a role
 * level: 15 for the owner, 8 for an admin, 0 for anyone else. It also works out the current user's
 * own level, then on the main thread filters the list by the dialog type and shows it in
 * SelectedUserAdapter. With type 0 the submit button is visible and reports the checked uids
 * through onUsersSelected. Tapping an item reports that user through onUserDeleted. Either
 * callback dismisses the dialog, and dismiss cancels any pending query.
 */
package com.calnevio.conversation.nearbychat.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.ext.setupLayoutManager
import com.calnevio.base.ext.singleClick
import com.calnevio.base.model.bean.serialize.GroupMemberType
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.base.work.adapter.SelectedUserAdapter
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.cache.NcRoomHelp
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.forbidAccessibility
import com.dorlarix.im.PbGroupNB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class NcUserSelectedDialog(
    context: Context,
    internal val info: PbGroupNB.GroupNBInfo,
    val type: Int = 0,
    private var listener: OnUserSelectedListener? = null
) : BaseDialog(context), SelectedUserAdapter.OnItemClickListener {

    private var recyclerView: RecyclerView? = null

    private var stateView: StateView? = null

    private val mUserListAdapter: SelectedUserAdapter by lazy {
        // Type 0 gets select mode 2 and every other type gets mode 0; SelectedUserAdapter decides
        // what those modes do.
        SelectedUserAdapter.createBuilder().setSelectMode(if (type == 0) 2 else 0).setItemClickListener(this).build()
    }

    private var queryJob: Job? = null

    private var deleteButton: AppCompatTextView? = null

    /**
     * Written on the IO coroutine in queryData and read by filterByMemberType after the switch to
     * Main; it stays 0 until a query finishes.
     */
    private var memberType: Int = 0

    override fun getLayoutId() = R.layout.dialog_nc_del_member

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.rvUser)
        deleteButton = findViewById(R.id.btnDel)
        stateView = findViewById(R.id.stateView)

        recyclerView?.setupLayoutManager()?.adapter = mUserListAdapter

        deleteButton?.run {
            //屏蔽删除按钮的无障碍
            forbidAccessibility()
            singleClick(800) { submitSelection() }
        }

        // The query starts only after all three views are bound, so showUsers and the error path
        // can reach stateView and deleteButton.
        queryData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        setOnDismissListener { }
        //设置dialog模式的弹窗展示在底部且宽度占满全屏的话需要设置下面属性
        window?.let {window->
            val wlp: WindowManager.LayoutParams = window.attributes
            wlp.dimAmount = 0.5f // 0 means no grey, 1 means full grey
            wlp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
        }
    }

    /**
     * 选择好之后的点击事件
     */
    private fun submitSelection() {
        val checkUsers = mUserListAdapter.checkedUids
        // A null or empty selection shows a toast and keeps the dialog open without calling the
        // listener.
        if (checkUsers.isNullOrEmpty()) {
            UiUtil.showToast(R.string.be_choise)
            return
        }
        listener?.onUsersSelected(checkUsers)
        dismiss()
    }

    private fun showUsers(datas: List<GUser>?) {
        // An empty filtered list shows the empty state and leaves the button visibility and the
        // adapter's earlier list as they were.
        if (datas.isNullOrEmpty()) {
            stateView?.showEmpty()
            return
        }
        if (type != 0) {
            deleteButton?.visibility = View.GONE
        } else {
            deleteButton?.visibility = View.VISIBLE
        }
        stateView?.showContent()
        mUserListAdapter.setList(datas)
    }

    private fun queryData() {
        val groupCurrent = info
        // Cancels an earlier load before a new job replaces queryJob, so dismiss always holds the
        // latest one.
        queryJob?.cancel()
        queryJob = CoroutineTaskHelper.runIoThreadTryCatchFinally({
            val usersNb = NcRoomHelp.getOnlineUsers(info)
            val memList = ArrayList<GUser>()
            // If getOnlineUsers returns null, the forEach below is skipped and memList stays
            // empty, which ends in the empty state.
            val uids = usersNb?.map { it.uid }
            val users1 = UserQuerier.queryUsers(uids)
            val admins = NcRoomHelp.getAdmins(groupCurrent)
            usersNb?.forEach {
                // Online users with no row in the query result are left out of memList.
                val userDb: UserTable? = users1[it.uid]
                userDb?.run {
                    // 群主为15，管理员为8，其余为0
                    val admin: Int =
                        if (groupCurrent.owner.uid == it.uid) {
                            15
                        } else if (admins?.any { adminsPb ->
                                adminsPb.uid == it.uid
                            } == true) 8 else 0
                    memList.add(GUser(this, admin = admin))
                }
            }
            //自己的身份
            memberType = if (info.owner.uid == SpUserHelper.getUid2()) 15 else if (admins?.any { adminsPb ->
                    adminsPb.uid == SpUserHelper.getUid2()
                } == true) 8 else 0

            // Filtering and showing touch views, so they run on Main.
            withContext(Dispatchers.Main) {
                filterByMemberType(memList)
            }
        }, {
            // The second block also switches to Main before it touches stateView.
            withContext(Dispatchers.Main) {
                stateView?.showEmpty()
            }
        })
    }

    /**
     * 根据成员类型和dialog类型获取用户列表
     */
    private fun filterByMemberType(datas: List<GUser>) {
        when (type) {
            0 -> {
                //按自己的身份过滤可选成员
                showUsers(datas.filter {
                    // If isNcRoot holds for the viewer's own level, everyone for whom isNcRoot is
                    // false is offered; otherwise only members passing isNcMember are offered.
                    if (GroupMemberType.isNcRoot(memberType))
                        !GroupMemberType.isNcRoot(it.admin)
                    else
                        GroupMemberType.isNcMember(it.admin)
                })
            }

            1 -> {
                showUsers(datas.filter { GroupMemberType.isNcMember(it.admin) })
            }

            2 -> {
                showUsers(datas.filter {
                    !GroupMemberType.isNcRoot(it.admin)
                })
            }

            else -> {
                // Any type other than 0, 1 or 2 shows only the empty state.
                stateView?.showEmpty()
            }
        }
    }

    /**
     * 点击条目回调
     * @param user 被点击的用户
     */
    override fun onUserClick(user: GUser) {
        // Passes the clicked user's uDb row on, whatever the dialog type, then closes.
        listener?.onUserDeleted(user.uDb)
        dismiss()
    }

    /**
     * des: User删除选择监听器
     */
    interface OnUserSelectedListener {

        fun onUsersSelected(uids: List<Long>)

        fun onUserDeleted(tdb: UserTable)
    }

    override fun dismiss() {
        // Cancels a query still running when the dialog closes and clears the reference.
        queryJob?.cancel()
        queryJob = null
        super.dismiss()
    }
}
