/*
 * Shows one saved message in detail inside a ConstraintLayout, switching the layout by message
 * type. showCollect parses the stored JSON details and hands off to one show method per type. Each
 * show method sets the visibility of every content view, so only one block is visible, and then
 * fills that block. Text that looks like a URL gets link styling and opens a web page when tapped.
 * Every text message opens a copy popup on long press; the popup is built once and reused, and it
 * reads the current text from copyMsg.
 */
package com.calnevio.base.view.collection

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnevio.base.R
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.databinding.ViewCollectionDetailBinding
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.SimpleUtils
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.serialize.CollectionMsgDetail
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.calnevio.base.utils.FileApiUtil
import com.dorlarix.basic.utils.FileFormatUtils
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.pop.Action
import com.dorlarix.basic.view.pop.GridActionPopup
import com.dorlarix.basic.view.pop.NormalPopup
import com.dorlarix.basic.view.pop.Popups
import com.dorlarix.im.PbTypes

class CollectionDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true for attachToParent adds the inflated layout directly as children of this view.
     */
    private val binding = ViewCollectionDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read before showTextMessage ever changes the color, so plain text can get back its original
     * color list after a URL styled it blue.
     */
    private val defaultTextColor = binding.textContent.textColors

    /**
     * Gives callers the audio icon so they can attach their own handling; this class sets no
     * listener on it.
     */
    val audio: AppCompatImageView
        get() = binding.audio

    /**
     * Call again to show a different message in the same view; every show method resets all
     * visibilities, so earlier state does not leak into the new one.
     */
    fun showCollect(collect: CollectSerializable) {
        // Every type is parsed into the same CollectionMsgDetail, and each branch reads only the
        // fields its type uses.
        val detail = GsonUtils.fromJson(collect.details, CollectionMsgDetail::class.java)
        // MT_Text and MT_TextEx share the text path. Any other type goes to showEmpty, which
        // changes nothing, so the view keeps whatever it showed before.
        when (collect.type) {
            PbTypes.MsgTypes.MT_Text,
            PbTypes.MsgTypes.MT_TextEx,
            -> showTextMessage(detail.text)

            PbTypes.MsgTypes.MT_Map -> showMapMessage(detail.name, detail.addr)
            // File and audio sizes come from collect.size, not from the parsed details.
            PbTypes.MsgTypes.MT_File -> showFileMessage(detail.name, collect.size)
            PbTypes.MsgTypes.MT_Audio -> showAudioMessage(detail.duration, collect.size)
            PbTypes.MsgTypes.MT_Video -> showVideoMessage(detail.thumb)
            PbTypes.MsgTypes.MT_Pic -> showImageMessage(detail.media)
            else -> showEmpty()
        }
    }

    /**
     * Created lazily on the first long press and kept for later ones.
     */
    private var actionPopup: GridActionPopup? = null
    /**
     * Updated on every showCopyPopup call because the click lambda, registered only when the popup
     * is first built, reads this field rather than the msg it was first given.
     */
    private var copyMsg: String = ""
    private fun showCopyPopup(v: View, msg: String) {
        copyMsg = msg
        if (actionPopup == null) {
            actionPopup = Popups
                .createGridActionPopup(context, UiUtil.instance.dp2px(60f), UiUtil.instance.dp2px(70f))
                .arrow(true)
                .bgColor(UiUtil.instance.getColor(R.color.color_282A2A))
                .borderColor(UiUtil.instance.getColor(R.color.color_282A2A))
                .bgColorAttr(R.attr.support_resource_bg)
                .borderWidth(1)
                .shadowElevation(UiUtil.instance.dp2px(10f), 0.5f)
                .radius(UiUtil.instance.dp2px(10f))
                .columnCount(5)
            // The popup holds a single copy action in its five-column grid.
            actionPopup?.addAction(
                createCopyAction(R.attr.quick_action_arrow_text_color)
                    .onClick { pop, action, position -> copyText(copyMsg, pop, action, position) }
            )
        }
        actionPopup?.show(v)
    }

    /**
     * Dismisses the popup first, then copies and confirms with a toast; action and position are
     * not used.
     */
    private fun copyText(msg: String, pop: NormalPopup<*>, action: Action, position: Int) {
        pop.dismiss()
        UiUtil.instance.copyToClipboard(context, msg)
        UiUtil.instance.showToast(R.string.ok_copy_it)
    }

    private fun createCopyAction(@AttrRes textColorId: Int): Action {
        return Action()
            .textColorAttr(textColorId)
            .icon(R.mipmap.icon_bub_copy)
            .iconSize(resources.getDimension(R.dimen.dp_18).toInt())
            .text(UiUtil.instance.getString2(R.string.copy))
            .textSizeSp(11)
    }

    /**
     * Leaves every view's visibility and content as it was.
     */
    private fun showEmpty() {
    }

    /**
     * Shows the media image with a play overlay and loads the thumbnail, not the video itself.
     */
    private fun showVideoMessage(thumb: String) {
        binding.textContent.isVisible = false
        binding.ivMedia.isVisible = true
        binding.ivVideoPlay.isVisible = true
        binding.back.isVisible = false
        binding.gpPosition.isVisible = false
        binding.gpAudio.isVisible = false
        binding.gpFile.isVisible = false
        SimpleUtils.loadImage(context, thumb, binding.ivMedia)
    }

    private fun showImageMessage(media: String) {
        binding.textContent.isVisible = false
        binding.ivMedia.isVisible = true
        binding.ivVideoPlay.isVisible = false
        binding.back.isVisible = false
        binding.gpPosition.isVisible = false
        binding.gpAudio.isVisible = false
        binding.gpFile.isVisible = false
        SimpleUtils.loadImage(context, media, binding.ivMedia)
    }

    private fun showFileMessage(name: String, size: Long) {
        binding.textContent.isVisible = false
        binding.ivMedia.isVisible = false
        binding.ivVideoPlay.isVisible = false
        binding.back.isVisible = true
        binding.gpPosition.isVisible = false
        binding.gpAudio.isVisible = false
        binding.gpFile.isVisible = true
        // The icon comes from the extension taken from the file name, so the name decides the
        // icon, not the content.
        binding.file.setImageResource(FileFormatUtils.matchFormat(FileApiUtil.getFileExtension(name)).icon)
        binding.tvFileName.text = name
        binding.tvFileSize.text = FileApiUtil.formatFileSize(size)
    }

    private fun showMapMessage(name: String, addr: String) {
        binding.textContent.isVisible = false
        binding.ivMedia.isVisible = false
        binding.ivVideoPlay.isVisible = false
        binding.back.isVisible = true
        binding.gpPosition.isVisible = true
        binding.gpAudio.isVisible = false
        binding.gpFile.isVisible = false
        binding.tvPositionTitle.text = name
        binding.tvPositionInfo.text = addr
    }

    private fun showAudioMessage(duration: Long, size: Long) {
        binding.textContent.isVisible = false
        binding.ivMedia.isVisible = false
        binding.ivVideoPlay.isVisible = false
        binding.back.isVisible = true
        binding.gpPosition.isVisible = false
        binding.gpAudio.isVisible = true
        binding.gpFile.isVisible = false
        // The duration is shown as its raw number, with no time formatting.
        binding.tvAudioTime.text = duration.toString()
        binding.tvAudioSize.text = FileApiUtil.formatFileSize(size)
    }

    private fun showTextMessage(text: String) {
        binding.textContent.isVisible = true
        binding.ivMedia.isVisible = false
        binding.ivVideoPlay.isVisible = false
        binding.back.isVisible = false
        binding.gpPosition.isVisible = false
        binding.gpAudio.isVisible = false
        binding.gpFile.isVisible = false
        // URL text is drawn blue and underlined, and tapping it opens the page.
        if (HtmlUtil.isUrl(text)) {
            binding.textContent.setTextColor(resources.getColor(R.color.color_007EFA_90))
            binding.textContent.paintFlags = binding.textContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.textContent.forbidAccessibility()
            binding.textContent.singleClick {
                ArouterUtils.openWebPage(if (text.startsWith("http://") || text.startsWith("https://")) text else "https://$text")
            }
        } else {
            // Undoes any link styling and click handling left from an earlier URL message shown in
            // this reused view.
            binding.textContent.setTextColor(defaultTextColor)
            // Clears only the underline bit and keeps all other paint flags.
            binding.textContent.paintFlags = binding.textContent.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            binding.textContent.setOnClickListener(null)
            binding.textContent.isClickable = false
        }

        // Set for both URL and plain text; returning true consumes the long press, so no tap fires
        // after it.
        binding.textContent.setOnLongClickListener { view -> onTextLongClick(text, view) }
        binding.textContent.text = (text)
    }

    private fun onTextLongClick(text: String, view: View): Boolean {
        showCopyPopup(view, text)
        return true
    }
}
