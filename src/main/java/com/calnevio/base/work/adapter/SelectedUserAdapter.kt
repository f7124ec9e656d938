/*
 * Renders a list of user rows (avatar, name, group role tag, ID or pick record, optional
 * right-hand button) and keeps each row's selection in GUser.isChecked in step with a
 * SearchSlideView that shows the chosen users. A SelectedBuilder sets the select mode, limit,
 * slide view and click listener before the adapter is used. Rows can be selected by a row click in
 * mode 2, by toggleSelectByTable, by syncCheckboxBySearch or by changeSelectedState, and each of
 * these calls the slide view too. syncCheckboxBySlide goes the other way, updating only the row
 * flags. Each add is checked against maxSelected, and limitCallback fires instead when the limit
 * is reached.
 */
package com.calnevio.base.work.adapter

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.R
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.base.work.view.SearchSlideView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.Slide
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.SpUserHelper

/**
 * Each row is inflated from item_mutilselcet_contacts. The configuration fields are private, so
 * they can only be set through createBuilder().
 */
class SelectedUserAdapter : BaseQuickAdapter<GUser, BaseViewHolder>(R.layout.item_mutilselcet_contacts) {

    companion object {

        /**
         * 0 不显示checkbox，点击条目回调
         * 1 显示checkbox
         * 2 直接点击加入/移出滑动列表
         * 3 右侧按钮点击选择
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class ListDisplay

        /**
         * Each call creates a new builder, and each builder wraps its own new adapter.
         */
        fun createBuilder() = SelectedBuilder()

    }

    //设置模式
    private var selectMode = 0
    /**
     * Limit checks test selectedNum > maxSelected - 1, which means selectedNum >= maxSelected.
     * With a limit of 5 and 5 users selected, 5 > 4 blocks a sixth. With a limit of 0, 0 > -1
     * blocks every add. The default Int.MAX_VALUE leaves the subtraction in range.
     */
    private var maxSelected = Int.MAX_VALUE
    /**
     * When this is null, selectedNum counts as 0, so the limit never triggers and only the row
     * flags change.
     */
    private var slideView: SearchSlideView? = null
    private var itemClickListener: OnItemClickListener? = null
    private var allSelected = false
    /**
     * Called instead of selecting when an add would exceed maxSelected; removals never call it.
     */
    private var limitCallback: (() -> Unit)? = null

    /**
     * When true, names and IDs are masked in convert, the same as for rows whose item.isolate is
     * true.
     */
    private var privacyMode = false //隐私模式
    private var largeNameMode = false //名称放大模式

    interface OnItemClickListener {

        fun onUserClick(user: GUser)
        /**
         * The default body is empty, so implementers only need onUserClick. This method is fired
         * by the right-hand button.
         */
        fun onUserTableClick(user: UserTable) {
        }
    }

    /** The uids of the checked rows. */
    val checkedUids: List<Long>
        get() = data.filter { it.isChecked }.map { it.uDb.uid }

    /**
     * Returns null for a null or empty uids list. Otherwise it returns the UserTable of each row
     * whose uid is in uids, in adapter order rather than uids order. Uids with no row are dropped.
     */
    fun getUserTablesByUids(uids: List<Long>?): List<UserTable>? {
        if (uids.isNullOrEmpty()) return null
        val users = data.filter { uids.contains(it.uDb.uid) }
        return users.map({ it.uDb })
    }

    //多选状态下，接口获取到的table数据
    fun toggleSelectByTable(table: UserTable?) {
        // A null table is ignored. If a row has this uid, both its flag and the slide view are
        // toggled. If no row has it, the table can only be added to the slide view, never removed.
        if (table == null) {
            return
        }
        val user = data.firstOrNull { it.uDb.uid == table.uid }
        if (user != null) {
            // The limit is only checked when checking a row; unchecking is always allowed.
            if (!user.isChecked && (slideView?.selectedNum ?: 0) > maxSelected - 1) {
                limitCallback?.invoke()
            } else {
                if (!user.isChecked) {
                    slideView?.addUser(user.uDb)
                } else {
                    slideView?.removeUser((user.uDb))
                }
                user.isChecked = !user.isChecked
                // The row is found again by equality so that only that one row is redrawn.
                notifyItemChanged(data.indexOf(user))
            }

        } else {
            if ((slideView?.selectedNum ?: 0) > maxSelected - 1) {
                limitCallback?.invoke()
            } else {
                slideView?.addUser(table)
            }
        }
    }

