/*
 * Guards opening a single chat behind a password passed in the intent. initData takes the expected
 * secret and the conversation and closes the screen if either is missing. Otherwise it loads the
 * contact's avatar from the local user table in the view model's scope. The title bar action
 * compares the typed text with the secret: a match opens the conversation screen and reports its
 * record state as false, a mismatch shows a wrong password toast, and both then close this screen.
 * Tapping the head previews the avatar once it is known, and the report button opens a single chat
 * from the conversation id.
 */
package com.calnevio.user.activity.set

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.Dao
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityInputSecretBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.Qid

/**
 * 密码验证
 */
@Route(path = "/user/InputSecretActivity")
class InputSecretActivity : BaseMvvmActivity<ActivityInputSecretBinding>() {

    @InjectVm
    private lateinit var mViewModel: UserInfoSettingVM

    /**
     * Expected password; an empty value makes initData close the screen.
     */
    private var secret: String = ""
    private var conversation: Conversation? = null
    /**
     * Stays empty until the user lookup sets it, so head taps before then do nothing.
     */
    private var avatar: String = ""

    override fun createBinding(): ActivityInputSecretBinding {
        return ActivityInputSecretBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        secret = intent.getStringExtra("SECRET_STR") ?: ""
        conversation = intent.getParcelableExtra("conversation")
        if (secret.isEmptyText() || conversation == null) {
            finish()
        } else {
            mViewModel.launch {
                // When the user DAO or the user row is null, nothing is loaded and avatar stays
                // empty.
                Dao.getUserDao()?.getUserByIdAsync(conversation!!.id)?.run {

                    this@InputSecretActivity.avatar = this.avatar
                    SimpleUtils.loadAvatar(
                        this@InputSecretActivity,
                        this.avatar,
                        this.showNameId,
                        binding.imgHead,
                        this.uid
                    )
                }
            }
        }

    }

    override fun initEvent() {
        binding.imgHead.forbidAccessibility().singleClick {
            if (avatar.isNotEmpty()) {
                ArouterUtils.jumpToSingPicturePreview(
                    this,
                    binding.imgHead,
                    avatar
                )
            }
        }

        binding.btnReport?.forbidAccessibility()?.singleClick {
            binding.inPutSecret.hideKeyboard()
            // This path opens the chat directly, without the password comparison done in the title
            // bar action.
            val qid = Qid.create(1, conversation!!.id)
            ArouterUtils.openSingleChat(qid)
        }

    }

    override fun initView() {
        // The lambda passed here is the title bar action that checks the typed password.
        setupTitleBar(binding.inputTitle) {
            binding.inPutSecret.hideKeyboard()
            val etStr = binding.inPutSecret.etStr
            // Input that fails checkValid leaves the screen open, unlike a wrong password, which
            // closes it.
            if (!binding.inPutSecret.checkValid())
                return@setupTitleBar
            if (etStr == secret) {
                // A null conversation closes the screen without navigating.
                val conversation = conversation ?: return@setupTitleBar finish()
                ARouter.getInstance().build("/conversation/SingleConversationActivity")
                    .withParcelable("conversation", conversation)
                    .navigation()
                // The record state change is reported only after a correct password, right after
                // navigation to the conversation is requested.
                ConversationMessageProcessor.getInstance().recordObservable.onRecordStateChanged(
                    conversation.qid,
                    false
                )
                finish()
            } else {
                showToast(R.string.wrong_password)
                finish()
            }
        }

    }
}
