package com.calnevio.conversation.ui.adapter

import android.widget.TextView
import com.calnevio.base.bean.GroupInfoMember
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

/**
 * Binds a grid of group member tiles plus trailing invite and delete tiles, and reports taps
 * through a single registered listener.
 */
class GroupInfoMemAdapter : BaseMultiItemQuickAdapter<GroupInfoMember, BaseViewHolder>() {

    companion object

    /**
     * True only when the viewer is a plain member and isGroupImport was passed as true to
     * updateRole; member names are then masked and member taps only show a toast.
     */
    private var canSetAlias = false

    /**
     * Set by updateRole for owners and admins; setMemberList reads it to decide whether the delete
     * tile is appended.
     */
    private var isManager = false

    var memberType = 0

    /**
     * Kept so that resetGroupInfo can call updateRole again without changing the mute mode.
     */
    var mode = 0

    private var listener: OnGroupMemberClickListener? = null

    init {
        // All three item types share one layout; convert sets the tag, avatar, text and click
        // action for each type.
        addItemType(0, R.layout.item_group_member) //普通
        addItemType(1, R.layout.item_group_member) //添加
        addItemType(2, R.layout.item_group_member) //删除
    }

    override fun convert(holder: BaseViewHolder, item: GroupInfoMember) {
        when (holder.itemViewType) {
            0 -> {
                when {
                    // The branches are checked in order, so the first matching role picks the tag
                    // image; every bind sets the tag's visibility because holders are recycled.
                    GroupMemberType.isRoot(item.admin) -> {
                        holder.setGone(R.id.ivManagerTag, false)
                        holder.setImageResource(R.id.ivManagerTag, R.mipmap.img_gm)
                    }
                    GroupMemberType.isSuperAdmin(item.admin) -> {
                        holder.setGone(R.id.ivManagerTag, false)
                        holder.setImageResource(R.id.ivManagerTag, R.mipmap.img_sugm)
                    }
                    GroupMemberType.isAdmin(item.admin) && !GroupMemberType.isSuperAdmin(item.admin) -> {
                        holder.setGone(R.id.ivManagerTag, false)
                        holder.setImageResource(R.id.ivManagerTag, R.mipmap.img_gmer)
                    }
                    else -> holder.setGone(R.id.ivManagerTag, true)
                }
                holder.getView<ConversationAvatarView>(R.id.imgHead)
                    .apply {
                        holder.setText(
                            R.id.groupNickName,
                            if (canSetAlias) ConversationHelper.maskName(item.alias) else item.alias
                        )
                        // A member without userDb is drawn with uid 0, an empty avatar and vip 0,
                        // using only the alias.
                        setAvatarByName(
                            item.userDb?.uid ?: 0,
                            item.alias,
                            item.userDb?.avatar ?: "",
                            item.userDb?.vip ?: 0,
                            0,
                        )
                    }
                holder.getView<TextView>(R.id.groupNickName).apply {
                    UserHelper.setNameColor(
                        this@GroupInfoMemAdapter.context,
                        this,
                        SpUserHelper.isVipValid(item.userDb?.prettyExpireTm ?: 0),
                        SpUserHelper.getVipStatus(item.userDb?.vip ?: 0),
                        UserHelper.parseUserColor(item.userDb?.sets),
                        UiUtil.instance.getThemeColor(this@GroupInfoMemAdapter.context, R.attr.title_color)
                    )
                }

                holder.itemView.forbidAccessibility()
                // When canSetAlias is set, the tap stops at the toast; otherwise the listener gets
                // the uid, or 0 if userDb is missing.
                holder.itemView.singleClick {
                    if (canSetAlias) {
                        UiUtil.instance.showToastRes(
                            R.string.group_member_protect
                        )
                        return@singleClick
                    }
                    val uid = item.userDb?.uid ?: 0L
                    listener?.onMemberClick(uid)
                }
            }
            1 -> {
                // The tag is hidden explicitly because this holder may have shown a role tag on an
                // earlier bind.
                holder.setGone(R.id.ivManagerTag, true)
                holder.getView<ConversationAvatarView>(R.id.imgHead)
                    .setAvatar(
                        UiUtil.instance.getThemeDrawableRes(
                            context,
                            R.attr.btn_groinfo_add
                        )
                    )
                holder.setText(
                    R.id.groupNickName,
                    UiUtil.instance.getString2(R.string.invite)
                )
                holder.itemView.forbidAccessibility()
                holder.itemView.singleClick {
                    listener?.onInviteClick()
                }
            }
            2 -> {
                holder.setGone(R.id.ivManagerTag, true)
                holder.getView<ConversationAvatarView>(R.id.imgHead)
                    .setAvatar(
                        UiUtil.instance.getThemeDrawableRes(
                            context,
                            R.attr.btn_groinfo_del
                        )
                    )
                holder.setText(
                    R.id.groupNickName, UiUtil.instance.getString2(R.string.delete)
                )
                holder.itemView.forbidAccessibility()
                holder.itemView.singleClick {
                    listener?.onDeleteClick()
                }
            }
        }
    }

