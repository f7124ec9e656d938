/*
 * Shows a conversation avatar with a VIP badge and a banned marker on top, inflating its own
 * layout and sizing both images from one width in dp. Each setter loads the picture from a user
 * id, URL, user record, group, drawable or mosaic, then calls setVipHonour to choose the badge.
 * The position-based setters (setAvatarByResource, setAvatarByName, setAvatarByUser) call
 * avatarEquals.checkAndStore first and skip the load when it returns true. The other setters
 * replace avatarEquals with a new instance. setAvatarWH can run again at any time to resize both
 * images.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.avatar.LoadType
import com.calnevio.base.bean.AvatarEquals
import com.calnevio.base.bean.VipHonorStatus
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.ext.intDpToPx
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.pxToDp
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.logger.LogUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import android.widget.ImageView
import kotlin.math.ceil

/**
 * 会话列表用头像组件
 * 1.自动根据传入的宽度设置里面图片和vip honor大小
 * 2.vip缩放比例会随着头像大小变化
 */
class ConversationAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var requestManager: RequestManager? = null

    private val avatarImage: ImageView
    private val vipIcon: AppCompatImageView
    private val bannedIcon: View

    val avatarView: ImageView get() = avatarImage

    private val defaultWidthDp = 40
    /**
     * Pixel value of defaultWidthDp, computed on first use; the init block uses it as the fallback
     * when the width attribute is absent.
     */
    private val avatarDefaultPx by lazy { intDpToPx(defaultWidthDp) }

    /**
     * Ratio of VIP badge size to avatar size; setAvatarWH recomputes it from the width, giving
     * 1.375 at the default 40 dp.
     */
    private var avatarScale = 1.375f

    /**
     * The position-based setters compare against this. Any other setter replaces it with a fresh
     * instance, so those setters no longer compare against what they stored before.
     */
    private var avatarEquals = AvatarEquals()

    init {
        // The three views are looked up only after the layout is inflated into this view, because
        // their ids belong to component_conversation_avatar.
        LayoutInflater.from(context).inflate(R.layout.component_conversation_avatar, this)
        avatarImage = findViewById(R.id.imgAvatar)
        vipIcon = findViewById(R.id.iconVip)
        bannedIcon = findViewById(R.id.iconBanned)

        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ConversationAvatarView)
            // The attribute arrives in pixels, falling back to the default width in pixels. It is
            // converted back to dp because setAvatarWH takes dp.
            val avatarWidth = typeArray.getDimension(
                R.styleable.ConversationAvatarView_cav_avatar_width,
                avatarDefaultPx.toFloat()
            )
            val avatarHeight = typeArray.getDimension(
                R.styleable.ConversationAvatarView_cav_avatar_height,
                avatarDefaultPx.toFloat()
            )
            setAvatarWH(pxToDp(avatarWidth.toInt()))
            typeArray.recycle()
        }
    }

    /**
     * 是否显示提示icon
     */
    fun setBannedVisible(banned: Boolean) {
        // GONE removes the marker from the layout, unlike the INVISIBLE used for the VIP badge.
        bannedIcon.visibility = if (banned) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 设置头像图片为用户对应userID
     */
    fun setAvatarByUid(
        uid: Long,
        nickname: String,
        type: Int = 0
    ) {
        tryLogged {
            // This path has no VIP data. It clears the comparison state and sets the badge from an
            // expiry of 0 before loading.
            avatarEquals = AvatarEquals()
            setVipHonour(0L)
            AvatarLoader
                .createBuilder(context)
                .setConversationType(1)
                .setConversationId(uid)
                .setNickname(nickname)
                .setLoadType(LoadType.AUTO)
                .into(avatarImage)
        }
    }

    /**
     * 显示对应系统图片
     */
    fun setAvatarByResource(uid: Long, nickname: String, position: Int, @DrawableRes res: Int) {
        try {
            // 重复刷新则不走更新头像流程
            if (avatarEquals.checkAndStore(uid, nickname, res.toString(), position))
                return

            Glide.with(context).load(res).into(avatarImage)

            setVipHonour(0L)
        } catch (e: java.lang.Exception) {
            LogUtil.printLogE(e)
        }
    }

    /**
     * 根据地址显示头像
     */
    fun setAvatarByUrl(
        uid: Long,
        nickname: String,
        url: String,
        position: Int,
        anonymous: Boolean = false,
        vipExpireTm: Long = 0L
    ) {
        // An anonymous user gets expiry 0 and a path resolved from an empty string, whatever url
        // and vipExpireTm hold.
        val time = if (anonymous) 0L else vipExpireTm
        avatarEquals = AvatarEquals()
        try {
            setVipHonour(time)
            AvatarLoader.createBuilder(context)
                .setConversationType(1)
                .setConversationId(uid)
                .setNickname(nickname)
                .setPath(FileApiUtil.resolvePath(if (anonymous) "" else url))
                .setLoadType(LoadType.AUTO)
                .into(avatarImage)
        } catch (e: Exception) {
            LogUtil.logInfoW(e)
        }
    }

    /**
     * 设置群聊头像 <br>
     * isLoadWithCache 是否需要缓存，默认开启
     */
    fun setGroupAvatar(
        gid: Long,
        groupAvatar: String = "",
        groupName: String = "",
        isLoadWithCache: Boolean = true
    ) {
        // Group avatars carry no VIP data, so the badge is set from expiry 0. Loading is left
        // entirely to SimpleUtils.loadGroupAvatar.
        avatarEquals = AvatarEquals()
        setVipHonour(0L)
        SimpleUtils.loadGroupAvatar(context, gid, avatarImage, groupAvatar, groupName, isLoadWithCache)
    }


    /**
     * 用户昵称头像
     */
    fun setAvatarByName(
        uid: Long,
        name: String,
        avatar: String,
        vip: Long,
        position: Int
    ) {
        tryLogged {
            // This follows the same skip rule as setAvatarByResource, keyed on the avatar path.
            // Unlike setAvatarByUrl, it sets no LoadType.
            if (avatarEquals.checkAndStore(uid, name, avatar, position)) {
                // 重复刷新则不走更新头像流程
                return@tryLogged
            }

            setVipHonour(vip)
            AvatarLoader.createBuilder(context)
                .setConversationType(1)
                .setConversationId(uid)
                .setNickname(name)
                .setPath(FileApiUtil.resolvePath(avatar))
                .into(avatarImage)
        }
    }

    /**
     * 使用用户信息设置头像
     */
    fun setAvatarByUser(user: UserTable, position: Int) {
        try {
            // The check is keyed on the user's uid, showName and avatar plus the list position.
            if (avatarEquals.checkAndStore(user.uid, user.showName, user.avatar, position)) {
                // 重复刷新则不走更新头像流程
                return
            }

            setVipHonour(user.vip)
            AvatarLoader
                .createBuilder(context)
                .setConversationType(1)
                .setConversationId(user.uid)
                .setNickname(user.showName)
                .setPath(FileApiUtil.resolvePath(user.avatar))
                .into(avatarImage)
        } catch (e: java.lang.Exception) {
            LogUtil.logInfoW(e)
        }
    }

    fun setAvatar(@DrawableRes res: Int) {
        // Unlike setAvatarByResource, this reloads on every call, with no duplicate check.
        avatarEquals = AvatarEquals()
        Glide.with(context).load(res).into(avatarImage)
        setVipHonour(0L)
    }

    /**
     * 设置头像图片宽度，(VIP会根据此宽度自动调整大小)
     */
    fun setAvatarWH(width: Int) {
        // Zero or negative widths fall back to 40 dp. The badge ratio grows by 0.1 for every 40 dp
        // above the default. At 80 dp the ratio is 1.375 + 40/40/10 = 1.475, so the badge is
        // ceil(80 × 1.475) = 118 dp. At 20 dp the ratio is 1.325, so the badge is ceil(26.5) = 27
        // dp.
        val wD = if (width <= 0) defaultWidthDp else width
        tryLogged {
            var params = avatarImage.layoutParams
            params.height = intDpToPx(wD)
            params.width = intDpToPx(wD)
            avatarImage.layoutParams = params

            params = vipIcon.layoutParams
            // The badge is resized only when it already has layout params, while the avatar above
            // is resized in every case.
            if (params != null) {
                // This compares the raw width, but for width 0 the fallback wD is 40, so the
                // formula still gives 1.375.
                avatarScale = if (width != defaultWidthDp) {
                    1.375f + (wD - defaultWidthDp) / 40f / 10
                } else 1.375f
                val wI = ceil(wD.toDouble() * avatarScale).toInt()
                params.height = intDpToPx(wI)
                params.width = intDpToPx(wI)
                vipIcon.layoutParams = params
            }
        }
    }

    /**
     * 设置默认马赛克头像 <br>
     * 如果avatar存在则优先显示 <br>
     */
    fun setMosaicAvatar(avatar: String = "") {
        avatarEquals = AvatarEquals()
        setVipHonour(0L)
        // A blank or empty string falls back to the bundled mosaic image. Otherwise the given
        // image loads with a blur radius of 25.
        if (avatar.isNullOrBlank()) {
            avatarImage.setImageResource(R.mipmap.user_q_mos_img)
        } else {
            SimpleUtils.loadImage(context, avatar, avatarImage, blurRadius = 25)
        }
    }

    fun setRequestManager(glideManager: RequestManager) {
        requestManager = glideManager
    }

    /**
     * 更新vip honor
     */
    fun setVipHonour(vipExpireTm: Long) {
        val status = SpUserHelper.resolveVipHonorStatus(vipExpireTm)
        // INVISIBLE keeps the badge's space in the layout when there is no VIP status.
        vipIcon.visibility = if (status == VipHonorStatus.NONE) {
            INVISIBLE
        } else {
            View.VISIBLE
        }

        // GD_VIP and BD_VIP share one drawable, and any status not listed yields 0.
        val rId = when (status) {
            VipHonorStatus.P_VIP -> R.mipmap.img_mks_plat
            VipHonorStatus.G_VIP -> R.mipmap.img_mks_gold
            VipHonorStatus.D_VIP -> R.mipmap.img_mks_diam
            VipHonorStatus.GD_VIP -> R.mipmap.img_mks_golda
            VipHonorStatus.BD_VIP -> R.mipmap.img_mks_golda
            else -> 0
        }
        // With rId 0 the image the view already holds is left unchanged.
        if (rId != 0)
            vipIcon.setImageResource(rId)
    }

    fun clearState() {
    }
}
