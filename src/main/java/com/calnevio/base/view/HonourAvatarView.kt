/*
 * Draws a user avatar with a VIP honour badge over it and loads the avatar through
 * SimpleUtils.loadAvatar. bindUser turns a raw vip value into a VipHonorStatus through
 * SpUserHelper and then delegates to bindHonour. bindHonour picks the badge image and hides the
 * badge for statuses that have none.
 */
package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.SimpleUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.utils.SpUserHelper

class HonourAvatarView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private var avatarView: RoundedImageView

        private var honourView: ImageView

        init {
            LayoutInflater.from(context).inflate(R.layout.view_honour_avatar, this)
            avatarView = findViewById(R.id.ivAvatarH)

            honourView = findViewById(R.id.ivHonour)
        }

        fun bindUser(
            avatar: String,
            nickName: String,
            userId: Long,
            vip: Long,
        ) {
            val honor = SpUserHelper.instance.getVipHonorStatus(vip)
            bindHonour(avatar, nickName, userId, honor)
        }

        fun bindHonour(
            avatar: String,
            nickName: String,
            userId: Long,
            vipHonorStatus: VipHonorStatus,
        ) {
            // GD_VIP and BD_VIP share one image. Any other status yields -1, which fails the
            // honorRes > 0 check below.
            val honorRes =
                when (vipHonorStatus) {
                    VipHonorStatus.G_VIP -> R.mipmap.img_mku_gold
                    VipHonorStatus.P_VIP -> R.mipmap.img_mku_plat
                    VipHonorStatus.D_VIP -> R.mipmap.img_mku_diam
                    VipHonorStatus.GD_VIP, VipHonorStatus.BD_VIP -> R.mipmap.img_mku_golda
                    else -> -1
                }
            // INVISIBLE rather than GONE keeps the badge's space in the layout when no badge
            // applies. Skipping setImageResource leaves the old image behind, but it is not shown.
            honourView.visibility = if (honorRes > 0) View.VISIBLE else View.INVISIBLE
            if (honorRes > 0) {
                honourView.setImageResource(honorRes)
            }
            SimpleUtils.loadAvatar(context, avatar, nickName, avatarView, userId)
        }

        // Exposes the inner image view so callers can work on it directly.
        fun getAvatarView(): RoundedImageView = avatarView
    }
