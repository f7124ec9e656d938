/*
 * Bottom sheet that shows a chosen subset of media actions and reports the one picked, together
 * with the media it was opened for. Callers open it through showOptions, which shows the sheet,
 * stores the listener and bundle, and makes visible only the rows whose codes appear in the
 * options array. A row click maps its view id to an option code and passes it to the listener
 * through the soft reference. The sheet then dismisses, which drops both listener references.
 */
package com.calnevio.conversation.conversation.dialog

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.calnevio.base.bean.MediaBundle
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.DialogMediaPreviewMoreOptionsBinding
import com.dorlarix.basic.exception.AccessNotAllowedException
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseBottomDialog
import java.lang.ref.SoftReference

class MediaOptionDialog(context: Context) : BaseBottomDialog<DialogMediaPreviewMoreOptionsBinding>(
    context
), View.OnClickListener {

    /**
     * Option codes are used both in the options array passed to showOptions and as the value
     * handed back to the listener.
     */
    object MediaOption {
        const val FORWARD_MEDIA = 0x01
        const val DOWNLOAD_MEDIA = 0x02
        const val EDIT_IMAGE = 0x03

        const val MUTE = 0x04
        const val CONVERSATION = 0x05


        // 制作分享二维码
        const val QR_CODE = 0x06
        const val COLLECTION = 0x07
    }

    fun interface MediaOptionListener {
        fun onOptionSelected(option: Int, mediaBundle: MediaBundle)
    }

    /**
     * The listener is also held strongly while the dialog is open, so the soft reference is not
     * cleared before a click reaches it.
     */
    private var optionListenerRef: SoftReference<MediaOptionListener>? = null
    private var optionListener: MediaOptionListener? = null
    /**
     * Set by showOptions and read by dispatchOption, so showOptions must run before any row click
     * is handled.
     */
    private lateinit var mediaBundle: MediaBundle
    override fun createBinding(): DialogMediaPreviewMoreOptionsBinding =
        DialogMediaPreviewMoreOptionsBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.optionForward.setOnSingleClick(this)
        binding.optionSave.setOnSingleClick(this)
        binding.optionEdit.setOnSingleClick(this)
        binding.optionQr.setOnSingleClick(this)
        binding.optionMute.setOnSingleClick(this)
        binding.optionConversation.setOnSingleClick(this)
        // The cancel button shares this click handler, but its id matches no branch in onClick, so
        // it only dismisses.
        binding.optionBtnCancel.setOnSingleClick(this)
        binding.optionCollection.setOnSingleClick(this)
    }

    /**
     * The references are cleared after the parent dismiss, so a dismissed sheet no longer reaches
     * the caller's listener and does not keep it alive.
     */
    override fun dismiss() {
        super.dismiss()
        this.optionListenerRef = null
        this.optionListener = null
    }

    /**
     * Plain show throws, so the sheet cannot open without options, a bundle and a listener;
     * showOptions calls super.show to get past this.
     */
    override fun show() {
        throw AccessNotAllowedException()
    }

    fun showOptions(options: IntArray, mediaBundle: MediaBundle, optionListener: MediaOptionListener) {
        super.show()
        // Drops the listener of an earlier showOptions call before the new one replaces it.
        optionListenerRef?.clear()
        optionListenerRef = SoftReference(optionListener)
        this.optionListener = optionListener
        this.mediaBundle = mediaBundle
        // Each row's visibility depends only on whether its code is in the array, so duplicate
        // codes change nothing and unknown codes are ignored. An empty array hides every option
        // row and leaves the cancel button as it was.
        binding.optionForward.isVisible = options.contains(MediaOption.FORWARD_MEDIA)
        binding.optionSave.isVisible = options.contains(MediaOption.DOWNLOAD_MEDIA)
        binding.optionEdit.isVisible = options.contains(MediaOption.EDIT_IMAGE)
        binding.optionQr.isVisible = options.contains(MediaOption.QR_CODE)
        binding.optionConversation.isVisible = options.contains(MediaOption.CONVERSATION)
        binding.optionMute.isVisible = options.contains(MediaOption.MUTE)
        binding.optionCollection.isVisible = options.contains(MediaOption.COLLECTION)
        // The mute row's label is set from a string resource each time that row is shown.
        if(binding.optionMute.isVisible) binding.optionMute.setContent(UiUtil.getString(R.string.cancel_mute_play))

    }

    /**
     * The listener is called only while the soft reference still resolves; after dismiss the
     * reference is null and the click is dropped.
     */
    private fun dispatchOption(option: Int) {
        optionListenerRef?.get()?.onOptionSelected(option, mediaBundle)
    }

    override fun onClick(v: View?) {
        // A null view returns at once without dismissing; every other view, matched or not,
        // reaches the dismiss below.
        when (v?.id ?: return) {
            R.id.optionForward -> {
                dispatchOption(MediaOption.FORWARD_MEDIA)
            }

            R.id.optionSave -> {
                dispatchOption(MediaOption.DOWNLOAD_MEDIA)
            }

            R.id.optionEdit -> {
                dispatchOption(MediaOption.EDIT_IMAGE)
            }
            R.id.optionQr -> {
                dispatchOption(MediaOption.QR_CODE)
            }
            R.id.optionConversation -> {
                dispatchOption(MediaOption.CONVERSATION)
            }
            R.id.optionMute -> {
                dispatchOption(MediaOption.MUTE)
            }
            R.id.optionCollection -> {
                dispatchOption(MediaOption.COLLECTION)
            }
        }
        dismiss()
    }

}
