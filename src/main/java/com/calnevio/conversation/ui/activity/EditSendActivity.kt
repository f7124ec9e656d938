/*
 * Edits one text value described by a parcelable BigEditData and handles the result according to
 * its numeric type. initData reads the data and sets up the input field. The title bar action
 * checks the text and passes it to submitEdit. submitEdit returns the text as an activity result
 * (types 1, 7, 8, 9), saves a signature after swipe verification (4), adds a sticky message (5) or
 * saves a nearby greeting (2). Observers registered in initViews close the screen on success or
 * show the error. Memo edits open a forward/delete menu instead, and onStop queues an auto-save
 * whenever the memo text differs from the original.
 */
package com.calnevio.conversation.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.imgcode.SwipeVerificationCodeHelper
import com.calnevio.base.message.task.MemoAutoSaveTask
import com.calnevio.base.proxy.collect.CollectOperateObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.et.InputEtView
import com.calnevio.base.work.model.NearbySetViewModel
import com.calnevio.base.work.model.UserSettingViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityGroupIntroductionBinding
import com.calnevio.conversation.ui.group.model.GroupTopMsgViewModel
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbSign

@Route(path = "/conversation/EditSendActivity")
class EditSendActivity : BaseMvvmActivity<ActivityGroupIntroductionBinding>() {

    /**
     * Assigned once in initData from the "common_enterData" extra; every handler reads the type,
     * ids and original text from it.
     */
    private lateinit var model: BigEditData

    @InjectVm
    private lateinit var mMsgTopViewModel: GroupTopMsgViewModel
    @InjectVm
    private lateinit var mUserSettingViewModel: UserSettingViewModel
    @InjectVm
    private lateinit var mNearbySetViewModel: NearbySetViewModel
    /** Set at this screen's own greeting request: the app-wide view model replays an earlier screen's result. */
    private var leaveMsgRequested = false
    /**
     * The dialogs are kept in fields so onDestroy can close them; the delete dialog is rebuilt on
     * every request, while the bottom menu is built only once.
     */
    private var deleteTopDialog: TipsDialog? = null
    private var forwardLimitDialog: TipsDialog? = null
    private var bottomMenuDialog: BottomPushDialogV2? = null
    /**
     * Holds the type-4 text between submitEdit and a successful verification, because the
     * verification callback has no other way to reach it.
     */
    private var pendingContent: String = ""

    /**
     * Created on first use by submitVerification. On success it sends only the fifth setUserInfo
     * argument together with the sign, and ldUserInfoSetting receives the reply.
     */
    private val verCodeHelper: SwipeVerificationCodeHelper by lazy {
        SwipeVerificationCodeHelper(this, object : SwipeVerificationCodeHelper.SwipeVerificationCodeEventCallback {
            override fun onSuccess(sign: PbSign.Sign) {
                loadingDialog?.show()
                if (model.type == 4) {
                    mUserSettingViewModel.setUserInfo(null, null, null, null, pendingContent, sign)
                }
            }
        })
    }

    override fun initListeners() {
        super.initListeners()
        // Memo edits go to the menu before any validation. Text that is unchanged closes the
        // screen without a request. For example, opening with "hi" and saving "hi" finishes
        // without setResult, so the caller gets the default canceled result.
        setupTitleBar(binding.mTitleBar) {
            binding.inputView.hideKeyboard()
            if (model.isMemoEdit()) {
                showBottomMenu()
                return@setupTitleBar
            }
            if (!binding.inputView.checkValid(false, getString(R.string.be_et))) {
                return@setupTitleBar
            }
            val edit = binding.inputView.getEtStr()
            if (edit == model.etStr) {
                finish()
                return@setupTitleBar
            }
            submitEdit(edit)
        }
        // The extra action asks for confirmation before deleting the existing sticky message.
        binding.inputView.setExtraListener {
            showDeleteTopDialog()
        }
    }

