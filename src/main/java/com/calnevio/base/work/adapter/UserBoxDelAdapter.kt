/*
 * Shows group members as rows that are in either delete mode (a delete button on each row) or
 * check mode (a checkbox on each row), and keeps an optional SearchSlideView in step with the
 * checked rows. switchEditMode sets the mode, updates the slide view, sets every row's isChecked
 * flag and sends payload 103 so only the button and checkbox views rebind. Toggling a row updates
 * the slide view first and then flips the flag, capped by maxSelect. The query methods (checked
 * tables, uid JSON, unchecked filtering) all read the isChecked flags kept on the GUser items.
 */
package com.calnevio.base.work.adapter

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.GsonUtils
import com.calnevio.base.R
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.base.work.view.SearchSlideView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.Slide
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpUserHelper

class UserBoxDelAdapter : BaseQuickAdapter<GUser, BaseViewHolder>(R.layout.item_user_active) {
    /**
     * Optional. While it is null, every slide call below does nothing, and toggleCheckByUid counts
     * the current selection as 0.
     */
    private var slideView: SearchSlideView? = null
    private var isDelMode = true
    /**
     * Cap on checked rows in toggleCheckByUid. The default Int.MAX_VALUE means no cap, and
     * maxSelect-1 cannot overflow.
     */
    private var maxSelect = Int.MAX_VALUE
    /**
     * When this is empty, hitting the cap shows no toast.
     */
    private var limitTip = ""
    @StringRes private var deleteTextRes = R.string.delete

    init {
        // Registers the delete button so its taps reach the adapter's child click listener.
        addChildClickViewIds(R.id.btnDel)
    }

	//是否有已勾选的用户
	fun canDeleteAll(): Boolean {
		// Returns false for an empty list.
		var canAll = false
		tryLogOnly {
			if (data.any { it.isChecked }) canAll = true
		}
		return canAll
	}

	override fun convert(holder:BaseViewHolder, item: GUser){
        val ivAvatar=holder.getView<ConversationAvatarView>(R.id.iv)
        val tvName=holder.getView<PrettyVipNameView>(R.id.tvName)
        val tvMember=holder.getView<PrettyVipNameView>(R.id.tvMember)
        val checkBox=holder.getView<AppCompatCheckBox>(R.id.checkBox)
        val btnDelete=holder.getView<AppCompatTextView>(R.id.btnDel)
        val tvAdmin = holder.getView<AppCompatTextView>(R.id.tvAdminTag)
        when {
            // The root check comes first, so an owner gets the yellow owner tag and never the
            // manager tag.
            GroupMemberType.isRoot(item.admin) -> {
                tvAdmin.visibility = View.VISIBLE
                tvAdmin.background = context.getDrawable(R.drawable.corners_yellow_2dp)
                tvAdmin.text = UiUtil.instance.getString2(R.string.group_owner)
            }
            GroupMemberType.isAdmin(item.admin) -> {
                tvAdmin.visibility = View.VISIBLE
                tvAdmin.background = context.getDrawable(R.drawable.corners_blue_2dp)
                tvAdmin.text = UiUtil.instance.getString2(R.string.group_manager)
            }
            else -> {
                tvAdmin.visibility = View.GONE
            }
        }
        holder.setText(R.id.btnDel,deleteTextRes)
        val sUser=item.uDb
        ivAvatar.loadUserAvatar(sUser,holder.absoluteAdapterPosition)
        val days = item.endStr
        // An empty endStr leaves tvTimes blank instead of formatting an empty value.
        holder.setText(R.id.tvTimes,if(days.isNotEmpty()){
            context.getString(R.string.str_my_id_contacts, days)
        }else ""
        )
        val name =item.showName
		val isCall = SpUserHelper.instance.isAllowedWithVip(sUser.switches, sUser.vip)
		tvName.bindDataWithBytes(name,sUser.prettyExpireTm,sUser.vip,true,true, userBytes = sUser.sets, flags = sUser.official, showOnlyIcon = sUser.isUni, showSfzIcon = sUser.isVefSfz)
		tvMember.visibility= View.VISIBLE
		// isCall is passed as hideWithSVip for the bat id line only.
		tvMember.bindDataWithBytes(UiUtil.instance.getFormattedString(R.string.bat_id_format, sUser.batId), sUser.prettyExpireTm, sUser.vip, hideWithSVip = isCall, userBytes = sUser.sets)

        // This must match the payload-103 branch below, because rows bound fully and rows bound by
        // payload must look the same.
        if(isDelMode){
            btnDelete.visibility= View.VISIBLE
            checkBox.visibility= View.GONE
            holder.itemView.isClickable = false
        }else{
            holder.itemView.isClickable = true
            btnDelete.visibility= View.GONE
            checkBox.visibility= View.VISIBLE
        }
        checkBox.isChecked=item.isChecked
    }

    override fun convert(holder: BaseViewHolder, item: GUser, payloads: List<Any>) {
        val checkBox=holder.getView<AppCompatCheckBox>(R.id.checkBox)
        tryLogOnly {
            val btnDelete=holder.getView<AppCompatTextView>(R.id.btnDel)
            payloads.forEach {
                // Only payload 103 is handled. Any other Int payload leaves the row unchanged.
                when (it as Int) {
                    103 -> {//更新删除的状态
                        btnDelete.visibility = if (isDelMode) View.VISIBLE else View.GONE
                        checkBox.visibility = if (isDelMode) View.GONE else View.VISIBLE
                        holder.itemView.isClickable = if (isDelMode) false else true
                        checkBox.isChecked = item.isChecked
                    }
                }
            }
        }

    }