    /**
     * A null or empty list counts as a reset. Otherwise the result is true as soon as one deleted
     * id matches a shown member's uid; the labelled return leaves the tryLogOnly block at the
     * first match. For example, tile uids 5 and 7 with delIds [9, 7] give true.
     */
    fun isResetMemByDel(delIds: List<Long>?): Boolean {
        if (delIds.isNullOrEmpty()) return true
        var isReset = false
        tryLogOnly {
            delIds.forEach { delId ->
                if (data.any { it.userDb?.uid == delId }) {
                    isReset = true
                    return@tryLogOnly
                }
            }
        }
        return isReset
    }

    /**
     * The tiles are cleared before the role flags change, so setMemberList must be called
     * afterwards to show members again with the new flags.
     */
    fun updateRole(isGroupImport: Boolean, groupMemberType: Int, groupMuteMode: Int) {
        memberType = groupMemberType
        mode = groupMuteMode
        setList(null)
        canSetAlias = GroupMemberType.isMember(groupMemberType) && isGroupImport
        isManager = GroupMemberType.isRoot(groupMemberType) || GroupMemberType.isAdmin(groupMemberType)
    }

    /**
     * The input is copied into a new list, so the invite and delete tiles are never added to the
     * caller's list.
     */
    fun setMemberList(it: List<GroupInfoMember>) {
        val appMemberList = ArrayList<GroupInfoMember>()
        appMemberList.addAll(it)

        // The invite tile is always appended. The delete tile is appended only for managers, so 3
        // members give 5 tiles for a manager and 4 for anyone else.
        appMemberList.add(GroupInfoMember(1))
        if (isManager) appMemberList.add(
            GroupInfoMember(
                2
            )
        )

        setList(appMemberList)
    }

    /**
     * Only the first tile with a matching uid is changed in place, and only that position is
     * redrawn; if no tile matches, nothing happens.
     */
    fun updateMemberAlias(alias: String, memberId: Long) {
        tryLogOnly {
            data.firstOrNull { it.userDb?.uid == memberId }?.let {
                it.alias = alias
                notifyItemChanged(data.indexOf(it))
            }
        }
    }

    fun getOwner(): UserTable? {
        // Returns the first tile whose role is owner, or null if no tile is the owner.
        return data.firstOrNull { GroupMemberType.isRoot(it.admin) }?.userDb
    }

    fun isSmallGroup(): Boolean {
        // The count includes the invite and delete tiles. For example, 10 members and 2 extra
        // tiles make 12, which is not small.
        return data.size < 12
    }

    /**
     * Kept apart from the tile list, so it can differ from the number of tiles shown.
     */
    private var groupCount = 0

    /**
     * The group's member count (not the number of tiles shown).
     */
    val memberCount: Int get() = groupCount

    fun setMemberCount(count: Int) {
        groupCount = count
    }

    /**
     * [updateRole] with the current mute mode, then the member count.
     */
    fun resetGroupInfo(isHelp: Boolean, myAdmin: Int, count: Int) {
        // Passing the stored mode keeps the mute mode unchanged. Like updateRole, this clears the
        // tiles.
        updateRole(isHelp, myAdmin, mode)
        setMemberCount(count)
    }

    /**
     * Renames the current user's own tile, found by the stored uid.
     */
    fun changeMyAlias(name: String) = updateMemberAlias(name, SpUserHelper.uid)

    /**
     * The member tiles, without the invite and delete tiles.
     */
    fun getAllMember(): List<GroupInfoMember> = data.filter { it.itemType == 0 }

    /**
     * The owner and admin tiles.
     */
    fun getAdmins(): List<GroupInfoMember> =
        getAllMember().filter { GroupMemberType.isRoot(it.admin) || GroupMemberType.isAdmin(it.admin) }

    /**
     * Exactly one listener is held; setting a new one replaces the previous one, and taps are
     * ignored while none is set.
     */
    interface OnGroupMemberClickListener {
        fun onInviteClick()
        fun onDeleteClick()
        fun onMemberClick(uid: Long)
    }

    fun setOnGroupMemberClickListener(listener: OnGroupMemberClickListener) {
        this.listener = listener
    }
}
