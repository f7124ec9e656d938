/*
 * Shows the signed-in user's profile settings and sends edits to the server. Every displayed value
 * is read from SpUserHelper, and each edit goes through UserInfoSettingVM, an editor activity that
 * returns via onActivityResult, or the media selector. When a view-model call succeeds, its
 * LiveData observers close the loading dialog, post a refresh event and redraw from SpUserHelper.
 * Pickers and dialogs are built lazily, on first use, and reused after that. A separate AreaVM
 * loads the IP-area label. The request codes passed to the editors must match the branches in
 * onActivityResult.
 */
package com.calnevio.user.activity.info

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.InfoModifyBean
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.AreaVM
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityUserSettingBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.bean.StringOption
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.ext.isNullOrEmptyText
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BatPickerDialog
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker
import org.jaaksi.pickerview.picker.TimePicker
import java.util.Date

/**
 * Reached through its router path; it is also the click listener for every row registered in
 * initListeners.
 */
@Route(path = "/user/UserSettingActivity")
class UserSettingActivity : BaseMvvmActivity<ActivityUserSettingBinding>(), View.OnClickListener {

    /**
     * Handles profile edits, the area switch request and the modify-card check.
     */
    @InjectVm
    private lateinit var vm: UserInfoSettingVM

    /**
     * Supplies only the IP-area text shown on the area row.
     */
    @InjectVm
    private lateinit var vmArea: AreaVM

    /**
     * Built on the first tap, after the gender confirmation dialog, so later taps reuse the same
     * picker.
     */
    private val pickerSex: OptionPicker by lazy {
        createSexPicker()
    }

    private val pickerBirthday: TimePicker by lazy {
        createBirthdayPicker()
    }

    /**
     * Item order sets the positions handled below: 0 restores the default avatar, 1 opens the
     * camera and 2 opens the album.
     */
    private val bottomDialog by lazy {
        val data = arrayListOf(
            BottomPushDialogBean(UiUtil.getString2(R.string.audio_default)),
            BottomPushDialogBean(UiUtil.getString2(R.string.take_picture)),
            BottomPushDialogBean(UiUtil.getString2(R.string.photo_album))
        )
        BottomPushDialog(this, data, object : BottomPushDialog.OnDialogItemClickListener {
            override fun onItemClick(
                itemView: View,
                position: Int,
                dialog: BottomPushDialog
            ) {
                // The dialog closes before any branch runs, so it is also gone in the early-return
                // case.
                dialog.dismiss()
                when (position) {
                    0 -> {
                        //恢复默认头像
                        if (SpUserHelper.avatar.isNullOrEmptyText()) {
                            return
                        } else {
                            // An empty avatar string is what this screen sends to request the
                            // default avatar.
                            vm.setUserInfo(avatar = "")
                        }
                    }
                    1 -> {
                        // The camera result returns through onActivityResult with a code shared
                        // with the album path, and it ends in handleMediaResult.
                        BasicConstants.mainFlag = false
                        ArouterUtils.openCameraScan(this@UserSettingActivity, true)
                    }
                    2 -> {
                        //相册
                        ArouterUtils.jumpToAlbum(this@UserSettingActivity, true)
                    }
                }
            }
        })
    }


    /**
     * Cached copy of the stored nickname, passed to the nickname editor so it opens with the
     * current value.
     */
    private var nickname = ""

    override fun initListeners() {
        setupTitleBar(binding.titleBar)
        // The switch has already flipped when this runs, so each branch must either restore it or
        // send the new state.
        binding.itemArea.setCheckedChangeListener { compoundButton, b ->
            if (!SpUserHelper.hasVipOrHonor()) {
                // Without VIP or honor status the switch may only be on: turning it off snaps it
                // back, shows a hint and sends no request.
                if (!b) {
                    // Setting the switch from code here is expected to leave b true when the
                    // listener fires again, so that call passes this guard.
                    binding.itemArea.setSwitch(true)
                    val msg = getString(R.string.area_ip_open_hint)
                    toast(msg)
                    return@setCheckedChangeListener
                }
            }
            // The loading dialog is closed by openUserSetLiveData or errorLiveData.
            loadingDialog?.show()
            // flag of the IP area switch
            vm.setUserIsOpenSet(131072L, b)
        }
        binding.avatarView.setOnSingleClick(this)
        binding.itemNickname.setOnSingleClick(this)
        binding.itemGender.setOnSingleClick(this)
        binding.itemBirthday.setOnSingleClick(this)
        binding.itemSignature.setOnSingleClick(this)
        binding.itemBatId.setOnSingleClick(this)
        binding.itemQrCode.setOnSingleClick(this)
        binding.btnExit.setOnSingleClick(this)
        binding.ivAvatar.setOnSingleClick(this)
        binding.itemUserTag.setOnSingleClick(this)
    }

