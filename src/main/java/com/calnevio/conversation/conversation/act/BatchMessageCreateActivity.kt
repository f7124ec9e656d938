/*
 * Bulk-send screen: a bus event supplies the recipients, and each text, sticker, picture, video or
 * recording the user composes goes to the view model to send to all of them. The recipient list
 * arrives through BusProxy, is stored in selectedUsers, is passed to the view model as a
 * uid-to-name map and fills the count and name labels. Input callbacks and the album or camera
 * results each end in one viewModel send call. The view model's status drives the loading dialog
 * and closes the page, and its errors dismiss the dialog and show a message. Dismissing the dialog
 * calls cancelSending, and onDestroy unregisters from the bus and clears the view model.
 */
package com.calnevio.conversation.conversation.act

import android.content.Intent
import android.util.Size
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.utils.wordsfilter.ComposeWordsFilterFactory
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.ImageExtra
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.conversation.conversation.viewmodel.BatchMessageCreateViewModel
import com.calnevio.conversation.databinding.ActivityBulkAssistantCreateLayoutBinding
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.conversation.view.components.conversation.ExtraMenu
import com.luck.picture.lib.basic.PictureSelector
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.CameraResult
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.bean.serialize.UserModel
import com.dorlarix.basic.bean.serialize.UserModelList
import com.dorlarix.basic.emotion.Emotion
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.FileFormatUtils
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.LoadingDialog

/**
 * 群发消息界面
 */
