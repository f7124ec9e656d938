/*
 * Lets a user compose and send a points envelope to a group. EditEnvelopeView holds the input and
 * reports through OnEnvelopeListener: validity toggles the send button, and amount changes redraw
 * the score. A submit opens a confirmation dialog, and accepting it calls EnvelopeViewModel.rpSend
 * with the group id and the inputView text. Success from rpSendLiveData is broadcast through
 * ConversationSettingBroadcaster and closes the page, while errorLiveData only hides the loading
 * dialog and shows the error. Picking a single recipient goes out to the contact picker and comes
 * back through onActivityResult into the envelope view.
 */
package com.calnevio.conversation.ui.envelopes

import android.content.Intent
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityEnvelopersSendBinding
import com.calnevio.conversation.ui.envelopes.model.EnvelopeViewModel
import com.calnevio.conversation.view.EditEnvelopeView
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.dialog.TipsDialog

/**
 * 积分红包发送页
 */
@Route(path = "/conversation/EnvelopesSendActivity")
class EnvelopesSendActivity : BaseMvvmActivity<ActivityEnvelopersSendBinding>(
) {
    private var dialog: TipsDialog? = null
    private var groupId: Long = -1

    @InjectVm
    private lateinit var viewModel: EnvelopeViewModel

    /**
     * A disabled button is dimmed to 20% opacity, and full opacity returns once EditEnvelopeView
     * reports valid input.
     */
    private fun setSendEnabled(enabled: Boolean) {
        binding.sendButton.isEnabled = enabled
        binding.sendButton.alpha = if (enabled) 1f else 0.2f
    }

    private fun showScore(amount: Long) {
        val spanUtils =
            SpanUtils().append(amount.toString()).setForegroundColor(getColor(R.color.color_C4974B)).setFontSize(40, true)
                .appendSpace(10).append(
                    getString(R.string.str_score)
                ).create()
        binding.scoreText.text = spanUtils
    }

    override fun initListeners() {
        setupTitleBar(binding.titleBar) {
            ArouterUtils.instance.openIntegralActivity()
        }

        // 发送积分红包
        binding.sendButton.let {
            it.forbidAccessibility()
            it.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // 800ms 内的重复点击忽略
                if (currentTimeMillis - binding.sendButton.getLastClickTime() > 800L || binding.sendButton is Checkable) {
                    binding.sendButton.setLastClickTime(currentTimeMillis)
                    // 发送积分红包
                    binding.envelopeView.sendEnvelope()
                }
            }
        }
        binding.envelopeView.setOnInputListener(object : EditEnvelopeView.OnEnvelopeListener {
            override fun onSubmit(type: Int, num: Long, score: Long, user: UserTable?) {
                // 弹出确认对话框，确认后发送
                dialog = DialogUtils.instance.createSureScoreDialog(this@EnvelopesSendActivity, score) {
                    // The loading dialog stays up until rpSendLiveData or errorLiveData delivers,
                    // and both of them dismiss it.
                    loadingDialog?.show()
                    // With no recipient chosen, the uid sent is 0; the type, count and score come
                    // straight from EditEnvelopeView.
                    viewModel.rpSend(
                        groupId, type, binding.inputView.etStr, score, num, user?.uid ?: 0L
                    )
                }
                dialog?.show()
            }


            override fun onSendClick() {
                // A picked user is handled in onActivityResult, which accepts only request code 10
                // with result code 125 and a non-null UserTable under extra_data.
                ArouterUtils.instance.openSelectContacts(
                    this@EnvelopesSendActivity,
                    enterData = SelectedEnterData(28, gid = groupId)
                )
            }

            override fun onInputValidChanged(isValid: Boolean) {
                setSendEnabled(isValid)
            }

            override fun onAmountChanged(amount: Long) {
                showScore(amount)
            }

        })
    }


    override fun initData() {
        // groupId is -1 when the extra is absent, and that value is still passed on to
        // initGroupInfo, rpSend and the contact picker.
        groupId = intent.getLongExtra("group_detail_gid", -1)
        // 初始化显示
        showScore(0)
        setSendEnabled(false)
        binding.envelopeView.initGroupInfo(groupId)
    }

    override fun initViews() {
        // An error leaves the page open with its inputs intact, so the user can confirm and send
        // again.
        viewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        viewModel.rpSendLiveData.observeInFront {
            ConversationSettingBroadcaster.instance.notifyBackgroundPacketReceived(it)
            dismissLoadingDialog()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10 -> {
                if (resultCode == 125 && data != null) {
                    val user = data.getParcelableExtra<UserTable>("extra_data")
                    if (user != null) {
                        binding.envelopeView.setUser(groupId, user)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Only the reference is dropped here; the dialog itself is not dismissed.
        dialog = null
        super.onDestroy()
    }

    override fun createBinding() = ActivityEnvelopersSendBinding.inflate(
        layoutInflater
    )
}
