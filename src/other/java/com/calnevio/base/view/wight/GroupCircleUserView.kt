/*
 * Shows a post header with avatar, name, time, a like icon and a clickable circle name, and sends
 * taps to one OnCircleHeadClickListener. The layout is inflated in init and the avatar and like
 * taps are wired there. Those handlers read the user stored by bindUser and the listener at tap
 * time, so both can be set later. Avatar and like taps are ignored within 800 ms of their own last
 * tap. The circle-name tap has a separate 2000 ms window kept in lastClickTime.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.ext.enableLinkMovement
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import kotlinx.android.synthetic.main.view_group_circle_user.view.*

class GroupCircleUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var user: UserTable? = null
    private var circleHeadClickListener: OnCircleHeadClickListener? = null

    // onLikeClick and onCircleClick have empty default bodies, so an implementer only has to
    // provide onUserClick.
    interface OnCircleHeadClickListener {
        fun onUserClick(userTable: UserTable)

        fun onLikeClick() {}

        fun onCircleClick() {}
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_group_circle_user, this, true)
        initEvent()
    }

    private fun initEvent() {
        // Clicks within 800 ms of the previous one are ignored
        this.ivAvatar.let { view ->
            forbidAccessibility(view)
            view.setOnClickListener {
                if (System.currentTimeMillis() - view.getLastClickTime() > 800L || view is Checkable) {
                    view.setLastClickTime(System.currentTimeMillis())
                    // A tap on the avatar does nothing until bindUser has stored a non-null user.
                    if (user != null) {
                        user?.let {
                            circleHeadClickListener?.onUserClick(it)
                        }
                    }
                }
            }
        }
        this.ivLike.let { view ->
            forbidAccessibility(view)
            view.setOnClickListener {
                if (System.currentTimeMillis() - view.getLastClickTime() > 800L || view is Checkable) {
                    view.setLastClickTime(System.currentTimeMillis())
                    circleHeadClickListener?.onLikeClick()
                }
            }
        }
    }

    // Shared by every circle-name span this view builds, separate from the per-view click times
    // used in initEvent.
    private var lastClickTime = 0L
    fun setCircleName(circleName: String, permission: Int) {
        tvCircle.enableLinkMovement()
        tvCircle.text = SimpleUtils.buildCircleTagSpan(circleName, permission, -1L) {
            if (System.currentTimeMillis() - lastClickTime > 2000) {
                lastClickTime = System.currentTimeMillis()
                circleHeadClickListener?.onCircleClick()
            }
        }
    }

    fun setOnCircleHeadClickListener(listener: OnCircleHeadClickListener) {
        circleHeadClickListener = listener
    }


    // Any positive anonyUid selects the anonymous display and ignores circleRooterUid,
    // userGroupName and needShowTag. Time and like settings apply in both cases.
    fun bindUser(
        user: UserTable?,
        circleRooterUid: Long,
        tm: Long,
        userGroupName: String = "",
        isShowLike: Boolean = false,
        isLike: Boolean = false,
        tmVisible: Int? = null,
        needShowTag: Boolean = true,
        anonyUid: Long = 0
    ) {
        this.user = user
        if (anonyUid > 0) {
            // Anonymous user: mosaic avatar and plain nickname
            ivAvatar.setMosaicAvatar(user?.avatar ?: "")
            // The span flag is true only when anonyUid equals SpUserHelper.uid.
            tvName.applyName(
                UiUtil.buildNicknameSpan(
                    user?.nickname ?: "",
                    tvName,
                    anonyUid == SpUserHelper.uid
                ), 0, 0
            )
        } else {
            // A non-blank userGroupName takes priority over the user's showName. A null user gives
            // an empty name.
            val name = if (userGroupName.isNullOrBlank()) user?.showName ?: "" else userGroupName
            ivAvatar.setAvatarByUrl(
                user?.uid ?: 0,
                name,
                user?.avatar ?: "",
                0, false, user?.vip ?: 0
            )
            // Adds the circle_rooter suffix only when the bound user's uid equals circleRooterUid.
            // A null user gives a null uid, which never matches.
            val isGroupRoot = if (user?.uid == circleRooterUid) "(" + UiUtil.getString2(R.string.circle_rooter) + ")" else ""
            tvName.bindUser(
                user,
                needShowTag,
                needShowTag,
                groupLevelStr = isGroupRoot,
                isUni = needShowTag && (user != null && user.isUni())
            )
        }
        // A non-null tmVisible overrides the timestamp rule. Otherwise, tm=0 hides the time and
        // tm=1 shows it. The text is set either way.
        this.tvTime.visibility = if (tmVisible != null) {
            tmVisible
        } else {
            if (tm > 0) View.VISIBLE else View.GONE
        }
        this.tvTime.text = SimpleUtils.formatTimeAgo(tm)

        this.ivLike.visibility = if (isShowLike) View.VISIBLE else View.GONE
        this.ivLike.setImageResource(if (isLike) R.mipmap.icon_like_1 else R.mipmap.icon_like)
    }

    fun setAvatarSize(widthDp: Int) {
        // Non-positive widths are ignored, and the current avatar size is kept.
        if (widthDp <= 0) return
        ivAvatar.setAvatarWH(widthDp)
    }

    fun setIsLike(isLike: Boolean) {
        // Always makes the like icon visible, even when bindUser hid it with isShowLike=false.
        this.ivLike.visibility = View.VISIBLE
        this.ivLike.setImageResource(if (isLike) R.mipmap.icon_like_1 else R.mipmap.icon_like)
    }

    fun setNameDefaultColor(@ColorInt color: Int) {
        tvName.setTextColor(color)
    }
}