    fun resetSelectState(btn: AppCompatTextView) {
        btn.setText(R.string.select_all)
        slideView?.clearSelection()
    }

    /**
     * Views are recycled, so every listener and visibility is set again on each bind. The click
     * lambdas capture this bind's item.
     */
    override fun convert(holder: BaseViewHolder, item: GUser) {
        val ivAvatar = holder.getView<ConversationAvatarView>(R.id.iv)
        val tvName = holder.getView<PrettyVipNameView>(R.id.tvName)
        val tvBatId = holder.getView<PrettyVipNameView>(R.id.tvMember)
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.checkBox)
        val tvTag = holder.getView<AppCompatTextView>(R.id.tvAdminTag)
        val tvLimit = holder.getView<AppCompatTextView>(R.id.tvLimit)
        val tvRight = holder.getView<AppCompatTextView>(R.id.tvRight)
        val tvRightTag = holder.getView<AppCompatTextView>(R.id.tvRightTag)
        // Clicks are debounced with a timestamp stored on the view. For example, clicks at 1000 ms
        // and 1500 ms differ by 500, which is not more than 800, so the second is ignored; a click
        // at 1900 passes. A view that is Checkable skips the debounce.
        tvRight.forbidAccessibility()
        tvRight.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val lastClickTime: Long = tvRight.getLastClickTime()
            if (currentTime - lastClickTime > 800 || tvRight is Checkable) {
                tvRight.setLastClickTime(currentTime)
                itemClickListener?.onUserTableClick(item.uDb)
            }
        }

        //群角色标签
        when {
            // The first matching branch wins, so a root member always gets the owner tag even if
            // the admin checks would also match.
            GroupMemberType.isRoot(item.admin) -> {
                tvTag.visibility = View.VISIBLE
                tvTag.background = context.getDrawable(R.drawable.corners_yellow_2dp)
                tvTag.text = UiUtil.getString2(R.string.group_owner)
            }
            GroupMemberType.isSuperAdmin(item.admin) -> {
                tvTag.visibility = View.VISIBLE
                tvTag.background = context.getDrawable(R.drawable.corners_super_admin)
                tvTag.text = UiUtil.getString2(R.string.super_administrator)
            }
            GroupMemberType.isAdmin(item.admin) && !GroupMemberType.isSuperAdmin(item.admin) -> {
                tvTag.visibility = View.VISIBLE
                tvTag.background = context.getDrawable(R.drawable.corners_blue_2dp)
                tvTag.text = UiUtil.getString2(R.string.group_manager)
            }

            else -> {
                tvTag.visibility = View.GONE
            }
        }

        val userTable = item.uDb
        val remark = item.endStr
        // A null or empty endStr hides the line; otherwise it fills the str_my_id_contacts format.
        if (TextUtils.isEmpty(remark)) {
            tvLimit.visibility = View.GONE
        } else {
            tvLimit.visibility = View.VISIBLE
            tvLimit.text = context.getString(R.string.str_my_id_contacts, remark)
        }
        ivAvatar.setAvatar(userTable.uid, item.showName, userTable.avatar, 0, item.anonymity, userTable.vip)
        // Masking applies if either privacyMode or item.isolate is set. The ID below follows the
        // same rule.
        var userName = if (privacyMode || item.isolate) {
            ConversationHelper.maskName(item.showName)
        } else {
            item.showName
        }
        if (largeNameMode) {
            // 14sp is converted to pixels because setNameSize takes a pixel value.
            tvName.setNameSize(SizeUtils.sp2px(14f).toFloat())
        }
        // Anonymous users get the plain name binding, without any VIP or badge decoration.
        if(item.anonymity) {
            tvName.bindData(userName, 0L)
        } else {
            tvName.bindDataWithBytes(
                userName, userTable.prettyExpireTm, userTable.vip, true, true,
                false, false, false, userTable.sets,
                false, userTable.official, false, userTable.isUni,
                "", userTable.isVefSfz, 0
            )
        }

        // With a pick record, the second line shows the record's relative time and the tag shows
        // only when lucky. Without one, it shows the formatted batId and the tag is hidden.
        val gPick = item.rpRecords
        if (gPick != null) {
            tvRightTag.visibility = if (gPick.lucky) View.VISIBLE else View.GONE
            tvBatId.visibility = View.VISIBLE
            tvBatId.bindData(DateUtil.formatRelativeDate(gPick.ctm), 0L)
        } else {
            tvBatId.visibility = View.VISIBLE
            val batId = if (privacyMode || item.isolate) {
                SimpleUtils.maskWithStars(userTable.batId,1)
            } else {
                userTable.batId
            }
            tvBatId.bindDataWithBytes(
                UiUtil.getFormattedString(R.string.bat_id_format, batId),
                userTable.prettyExpireTm, userTable.vip, false, false,
                false, false, SpUserHelper.isAllowedWithVip(userTable.switches, userTable.vip),
                userTable.sets, false, 0L, false, false,
                "", false, 0)

            tvRightTag.visibility = View.GONE
        }


        if (item.rightStr.isNotEmpty()) {
            tvRight.visibility = View.VISIBLE
            tvRight.text = item.rightStr
            // In mode 3 the button gets a pressed background. Any other mode passes 0, which
            // clears the background on a recycled row.
            tvRight.setBackgroundResource(if (selectMode == 3) R.drawable.selector_press_corners_blue_6dp else 0)
        } else {
            tvRight.visibility = View.GONE
        }
        when (selectMode) {
            //直接点击时加入或移出滑动列表
            2 -> {
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = item.isChecked
                val itemView = holder.itemView
                itemView.forbidAccessibility()
                itemView.setOnClickListener {
                    val currentTime = System.currentTimeMillis()
                    val lastClickTime: Long = itemView.getLastClickTime()
                    if (currentTime - lastClickTime > 800 || itemView is Checkable) {
                        itemView.setLastClickTime(currentTime)

                        // Reads the checkbox rather than item.isChecked; the two match because the
                        // checkbox was set from the item on this bind.
                        if (checkBox.isChecked) {
                            checkBox.isChecked = false
                            item.isChecked = false
                            slideView?.removeUser(userTable)
                        } else {
                            if ((slideView?.selectedNum ?: 0) > maxSelected - 1) {
                                limitCallback?.invoke()
                            } else {
                                checkBox.isChecked = true
                                item.isChecked = true
                                slideView?.addUser(userTable)
                            }
                        }
                    }
                }
            }

            // 点击条目回调
            0, 3 -> {
                checkBox.visibility = View.GONE
                val itemView = holder.itemView
                itemView.forbidAccessibility()
                itemView.setOnClickListener {
                    val currentTime = System.currentTimeMillis()
                    val lastClickTime: Long = itemView.getLastClickTime()
                    if (currentTime - lastClickTime > 800 || itemView is Checkable) {
                        itemView.setLastClickTime(currentTime)
                        itemClickListener?.onUserClick(item)
                    }
                }
            }

            //只显示checkbox
            1 -> {
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = item.isChecked
            }

            else -> {
                checkBox.visibility = View.GONE
            }
        }
    }

    /**
     * After this, selections only change row flags, because the slide view is gone, and clicks
     * report nothing. limitCallback is kept.
     */
    fun release() {
        slideView = null
        itemClickListener = null
    }

    // 根据UserTable匹配列表中的GUser生成Appoint列表
    fun buildAppointList(dbList: List<UserTable>): ArrayList<Appoint> {
        val appointRecords = ArrayList<Appoint>()
        tryLogOnly {
            for (user in dbList) {
                val matchUser = data.firstOrNull {
                    it.uDb.uid == user.uid
                }
                if (matchUser != null) {
                    appointRecords.add(Appoint(matchUser.gpAtName, matchUser.uDb.uid, false))
                }
            }
        }
        return appointRecords
    }

    /**
     * Builds a new one-element list on every call, so callers can modify it freely.
     */
    fun getEmptyAppointList(): ArrayList<Appoint> {
        return arrayListOf(Appoint("", -1L, false))
    }

    //如果是未选中 判断selectNum==maxSize
    fun syncCheckboxBySearch(uid: Long) {
        // Works like toggleSelectByTable, but it only acts on a uid already in the list; an
        // unknown uid changes nothing.
        tryLogOnly {
            val tempUser = data.firstOrNull { it.uDb.uid == uid }
            if (tempUser != null) {
                if (!tempUser.isChecked && (slideView?.selectedNum ?: 0) > maxSelected - 1) {
                    limitCallback?.invoke()
                } else {
                    if (tempUser.isChecked) {
                        slideView?.removeUser(tempUser.uDb)
                    } else {
                        slideView?.addUser(tempUser.uDb)
                    }
                    tempUser.isChecked = !tempUser.isChecked
                    notifyItemChanged(data.indexOf(tempUser))
                }
            }
        }
    }

    /**
     * 列表滑动的同时，选中Checkbox
     */
    fun syncCheckboxBySlide(uid: Long, isCheck: Boolean) {
        // Only sets the flag and redraws. It does not call slideView, so a change that came from
        // the slide view is not sent back to it.
        tryLogOnly {
            val tempUser = data.firstOrNull { it.uDb.uid == uid }
            if (tempUser != null) {
                tempUser.isChecked = isCheck
                notifyItemChanged(data.indexOf(tempUser))
            }
        }
    }

    /**
     * Only rows bound after this call pick up the change, because nothing is redrawn here.
     */
    fun setPrivacyMode(privacy: Boolean) {
        privacyMode = privacy
    }

    /**
     * Adds the row's user to the slide view without setting the row flag or checking the limit.
     */
    fun addSlideData(uid: Long) {
        tryLogOnly {
            val user = data.firstOrNull { it.uDb.uid == uid }
            if (user != null) {
                slideView?.addUser(user.uDb)
            }
        }
    }


    /**
     * Each call flips between all and none. For example, with 3 rows the first call checks all
     * three, adds 3 Slide entries and shows Cancel; the next call unchecks them, clears the slide
     * view and shows Select All. Adding ignores maxSelected and any earlier selection.
     */
    fun changeSelectedState(btn: AppCompatTextView) {
        tryLogOnly {
            allSelected = !allSelected
            data.forEachIndexed { index, gUser ->
                gUser.isChecked = allSelected
                //使用payload 103 只刷新勾选状态
                notifyItemChanged(index, 103)
            }

            if (allSelected) {
                btn.setText(R.string.cancel)
                slideView?.addUsers(data.map {
                    Slide(
                        0,
                        it.uDb.uid,
                        it.uDb.showName,
                        it.uDb.avatar,
                        it.uDb.vip
                    )
                })
            } else {
                btn.setText(R.string.select_all)
                slideView?.clearSelection()
            }
        }
    }

    /**
     * BaseQuickAdapter calls this overload instead of the full convert when payloads are present.
     * Each payload is cast to Int, so any other type makes the cast throw. Payload 103 shows and
     * updates the checkbox even in modes that hide it.
     */
    override fun convert(holder: BaseViewHolder, item: GUser, payloads: List<Any>) {
        tryLogOnly {
            val checkBox = holder.getView<AppCompatCheckBox>(R.id.checkBox)
            payloads.forEach {
                if (it as Int == 103) {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = item.isChecked
                }
            }
        }
    }

    /**
     * Every setter changes the same adapter and returns the builder for chaining. build returns
     * that same instance, so setters called after build still affect it.
     */
    class SelectedBuilder {
        private val adapter = SelectedUserAdapter()

        fun setItemClickListener(clickListener: OnItemClickListener?): SelectedBuilder {
            adapter.itemClickListener = clickListener
            return this
        }

        fun setSlideView(slideView: SearchSlideView): SelectedBuilder {
            adapter.slideView = slideView
            return this
        }

        fun setSelectMode(mode: Int): SelectedBuilder {
            adapter.selectMode = mode
            return this
        }

        /**
         * The limit and its callback are always set together; passing a null callback makes a
         * blocked add do nothing visible.
         */
        fun setLimit(limit: Int, callback: (() -> Unit)?): SelectedBuilder {
            adapter.maxSelected = limit
            adapter.limitCallback = callback
            return this
        }

        fun build(): SelectedUserAdapter {
            return adapter
        }
    }
}
