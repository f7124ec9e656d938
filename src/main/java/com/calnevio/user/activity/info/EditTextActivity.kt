/*
 * Edits one text value described by an EditEnter from the launching intent, then either hands the
 * result back to the caller or saves it through UserInfoSettingVM. initView stores that EditEnter
 * in model and sets up the input; remark entries also get a list of phone links. The title bar
 * action validates the input, checks whether anything changed, and then branches on model.type.
 * Saving branches show the loading dialog and wait for the view model's LiveData, which
 * observeLiveData turns into toasts, dialogs, navigation or finishing.
 */
package com.calnevio.user.activity.info

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.InfoModifyBean
import com.calnevio.base.proxycontact.friend.FriendSettingObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.wordsfilter.SensitiveWordsFilter
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.adapter.EditListAdapter
import com.calnevio.user.R
import com.calnevio.user.activity.coupon.CouponActivity
import com.calnevio.user.databinding.ActivityEditTextBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.view.dialog.TipsDialog

@Route(path = "/user/EditTextActivity")
class EditTextActivity : BaseMvvmActivity<ActivityEditTextBinding>() {

    /**
     * Assigned only when the intent carries ETYPE_DATA; the title bar action and the dialogs all
     * read it.
     */
    private lateinit var model: EditEnter

    @InjectVm
    private lateinit var vmUser: UserInfoSettingVM

    /**
     * Holds the phone link rows; buildLinkInfo serializes them so they can be compared and
     * returned for type 2.
     */
    private val mEditAdapter by lazy { EditListAdapter(this@EditTextActivity) }

    /**
     * One slot shared by both confirmation dialogs; each new dialog replaces the reference, and
     * onDestroy dismisses whichever is current.
     */
    private var tipsDialog7: TipsDialog? = null

    /**
     * Triggered by canModifyByCardLiveData. With a card, the right button calls
     * modifyUserInfoByCard, whose success arrives on userInfoSettingLiveData; without one, it
     * opens the score lottery.
     */
    private fun showCanModifyByCardDialog(info: InfoModifyBean) {
        dismissLoadingDialog()
        tipsDialog7 = TipsDialog.builder.create(this)
            .titleRes(R.string.modify_card).messageRes(R.string.modify_card_notice_msg)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(if (info.hasModifyCard) R.string.modify_at_once else R.string.get_modify_card) {
                if (info.hasModifyCard) {
                    loadingDialog?.show()
                    vmUser.modifyUserInfoByCard(info)
                } else {
                    ArouterUtils.openScoreLottery()
                }
            }.build()
        tipsDialog7?.show()
    }