    override fun initData() {
        refreshUserInfo()
        vmArea.appealIpLoc(SpUserHelper.getUid())
        // The switch's starting state comes from the flag stored locally, not from the server.
        binding.itemArea.setSwitch(SpUserHelper.isBit17Clear())
    }

    override fun createBinding(): ActivityUserSettingBinding {
        return ActivityUserSettingBinding.inflate(layoutInflater)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }

        // A reply whose first value is false means the server rejected the change, so the switch
        // is flipped back to its state before the tap.
        vm.openUserSetLiveData.observe(this) {
            dismissLoadingDialog()
            if (!it.first) {
                binding.itemArea.setSwitch(!binding.itemArea.isChecked())
            }
        }

        // On true, a refresh event is posted to other screens and this screen redraws from the
        // stored values.
        vm.userInfoSettingLiveData.observe(this) {
            dismissLoadingDialog()
            if (it) {
                notifyMeRefresh()
                refreshUserInfo()
            }
        }
        // An empty result leaves the existing hint in place.
        vmArea.ipAreaLiveData.observe(this) {
            if (!it.isNullOrEmptyText()) {
                binding.itemArea.setLeftHint(it)
            }
        }
        vm.canModifyByCardLiveData.observeInFront {
            showCanModifyByCardDialog(it)
        }
    }


    /**
     * Taps on the nickname, signature and tag rows open editors whose results arrive in
     * onActivityResult under codes 1, 4 and 11.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the preview only when an avatar URL is stored, so a default avatar cannot be
            // previewed.
            R.id.ivAvatar -> {
                if (SpUserHelper.avatar.isNotEmpty()) {
                    ArouterUtils.jumpToSingPicturePreview(
                        this,
                        binding.ivAvatar,
                        SpUserHelper.avatar
                    )
                }
            }

            R.id.avatarView -> bottomDialog.show()

            R.id.itemNickname -> ArouterUtils.openEditText(
                this,
                EditEnter(1, nickname)
            )

            R.id.itemGender -> showModifyGenderDialog()
            R.id.itemBirthday -> pickerBirthday.show()
            R.id.itemUserTag -> navigateForResult("/user/UserTagsActivity", 11)

            R.id.itemSignature -> {
                ArouterUtils.openEditSend(
                    this, BigEditData(4, SpUserHelper.signature)
                )
            }

            R.id.itemBatId -> {
                // The user's ID is copied as stored, with no formatting.
                SimpleUtils.copyToClipboard(SpUserHelper.batIdx)
                showToast(R.string.ok_copy_it)
            }

            R.id.itemQrCode -> ArouterUtils.openShare(
                SpUserHelper.getUid(),
                SpUserHelper.batIdx,
                SpUserHelper.nickname,
                SpUserHelper.avatar,
                false
            )

            R.id.btnExit -> UserHelper.showLogoutDialog(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 1 and 4 ignore the returned Intent and reread SpUserHelper, on the assumption that
        // the editor has already saved the new value.
        when (requestCode) {
            1 -> {
                nickname = SpUserHelper.nickname
                binding.itemNickname.setRightContentText(SpUserHelper.nickname)
                notifyMeRefresh()
            }

            4 -> {
                // An empty signature is shown as "not set" rather than as a blank row.
                binding.itemSignature.setContent(SpUserHelper.signature.ifEmpty { getString(R.string.not_set) })
            }

            // Camera and album results both carry a media path and are handled the same way.
            188, 909 -> {
                handleMediaResult(data)
            }

            11 -> {
                refreshUserTags()
            }
            12 -> {
                // A missing extra turns into an empty string and is skipped, so the existing hint
                // stays.
                val set = data?.getStringExtra("areaSet") ?: ""
                if (!set.isNullOrEmptyText()) {
                    binding.itemArea.setLeftHint(set)
                }
            }
        }
    }

    /**
     * Dismissed before super.onDestroy so the dialog does not outlive its window.
     */
    override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }

    /**
     * Posted on the event bus so another screen can refresh its profile display.
     */
    private fun notifyMeRefresh() {
        BusProxy.post("me_refresh_pretty", null, true)
    }

    private fun updateBirthday(date: Date) {
        loadingDialog?.show()
        // A selected time of exactly 0 ms is sent as 1. For example, a Date with time 0 sends 1,
        // while any other value is sent unchanged.
        val setBirthday = if (date.time == 0L) {
            1L
        } else {
            date.time
        }
        vm.setUserInfo(birthday = setBirthday)
    }

    /**
     * Only the first selected column is used, and it must be a StringOption. Its id is 1 or 2, as
     * set in createSexPicker. An empty selection sends nothing.
     */
    private fun updateGender(arr: Array<out OptionDataSet>) {
        if (arr.isNotEmpty()) {
            loadingDialog?.show()
            vm.setUserInfo(gender = (arr[0] as StringOption).id)
        }
    }


    private fun handleMediaResult(intent: Intent?) {
        // Cancelled picks give a null Intent and are ignored without a request.
        if (intent == null) return
        val path =
            MediaSelectorUtil.getPathFromIntent(intent)
        if (!path.isNullOrEmptyText()) {
            vm.setUserAvatar(path)
        }
    }

    private fun refreshUserTags() {
        // Views are rebuilt from scratch on each call. The tag layout is always cleared, so
        // repeated calls do not duplicate tags.
        val tags = SimpleUtils.parseStringList(SpUserHelper.userTags)
        if (tags.isNullOrEmpty()) {
            binding.itemUserTag.setContent(UiUtil.getString2(R.string.not_set))
            binding.tagsLayout.removeAllViews()
        } else {
            binding.itemUserTag.setContent("")
            binding.tagsLayout.removeAllViews()
            // The sizes are converted once per refresh. Each tag is capped at 75 dp wide and cut
            // off with an ellipsis on a single line.
            val paddingXDp = UiUtil.dpToPx(10f)
            val paddingYDp = UiUtil.dpToPx(2f)
            val maxWidthDp = UiUtil.dpToPx(75f)
            tags.forEach { tag ->
                val tagView = TextView(this).apply {
                    text = tag
                    textSize = 14f
                    setTextColor(Color.WHITE)
                    setBackgroundResource(R.drawable.bg_corners_blue_2dp)
                    maxWidth = maxWidthDp
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.END
                    setPadding(paddingXDp, paddingYDp, paddingXDp, paddingYDp)
                }
                binding.tagsLayout.addView(tagView)
                // Layout params exist only after addView, which is why the margin is set
                // afterwards. The cast assumes tagsLayout creates MarginLayoutParams.
                val lp = tagView.layoutParams as ViewGroup.MarginLayoutParams
                lp.marginStart = UiUtil.dpToPx(5f)
                tagView.layoutParams = lp
            }
        }
    }

    /**
     * Redraws every row from SpUserHelper and makes no network call. It runs on start and after
     * each successful edit.
     */
    private fun refreshUserInfo() {
        //头像
        SimpleUtils.loadAvatar(
            this,
            SpUserHelper.avatar,
            SpUserHelper.nickname,
            binding.ivAvatar,
            SpUserHelper.getUid()
        )

        val sex = SpUserHelper.getLowByte()
        // Gender comes from the low byte of the stored value: 1 shows man, 2 shows woman, and any
        // other value, such as 0, shows "not set".
        val genderRes = when (sex) {
            1 -> R.string.man
            2 -> R.string.woman
            else -> R.string.not_set
        }
        nickname = SpUserHelper.nickname
        binding.itemNickname.setRightContentText(SpUserHelper.nickname)
        binding.itemGender.setContent(getString(genderRes))
        // birthdays in this range count as not set
        val bY = Constants.validRange
        // Birthdays inside the range go through the "not set" branch and are not formatted. Any
        // other millisecond value is formatted as a date in yyyy-MM-dd form.
        val birth = if (SpUserHelper.birthday in bY) {
            getString(R.string.not_set)
        } else {
            TimeUtils.millis2String(SpUserHelper.birthday, "yyyy-MM-dd")
        }
        binding.itemBirthday.setContent(birth)

        val signed = if (SpUserHelper.signature.isEmpty()) {
            getString(R.string.not_set)
        } else {
            SpUserHelper.signature
        }
        binding.itemSignature.setContent(signed)
        binding.itemBatId.setContent(SpUserHelper.batIdx)
        refreshUserTags()
    }

    /**
     * With a card, the right button sends the modification using the returned info. Without one,
     * it opens the lottery page where a card can be obtained.
     */
    private fun showCanModifyByCardDialog(info: InfoModifyBean) {
        dismissLoadingDialog()
        TipsDialog.create(this).titleRes(R.string.modify_card)
            .messageRes(R.string.modify_card_notice_msg)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(if (info.hasModifyCard) R.string.modify_at_once else R.string.get_modify_card) {
                if (info.hasModifyCard) {
                    loadingDialog?.show()
                    vm.modifyUserInfoByCard(info)
                } else {
                    ArouterUtils.openScoreLottery()
                }
            }.build().show()
    }

    /**
     * A confirmation is shown before the gender picker opens. Cancelling it leaves the picker
     * unopened.
     */
    private fun showModifyGenderDialog() {
        TipsDialog.create(this).titleRes(R.string.notice_soft)
            .messageRes(R.string.gender_modify_only_once_notice)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.sure) {
                pickerSex.show()
            }.build().show()
    }

    private fun createBirthdayPicker(): TimePicker {
        // Dates run from a fixed lower bound up to the moment the picker is built. A later reopen
        // of the same lazy picker keeps that upper bound.
        return TimePicker.Builder(this, 7) { _, date ->
            updateBirthday(date)
        }.setContainsStarDate(false).setTimeMinuteOffset(1)
            .setRangDate(-1577952000000L, System.currentTimeMillis())
            .setInterceptor { pickerView, layoutParams ->
                pickerView.setDrawIndicator(false)
                pickerView.setTextSize(16, 18)
                pickerView.setItemSize(33)
                pickerView.setShadowsColors(null)
                pickerView.setColor(UiUtil.getThemeColor(this, R.attr.title_color), getColor(R.color.color_7F7F7F))
            }.setSelectedDate(644598000000L).dialog(
                BatPickerDialog(
                    this,
                    R.string.set_birthday
                )
            ).create().apply {
                // Runs on the created picker, after the builder has produced it, so this
                // background is applied last.
                setPickerBackgroundColor(UiUtil.getThemeColor(this@UserSettingActivity, R.attr.color_FFFFFF_2A2A2A))
            }
    }

    private fun createSexPicker(): OptionPicker {
        // Sends the selection through updateGender as soon as an option is confirmed.
        val pickerSex = OptionPicker.Builder(this, 1) { _, _, selectedOptions ->
            updateGender(selectedOptions)
        }.setInterceptor { pickerView, layoutParams ->
            pickerView.setTextSize(18, 23)
            pickerView.setDrawIndicator(false)
            pickerView.setColor(UiUtil.getThemeColor(this, R.attr.title_color), getColor(R.color.color_7F7F7F))
            pickerView.setShadowsColors(null)
        }.dialog(
            BatPickerDialog(this, R.string.select_gender)
        ).create()
        // The option ids 1 and 2 are the same codes that refreshUserInfo maps back to man and
        // woman.
        pickerSex?.setData(object : ArrayList<StringOption>() {
            init {
                add(
                    StringOption(
                        1,
                        getString(R.string.man)
                    )
                )
                add(
                    StringOption(
                        2,
                        getString(R.string.woman)
                    )
                )
            }
        })
        pickerSex.setPickerBackgroundColor(UiUtil.getThemeColor(this, R.attr.color_FFFFFF_2A2A2A))
        return pickerSex
    }

}