    override fun initData() {
        model = intent.getParcelableExtra("common_enterData") ?: return
        binding.mTitleBar.setTitle(model.getTitle())
        binding.inputView.setHint(model.hint)
        binding.inputView.setMaxLength(model.getMaxLength())
        // When isReplace is true, whitespace is stripped from the prefilled text.
        fillInputText(model.isReplace())
        if (model.isMemoEdit()) {
            binding.mTitleBar.setRightDisplay(GeneralTitleBar.DISPLAY_IMAGE)
        }

        when (model.type) {
            5 -> {
                // Type 5 starts with the save action disabled and enables it only while the field
                // has text. The delete extra is shown only when msgId is nonzero.
                binding.mTitleBar.setRightBgClickable(false)
                binding.inputView.setOnInputListener(object : InputEtView.OnInputListener {
                    override fun onTextChanged2(inputStr: String) {
                        binding.mTitleBar.setRightBgClickable(inputStr.isNotEmpty())
                    }
                })
                binding.inputView.setExtraShow(model.msgId != 0L)
            }
            4 -> {
                // Type 4 passes the field a pattern that matches runs of non-whitespace
                // characters.
                binding.inputView.setInputRegex("\\S+")
            }
            9 -> {
                // Type 9 keeps the memo text it opened with (filled in above; leaving saves only a
                // change) and shows it in a borderless field with a 250dp minimum height and no
                // length limit.
                model.memo = model.etStr
                binding.inputView.setTransparentBackground()
                binding.inputView.setInputMinHeight(SizeUtils.dp2px(250f).toFloat())
                binding.inputView.setUnlimited(true)
            }
        }
    }

    /**
     * An empty original leaves the field untouched. Type 5 text is converted to emoticon spans at
     * the field's current text size before it is shown.
     */
    private fun fillInputText(autoRemoveSpace: Boolean) {
        if (model.etStr.isEmptyText()) {
            return
        }
        // Type 5 content is rendered with emoticons
        val inputStr = if (model.type == 5) {
            EmoticonHandler.findEmoticons(this, model.etStr, binding.inputView.getTextSize(), false, false)
        } else {
            model.etStr
        }
        binding.inputView.setEtText(if (autoRemoveSpace) binding.inputView.removeWhitespace(inputStr) else inputStr)
    }

    override fun initViews() {
        super.initViews()
        mUserSettingViewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        mUserSettingViewModel.ldUserInfoSetting.observeInFront {
            dismissLoadingDialog()
            // The signature is stored locally from the field only after the server confirms the
            // change, then RESULT_OK is returned.
            SpUserHelper.signature = binding.inputView.getEtStr()
            setResult(Activity.RESULT_OK)
            finish()
        }
        mMsgTopViewModel.errorLiveData.observeInFront {
            loadingDialog?.dismiss()
            showError(it)
        }
        mMsgTopViewModel.msgTopLiveData.observeInFront {
            loadingDialog?.dismiss()
            showToast(R.string.setting_success)
            finish()
        }
        // Fires after the sticky-message delete confirmed in showDeleteTopDialog.
        mMsgTopViewModel.clearMsgTopLiveData.observeInFront {
            loadingDialog?.dismiss()
            showToast(R.string.operate_success)
            finish()
        }
        // These use plain observe with the leaveMsgRequested guard, unlike the observeInFront
        // observers above.
        mNearbySetViewModel.errorLiveData.observe(this) {
            if (!leaveMsgRequested) return@observe
            dismissLoadingDialog()
            showError(it)
        }
        mNearbySetViewModel.mLeveMsgLiveData.observe(this) {
            if (!leaveMsgRequested) return@observe
            dismissLoadingDialog()
            // The nearby page keeps the saved greeting from the result.
            setResult(Activity.RESULT_OK, Intent().putExtra("edit_send_result_data", it))
            finish()
        }
        mUserSettingViewModel.deleteMemoLiveData.observeInFront {
            dismissLoadingDialog()
            showToast(R.string.delete_success)
            // Announces the deleted memo id so other listeners of CollectOperateObservable can
            // drop it before this screen closes.
            CollectOperateObservable.postCollectDeleted(model.cMid)
            finish()
        }
    }

    private fun showDeleteTopDialog() {
        // Any earlier dialog is dismissed first, so repeated taps never stack two confirmations.
        deleteTopDialog?.let {
            it.dismiss()
        }
        deleteTopDialog = DialogUtils.createDelMsgTopDialog(this, {
            binding.inputView.hideKeyboard()
            loadingDialog?.show()
            mMsgTopViewModel.deleteStickyMsg(model.id, model.msgId)
        })
        deleteTopDialog?.show()
    }

