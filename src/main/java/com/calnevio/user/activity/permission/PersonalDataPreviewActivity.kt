/*
 * Builds a read-only profile page from values cached in SpUserHelper, together with device model,
 * SDK version and app version. The area name is resolved asynchronously through AreaVM and shown
 * by the observer. Tags are laid out as chip TextViews. The title bar action captures the content
 * layout as a bitmap and saves it to the album, asking for storage permission first if it is
 * missing.
 */
package com.calnevio.user.activity.permission

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.AreaVM
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityPersonalDataPreviewBinding
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

@Route(path = "/user/PersonalDataPreviewActivity")
class PersonalDataPreviewActivity : BaseMvvmActivity<ActivityPersonalDataPreviewBinding>() {

    /**
     * Declared lateinit, so it must be injected before initData and observeLiveData use it.
     */
    @InjectVm
    private lateinit var vmArea: AreaVM

    override fun createBinding() = ActivityPersonalDataPreviewBinding.inflate(layoutInflater)

    override fun initData() {

        // 使用工具类加载头像
        val avatarUrl = SpUserHelper.avatar
        val nickName = SpUserHelper.nickname
        // A null avatar is passed as an empty string; the nickname and uid are passed to the
        // loader as well.
        SimpleUtils.loadUserAvatar(this, avatarUrl ?: "", nickName, binding.ivAvatar, SpUserHelper.uid)

        // 设置昵称
        binding.itemName.setContentOrNotSet(nickName)

        // 设置性别
        val genderInt = SpUserHelper.getLowByte()
        // The gender code is the low byte of a stored value: 1 maps to man, 2 to woman, and
        // anything else, such as 0, to null_str.
        val genderResId = when (genderInt) {
            1 -> R.string.man
            2 -> R.string.woman
            else -> R.string.null_str
        }
        binding.itemGender.setContentRes(genderResId)

        // A birthday inside Constants.validRange is shown as null_str; any value outside it is
        // formatted as yyyy-MM-dd.
        val range = Constants.validRange
        val min = range.first
        val max = range.last

        // 设置生日：格式化本地时间戳
        binding.itemBirthday.setContentOrNotSet(
            if (min <= SpUserHelper.birthday && SpUserHelper.birthday <= max) {
                getString(R.string.null_str)
            } else {
                TimeUtils.millis2String(SpUserHelper.birthday, "yyyy-MM-dd")
            }
        )

        // 设置个性签名
        binding.tvSignature.text = textOrDefault(SpUserHelper.signature)

        // --- 联系与设备信息 ---
        binding.itemPhone.setContentOrNotSet(textOrDefault(SimpleUtils.maskPhone(SpUserHelper.phone)))
        binding.itemBatId.setContentOrNotSet(SpUserHelper.batIdx)
        binding.itemEmail.setContentOrNotSet(textOrDefault(SimpleUtils.maskEmail(SpUserHelper.email)))

        // --- 设备系统信息 ---
        binding.itemDevice.setContentOrNotSet(DeviceUtils.getModel())
        binding.itemSysVersion.setContentOrNotSet(DeviceUtils.getSDKVersionName())
        binding.itemBatVersion.setContentOrNotSet(AppUtils.getAppVersionName())


        // The area lookup runs only when an area code is stored; otherwise no request is made and
        // the row keeps its layout default.
        if (!SpUserHelper.areaCode.isNullOrEmpty()) {
            vmArea.getAreaData(SpUserHelper.areaCode)
        }
        showTags()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // An empty or null area result shows null_str instead of the not-set text.
        vmArea.ldAreaDataShow.observe(this) { s ->
            if (s.isNullOrEmpty()) {
                binding.itemArea.setContentRes(R.string.null_str)
            } else {
                binding.itemArea.setContentOrNotSet(s)
            }
        }


    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar) {
            if (!PermissionHelper.isStorageGranted()){
                // Both a normal denial and a permanent denial show the same toast; a grant goes
                // straight on to saving.
                PermissionHelper.requestStoragePermission(
                    onGranted = {
                        saveScreenshot()
                    },
                    onDenied = {
                        toast(R.string.please_give_store_permission)
                    },
                    onDeniedForever = {
                        toast(R.string.please_give_store_permission)
                    }
                )
            }else{
                saveScreenshot()
            }
        }
    }

    /**
     * 生成并保存截图
     */
    private fun saveScreenshot() {
        // The capture uses the layout's current measured size, and a null bitmap is reported as a
        // failed save.
        val bitmap = com.dorlarix.basic.utils.UiUtil.captureView(
            binding.lLayout,
            binding.lLayout.width,
            binding.lLayout.height
        )

        if (bitmap != null) {
            // 调用 FileApiUtil 保存
            val fileName = "${SpUserHelper.batIdx}_${System.currentTimeMillis()}_export"
            val savedPath = FileApiUtil.saveBitmapToAlbum(this, fileName, bitmap)

            // A null or empty path from the save call counts as a failure.
            if (!savedPath.isNullOrEmpty()) {
                toast(R.string.saved_in_album)
            } else {
                toast(R.string.save_pic_fail)
            }
        } else {
            toast(R.string.save_pic_fail)
        }
    }

    /**
     * Null and empty strings both turn into null_str.
     */
    private fun textOrDefault(s: String?): String {
        var s = s
        if (s.isNullOrEmpty()) {
            s = getString(R.string.null_str)
        }
        return s
    }

    private fun showTags() {
        val tagList = SimpleUtils.parseStringList(SpUserHelper.userTags)
        // 标签
        if (tagList.isNullOrEmpty()) {
            binding.tvUserTag.setText(R.string.not_set)
            // Both branches clear old chips first, so calling this again never leaves duplicates.
            binding.lLayoutTags.removeAllViews()
        } else {
            binding.tvUserTag.text = ""
            binding.lLayoutTags.removeAllViews()
            val padH = UiUtil.dpToPx(10f)
            val padV = UiUtil.dpToPx(2f)
            // Long tags are capped at 75dp and cut off on a single line with a trailing ellipsis.
            val maxWidth = UiUtil.dpToPx(75f) // 最大宽度，超出会截断

            for (tn: String in tagList) {
                val tv = TextView(this)
                tv.text = tn
                tv.textSize = 14f
                // 字的颜色
                tv.setTextColor(Color.WHITE)
                // 背景
                tv.setBackgroundResource(R.drawable.bg_corners_blue_2dp)

                tv.maxWidth = maxWidth
                tv.setSingleLine()
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.setPadding(padH, padV, padH, padV)

                // 添加 TextView 到标签布局
                binding.lLayoutTags.addView(tv)
                // 设置 TextView 的 Margin
                val layoutParams = tv.getLayoutParams() as ViewGroup.MarginLayoutParams
                // The layout params exist only after addView has generated the parent's defaults,
                // so the margin has to be set after adding the view.
                layoutParams.setMarginStart(UiUtil.dpToPx(5f))
                tv.setLayoutParams(layoutParams)
            }
        }
    }

}