@Route(path = "/conversation/BulkAssistantCreateActivity")
class BatchMessageCreateActivity : BaseMvvmActivity<ActivityBulkAssistantCreateLayoutBinding>(),
    ConversationInputLayout.OnInputListener, BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var viewModel: BatchMessageCreateViewModel

    /**
     * Built the first time progressDialog is read. Every dismissal runs cancelSending, whether it
     * comes from state 3, from handleError or from the user, so a finished send also calls it.
     */
    private val loadingDialogLazy by lazy {
        LoadingDialog(this).apply {
            setOnDismissListener {
                viewModel.cancelSending()
            }
        }
    }

    /**
     * Recipients from the latest bus event, replaced in full each time, and the source of both
     * labels.
     */
    private val selectedUsers = mutableListOf<UserModel>()

    override fun onEvent(event: String, data: Any?) {
        // Other events, and this event with any other payload type, are ignored.
        if (event == "BUS_BULK_DATA_LIST" && data is UserModelList) {
            val list = data.list
            // A null or empty recipient list closes the screen, since there is nobody to send to.
            if (list.isNullOrEmpty()) {
                finish()
                return
            }
            selectedUsers.clear()
            selectedUsers.addAll(list)
            // toMap keeps the last name for a repeated uid, while the count label below uses the
            // full list size.
            viewModel.addUsers(selectedUsers.map {
                it.uid to it.showName()
            }.toMap())
            binding.countHint.text = UiUtil.getFormattedString(
                R.string.create_bulk_assistant_friends_count,
                selectedUsers.size
            )
            binding.tvFriends.text = buildUserNames()
        }
    }

    override fun initData() {
        // Events can arrive from here on until onDestroy unregisters this page.
        BusProxy.register(this, "BUS_BULK_DATA_LIST")
        binding.inputLayout.setContentView(binding.contentView)
        binding.inputLayout.setDoubleRecallButtonDisplay(false)
        // The ids 1 and 2 are the values onMenuClick branches on.
        val menus = arrayListOf(
            ExtraMenu(1, R.attr.icon_album, R.string.photo_album),
            ExtraMenu(2, R.attr.icon_camera, R.string.take_picture)
        )
        binding.inputLayout.setMenus(menus)
        initTitleBar(binding.titleBar)
    }

    override fun initViews() {
        super.initViews()
        // In front only: the view model is app-wide, and a new page would take the last send's
        // success as its own and close.
        viewModel.errorLiveData.observeInFront { e: ViewError -> this.handleError(e) }
        viewModel.status.observeInFront { this.handleSendState(it) }
    }

    // 1: sending started, 2: compressing (a picked picture's 1 comes before the page is in front), 3: sending finished
    private fun handleSendState(it: Int?) {
        // Null and any other status value leave the dialog as it is.
        when (it) {
            1, 2 -> {
                progressDialog.show()
            }
            3 -> {
                // The dismissal also fires the dialog's cancelSending listener before the page
                // finishes.
                progressDialog.dismiss()
                finish()
            }
        }
    }

    private fun handleError(e: ViewError) {
        // The dialog is dismissed first so it does not stay over the error, and this also triggers
        // cancelSending.
        progressDialog.dismiss()
        when (e.code) {
            4,
            5 -> Toast.makeText(this, R.string.upload_file_fail, Toast.LENGTH_SHORT).show()
            412 -> TipsUtils.showErrorTip(this, ErrorTip.BULK_NUM)
            else -> showViewError(e)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // album picker result
        if (resultCode == RESULT_OK && requestCode == 188) {
            val localMedia = PictureSelector.obtainSelectorList(data)
            if (localMedia.isNullOrEmpty()) return
            // Only the first picked item is sent, and an empty path or MIME type drops the result
            // without a message.
            val media = localMedia.first()
            val mediaPath = MediaSelectorUtil.getMediaPath(media)
            if (mediaPath.isEmpty()) {
                return
            }
            val mimeType = FileFormatUtils.getMimeType(mediaPath)
            if (mimeType.isEmpty()) {
                return
            }
            when {
                FileFormatUtils.isImageMimeType(mimeType) -> {
                    sendImage(ImageExtra(mediaPath, Size(media.width, media.height), media.isOriginal))
                }
                FileFormatUtils.isVideoMimeType(mimeType) -> {
                    // Milliseconds become whole seconds by integer division, so 12500 becomes 12.
                    // The empty second argument is passed as it stands.
                    sendVideo(VideoExtra(mediaPath, "", Size(media.width, media.height), media.duration.toInt() / 1000, media.isOriginal))
                }
                else -> {
                    showResourceToast(R.string.not_support_format_or_url_empty)
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 117) {
            // camera result
            val cameraResult = data?.getParcelableExtra<CameraResult>("CameraResult")
            // A missing result or file URL does nothing, and types other than 1 and 2 are ignored.
            // Camera pictures go as not original and camera videos as original.
            cameraResult?.apply {
                val fileUrl = getFileUrl() ?: return
                if (1 == cameraResult.getType()) {
                    sendImage(ImageExtra(fileUrl, Size(getWidth(), getHeight()), false))
                } else if (2 == cameraResult.getType()) {
                    sendVideo(VideoExtra(fileUrl, "", Size(getWidth(), getHeight()), getDuration(), true))
                }
            }
        }
    }

    private fun sendImage(extra: ImageExtra) {
        viewModel.sendImage(extra)
    }

    private fun sendVideo(extra: VideoExtra) {
        viewModel.sendVideo(extra)
    }

    override fun onDestroy() {
        BusProxy.unregister(this)
        // Unregistering stops the bus from calling into a destroyed page, and clear resets the
        // view model's state.
        viewModel.clear()
        super.onDestroy()
    }

    override fun createBinding(): ActivityBulkAssistantCreateLayoutBinding {
        return ActivityBulkAssistantCreateLayoutBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        binding.inputLayout.setOnInputListener(this)
    }

    override fun onPicEmotionClick(emotion: PicEmotion) {
        // Only picture emotions of type 1 can be sent. Any other type shows a toast instead.
        if (emotion.type != 1) {
            showResourceToast(R.string.this_message_not_send)
            return
        }
        viewModel.sendSticker(ConversationHelper.buildPicSticker(emotion))
    }

    override fun onEmotionLongClick(emotion: Emotion) {
        viewModel.sendSticker(ConversationHelper.buildEmojiSticker(emotion))
    }

    override fun onSend(text: String, list: ArrayList<Appoint>?) {
        // The check runs on the text with punctuation removed, but the original text is what gets
        // sent. A match blocks sending.
        val filter = ComposeWordsFilterFactory.getInstance(3).isSensitive(UiUtil.removePunctuation(text))
        if (filter) {
            Toast.makeText(this, R.string.bad_word_can_not_used, Toast.LENGTH_SHORT).show()
        } else {
            viewModel.sendText(TextExtra(text, list))
        }
    }

    override fun onMenuClick(menuId: Int) {
        if (1 == menuId) {
            MediaSelectorUtil.openMediaGallery(activity = this, requestCode = 188)
        } else if (2 == menuId) {
            // 117 is the request code onActivityResult checks for the camera result.
            ARouter.getInstance().build("/conversation/CameraActivity")
                .navigation(this@BatchMessageCreateActivity, 117)
        }
    }

    override fun onRecordFinished(path: String, durationMS: Long) {
        // The duration is cut to whole seconds, so 2999 ms is sent as 2.
        viewModel.sendFile(path, (durationMS / 1000).toInt())
    }

    /**
     * Reading through this getter is what first creates the lazy dialog.
     */
    private val progressDialog: LoadingDialog
        get() = loadingDialogLazy

    /**
     * Names are joined by a comma and two spaces, so A and B give "A,  B". An empty list gives an
     * empty string.
     */
    private fun buildUserNames(): CharSequence {
        val result = StringBuilder()
        val lastIndex = selectedUsers.lastIndex
        selectedUsers.forEachIndexed { index, userModel ->
            result.append(userModel.showName())
            if (index != lastIndex) {
                result.append(",  ")
            }
        }
        return result
    }

    // Input events this screen takes no action on.
    override fun onInputStateChanged() {}
    override fun onRecordAudioOpen() {}
    override fun onMenuInflated() {}
    override fun onInputExtended() {}

    companion object
}
