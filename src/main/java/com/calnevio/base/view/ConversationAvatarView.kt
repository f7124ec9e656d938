/*
 * Combines a square avatar image, a VIP badge drawn larger than the avatar, and a banned marker,
 * all inflated from a layout. Every avatar-loading method first updates the badge through
 * setVipHonour and then loads the image through AvatarLoader, SimpleUtils or Glide. Groups, plain
 * drawables, mosaic images and anonymous users get an expiry of 0. The XML width attribute is
 * converted from px back to dp and passed to setAvatarWH, which sizes the avatar and scales the
 * badge from that dp width.
 */
package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.AvatarEquals
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.ext.doTryCatch
import com.dorlarix.basic.ext.dpIntToPx
import com.dorlarix.basic.ext.isNullOrEmptyText
import com.dorlarix.basic.ext.pxToDp
import com.dorlarix.basic.utils.FileApiUtil
import kotlin.math.ceil

class ConversationAvatarView @JvmOverloads constructor(
    context: Context,
    mAttrs: AttributeSet? = null,
    mDefStyleAttr: Int = 0
) : ConstraintLayout(context, mAttrs, mDefStyleAttr) {
    private lateinit var avatarImage: ImageFilterView
    private lateinit var vipIcon: AppCompatImageView
    private lateinit var bannedIcon: View
    /**
     * The avatar side length in dp used when no attribute is given or a non-positive width is
     * requested. It is also the base of the badge scale formula.
     */
    private val defaultAvatarSize = 40
    private val avatarDefaultPx by lazy {
        dpIntToPx(defaultAvatarSize)
    }
    /**
     * The ratio of badge size to avatar size. setAvatarWH recomputes it on every call.
     */
    private var avatarScale = 1.375f
    private val avatarEquals by lazy { AvatarEquals() }
    private var requestManager: RequestManager? = null

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.component_conversation_avatar, this)
        avatarImage = v.findViewById(R.id.imgAvatar)
        vipIcon = v.findViewById(R.id.iconVip)
        bannedIcon = v.findViewById(R.id.iconBanned)

        // Sizes are only applied when the view is created with attributes. Without them, the
        // layout's own sizes stay.
        mAttrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ConversationAvatarView)
            val cavAvatarWidth = typedArray.getDimension(
                R.styleable.ConversationAvatarView_cav_avatar_width,
                avatarDefaultPx.toFloat()
            )
            val cavAvatarHeight = typedArray.getDimension(
                R.styleable.ConversationAvatarView_cav_avatar_height,
                avatarDefaultPx.toFloat()
            )
            // Only the width is applied, and setAvatarWH makes the avatar square from it.
            setAvatarWH(pxToDp(cavAvatarWidth.toInt()))
            // A TypedArray must be recycled after its values are read.
            typedArray.recycle()
        }
    }

    val avatarView: ImageFilterView
        get() = avatarImage

    fun setBannedIconVisible(visible: Boolean) {
        bannedIcon.isVisible = visible
    }

    fun loadGroupAvatar(
        gId: Long,
        groupAvatar: String = "",
        groupName: String = "",
        mosaic: Boolean = true
    ) {
        setVipHonour(0)
        SimpleUtils.loadGroupAvatar(context, gId, avatarImage, groupAvatar, groupName, mosaic)
    }

    fun loadUserAvatar(user: UserTable, mosaicFile: Int = 0) {
        // Errors from the badge update or the loader are logged, not thrown. The badge may already
        // have changed when the load fails.
        try {
            setVipHonour(user.vip)
            AvatarLoader.createBuilder(context)
                .setConversationType(1)
                .setConversationId(user.uid)
                .setNickname(user.showName)
                .setPath(FileApiUtil.instance.resolvePathUrl(user.avatar))
                .into(avatarImage)
        } catch (e: Exception) {
            LogUtil.instance.logThrowable(e)
        }
    }

    fun setAvatar(@DrawableRes res: Int) {
        Glide.with(context).load(res).into(avatarImage)
        setVipHonour(0)
    }

    fun setAvatarWH(width: Int) {
        // For example, a width of -5 or 0 becomes 40dp.
        val wDP = if (width <= 0) defaultAvatarSize else width
        doTryCatch {
            avatarImage.layoutParams.run {
                this.width = dpIntToPx(wDP)
                // Height copies the width just converted to px, so the avatar is always square.
                this.height = this.width
                avatarImage.layoutParams = this
            }
            // With no layout params, the badge keeps its size while the avatar is still resized.
            vipIcon.layoutParams?.run {
                // The new scale starts from 1.375 on every call, so repeated calls give the same
                // size. A width of exactly 40 gives 1.375. For example, a call with 56 gives
                // 1.375 + 16/40/10 = 1.415, so the icon is ceil(56 * 1.415) = 80dp. A width of 0
                // maps to 40dp but adds 0.
                avatarScale = if (width != defaultAvatarSize) {
                    1.375f + ((wDP - defaultAvatarSize) / defaultAvatarSize.toFloat() / 10)
                } else {
                    1.375f
                }
                this.width = dpIntToPx(ceil(wDP.toDouble() * avatarScale).toInt())
                this.height = this.width
                vipIcon.layoutParams = this
            }
        }
    }

    fun setMosaicAvatar(avatar: String) {
        setVipHonour(0)
        if (avatar.isNullOrEmptyText()) {
            avatarImage.setImageResource(R.mipmap.user_q_mos_img)
        } else {
            SimpleUtils.loadImageWithRadius(context, avatar, avatarImage, radius = 25)
        }
    }

    fun setVipHonour(vipExpireTm: Long) {
        val vipHonorStatus = UiUtil.instance.getVipHonorStatus(vipExpireTm)
        // isInvisible keeps the badge's layout space when it is hidden.
        vipIcon.isInvisible = vipHonorStatus == VipHonorStatus.NONE
        // GD_VIP and BD_VIP share one drawable. Statuses outside these five map to 0 and leave the
        // current drawable in place.
        val res = when (vipHonorStatus) {
            VipHonorStatus.G_VIP -> R.mipmap.img_mks_gold
            VipHonorStatus.P_VIP -> R.mipmap.img_mks_plat
            VipHonorStatus.D_VIP -> R.mipmap.img_mks_diam
            VipHonorStatus.GD_VIP -> R.mipmap.img_mks_golda
            VipHonorStatus.BD_VIP -> R.mipmap.img_mks_golda
            else -> 0
        }
        if (res != 0) {
            vipIcon.setImageResource(res)
        }
    }

    fun setAvatar(
        uid: Long,
        nickname: String,
        url: String,
        type: Int,
        anonymous: Boolean = false,
        vipExpireTm: Long = 0,
        query: Boolean = false
    ) {
        doTryCatch {
            // An anonymous user gets expiry 0 and an empty URL, while the uid and nickname still
            // go to the loader.
            setVipHonour(if (anonymous) 0 else vipExpireTm)
            SimpleUtils.loadUserAvatar(
                context,
                if (anonymous) "" else url,
                nickname,
                avatarImage,
                uid,
                query = query
            )
        }
    }

    /** [setAvatar] under the name and parameter names other callers use. */
    fun bindAvatar(uid: Long, name: String, avatar: String, status: Int, isAnonymous: Boolean = false, vipLevel: Long = 0) =
        setAvatar(uid, name, avatar, status, isAnonymous, vipLevel)

    /**
     * Loads from separate fields instead of a UserTable. Errors go through doTryCatch instead of
     * being logged here.
     */
    fun setAvatarByName(uid: Long, name: String, avatar: String, vip: Long, type: Int) {
        doTryCatch {
            setVipHonour(vip)
            AvatarLoader.createBuilder(context)
                .setConversationType(1)
                .setConversationId(uid)
                .setNickname(name)
                .setPath(FileApiUtil.instance.resolvePathUrl(avatar))
                .into(avatarImage)
        }
    }

    fun setRequestManager(glideManager: RequestManager) {
        requestManager = glideManager
    }
}
