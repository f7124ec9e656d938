package com.calnevio.user.activity

import android.util.Base64
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.share.ShareUtil
import com.calnevio.base.view.ShareView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityShareV2Binding
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.QrCodeUtil
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

/**
 * 分享名片：用户或群的头像、名称、ID、等级与邀请二维码，分享与保存交给 ShareView。
 * ArouterUtils.openShare passes guid, xid, name, avatar, isGroup and prettyExpireTm; without
 * extras (About page) the current user is shared.
 */
@Route(path = "/user/ShareActivity")
class ShareActivity : BaseMvvmActivity<ActivityShareV2Binding>() {

    override fun createBinding(): ActivityShareV2Binding = ActivityShareV2Binding.inflate(layoutInflater)

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        binding.tvShare.singleClick { binding.shareView.shareToWeChat() }
        binding.tvSaveLocal.singleClick { binding.shareView.shareSaveLocal() }
    }

    override fun initData() {
        val isGroup = intent.getBooleanExtra("isGroup", false)
        val guid = intent.getLongExtra("guid", SpUserHelper.uid)
        val xid = intent.getStringExtra("xid") ?: SpUserHelper.batIdx
        val name = intent.getStringExtra("name") ?: SpUserHelper.nickname
        val avatar = intent.getStringExtra("avatar") ?: SpUserHelper.avatar
        val prettyExpireTm = intent.getLongExtra("prettyExpireTm", SpUserHelper.prettyExpireTime)
        // A group has no VIP badge, so its avatar and name are bound with VIP time 0.
        val vipExpireTm = if (isGroup) 0L else SpUserHelper.vipExpireTime
        binding.ivAvatar.bindUser(avatar, name, guid, vipExpireTm)
        binding.tvName.bindData(name, prettyExpireTm, vipExpireTm)
        if (isGroup) {
            binding.tvId.bindData(getString(R.string.group_id_def, xid), prettyExpireTm, 0L, true, false)
            binding.groupGrade.visibility = View.GONE
        } else {
            binding.tvId.bindData(getString(R.string.bat_id_format, xid), prettyExpireTm, vipExpireTm, true, true)
            val score = ScoreGradeUtils.clampedScore(SpUserHelper.exp.toDouble())
            binding.tvGrade.text = UiUtil.getFormattedString(R.string.grade_num_def, score)
            binding.gradeView.setGrade(score)
        }
        // The code the server signs for the card (type 1 a user, 2 a group), drawn as QrCodeActivity draws it.
        ShareUtil.obtainQrCodeText(if (isGroup) 2 else 1, guid) { rsp ->
            val data = rsp?.first?.data
            if (data == null) {
                showViewError(rsp?.second)
                return@obtainQrCodeText
            }
            val qrText = Base64.encodeToString(data.toByteArray(), Base64.DEFAULT)
            binding.shareView.setShareQrCodeText(qrText)
            QrCodeUtil.createQrBitmap(QrCodeUtil.buildInviteUrl(qrText, HttpConstant.shareUrl, SpUserHelper.uid), 133)?.let {
                binding.imgQRCode.setImageBitmap(it)
            }
        }
        binding.shareView.setShareData(
            guid, xid, name,
            if (isGroup) ShareView.QrType.GROUP.ordinal else ShareView.QrType.USER.ordinal,
            avatarUrl = avatar,
            avatarImage = if (isGroup) binding.ivAvatar.getAvatarView() else null,
            userId = guid
        )
    }
}
