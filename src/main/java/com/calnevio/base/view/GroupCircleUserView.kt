/*
 * Shows a circle post header with the avatar, name, optional owner tag, elapsed time with optional
 * IP location, a like icon and a visibility-range tag, and forwards taps to one
 * OnCircleHeadClickListener. Callers fill it through bindData and bindCircleName. bindData stores
 * userId, which the avatar tap reads later, so avatar taps before a bind with a nonzero id are
 * ignored. Circle-name taps use lastClickTime as a 2-second debounce, while the icons rely on
 * singleClick. Until setOnCircleHeadClickListener is called, every tap does nothing.
 */
package com.calnevio.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.databinding.ViewGroupCircleUserBinding
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.ext.enableLinkMovement
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isBlankText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class GroupCircleUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated once at construction with this view as parent; every other member reaches the child
     * views through this binding.
     */
    private val binding = ViewGroupCircleUserBinding.inflate(LayoutInflater.from(context), this)
    private var circleHeadClickListener: OnCircleHeadClickListener? = null
    /**
     * Time in milliseconds of the last accepted circle-name tap. It starts at 0, so the first tap
     * always passes the 2000 ms check.
     */
    private var lastClickTime: Long = 0L
    /**
     * Copied from the latest bindData call; 0 means no user, and the avatar tap is then ignored.
     */
    private var userId: Long = 0L

    init {
        initEvent()
    }

    /**
     * Wires the three icon taps once, at construction. Each handler reads the listener at tap
     * time, so a listener set later still receives them.
     */
    private fun initEvent() {
        // 头像
        binding.ivAvatar.forbidAccessibility()
        binding.ivAvatar.singleClick {
            if (userId != 0L) circleHeadClickListener?.onAvatarClick(userId)
        }
        // 点赞图片
        binding.ivLike.forbidAccessibility()
        binding.ivLike.singleClick {
            circleHeadClickListener?.onLikeClick()
        }
        binding.ivVisibleTag.forbidAccessibility()
        binding.ivVisibleTag.singleClick {
            circleHeadClickListener?.onVisibleRangeTagClick()
        }
    }

    /**
     * 绑定圈子名称
     * @param circleName {String} 圈子名称
     * @param nameTextColor {Int} 圈子名称颜色
     */
    fun bindCircleName(
        circleName: String,
        nameTextColor: Int,
    ) {
        binding.tvCircle.run {
            enableLinkMovement()
            // The span's click lambda does the debounce: with lastClickTime at 10000, a tap at
            // 11500 is dropped (1500 ms), while one at 12001 fires onCircleClick and becomes the
            // new reference time.
            text = SimpleUtils
                .buildClickableText(
                    circleName,
                    nameTextColor,
                    -1L,
                ) {
                    // 设置 2s 防抖动
                    if (System.currentTimeMillis() - lastClickTime > 2000) {
                        lastClickTime = System.currentTimeMillis()
                        circleHeadClickListener?.onCircleClick()
                    }
                }
            // The row is hidden when the built text is empty, so it takes no space in that case.
            visibility = if (text.isNotEmpty() || text.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 绑定数据
     *
     * @param userId {Long} 用户 id
     * @param avatar {String} 头像
     * @param userName {String} 昵称
     * @param prettyId {Long} 美化 id
     * @param isLiked {Boolean} 是否点赞
     * @param time {Long} 时间
     * @param displayTime {Int | null} 要展示的时间 View.GONE 不展示；View.VISIBLE 展示；默认根据是否有时间；
     */
    @SuppressLint("SetTextI18n")
    fun bindData(
        userId: Long,
        avatar: String,
        userName: String,
        prettyId: Long,
        expireTm: Long,
        showCustomNickname: Boolean,
        ownerId: Long,
        time: Long,
        userGroupName: String = "",
        showLike: Boolean = false,
        isLiked: Boolean = false,
        displayTime: Int? = null,
        isVip: Boolean = true,
        mosaicUid: Long = 0L,
        ipAddress: String = "",
        showVisibleRangeTag: Boolean = false,
        nicknameColor: Int = Color.WHITE,
        official: Long = 0L,
    ) {
        this.userId = userId
        // Mosaic mode: the name is bound with no pretty expiry, so expiry, VIP styling and the
        // owner tag are not applied. isSelf compares mosaicUid with the
        // logged-in uid.
        if (mosaicUid > 0L) {
            binding.ivAvatar.setMosaicAvatar(avatar)
            binding.tvName.bindData(
                name =
                    com.calnevio.base.utils.UiUtil.buildUserNameSpan(
                        text = userName,
                        view = binding.tvName,
                        isSelf = mosaicUid == SpUserHelper.instance.getUid(),
                    ),
                prettyExpired = 0L,
            )
        } else {
            // Normal mode: a non-blank group name replaces the nickname for both the avatar and
            // the name label.
            binding.ivAvatar.setAvatar(
                uid = userId,
                nickname = if (!userGroupName.isBlankText()) userGroupName else userName,
                url = avatar,
                0,
                false,
                vipExpireTm = expireTm,
            )
            // 昵称：如果是圈主显示圈主
            val nicknameText =
                if (userId == ownerId) "(${UiUtil.instance.getString2(R.string.circle_rooter)})" else ""
            // The owner tag appears only when userId equals ownerId. The VIP icon needs both isVip
            // and showCustomNickname.
            binding.tvName.bindData(
                name = if (!userGroupName.isBlankText()) userGroupName else userName,
                prettyExpired = expireTm,
                showVipIcon = isVip && showCustomNickname,
                color = nicknameColor,
                tvTagStr = nicknameText,
            )
        }
        // An explicit displayTime overrides the default, which shows the time only when time is
        // positive. For example, time 0 with displayTime View.VISIBLE still shows the row.
        if (displayTime != null) {
            binding.tvTime.visibility = displayTime
        } else {
            binding.tvTime.visibility = if (time > 0L) View.VISIBLE else View.GONE
        }
        // The text is built even when the row is hidden. With a non-blank ipAddress it reads as
        // the elapsed time, a dot separator, the post_as string and the address.
        binding.tvTime.text =
            StringBuilder()
                .apply {
                    append(SimpleUtils.formatTimeAgo(time))
                    if (!ipAddress.isBlankText()) {
                        append(" · ")
                        append(context.getString(R.string.post_as))
                        append(" ")
                        append(ipAddress)
                    }
                }
        // bindData respects showLike, so the icon can be hidden while its image is still updated
        // to match isLiked.
        binding.ivLike.visibility = if (showLike) View.VISIBLE else View.GONE
        binding.ivLike.setImageResource(if (isLiked) R.mipmap.icon_like_1 else R.mipmap.icon_like)
        binding.ivVisibleTag.visibility =
            if (showVisibleRangeTag) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * 设置是否点赞
     * @param isLike
     */
    fun setIsLike(isLike: Boolean) {
        // This always makes the like icon visible, even after bindData hid it with showLike set to
        // false.
        binding.ivLike.run {
            visibility = View.VISIBLE
            setImageResource(if (isLike) R.mipmap.icon_like_1 else R.mipmap.icon_like)
        }
    }

    /**
     * 设置头像大小
     * @param size
     */
    fun setAvatarSize(size: Int) {
        // Non-positive sizes are ignored, and the current avatar size is kept.
        if (size <= 0) return
        binding.ivAvatar.setAvatarWH(size)
    }

    /**
     * 设置昵称默认字体颜色
     *
     * @param color {Int} 颜色值
     */
    fun setNameDefaultColor(
        @ColorInt color: Int,
    ) {
        binding.tvName.setTextColor(color)
    }

    fun setOnCircleHeadClickListener(listener: OnCircleHeadClickListener) {
        this.circleHeadClickListener = listener
    }

    /**
     * Only onAvatarClick must be implemented; the other callbacks default to doing nothing.
     */
    interface OnCircleHeadClickListener {
        fun onAvatarClick(uid: Long)

        fun onLikeClick() {}

        fun onCircleClick() {}

        fun onVisibleRangeTagClick() {}
    }
}
