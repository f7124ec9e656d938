/*
 * Shows the nearby-group member list as a hidden-until-filled panel: a RecyclerView of avatars
 * with an owner, admin or position tag, plus a btnMore label showing the member count. The
 * adapter's data list is the only member store; myAdmin, getMemUids and the role checks read it,
 * and every change ends in refreshLayout. updateMember turns group events into list edits on a
 * thread pool, then does the UI-facing mutation on the main thread. showMembers must supply a
 * non-empty list before the panel becomes visible.
 */
package com.calnevio.conversation.nearbychat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.ext.setupLayoutManager
import com.calnevio.base.ext.singleClick
import com.calnevio.base.model.bean.serialize.GroupMemberType
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.wight.ConversationAvatarView
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.cache.NcRoomHelp
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.forbidAccessibility
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.im.PbGroupNB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 附近群聊成员视图，展示成员头像、身份标签（群主/管理员/序号）
 * 处理成员加入/退出/转让等事件
 */
class NcMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazily built adapter whose data list is read and mutated directly throughout, so every
     * helper sees the same member rows.
     */
    private val mMemAdapter by lazy { NcMemAdapter() }

    init {
        initViews()
    }

    /** 当前用户的管理身份 */
    val myAdmin: Int get() = mMemAdapter.data.find { it.uDb.uid == SpUserHelper.uid2 }?.admin ?: 0

    /** 获取当前所有成员uid列表 */
    fun getMemUids(): List<Long> = mMemAdapter.data.map { it.uDb.uid }

    // ---- 回调 ----------------------------------------------

    interface OnNcMemberClickListener {
        fun onMemberClick(uid: Long)
        fun onMoreClick()
    }

    private var moreClickListener: OnNcMemberClickListener? = null
    /**
     * Running sum of message increments from event 7 since the last resort; reset to 0 after each
     * resort.
     */
    private var msnTotal = 0L
    /**
     * Pixel cap for the list height; -1 means no cap until showMembers sets it.
     */
    private var maxListHeight = -1

    /** 设置头像点击/更多按钮回调 */
    fun setMoreClickListener(listener: OnNcMemberClickListener) {
        this.moreClickListener = listener
    }

    // ---- 内部方法 -------------------------------------------

    /** 刷新人数文案 */
    private fun refreshLimitNum() {
        val tvLimit = findViewById<AppCompatTextView>(R.id.btnMore)
        // Shows the current row count, so it must run after every add or remove for the label to
        // stay accurate.
        tvLimit.text = UiUtil.getFormattedString(R.string.nc_single_people, mMemAdapter.data.size)
    }

    /** 在主线程按 uid 列表移除成员 */
    private fun removeMembersByUids(uids: List<Long>) {
        // Each uid is looked up and removed on its own; uids not in the list are skipped without
        // error.
        ThreadUtils.runOnUiThread {
            uids.forEach { uid ->
                mMemAdapter.data.find { it.uDb.uid == uid }?.let { gUser ->
                    mMemAdapter.remove(gUser)
                }
            }
            refreshLayout()
        }
    }

    /**
     * Copies ctm and msgn from the protobuf user onto an existing row and overwrites its role; it
     * does not redraw, so callers follow it with setMembersAsync.
     */
    private fun applyMemberInfo(
        gUser: GUser,
        nUser: PbGroupNB.GroupNBUserInfo,
        admin: Int,
    ) {
        gUser.admin = admin
        gUser.ctm = nUser.ctm
        gUser.msgn = nUser.msgn
    }

    /** 刷新布局 */
    private fun refreshLayout() {
        refreshLimitNum()
        // Posted so the first child has been laid out before its height is measured.
        ncMemberRv.post { resetListHeight() }
    }

    private val ncMemberRv: RecyclerView get() = findViewById(R.id.ncMemberRv)

    /** 重置并测量 RecyclerView 高度 */
    private fun resetListHeight() {
        val size = mMemAdapter.data.size
        // With no laid-out child (empty list) the height is left as it was.
        val childView = ncMemberRv.getChildAt(0) ?: return
        // At most 10 rows are counted, e.g. 12 members with 120px rows gives 1200px, and a cap of
        // 900 then clamps it to 900.
        val height = childView.height * if (size > 10) 10 else size
        // 限制最大高度
        val maxH = if (height > maxListHeight && maxListHeight != -1) maxListHeight else height
        // The cast requires the RecyclerView's parent in view_nc_member to be a LinearLayout; any
        // other parent throws ClassCastException.
        val lp = ncMemberRv.layoutParams as LinearLayout.LayoutParams
        lp.height = maxH
        ncMemberRv.layoutParams = lp
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_nc_member, this)
        // Inflation happens before this line, so the findViewById lookups here and in ncMemberRv
        // can resolve.
        ncMemberRv.setupLayoutManager().adapter = mMemAdapter
        mMemAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

        val btnMore = findViewById<AppCompatTextView>(R.id.btnMore)
        btnMore.forbidAccessibility()
        btnMore.singleClick {
            moreClickListener?.onMoreClick()
        }
        // Stays hidden until showMembers receives a non-empty list.
        isVisible = false
    }

    /** uid 是否已在成员列表中 */
    private fun containsUid(uid: Long): Boolean = mMemAdapter.data.any { it.uDb.uid == uid }

    /** 是否为普通成员（无管理员/群主身份） */
    fun isRegularRole(admin: Int = myAdmin) =
        admin != 8 && admin != 15

    /** 在主线程设置成员列表 */
    private fun setMembersAsync(newList: List<GUser>) {
        ThreadUtils.runOnUiThread {
            mMemAdapter.setList(newList)
            refreshLayout()
        }
    }

    /** 当前登录用户是否为管理员或群主 */
    fun isCurrentUserRegular(): Boolean = !isRegularRole()


    /** 展示成员列表（设置数据源 + 计算高度） */
    fun showMembers(list: List<GUser>?, maxHeight: Int) {
        // A null or empty list changes nothing, including visibility and the height cap.
        if (list.isNullOrEmpty()) return
        // The cap reserves 25dp, e.g. maxHeight 1000 with 25dp = 75px leaves 925px for the rows.
        maxListHeight = maxHeight - SizeUtils.dp2px(25f)
        isVisible = true
        mMemAdapter.setList(list)
        refreshLayout()
        findViewById<AppCompatTextView>(R.id.btnMore)?.isVisible = true
    }


    /**
     * 按事件类型更新成员列表
     * @param opt 部分操作的子类型参数
     */
    fun updateMember(
        group: PbGroupNB.GroupNBInfo,
        type: Int,
        user: PbGroupNB.GroupNBUserInfo? = null,
        opt: Int = 1,
        outUids: List<Long>? = null,
        msnUid: Long = 0L,
        msn: Long = 0L,
    ) {
        // memList is the adapter's live list, so the changes made on it in the branches below
        // change the adapter data directly.
        synchronized(mMemAdapter.data) {
            val memList = mMemAdapter.data
            CoroutineTaskHelper.threadPoolScope {
                // Types: 1 adds a joining user, 2 and 3 remove users, 4 and 5 reassign the owner
                // row, 6 sets or clears admin 8, 7 adds to message counts; other values do
                // nothing.
                when (type) {
                    // 成员进入
                    1 -> {
                        val nUser = user ?: return@threadPoolScope
                        // A uid already listed is ignored, so a repeated join event adds no
                        // duplicate row.
                        if (containsUid(nUser.uid)) return@threadPoolScope
                        // 查询用户信息
                        val uDb = UserQuerier.get(nUser.uid, false) ?: return@threadPoolScope
                        // The owner check runs first, so an owner who also passes isAdmin gets 15,
                        // not 8.
                        val admin = when {
                            nUser.uid == group.owner.uid -> 15
                            NcRoomHelp.isAdmin(group, nUser.uid) -> 8
                            else -> 0
                        }
                        LogUtils.d("消息数量-->${nUser.msgn}")
                        // 是否成员
                        if (GroupMemberType.isNcMember(admin)) {
                            val newMember = GUser(
                                uDb, admin = admin, ctm = nUser.ctm, msgn = nUser.msgn
                            )
                            val normalSize = memList.count { !GroupMemberType.isNcMember(it.admin) }
                            // The new row goes before the first row with fewer messages. Example:
                            // msgn [50,30,10] and normalSize 1, a newcomer with 20 gets index 2
                            // and is inserted at 2, while one with 60 gets index 0 and is raised
                            // to 1.
                            val gUser = memList.firstOrNull { nUser.msgn > it.msgn }
                            val index = memList.indexOf(gUser)
                            LogUtils.d("成员进入->$index--$normalSize--消息数量-${nUser.msgn}")
                            withContext(Dispatchers.Main) {
                                // No match at -1 appends the member at the end. Any match is
                                // inserted no earlier than normalSize, the count of rows that fail
                                // isNcMember.
                                if (index >= 0) {
                                    // 按消息量插入，插入位置不小于非成员数量
                                    if (index > normalSize) {
                                        mMemAdapter.addData(index, newMember)
                                    } else {
                                        mMemAdapter.addData(normalSize, newMember)
                                    }
                                } else {
                                    mMemAdapter.addData(newMember)
                                }
                                refreshLayout()
                            }
                            // 不是成员 就直接更新人员列表ui
                        } else {
                            LogUtils.d("非成员进入")
                            withContext(Dispatchers.Main) {
                                // Rows that fail isNcMember are appended, then the whole list is
                                // resorted and reset rather than inserted in place.
                                memList.add(
                                    GUser(
                                        uDb, admin = admin, ctm = nUser.ctm, msgn = nUser.msgn
                                    )
                                )
                                NcRoomHelp.sortByNcActiveTag(memList)
                                setMembersAsync(memList)
                            }
                        }
                    }

                    2 -> {
                        val nUser = user ?: return@threadPoolScope
                        // A user that NcRoomHelp.isAdmin reports for this group is kept in the
                        // list.
                        if (NcRoomHelp.isAdmin(group, nUser.uid)) return@threadPoolScope
                        removeMembersByUids(listOf(nUser.uid))
                    }

                    3 -> {
                        if (outUids.isNullOrEmpty()) return@threadPoolScope
                        removeMembersByUids(outUids)
                    }

                    4 -> {
                        val nUser = user ?: return@threadPoolScope
                        // The group owner's row and the user's row must both be present, otherwise
                        // nothing changes.
                        val member = memList.find { it.uDb.uid == group.owner.uid } ?: return@threadPoolScope
                        val floor = memList.find { it.uDb.uid == nUser.uid } ?: return@threadPoolScope
                        withContext(Dispatchers.Main) {
                            // The owner row takes admin 15 and its ctm and msgn from group.owner,
                            // while the user's row drops to 0.
                            applyMemberInfo(member, group.owner, 15)
                            applyMemberInfo(floor, nUser, 0)
                            NcRoomHelp.sortByNcActiveTag(memList)
                            setMembersAsync(memList)
                        }
                    }

                    5 -> {
                        val member = memList.find { it.uDb.uid == group.owner.uid } ?: return@threadPoolScope
                        withContext(Dispatchers.Main) {
                            // Rows for which GroupMemberType.isNcRoot holds are dropped before the
                            // row found for group.owner is given admin 15.
                            val deletions = memList.filter { GroupMemberType.isNcRoot(it.admin) }
                            memList.removeAll(deletions)
                            applyMemberInfo(member, group.owner, 15)
                            NcRoomHelp.sortByNcActiveTag(memList)
                            setMembersAsync(memList)
                        }
                    }

                    6 -> {
                        val nUser = user ?: return@threadPoolScope
                        val storey = memList.find { it.uDb.uid == nUser.uid } ?: return@threadPoolScope
                        withContext(Dispatchers.Main) {
                            // opt 1 grants admin 8; any other value clears the role to 0.
                            storey.admin = if (opt == 1) 8 else 0
                            NcRoomHelp.sortByNcActiveTag(memList)
                            setMembersAsync(memList)
                        }
                    }

                    // 更新消息量
                    7 -> {
                        // A zero uid or a zero count is treated as no update.
                        if (msnUid == 0L || msn == 0L) return@threadPoolScope
                        withContext(Dispatchers.Main) {
                            // Increments add up across events, e.g. 4, 4, 4 reaches 12 on the
                            // third, which is over 10, so the list is resorted then.
                            msnTotal += msn
                            val floor = mMemAdapter.data.find { it.uDb.uid == msnUid }
                            // A uid with no row still counts toward msnTotal.
                            floor?.let { it.msgn += msn }
                            // 累计消息量超过 10 时才重新排序
                            if (msnTotal > 10L) {
                                msnTotal = 0L
                                NcRoomHelp.sortByNcActiveTag(memList)
                                setMembersAsync(memList)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Binds one member row: a tag chosen from admin, the avatar, and a click that reports the uid.
     */
    inner class NcMemAdapter : BaseQuickAdapter<GUser, BaseViewHolder>(R.layout.item_nc_member) {
        override fun convert(holder: BaseViewHolder, item: GUser) {
            val imgHead: ConversationAvatarView = holder.getView(R.id.imgHead)
            val tvAdminTag: AppCompatTextView = holder.getView(R.id.tvAdminTag)
            val admin = item.admin
            val resId = when (admin) {
                15 -> R.drawable.corners_yellow_10dp
                8 -> R.drawable.bg_corners_blue_10dp
                else -> R.drawable.bg_semicircle_black_alpha_40
            }
            // Owner and admin rows show a label, and the rest show their 1-based adapter position,
            // so those numbers shift whenever rows move.
            tvAdminTag.text = when (admin) {
                15 -> UiUtil.getString2(R.string.nc_root_tag)
                8 -> UiUtil.getString2(R.string.nc_admin_tag)
                else -> (holder.absoluteAdapterPosition + 1).toString()
            }
            tvAdminTag.setBackgroundResource(resId)
            // 设置头像
            imgHead.setAvatarByUser(item.uDb, 0)
            imgHead.forbidAccessibility()
            imgHead.singleClick {
                // The listener is read at click time, so a listener set after binding is still
                // used.
                moreClickListener?.onMemberClick(item.uDb.uid)
            }
        }
    }

}