    /**
     * Confirmation for type 8: saving passes model.id as flag, unlike the plain type 1 save.
     */
    private fun showUniDialog(inputStr: String) {
        tipsDialog7 = TipsDialog.builder.create(this)
            .titleRes(R.string.audio_notice).messageRes(R.string.uni_use_check_hint)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.sure) {
                loadingDialog?.show()
                vmUser.setUserInfo(nickName = inputStr, flag = model.id)
            }.build()
        tipsDialog7?.show()
    }

    override fun initEvent() {
        setupTitleBar(binding.titleBar) {
            binding.inputView.hideKeyboard()
            // Built before validation so the unchanged check below compares the links as well as
            // the text.
            val bs = mEditAdapter.buildLinkInfo()
            binding.inputView.run {
                // return@setupTitleBar leaves only the click lambda, keeping the screen open on
                // invalid input.
                if (!checkValid(model.isNicknameType(), model.hint)) return@setupTitleBar
            }
            if (model.isGroupType() && binding.inputView.checkSensitive()) return@setupTitleBar
            // Group types use etStr, while every other type uses the unfiltered text.
            val etStrNoFilter =
                if (!model.isGroupType()) binding.inputView.getEtStrNoFilter() else binding.inputView.etStr
            // When neither text nor links changed, type 2 closes without setting a result and the
            // other types stay open with a toast.
            if (model.matches(etStrNoFilter, bs)) {
                if (model.type == 2) {
                    finish()
                } else showToast(R.string.edit_not_change_hint)
                return@setupTitleBar
            }
            when (model.type) {
                // Nickname types always check the unfiltered text against sensitive words at level
                // 2 and the nickname rules before saving.
                1, 8 -> {
                    val s = binding.inputView.getEtStrNoFilter()
                    if (SensitiveWordsFilter.getInstance().containsSensitive(s, 2)) {
                        showToast(R.string.sensitive_word)
                        return@setupTitleBar
                    }
                    if (!SimpleUtils.checkNickName(this, s)) return@setupTitleBar
                    if (model.type == 8) {
                        showUniDialog(s)
                    } else {
                        loadingDialog?.show()
                        vmUser.setUserInfo(nickName = s)
                    }
                }
                // Returns both the text and the serialized links to the caller.
                2 -> {
                    val intent = Intent()
                    intent.putExtra("ENTER_RESULT", etStrNoFilter)
                    intent.putExtra("FRIENDS_PHONE_RESULT", bs)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                // These types only hand the text back in the result; persisting it is left to the
                // caller.
                3, 4, 5, 7, 9, 10 -> {
                    val intent = Intent()
                    intent.putExtra("ENTER_RESULT", etStrNoFilter)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                // Completion arrives on saveSecretLiveData, which opens the secret detail screen.
                6 -> {
                    loadingDialog?.show()
                    vmUser.saveSecretByDb(etStrNoFilter)
                }
                // Completion arrives on changeCurrentSecretLiveData, keyed by model.id.
                12 -> {
                    loadingDialog?.show()
                    vmUser.changeSecret(etStrNoFilter, model.id)
                }
                else -> {}
            }
        }
    }

    override fun initView() {
        val enter = intent.getParcelableExtra<EditEnter>("ETYPE_DATA")
        if (enter == null) {
            return
        }
        model = enter
        binding.inputView.setHint(model.hint)
        binding.titleBar.setTitleText(model.title)
        // Nickname types get an extra button that opens the coupon screen with type 9.
        if (model.type == 8 || model.type == 1) {
            binding.inputView.setExtraBtn(R.string.uni_change_name) {
                binding.inputView.hideKeyboard()
                ArouterUtils.openCouponByType(9)
            }
        }
        // Prefills the input with the current value so an untouched save counts as unchanged.
        if (!model.alias.isEmptyOrNull()) {
            binding.inputView.setEtText(model.alias)
        }
        // Only remark entries show the phone list; the add button appends an empty row.
        if (model.isRemark()) {
            binding.tvTagNickName.isVisible = true
            binding.clPhone.isVisible = true
            binding.editList.setLayoutManagerDefaults().adapter = mEditAdapter
            mEditAdapter.loadFromBytes(model.links)
            mEditAdapter.onAddClick = { mEditAdapter.addPhone("") }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Any view model error clears the loading dialog that the save branches showed.
        vmUser.errorLiveData.observeInFront { e: ViewError ->
            dismissLoadingDialog()
            showViewError(e)
        }
        vmUser.userInfoSettingLiveData.observeInFront {
            showToast(R.string.modify_success)
            dismissLoadingDialog()
            setResult(Activity.RESULT_OK)
            // Closes this screen and the coupon screen, since a card-based edit can be reached
            // from there.
            AppManager.finishSpecified(EditTextActivity::class.java, CouponActivity::class.java)
        }
        vmUser.saveSecretLiveData.observeInFront {
            dismissLoadingDialog()
            // Passes the input's current etStr, not the unfiltered text that was saved.
            ARouter.getInstance().build("/user/ChatSecretDetailActivity")
                .withString("chat_secret_content", binding.inputView.etStr)
                .navigation(this)
            finish()
        }
        vmUser.canModifyByCardLiveData.observeInFront { bean ->
            showCanModifyByCardDialog(bean)
        }
        vmUser.changeCurrentSecretLiveData.observeInFront {
            // Broadcasts the new secret, then closes without setting a result.
            FriendSettingObservable.notifySecretChanged(it)
            finish()
        }
    }

    override fun onDestroy() {
        // Dismisses a dialog still showing when the activity is destroyed.
        tipsDialog7?.dismiss()
        tipsDialog7 = null
        super.onDestroy()
    }

    override fun createBinding() = ActivityEditTextBinding.inflate(layoutInflater)
}