	fun getCheckedTables() = data.filter { it.isChecked }.map { it.uDb }

	/**
	 * Drops the uids of unchecked rows from allList. For example, allList [1,2,3] with row 2
	 * unchecked gives [1,3]. If no row is unchecked, allList itself is returned.
	 */
	fun getUncheckedUids(allList: List<Long>):List<Long>{
        val uncheck= data.filter { !it.isChecked }.map { it.uDb.uid }
        return if(uncheck.isNotEmpty()){
            allList.minus(uncheck).toList()
        }else{
            allList
        }
    }

	/**
	 * Returns "" when there are no rows. Otherwise it returns a JSON array, for example uids 5 and
	 * 7 give [5,7].
	 */
	fun getAllUidsJson(): String {
		var uidArr = ""
		tryLogOnly {
			val uids=data.map { it.uDb.uid}.toTypedArray()
			if(uids.isNotEmpty()){
				uidArr= GsonUtils.toJson(uids)
			}
		}
		return uidArr
	}

    fun setSlideView(view:SearchSlideView){
        slideView=view
    }
    /**
     * 切換編輯模式
     * @param isDel true:删除模式 false:勾選模式
     */
	fun switchEditMode(isDel: Boolean) {
		tryLogOnly {
			// The mode is set before the rows are notified, so the payload bind reads the new
			// mode.
			isDelMode = isDel
			if (isDel){
				slideView?.clearSelection()
			}else{
				// In check mode, every row is pushed to the slide view, matching the checked state
				// set below.
				val tempList=data.map {
                    it.let { tb->
                            Slide(id = tb.uDb.uid, name = tb.uDb.showName, avatar = tb.uDb.avatar, vip = tb.uDb.vip)
                        }
                    }
				slideView?.addUsers(tempList)
			}
			data.forEachIndexed { i, user ->
                user.isChecked = !isDel
				notifyItemChanged(i, 103)
			}
        }
    }

	fun getTableByUid(id: Long) = data.firstOrNull { it.uDb.uid == id }?.uDb

	fun isDelMode() = isDelMode

	fun toggleCheckByUid(uid: Long) {
        tryLogOnly {
            val user=data.firstOrNull { it.uDb.uid == uid}
            user?.let {
                // The cap applies only when checking a row. With maxSelect 3 and 3 rows already
                // selected, 3 > 2 blocks the check. Unchecking a row is always allowed.
                if(!it.isChecked&&(slideView?.selectedNum?:0)>maxSelect-1){
                    if(limitTip.isNotEmpty()){
                        UiUtil.instance.showToast(limitTip)
                    }
                    return@tryLogOnly
                }
                // The slide view is updated before the flag flips, because the branch reads the
                // state from before the toggle.
                if(!it.isChecked)   slideView?.addUser(it.uDb) else slideView?.removeUser(it.uDb)
                it.isChecked = !it.isChecked
                // No payload is sent here, so the whole row rebinds through the full convert.
                notifyItemChanged(data.indexOf(it))
            }
        }
    }

	/**
	 * Changes only the row flag. The slide view and maxSelect are not touched.
	 */
	fun setCheckByUid(uid: Long,isCheck:Boolean){
        tryLogOnly {
            data.firstOrNull { it.uDb.uid == uid}?.let {
                it.isChecked = isCheck
                notifyItemChanged(data.indexOf(it))
            }
        }
    }

    fun removeByUids(uidList: List<Long>) {
        tryLogOnly {
            // Matches are collected first, so removing rows does not change data while it is being
            // iterated.
            val list2rm= data.filter { uidList.contains(it.uDb.uid)}
            list2rm.forEach {
                this.remove(it)
				// The slide view holds users only in check mode, so removal there is skipped in
				// delete mode.
				if (!isDelMode()) {
                    slideView?.removeByUid(it.uDb.uid)
                }
            }
        }
    }

	fun setDeleteTextRes(@StringRes textRes: Int) {
		this.deleteTextRes = textRes
    }

    class SelectedBuilder{

        /**
         * Created once per builder, so every build call returns this same instance.
         */
        private val adapter = UserBoxDelAdapter()

        fun build(): UserBoxDelAdapter {
            return adapter
        }

    }

    private class RemoveAllAction(
        private val adapter: UserBoxDelAdapter
    ) : () -> Unit {

        override fun invoke() {
            // The slide selection is cleared before the rows are emptied, so neither keeps users
            // the other has dropped.
            adapter.slideView?.clearSelection()
            adapter.setList(null)
        }

    }

	private class RemoveByUidAction(
        private val adapter: UserBoxDelAdapter,
        private val uid: Long
    ) : () -> Unit {

        override fun invoke() {
            // Removes the first row with this uid. If no row matches, nothing happens.
            val table = adapter.data.firstOrNull { it.uDb.uid == uid }
            table?.apply { adapter.removeAt(adapter.data.indexOf(table)) }
        }

    }

    companion object {
        fun newBuilder() = SelectedBuilder()
    }
}
