/*
 * Renders one collected message as a card. `bind` builds the header line from the message source
 * (group, memo or friend), then picks a `show*` method by message type; each of those makes its
 * own content area visible and hides the others. Forwarded messages are resolved off the main
 * thread: `showForwardMessage` parses the embedded bytes and, when they point to a file, reads it
 * locally or downloads it first. `parseForwardMessage` then builds the preview rows, and
 * `showForwardPreview` shows them on the main thread. The `forwardData` field ties each async
 * result to the item the view is bound to at that moment.
 */
package com.calnevio.base.view.collection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.bean.serialize.CollectionMsgBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.databinding.CollectionItemViewBinding
import com.calnevio.base.message.MessageParser
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.download.DownloadUtil
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.GsonUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.CollectionMsgDetail
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.FileFormatUtils
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.im.PbCollect.MsgSrcTypes.MST_Group
import com.dorlarix.im.PbCollect.MsgSrcTypes.MST_Memo
import com.dorlarix.im.PbMsg.MsgMessageForword
import com.dorlarix.im.PbTypes.MsgTypes.MT_Audio
import com.dorlarix.im.PbTypes.MsgTypes.MT_File
import com.dorlarix.im.PbTypes.MsgTypes.MT_Forward
import com.dorlarix.im.PbTypes.MsgTypes.MT_Map
import com.dorlarix.im.PbTypes.MsgTypes.MT_Pic
import com.dorlarix.im.PbTypes.MsgTypes.MT_Text
import com.dorlarix.im.PbTypes.MsgTypes.MT_TextEx
import com.dorlarix.im.PbTypes.MsgTypes.MT_Video
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectionItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = CollectionItemViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the current item's forward payload, or null for any other type. Async callbacks
     * compare the data they started with against this field by identity (`===`). After `bind` is
     * called with another item the check fails, and the late result is dropped instead of
     * overwriting the new content.
     */
    private var forwardData: ByteString? = null

    init {
        // Applies the non-top background so the card has its default shape before the first
        // `bind`.
        setCollectionBackground(false)
    }

    fun bind(item: CollectionMsgBean) {
        val collection = CollectSerializable.copyToProto(item.collect)
        // This must be assigned before `showForwardMessage` starts its async work, because the
        // callbacks test against it. Setting it to null for other types makes any pending forward
        // result from an earlier bind ignored.
        forwardData = if (collection.type == MT_Forward) item.collect.bs else null
        setCollectionBackground(collection.isTop)
        // The JSON details carry type-specific fields: `text`, `name`/`addr`, `duration`, `thumb`
        // or `media`. Each branch below reads only the fields for its own type.
        val details = GsonUtils.fromJson(collection.details, CollectionMsgDetail::class.java)
        // The group header appears only when both the group name and the id are non-empty. For
        // example, name "A" with an empty xid gives a blank header line.
        if (collection.stype == MST_Group) { // 群聊
            val groupName = item.group?.groupName ?: ""
            val groupId = item.group?.xid ?: ""
            binding.infoAndTimeText.text = if (!groupName.isEmptyString() && !groupId.isEmptyString())
                String.format(context.getString(R.string.collect_group), groupName, groupId, DateUtil.instance.formatDate(collection.ctm)) else ""
        } else {
            if (collection.stype == MST_Memo) {
                // A memo has no sender, so only a fixed label and the formatted creation time
                // `ctm` are shown.
                binding.infoAndTimeText.text = "备忘录 ${DateUtil.instance.formatDate(collection.ctm)}"
            } else {
                // When `isHideBatId` is true, the `batId` is replaced with five asterisks. The
                // elvis applies to the else branch, so a missing user or `batId` becomes an empty
                // string.
                binding.infoAndTimeText.text = String.format(context.getString(R.string.collect_friend),
                        item.user?.nickname, if (item.isHideBatId) "*****" else item.user?.batId
                        ?: "", DateUtil.instance.formatDate(collection.ctm))
            }
        }

        // Text and extended text share one renderer. Any type not listed falls back to the
        // "Unknown Message" text.
        when (collection.type) {
            MT_Text, MT_TextEx -> showText(details.text)
            MT_Map -> showMap(details.name, details.addr)
            MT_File -> showFile(details.name, collection.size)
            MT_Audio -> showAudio(details.duration, collection.size)
            MT_Video -> showVideo(details.thumb)
            MT_Pic -> showImage(details.media)
            // Passes the same `ByteString` reference stored in `forwardData`, so identity checks
            // in the callbacks hold until the next bind.
            MT_Forward -> showForwardMessage(item.collect.bs)
            else -> {
                showUnknown()
            }
        }
    }

    /**
     * Public so callers can switch the pinned look without a full rebind.
     */
    fun setCollectionBackground(isTop: Boolean) {
        val backgroundDrawable = if (isTop) R.drawable.shape_item_collect_top else R.drawable.shape_item_collect
        setBackgroundResource(backgroundDrawable)
    }

    private fun showUnknown() {
        showText("Unknown Message")
    }

    /**
     * Every `show*` method sets the visibility of all seven content views. A view rebound from
     * another type therefore keeps no area left over from before. Emoticons are sized to the text
     * view's pixel text size.
     */
    private fun showText(text: String?) {
        binding.textContent.visibility = VISIBLE
        binding.mediaContent.visibility = GONE
        binding.videoPlay.visibility = GONE
        binding.gpMap.visibility = GONE
        binding.gpAudio.visibility = GONE
        binding.gpFile.visibility = GONE
        binding.forwardList.visibility = GONE
        binding.textContent.text = EmoticonHandler.findEmoticons(context, text.orEmpty(), binding.textContent.textSize.toInt())
    }

    private fun showMap(title: String?, info: String?) {
        binding.textContent.visibility = GONE
        binding.mediaContent.visibility = GONE
        binding.videoPlay.visibility = GONE
        binding.gpMap.visibility = VISIBLE
        binding.gpAudio.visibility = GONE
        binding.gpFile.visibility = GONE
        binding.forwardList.visibility = GONE
        binding.positionTitleText.text = title
        binding.positionInfoText.text = info
    }

    private fun showFile(fileName: String?, fileSize: Long) {
        binding.textContent.visibility = GONE
        binding.mediaContent.visibility = GONE
        binding.videoPlay.visibility = GONE
        binding.gpMap.visibility = GONE
        binding.gpAudio.visibility = GONE
        binding.gpFile.visibility = VISIBLE
        binding.forwardList.visibility = GONE
        // The icon comes from the file extension, and a null file name is treated as empty.
        binding.fileImage.setImageResource(FileFormatUtils.matchFormat(FileApiUtil.instance.getFileExtension(fileName.orEmpty())).icon)
        binding.fileNameText.text = fileName
        binding.fileSizeText.text = FileApiUtil.instance.getFormatSize(fileSize)
    }

    private fun showAudio(duration: Long, all: Long) {
        binding.textContent.visibility = GONE
        binding.mediaContent.visibility = GONE
        binding.videoPlay.visibility = GONE
        binding.gpMap.visibility = GONE
        binding.gpAudio.visibility = VISIBLE
        binding.gpFile.visibility = GONE
        binding.forwardList.visibility = GONE
        // The duration is shown as the raw number, without unit formatting.
        binding.audioTimeText.text = duration.toString()
        binding.audioSizeText.text = FileApiUtil.instance.getFormatSize(all)
    }

    private fun showVideo(url: String?) {
        binding.textContent.visibility = GONE
        binding.mediaContent.visibility = VISIBLE
        // A video uses the same media area as an image, plus the play overlay, and loads the
        // thumbnail URL from `details.thumb`.
        binding.videoPlay.visibility = VISIBLE
        binding.gpMap.visibility = GONE
        binding.gpAudio.visibility = GONE
        binding.gpFile.visibility = GONE
        binding.forwardList.visibility = GONE
        SimpleUtils.loadImage(context, url.orEmpty(), binding.mediaContent)
    }

    private fun showImage(url: String?) {
        binding.textContent.visibility = GONE
        binding.mediaContent.visibility = VISIBLE
        binding.videoPlay.visibility = GONE
        binding.gpMap.visibility = GONE
        binding.gpAudio.visibility = GONE
        binding.gpFile.visibility = GONE
        binding.forwardList.visibility = GONE
        SimpleUtils.loadImage(context, url.orEmpty(), binding.mediaContent)
    }

    /**
     * `repeat` counts restarts after a bad cached file was deleted. Calls with `repeat` 0 through
     * 3 proceed, and the call with 4 shows unknown, so there are at most four attempts in total.
     */
    private fun showForwardMessage(data: ByteString?, repeat: Int = 0) {
        if (repeat > 3) {
            showUnknown()
            return
        }

        // `message` is a `var` because, when `src` is set, it is replaced by the message parsed
        // from the referenced file.
        var message = MsgMessageForword.parseFrom(data)
        if (message == null) {
            showUnknown()
            return
        }

        // The first lambda runs on an IO thread. The second handles any exception by switching to
        // Main and showing unknown, but only if the view still holds this `data`.
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            // A non-empty `src` means the actual forward content lives in a separate file. An
            // empty `src` means the embedded message already carries its message list.
            if (!message.src.isEmptyString()) {
                val file = File(FileApiUtil.instance.getFileLocalPath(message.src))
                if (file.exists()) {
                    message = MsgMessageForword.parseFrom(file.readBytes())
                    // A file that parses to a message with neither `src` nor messages is treated
                    // as unusable. It is deleted and the process restarts from the embedded bytes;
                    // since the file no longer exists, that restart downloads it again.
                    if (message.src.isEmptyString() && message.msgsList.isEmpty()) {
                        if (file.delete()) {
                            showForwardMessage(data, repeat + 1)
                        } else {
                            CoroutineTaskHelper.instance.runMainThread {
                                if (data === forwardData) showUnknown()
                            }
                        }
                    } else {
                        CoroutineTaskHelper.instance.runMainThread {
                            // The suspend parse runs inside the main-thread block. Its result is
                            // applied only when `data` is still identical to `forwardData`.
                            parseForwardMessage(message).let { if (data === forwardData) showForwardPreview(it) }
                        }
                    }
                } else {
                    // Downloads into the same local path, so later binds of this item find the
                    // file through `exists()`.
                    DownloadUtil.instance.startSimpleDownload(
                            message.src,
                            file.path,
                            object : DownloadUtil.OnDownloadListener {
                                override fun onProgress(download: Download) {
                                }

                                override fun onComplete(download: Download) {
                                    // Applies the same validation and restart rules as the
                                    // cached-file branch.
                                    message = MsgMessageForword.parseFrom(file.readBytes())
                                    if (message.src.isEmptyString() && message.msgsList.isEmpty()) {
                                        if (file.delete()) {
                                            showForwardMessage(data, repeat + 1)
                                        } else {
                                            CoroutineTaskHelper.instance.runMainThread {
                                                if (data === forwardData) showUnknown()
                                            }
                                        }
                                    } else {
                                        CoroutineTaskHelper.instance.runMainThread {
                                            parseForwardMessage(message).let { if (data === forwardData) showForwardPreview(it) }
                                        }
                                    }
                                }

                                override fun onStart(download: Download) {
                                }

                                override fun onError(
                                        download: Download?,
                                        error: Errors,
                                        e: Throwable?
                                ) {
                                    // Any download error ends in the unknown placeholder, guarded
                                    // by the same identity check.
                                    CoroutineTaskHelper.instance.runMainThread {
                                        if (data === forwardData) showUnknown()
                                    }
                                }
                            })
                }
            } else {
                CoroutineTaskHelper.instance.runMainThread {
                    parseForwardMessage(message).let { if (data === forwardData) showForwardPreview(it) }
                }
            }
        }, {
            withContext(Dispatchers.Main) {
                if (data === forwardData) showUnknown()
            }
        })
    }

    /**
     * Builds (nickname, text) pairs from only the first two forwarded messages, so three messages
     * give two rows. It returns null when the list is empty, which `showForwardPreview` turns into
     * the unknown placeholder.
     */
    private suspend fun parseForwardMessage(message: MsgMessageForword): List<Pair<String, String>>? {
        if (message.msgsList.isEmpty()) {
            return null
        }
        val msgList = mutableListOf<Pair<String, String>>()
        message.msgsList.forEachIndexed { index, it ->
            if (index < 2) {
                // The sender is looked up by the uid parsed from the message id bytes. An uncached
                // user yields an empty nickname.
                val user =
                        UserCache.get2(IdUtils.parseMid(it.msg.mid.toByteArray()).uid) as UserTable?
                val content = MessageParser.instance.parseMsgContentToResult(it.msg, true)
                // Content of type 1 is shown as its text. Any other type is shown as its label in
                // brackets, for example "[label]".
                msgList.add(
                        Pair(
                                user?.nickname ?: "", if (content.db.type == 1
                        ) content.db.textContent
                        else "[${ConversationHelper.instance.getTypeLabel(content.db.type)}]"
                        )
                )
            }
        }
        return msgList
    }

    /**
     * Null means the forward had no messages, so the card falls back to the unknown text instead
     * of an empty list.
     */
    private fun showForwardPreview(preview: List<Pair<String, String>>?) {
        if (preview == null) {
            showUnknown()
            return
        }

        binding.textContent.visibility = GONE
        binding.mediaContent.visibility = GONE
        binding.videoPlay.visibility = GONE
        binding.gpMap.visibility = GONE
        binding.gpAudio.visibility = GONE
        binding.gpFile.visibility = GONE
        binding.forwardList.visibility = VISIBLE
        binding.forwardList.setPreviewData(preview)
    }
}