    private fun showForwardMaxLengthDialog(memoStr: String) {
        // Forwarding keeps only the first 600 characters
        forwardLimitDialog = DialogUtils.createForwardMaxLengthDialogWithDefaults(this) {
            // This runs only when the text is at least 600 characters long. For example, 750
            // characters forwards the first 600; exactly 600 still shows the dialog but forwards
            // the whole text.
            forwardMemo(memoStr.substring(0, 600))
        }
        forwardLimitDialog?.show()
    }

    private fun forwardMemo(memoStr: String) {
        // If createMemoForward returns null, nothing is forwarded. Otherwise a list holding one
        // message goes to the shared forward flow.
        val message = model.createMemoForward(memoStr) ?: return
        ArouterUtils.forwardMessages(arrayListOf(message), 0L, 0L, true)
    }

    private fun submitEdit(inputResult: String) {
        // Types not listed here do nothing, and the screen stays open.
        when (model.type) {
            1, 7, 8, 9 -> {
                val intent = Intent()
                intent.putExtra("edit_send_result_data", inputResult)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            4 -> {
                pendingContent = inputResult
                submitVerification()
            }
            5 -> {
                loadingDialog?.show()
                mMsgTopViewModel.addStickyMsg(model.id, inputResult, model.ownerId)
            }
            2 -> {
                // The flag is set before the request so the nearby observers accept the reply.
                leaveMsgRequested = true
                loadingDialog?.show()
                mNearbySetViewModel.nearbyLeaveMsgSet(inputResult)
            }
        }
    }

    override fun onDestroy() {
        // Every dialog is closed and its field cleared before super.onDestroy, so none outlives
        // the activity window.
        deleteTopDialog?.close()
        deleteTopDialog = null
        forwardLimitDialog?.close()
        forwardLimitDialog = null
        bottomMenuDialog?.dismiss()
        bottomMenuDialog = null
        super.onDestroy()
    }

    override fun onStop() {
        val str = binding.inputView.getEtStr()
        // This runs on every stop, including leaving the app, finishing, or opening the forward
        // flow. Only memo text that differs from the original is saved, and the save runs on the
        // bounded executor rather than the main thread.
        if (model.isMemoEdit() && !model.isSameWithOriginMemo(str)) {
            AsyncTaskExecutors.boundedExecutor.execute(MemoAutoSaveTask(model.cMid, model.cid, str))
        }
        super.onStop()
    }

    private fun showBottomMenu() {
        if (bottomMenuDialog == null) {
            // Item tag 1 forwards; any other tag, in practice the red tag 2, deletes the memo by
            // cMid.
            bottomMenuDialog = BottomPushDialogV2.createBuilder(this)
                    .addItem(BottomPushDialogBean(getString(R.string.forward), 1))
                    .addItem(BottomPushDialogBean(getString(R.string.delete), UiUtil.getColor(R.color.color_FF0000), 2))
                    .setItemClickListener(object : BottomPushDialogV2.OnDialogItemClickListener {
                        override fun onItemClick(clickedBean: BottomPushDialogBean) {
                            if (clickedBean.tag == 1) {
                                val memoStr = binding.inputView.getEtStr()
                                // Forwarding reads the live field text, so unsaved edits are
                                // forwarded too.
                                if (memoStr.length >= 600) {
                                    showForwardMaxLengthDialog(memoStr)
                                    return
                                }
                                forwardMemo(memoStr)
                            } else {
                                loadingDialog?.show()
                                mUserSettingViewModel.deleteMemo(model.cMid)
                            }
                        }
                    })
                    .build()
        }
        bottomMenuDialog?.show()
    }

    private fun submitVerification() {
        // Verification uses the phone number and zone stored for the current user.
        verCodeHelper.startPhoneVerification(SpUserHelper.phone, SpUserHelper.phoneZone)
    }

    override fun createBinding(): ActivityGroupIntroductionBinding {
        // The screen inflates the group introduction layout, which supplies the mTitleBar and
        // inputView used throughout.
        return ActivityGroupIntroductionBinding.inflate(layoutInflater)
    }
}
