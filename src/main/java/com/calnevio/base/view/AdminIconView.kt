/*
 * Centered small text badge that shows a group member's role, a colored user ID tag or an official
 * marker. The init block sets the base look (centered 9dip text, 2dp side padding), and each
 * setter then overrides text, color and sometimes background in place. Nothing resets earlier
 * styling, so a background set by one mode stays until another mode replaces it.
 */
package com.calnevio.base.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.UserHelper
import com.blankj.utilcode.util.ConvertUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.getColorFromRes

/**
 * 管理员图标组件
 */
class AdminIconView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : AppCompatTextView(mContext, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        applyPadding()
    }

    /**
     * 更新管理员角色信息
     */
    fun applyAdminRole(adminRole: Int): Boolean {

        // Branches are tested top to bottom and the first match wins, so a role for which isRoot
        // holds gets the owner style even if the later checks would also hold.
        when {

            GroupMemberType.isRoot(adminRole) -> {

                setText(R.string.group_owner)

                setTextColor(Color.parseColor("#FAB727"))

                setBackgroundResource(R.drawable.icon_group_owner_background)
            }

            GroupMemberType.isSuperAdmin(adminRole) -> {

                setText(R.string.super_administrator)

                setTextColor(this.getColorFromRes(R.color.color_EABD0B))

                setBackgroundResource(R.drawable.icon_group_super_background)
            }

            GroupMemberType.isAdmin(adminRole) && !GroupMemberType.isSuperAdmin(adminRole) -> {

                setText(R.string.group_manager)

                setTextColor(this.getColorFromRes(R.color.color_007EFA))

                setBackgroundResource(R.drawable.icon_group_admin_background)
            }

            else -> {

                // Unrecognized roles leave text, color and background as they were and report
                // false; only the three styled cases return true.
                return false
            }
        }

        return true
    }

    /**
     * 设置Id信息
     */
    fun setIdInfo(
        xid: String,
        reAdd: Boolean,
        vipStatus: VipStatus,
        noDisturb: Int,
        permission: Int,
    ) {

        val friendhelp = GroupHelpUtils.instance
        val userHelper = UserHelper.instance

        // One VIP-derived color drives both the ID text and the generated background, so the two
        // always match.
        val colorInt = userHelper.getVipNameColor(
            context, reAdd, vipStatus, noDisturb, permission
        )

        text = "ID: ${xid}"
        setTextColor(colorInt)

        val batBackground = friendhelp.createBatIdBackground(context, colorInt)
        // If the helper returns null, the previous background is kept rather than cleared.
        batBackground?.let { background = it }
    }

    /**
     * 应用Padding
     */
    fun applyPadding() {
        // Only horizontal padding, 2dp each side; vertical padding is forced to zero.
        val padding = ConvertUtils.dp2px(2f)
        setPadding(padding, 0, padding, 0)
    }

    /**
     * 设置官方类型
     */
    fun setOfficialType(isOfficial: Boolean) {
        // The size is set in both branches because an earlier call may have left the other size:
        // true restores the 9dip size from init, and false uses 12dip.
        if (isOfficial) {
            setText(R.string.official_str)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        } else {
            setText(R.string.official_user)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }
}
