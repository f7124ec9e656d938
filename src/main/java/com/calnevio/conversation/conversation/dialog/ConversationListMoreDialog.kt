/*
 * Shows a bottom sheet of actions for one conversation and reports the chosen action through
 * OnMoreOperateListener. One of showForUser, showForGroup or showCustomServer must be called: each
 * stores the target and isGroup first, calls show(), then sets the title and button texts on views
 * that are looked up anew on every access. The click handlers set up in doSomething read that
 * stored state when tapped, send a Qid key with the requested new state, and always dismiss the
 * dialog.
 */
package com.calnevio.conversation.conversation.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.ext.hasContent
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.message.Qid
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.BaseBottomDialog
import com.calnevio.conversation.R

class ConversationListMoreDialog(context: Context, private val listener: OnMoreOperateListener) : BaseBottomDialog(context) {
    private var user: UserTable? = null
    private var group: GroupInfoTable? = null
    /**
     * Picks which of user or group the click handlers read; each show method sets it and clears
     * the field that does not apply.
     */
    private var isGroup = false
    // The views of the layout (formerly kotlinx synthetics).
    private val tvTop: TextView get() = findViewById(R.id.tvTop)
    private val tvMute: TextView get() = findViewById(R.id.tvMute)
    private val tvTitle: TextView get() = findViewById(R.id.tvTitle)
    private val btnCancel: View get() = findViewById(R.id.btnCancel)

    override fun getLayoutId(): Int {
        return R.layout.dialog_conversation_list_more
    }

    override fun doSomething() {
        tvTop.setOnClickListener {
            if (!isGroup) {
                user?.let {
                    // Requests the opposite of the current pin flag, so a pinned user yields
                    // false.
                    listener.onTopToggled(Qid.keyOf(1, it.uid), !it.top)
                }
            }
            if (isGroup) {
                group?.let {
                    listener.onTopToggled(Qid.keyOf(3, it.gid), !it.isTop)
                }
            }
            // Also runs for the customer-service target, where both fields are null and no
            // callback fires.
            dismiss()
        }

        tvMute.setOnClickListener {
            if (!isGroup) {
                user?.let {
                    // Sends true unless the stored mute value is 2.
                    listener.onMuteToggled(Qid.keyOf(1, it.uid), 2 != it.mute)
                }
            }
            // For a group only the dismiss runs, since the mute row is hidden then.
            dismiss()
        }

        btnCancel.setOnClickListener { dismiss() }
    }

    fun showForGroup(group: GroupInfoTable) {
        isGroup = true
        this.group = group
        user = null

        show()

        // Hidden because the mute handler acts only on users.
        tvMute.visibility = View.GONE

        tvTitle.text = UiUtil.getFormattedString(
                R.string.how_more_operate, group.groupName)
        updateTopText(group.isTop)
    }

    fun showForUser(user: UserTable) {
        isGroup = false
        this.user = user
        group = null

        show()

        tvMute.visibility = View.VISIBLE

        if (user.showName.hasContent()) {
            tvTitle.text = UiUtil.getFormattedString(
                    R.string.how_more_operate, user.showName)
        } else {
            // Falls back to a gendered pronoun when there is no display name
            tvTitle.text = UiUtil.getFormattedString(
                    R.string.how_more_operate, UiUtil.getString(if (1 == user.userGender()) R.string.he else R.string.she))
        }
        updateTopText(user.top)
        // The mute label follows MuteConfigGetter for this uid rather than the user's mute field.
        updateMuteText(MuteConfigGetter.isUserMuted(user.uid))
    }

    fun showCustomServer() {
        isGroup = false
        this.user = null
        this.group = null

        show()

        tvMute.visibility = View.GONE

        tvTitle.text = UiUtil.getFormattedString(
                R.string.how_more_operate, UiUtil.getString(R.string.custom_server))
        updateTopText(SpHoldHelper.isCustomerServiceTop())
    }

    private fun updateTopText(isTop: Boolean) {
        tvTop.text =
                UiUtil.getString(if (isTop) R.string.cancel_top else R.string.setting_top)
    }

    private fun updateMuteText(isMute: Boolean) {
        tvMute.text =
                UiUtil.getString(if (isMute) R.string.cancel_mute else R.string.setting_mute)
    }

    /**
     * Receives the conversation key and the requested state; the dialog itself changes no stored
     * data.
     */
    interface OnMoreOperateListener {
        fun onTopToggled(qid: Long, isTop: Boolean)
        fun onMuteToggled(qid: Long, isMute: Boolean)
    }
}
