/*
 * Renders a single action button whose icon, label and text colour are picked from an integer
 * state code, and derives that code from a UserTable record. The starting code comes from the
 * BtnStateView_state layout attribute and is applied in init. After that, callers drive the button
 * either through updateState directly or through updateByUserDb and setStateByUserDb, which both
 * end in updateState. Codes 1 to 6 give an enabled button; any other code disables the view, greys
 * the text and can show a string resource the caller passes in.
 */
package com.calnevio.base.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.databinding.ViewBtnStateBinding
import com.calnevio.base.utils.UiUtil

class BtnStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private var binding: ViewBtnStateBinding =
        ViewBtnStateBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the last code passed to updateState; only this class can write it.
     */
    var state: Int = 0
        private set

    init {
        // The default of 0 falls into the disabled branch, so a layout that sets no state starts
        // greyed out and not clickable.
        val tp = getContext().obtainStyledAttributes(attrs, R.styleable.BtnStateView)
        state = tp.getInt(R.styleable.BtnStateView_state, 0)
        tp.recycle()
        updateState(state)
    }

    fun updateState(s: Int, ntsRole: Int = -1) {
        state = s
        // Reset on every call so that moving from a disabled code back to 1 to 6 enables the
        // button again; only the else branch clears it.
        isEnabled = true
        when (s) {
            1 -> {
                // Codes 1 and 6 show a left icon 5dp from the text; codes 2 to 5 and the disabled
                // branch clear the compound drawables by passing 0 for all four.
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_info_chat, 0, 0, 0)
                binding.tvState.compoundDrawablePadding = UiUtil.dpToPx(5F)
                binding.tvState.text = UiUtil.getString2(R.string.send_message)
                binding.tvState.setTextColor(UiUtil.getColor(R.color.color_007EFA))
            }
            2 -> {
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvState.text = UiUtil.getString2(R.string.add_a_friend)
                binding.tvState.setTextColor(UiUtil.getColor(R.color.color_007EFA))
            }
            3 -> {
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvState.text = UiUtil.getString2(R.string.del_from_the_group)
                binding.tvState.setTextColor(UiUtil.getColor(R.color.color_FE4A4B))
            }
            4 -> {
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvState.text = UiUtil.getString2(R.string.cancle_black)
                binding.tvState.setTextColor(UiUtil.getColor(R.color.color_FE4A4B))
            }
            5 -> {
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvState.text = UiUtil.getString2(R.string.delete_friends)
                binding.tvState.setTextColor(UiUtil.getColor(R.color.color_FE4A4B))
            }
            6 -> {
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_info_video, 0, 0, 0)
                binding.tvState.compoundDrawablePadding = UiUtil.dpToPx(5F)
                binding.tvState.text = UiUtil.getString2(R.string.media_call)
                binding.tvState.setTextColor(UiUtil.getColor(R.color.color_007EFA))
            }
            else -> {
                // 不可用状态,可选显示原因文字
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                isEnabled = false
                binding.tvState.setTextColor(UiUtil.getColor(R.color.color_A8B1B3))
                // ntsRole is a string resource id, and -1 means keep the current text. For
                // example, updateState(0) after code 2 leaves the add_a_friend text in place but
                // greyed and disabled.
                if (ntsRole != -1) binding.tvState.setText(ntsRole)
            }
        }
    }

    /**
     * Checks run in order: killed or disabled first, then friend, then blacklisted. A record that
     * is both killed and disabled shows user_kill_tag. A friend inside a group hides the view
     * entirely. A record that is neither friend nor blacklisted leaves the current state and
     * visibility unchanged.
     */
    fun updateByUserDb(db: UserTable, isGroup: Boolean) {
        if (db.isKill() || db.isDisable()) {
            updateState(0, if (db.isKill()) R.string.user_kill_tag else R.string.user_is_diable_subm)
            return
        }

        if (db.isFriend) {
            if (isGroup) {
                visibility = GONE
                return
            }
            updateState(1)
            return
        }
        if (db.isBlack) {
            updateState(4)
        }
    }

    /**
     * Unlike updateByUserDb, this never hides the view. A friend or blacklisted record gets code 1
     * whatever isSecret holds, and every other usable record gets code 2.
     */
    fun setStateByUserDb(userDb: UserTable) {
        if (userDb.isKill() || userDb.isDisable()) {
            updateState(0, if (userDb.isKill()) R.string.user_kill_tag else R.string.user_is_diable_subm)

        } else {
            if (userDb.isFriend || userDb.isBlack) {
                when {
                    userDb.isSecret -> updateState(1)
                    else -> updateState(1)
                }
            } else {
                updateState(2)
            }
        }
    }

    companion object
}
