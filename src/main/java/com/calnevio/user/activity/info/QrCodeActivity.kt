/*
 * Shows the QR code for a user or a group. initData reads the intent extras, fills in the name, ID
 * and avatar, and starts ShareUtil.obtainQrCodeText with this activity as the Consumer. accept
 * then Base64-encodes the response, gives the text to the share view and draws the code. If the
 * request fails, the image becomes clickable, and tapping it sends the same request again. The
 * latest request Job stays in shareJob and is cancelled in onDestroy; a qrType other than 1 (user)
 * or 2 (group) closes the screen.
 */
package com.calnevio.user.activity.info

import android.util.Base64
import androidx.core.util.Consumer
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.share.ShareUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.view.ShareView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityQrCodeBinding
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.QrCodeUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbQrCode
import kotlinx.coroutines.Job

@Route(path = "/user/QrCodeActivity")
class QrCodeActivity : BaseMvvmActivity<ActivityQrCodeBinding>(), Consumer<Pair<PbQrCode.QrCodeUrlQueryResponse?, ViewError?>> {
    /**
     * Defaults to 1, so a missing extra gives the user layout.
     */
    private var qrType = 1
    private var qrCodeId: Long = 0
    private var bidx = ""
    private var showName = ""
    private var avatar = ""
    private var qrContent = ""
    /**
     * Each call to obtainQrCodeText replaces this reference, so it always holds the most recent
     * request.
     */
    private var shareJob: Job? = null

    private fun showQrCode() {
        // Builds a 133dp square bitmap of the share link carrying the Base64 text (as the share
        // poster's code, which the scanner resolves by its s= part); a null bitmap only shows the
        // retry toast.
        val qrCodeBitmap = QrCodeUtil.createQrCode(QrCodeUtil.buildInviteUrl(qrContent, HttpConstant.shareUrl, SpUserHelper.uid), UiUtil.dpToPx(133f), 0)
        if (qrCodeBitmap != null) {
            binding.qrCodeImage.setImageBitmap(qrCodeBitmap)
            // Once a code is shown, tapping it does nothing; only accept's failure branch turns
            // tapping back on.
            binding.qrCodeImage.isClickable = false
            binding.qrCodeImage.isFocusable = false
        } else {
            showToastMessage(getString(R.string.click_pic_retry))
        }
    }

    /**
     * Has three outcomes: a null pair only shows a toast, a null response turns on tap-to-retry
     * and reports the error, and otherwise the code is drawn.
     */
    override fun accept(rsp: Pair<PbQrCode.QrCodeUrlQueryResponse?, ViewError?>?) {
        if (null == rsp) {
            showToastMessage(getString(R.string.click_pic_retry))
        } else if (null == rsp.first) {
            // 加载失败时允许点击二维码重试
            binding.qrCodeImage.isClickable = true
            binding.qrCodeImage.isFocusable = true
            if (null == rsp.second) {
                showToast(R.string.click_pic_retry)
            } else {
                // Changes the ViewError in place before showing it, so "timeout" becomes "timeout
                // " plus the retry text plus a newline.
                rsp.second!!.error = rsp.second!!.error.toString() + "  " + getString(R.string.click_pic_retry) + "\n"
                showViewError(rsp.second!!)
            }
        } else {
            // Base64.DEFAULT breaks lines after every 76 characters and adds a trailing newline
            // (60 bytes give 80 characters on two lines). The share view and the on-screen code
            // get the same string.
            qrContent = Base64.encodeToString(rsp.first!!.data.toByteArray(), Base64.DEFAULT)
            binding.shareView.setShareQrCodeText(qrContent)
            showQrCode()
        }
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        binding.qrCodeImage.singleClick {
            // A retry repeats the first request with the same qrType and qrCodeId.
            shareJob = ShareUtil.obtainQrCodeText(qrType, qrCodeId, this)
        }
        binding.ivAvatar.singleClick {
            // With an empty avatar URL, tapping the avatar does nothing.
            if (avatar.isNotEmpty()) {
                ArouterUtils.jumpToSingPicturePreview(this, binding.ivAvatar, avatar)
            }
        }
    }

    override fun initData() {
        qrType = intent.getIntExtra("extra_type_qr_code", 1)
        qrCodeId = intent.getLongExtra("extra_type_qr_code_id", 0L)
        showName = intent.getStringExtra("qr_code_show_name") ?: ""
        bidx = intent.getStringExtra("qr_code_bidx") ?: ""
        avatar = intent.getStringExtra("extra_type_qr_code_avatar") ?: ""
        LogUtils.d("请求的uid->$qrCodeId")
        binding.nameText.text = showName
        // The request starts before the type check, so an unsupported type still starts it;
        // finish() then leads to onDestroy cancelling it.
        shareJob = ShareUtil.obtainQrCodeText(qrType, qrCodeId, this)

        // The two branches differ in more than strings: users get loadUserAvatar, and groups also
        // pass the avatar view to the share view.
        when (qrType) {
            1 -> {
                SimpleUtils.loadUserAvatar(this, avatar, showName, binding.ivAvatar, qrCodeId)
                binding.titleBar.setTitleText(getString(R.string.group_qr_code_other))
                binding.batIdText.text = getString(R.string.bat_id_format, bidx)
                binding.shareView.setShareData(
                    qrCodeId, bidx, showName, ShareView.QrType.USER.ordinal
                )
            }

            2 -> {
                binding.titleBar.setTitleText(getString(R.string.group_qr_code))
                SimpleUtils.loadGroupAvatar(this, qrCodeId, binding.ivAvatar, avatar)
                binding.batIdText.text = getString(R.string.group_id_def, bidx)
                binding.shareView.setShareData(
                    qrCodeId, bidx, showName, ShareView.QrType.GROUP.ordinal,
                    avatarImage = binding.ivAvatar
                )
            }

            else -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Safe-call because shareJob is null until the first request starts.
        shareJob?.cancel()
        super.onDestroy()
    }

    override fun createBinding(): ActivityQrCodeBinding {
        return ActivityQrCodeBinding.inflate(layoutInflater)
    }
}
