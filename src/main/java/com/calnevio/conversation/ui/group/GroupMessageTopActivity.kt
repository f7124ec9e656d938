/*
 * Shows one pinned group message passed in through the intent, with emoticons rendered, the text
 * selectable and links opened through the router. Whether the viewer is an admin, also taken from
 * the intent, decides the title bar's right text and colour and what the setupTitleBar callback
 * does. Admins confirm in a dialog and then ask GroupTopMsgViewModel to delete the pin; everyone
 * else triggers sendStickyMessage and leaves at once. The delete result comes back through
 * clearMsgTopLiveData or errorLiveData, and each one closes the loading dialog shown before the
 * request.
 */
package com.calnevio.conversation.ui.group

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityGroupMessageTopBinding
import com.calnevio.conversation.ui.group.model.GroupTopMsgViewModel
import com.calnevio.conversation.view.components.URLLinkTextView
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.Sticky
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.dialog.TipsDialog

@Route(path = "/conversation/GroupMessageTopActivity")
class GroupMessageTopActivity : BaseMvvmActivity<ActivityGroupMessageTopBinding>() {

    /**
     * Read from the intent in initView. When it is absent the screen finishes before any view is
     * set up, so the later callbacks only re-check it as a guard before using it with !!.
     */
    private var stickyMsg: Sticky? = null

    @InjectVm
    private lateinit var mMsgTopViewModel: GroupTopMsgViewModel

    private var isAdmin = false

    private var tipsDialog5: TipsDialog? = null

    /**
     * Stays -1 when the intent carries no group id, and that value is passed unchanged to the view
     * model calls.
     */
    private var groupId: Long = -1

    private fun showDelMsgTopDialog() {
        // The confirm callback shows the loading dialog before calling deleteStickyMsg. That
        // dialog is dismissed only by the clearMsgTopLiveData or errorLiveData observers.
        tipsDialog5 = DialogUtils.instance.createDelMsgTopDialog(this) {
            if (stickyMsg == null) return@createDelMsgTopDialog
            loadingDialog?.show()
            mMsgTopViewModel.deleteStickyMsg(groupId, stickyMsg!!.id)
        }
        tipsDialog5?.show()
    }

    override fun createBinding(): ActivityGroupMessageTopBinding =
        ActivityGroupMessageTopBinding.inflate(layoutInflater)

    override fun initView() {
        groupId = intent.getLongExtra("group_detail_gid", -1)
        stickyMsg = intent.getParcelableExtra("group_msg_top_sticky")
        if (stickyMsg == null) {
            finish()
            return
        }
        isAdmin = intent.getBooleanExtra("sticky_is_admin", false)
        setupTitleBar(binding.titleBar) {
            if (stickyMsg == null) return@setupTitleBar
            if (isAdmin) {
                showDelMsgTopDialog()
            } else {
                // Non-admins do not wait for a result. The screen finishes right after this call,
                // so no observer here reacts to it.
                mMsgTopViewModel.sendStickyMessage(groupId, stickyMsg!!.uid, stickyMsg!!.content)
                finish()
            }
        }

        //非管理员查看自己的置顶消息时隐藏右侧按钮
        val txt = if (isAdmin) R.string.delete_sticky_message else R.string.report_sticky_message
        // The button is hidden only for a non-admin viewing a message whose uid is their own.
        // Admins always get the red delete text, and other viewers get the blue text.
        if (!isAdmin && ConversationHelper.instance.isSelf(stickyMsg?.uid ?: 0L)) {
            binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_NONE)
        } else {
            val color = if (isAdmin) R.color.color_FE4A4B else R.color.color_007EFA
            binding.titleBar.setRightText(UiUtil.instance.getString(txt))
            binding.titleBar.setRightTextColor(UiUtil.instance.getColor(color))
            binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_TEXT)
        }
        // Blank lines are collapsed before the emoticon lookup. The text view's current size in
        // pixels is passed as an int.
        val text = UiUtil.instance.collapseBlankLines(stickyMsg?.content ?: "")
        val spanned = EmoticonHandler.findEmoticons(
            this,
            text,
            binding.contentText.textSize.toInt(),
            false,
            false
        )
        binding.contentText.text = spanned
        binding.contentText.invalidate()
        binding.contentText.setTextIsSelectable(true)
        binding.contentText.setOnURLClickListener(object : URLLinkTextView.OnURLClickListener {
            override fun onUrlClick(url: String) {
                ArouterUtils.instance.openUrl(url)
            }
        })
    }


    override fun observeLiveData() {

        mMsgTopViewModel.errorLiveData.observeInFront {
            loadingDialog?.dismiss()
            showViewError(it)
        }

        // On success the screen closes the loading dialog, confirms with a toast and finishes.
        mMsgTopViewModel.clearMsgTopLiveData.observeInFront {
            loadingDialog?.dismiss()
            showToast(R.string.operate_success)
            finish()
        }

    }
}
