/*
 * Shows the member section of a group info screen: a header, a see-all tab and two six-column
 * member grids, each backed by its own GroupInfoMemAdapter. Clicks from the header, the tab and
 * the adapters all go to one OnMemListener. That listener is read at click time, so it can be set
 * after construction and cleared by release. setMembers pushes the count and role to the adapters
 * and the list to the friend grid. The active grid receives roles and alias updates but never a
 * list through this class.
 */
package com.calnevio.conversation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.GroupInfoMember
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ViewGroupMemberListBinding
import com.calnevio.conversation.ui.adapter.GroupInfoMemAdapter
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setAdapter
import com.dorlarix.basic.ext.setLayoutManagerWithSpan
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

/**
 * 群成员列表视图
 * 封装群组信息页面的群成员列表展示和交互逻辑
 */
class GroupMemberListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewGroupMemberListBinding = ViewGroupMemberListBinding.inflate(LayoutInflater.from(context), this)

    // 友好成员列表适配器
    private var friendAdapter: GroupInfoMemAdapter? = null
    
    // 活跃成员列表适配器
    private var activeAdapter: GroupInfoMemAdapter? = null

    // 事件监听器
    private var listener: OnMemListener? = null

    init {
        // 设置无障碍功能
        binding.memTab.forbidAccessibility()
        // The header goes to onHeaderClick and the tab to onSeeAllClick; each checks the listener
        // only when clicked.
        binding.memTab.singleClick {
            listener?.onHeaderClick()
        }
        binding.tvActiveTab.forbidAccessibility()
        binding.tvActiveTab.singleClick {
            listener?.onSeeAllClick()
        }

        // Adapters are created during construction, so the setters can reach them until release.
        setupAdapters()
    }

    /**
     * 释放监听器和适配器引用
     */
    fun release() {
        // 清理监听器引用
        this.listener = null
        
        // 清理适配器引用
        friendAdapter = null
        // From here on member clicks reach no one, and every adapter call in the setters does
        // nothing because of the null checks; the grids themselves are not touched.
        activeAdapter = null
    }

    /**
     * 设置适配器
     */
    private fun setupAdapters() {
        // 设置友好成员适配器
        friendAdapter = GroupInfoMemAdapter().apply {
            // Member, invite and delete clicks go out through the listener as onMemberClick,
            // onAddMember and onManageMembers.
            setOnGroupMemberClickListener(object : GroupInfoMemAdapter.OnGroupMemberClickListener {
                override fun onMemberClick(id: Long) {
                    listener?.onMemberClick(id)
                }

                override fun onInviteClick() {
                    listener?.onAddMember()
                }

                override fun onDeleteClick() {
                    listener?.onManageMembers()
                }
            })
        }
        // The !! holds because the adapter was assigned just above.
        binding.ryMembers.setLayoutManagerWithSpan(spanCount = 6).setAdapter(friendAdapter!!)

        // 设置活跃成员适配器
        activeAdapter = GroupInfoMemAdapter().apply {
            // Only member clicks are forwarded from the active grid; invite and delete clicks are
            // dropped.
            setOnGroupMemberClickListener(object : GroupInfoMemAdapter.OnGroupMemberClickListener {
                override fun onMemberClick(id: Long) {
                    listener?.onMemberClick(id)
                }

                override fun onInviteClick() {
                }

                override fun onDeleteClick() {
                }
            })
        }
        binding.activeMembers.setLayoutManagerWithSpan(spanCount = 6).setAdapter(activeAdapter!!)
    }

    /**
     * Returns only the friend adapter, and null after release.
     */
    fun getMemAdapter(): GroupInfoMemAdapter? {
        return friendAdapter
    }

    /**
     * 设置成员数量
     */
    fun setMemberCount(memNum: Int) {
        // 设置adapter的模式
        friendAdapter?.mode = memNum

        // 设置群成员数量
        binding.memTab?.setLeftTitle(
            UiUtil.instance.getFormattedString(
                R.string.see_group_all_mombers_def, memNum
            )
        )
    }

    /**
     * 设置成员列表内容
     */
    fun setMembers(
        isOwner: Boolean, mode: Int, memNum: Int, memberList: MutableList<GroupInfoMember>?
    ) {
        // Order matters here: first the count and mode, then the roles for both adapters, then the
        // list.
        setMemberCount(memNum)
        // 设置权限
        friendAdapter?.updateRole(isOwner, mode, memNum)
        activeAdapter?.updateRole(isOwner, mode, memNum)
        // A null or empty list leaves the friend grid with whatever list it had before.
        if (!memberList.isNullOrEmpty()) {
            // 显示成员列表
            setMemberList(memberList)
        }
    }

    /**
     * 设置成员列表数据
     */
    fun setMemberList(list: MutableList<GroupInfoMember>) {
        // Only the friend adapter receives the list.
        friendAdapter?.setMemberList(list)
    }

    /**
     * 更新成员备注名称
     */
    fun updateMemberAlias(alias: String, memId: Long) {
        friendAdapter?.updateMemberAlias(alias, memId)
        // Both adapters are given the new alias, so either grid can show it.
        activeAdapter?.updateMemberAlias(alias, memId)
    }

    /**
     * 设置事件监听器
     */
    fun setOnMemberListener(listener: OnMemListener) {
        this.listener = listener
    }

    /**
     * 成员列表事件监听接口
     */
    interface OnMemListener {
        /**
         * 点击成员项
         */
        fun onMemberClick(memberId: Long)

        /**
         * 点击添加成员
         */
        fun onAddMember()

        /**
         * 查看所有成员
         */
        fun onSeeAllClick()

        /**
         * 管理成员
         */
        fun onManageMembers()

        /**
         * 点击成员栏
         */
        fun onHeaderClick()
    }
}
