/*
 * Shop list item for one chat bubble, showing its nine-patch preview, colors, name, grade tag and
 * a use button. bind stores the item in the lateinit bubble field first, because every other
 * method reads it. The preview comes from the local file when one exists, otherwise from a
 * download on the shared BubbleFileFetcher, whose completion comes back through onDownloadEnd. A
 * finished download records the local path, saves the entity via Dao on an IO coroutine and
 * decodes the image, dropping the result if the view has been rebound meanwhile. Clicks are
 * reported through the optional onEvent callback.
 */
package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.databinding.ItemViewBubbleShopBinding
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.bubble.BubbleFileFetcher
import com.calnevio.base.utils.bubble.BubbleFileTask
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import java.io.File
import java.util.concurrent.Callable

/**
 * Bubble Wares
 */
class BubbleWaresView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BubbleFileFetcher.BubbleDownloadEndListener {

    /**
     * Inflated with attachToParent true, so the item layout becomes this ConstraintLayout's child
     * at construction.
     */
    private val binding = ItemViewBubbleShopBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only in bind; reading it earlier throws, which cannot happen from onDownloadEnd because
     * this view registers as a listener only in downloadNinePatch, after bind has assigned it.
     */
    private lateinit var bubble: BubbleTable

    var onEvent: OnEvent? = null

    interface OnEvent {

        fun onItemClick(bubble: BubbleTable)

        fun onItemUse(bubble: BubbleTable)
    }

    /**
     * 绑定
     */
    @Suppress("kotlin:S6508")
    fun bind(item: BubbleTable, isUsed: Boolean) {
        bubble = item
        // Must follow the assignment above, since it reads the file paths from bubble.
        applyNinePatchBackground()
        binding.bubbleCard.setCardBackgroundColor(UiUtil.instance.parseColorInt(bubble.backColor))
        binding.bubbleText.setTextColor(UiUtil.instance.parseColorInt(bubble.fontColor))
        binding.bubbleName.text = bubble.name
        // isUsed selects the grey used label or the black use-now label; the click listener below
        // captures the same flag.
        if (isUsed) {
            binding.bubbleGet.text = UiUtil.instance.getString2(R.string.bubble_used)
            binding.bubbleGet.setTextColor(UiUtil.instance.getColor(R.color.color_9F9F9F))
        } else {
            binding.bubbleGet.text = UiUtil.instance.getString2(R.string.bubble_now)
            binding.bubbleGet.setTextColor(UiUtil.instance.getColor(R.color.color_000000))
        }
        val countGet = binding.bubbleGet
        countGet.forbidAccessibility()
        countGet.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Debounce: a tap counts only if more than 800 ms have passed since the last accepted
            // one, stored per view through the extension; for example, taps at 1000 and 1500 ms
            // give one event.
            if (currentTimeMillis - countGet.getLastClickTime() > 800
                || countGet is Checkable) {
                countGet.setLastClickTime(currentTimeMillis)
                // A tap on an already-used bubble is accepted by the debounce but sends no event.
                if (!isUsed) {
                    onEvent?.onItemUse(bubble)
                }
            }
        }
        forbidAccessibility()
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime() > 800
                || (this as View) is Checkable) {
                setLastClickTime(currentTimeMillis)
                onEvent?.onItemClick(bubble)
            }
        }
        val (backgroundResId, textColorInt, text) = SimpleUtils.instance.getBubbleStyle(bubble)
        binding.bubbleGrade.setBackgroundResource(backgroundResId)
        binding.bubbleGrade.setTextColor(textColorInt)
        // Unlike applyBubbleStyle, the grade text here gets a trailing space.
        binding.bubbleGrade.text = "$text "
    }

    /**
     * Apply Nine-Patch Background
     */
    private fun applyNinePatchBackground() {
        val filePath = bubble.localSendNinePatchPath
        // An empty path means no local copy is recorded; a recorded path whose file is missing or
        // is not a regular file is downloaded again as well.
        if (filePath.isEmpty()) {
            downloadNinePatch()
        } else {
            val imageFile = File(filePath)
            if (imageFile.exists() && imageFile.isFile) {
                setBackground(imageFile.absolutePath)
            } else {
                downloadNinePatch()
            }
        }
    }

    /**
     * Download Nine-Patch File
     */
    private fun downloadNinePatch() {
        // Clears the previous preview so a recycled view does not show another bubble's image
        // while the download runs.
        binding.bubbleText.background = null
        val fetcher = BubbleFileFetcher.instance
        fetcher.addListener(this)
        val remoteFilePath = bubble.remoteSendNinePatchPath
        // true asks for the send variant, which matches the isSend check in onDownloadEnd.
        val fileName = fetcher.buildBubbleFileName(bubble.id, true)
        fetcher.startTask(BubbleFileTask(remoteFilePath, fileName, bubble.id, true))
    }

    override fun onDownloadEnd(success: Boolean, task: BubbleFileTask, file: File?) {
        // The fetcher is shared, so this receives every finished task; only a successful send-file
        // download whose key equals the currently bound bubble is applied, and a failure leaves
        // the cleared background.
        if (success && file != null && task.isSend) {
            val key = task.key
            if (key == bubble.id) {
                bubble.localSendNinePatchPath = file.absolutePath
                // The database write runs off the main thread and is not awaited before the
                // background is set.
                CoroutineTaskHelper.instance.runIoThread {
                    Dao.getBubbleDao()?.updateSuspend(bubble)
                }
                setBackground(file.absolutePath)
            }
        }
    }

    /**
     * Set Background
     */
    private fun setBackground(path: String) = bubble.id.let { bubbleId -> SimpleAsyncTask.instance.run({
        // Decoding runs on the unbounded executor, and get() blocks the calling task until it
        // finishes.
        AsyncTaskExecutors.instance.getUnboundedExecutor().submit(
            Callable {
                UiUtil.instance.decodeDrawable(resources, path)
            }
        ).get()
    }, {
        // bubbleId was captured when the decode started; if bind has since switched this view to
        // another bubble, the stale drawable is discarded.
        if (bubbleId == bubble.id) {
            binding.bubbleText.background = it
        }
    }) }

    companion object {

        /**
         * 设置气泡口样式
         */
        fun applyBubbleStyle(
            tagView: TextView,
            bubble: BubbleTable,
        ) {

            // Uses the same getBubbleStyle call as bind, so any TextView shows the grade with the
            // same background, color and text as the shop item.
            val (backgroundResId, textColorInt, text) = SimpleUtils.instance.getBubbleStyle(bubble)

            tagView.setBackgroundResource(backgroundResId)
            tagView.setTextColor(textColorInt)
            tagView.text = text
        }
    }
}
