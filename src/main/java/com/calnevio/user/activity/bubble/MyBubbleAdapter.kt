/*
 * Binds each MyBubble row: card and text colors, an optional "valid until" date, a style tag, the
 * name, and a nine-patch background for the text view. The background comes from a local file when
 * one exists, otherwise from a download through BubbleFileFetcher. The text view is tagged with
 * the bubble id so that late downloads and decodes are applied only if the view still shows that
 * bubble. Clicks on the state button or the row are limited to one per 800 ms and passed to
 * bubbleSelectListener. Selection refreshes use the PAYLOAD_SELECT_STATE partial rebind, which
 * only re-sets the state button.
 */
package com.calnevio.user.activity.bubble

import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.bubble.BubbleFileFetcher
import com.calnevio.base.utils.bubble.BubbleFileTask
import com.calnevio.base.work.view.StateButton
import com.calnevio.user.R
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import java.io.File
import java.util.concurrent.Callable

class MyBubbleAdapter : BaseQuickAdapter<MyBubble, BaseViewHolder>(R.layout.item_bubble_myself) {
    /**
     * Called with the bubble and true from the state button, or with the bubble and false from a
     * row click.
     */
    var bubbleSelectListener: ((BubbleTable, Boolean) -> Unit)? = null
    private fun setBubbleImage(
        bubbleTable: BubbleTable,
        tvBubbleText: AppCompatTextView
    ) {
        // The tag is set before any load starts, so later checks compare against the bubble this
        // bind is for.
        tvBubbleText.setTag(R.id.bubbleText, bubbleTable.id)
        val bubbleLocalImgPath = bubbleTable.localSendNinePatchPath
        // An empty path means nothing was stored yet. A stored path whose file is gone also falls
        // back to downloading.
        if (bubbleLocalImgPath.isEmpty()) {
            netWorkBubbleImage(bubbleTable, tvBubbleText)
        } else {
            val img = File(bubbleLocalImgPath)
            if (img.isFile && img.exists()) {
                setBackground(img.absolutePath, tvBubbleText)
            } else {
                //下载文件至本地
                netWorkBubbleImage(bubbleTable, tvBubbleText)
            }
        }
    }

    private fun netWorkBubbleImage(
        bubbleTable: BubbleTable,
        tvBubbleText: AppCompatTextView
    ) {
        // Each call registers a new listener on the shared fetcher. It reacts only to send-task
        // events whose key is this bubble's id; events for other keys leave it registered.
        BubbleFileFetcher.addListener(object : BubbleFileFetcher.BubbleDownloadEndListener {
            override fun onDownloadEnd(
                success: Boolean,
                task: BubbleFileTask,
                fileLocalPath: File?
            ) {
                // Once this bubble's send download has ended, this bind's listener is removed.
                if (task.isSend && task.key == bubbleTable.id) {
                    BubbleFileFetcher.removeListener(this)
                }
                if (success &&
                    fileLocalPath != null
                    && task.isSend &&
                    task.key == bubbleTable.id
                ) {
                    // The downloaded path is written into the entity and saved in a coroutine, so
                    // the next bind takes the local-file branch.
                    bubbleTable.localSendNinePatchPath = fileLocalPath.absolutePath
                    CoroutineTaskHelper.launchTask {
                        Dao.getBubbleDao()?.update(bubbleTable)
                    }
                    // If the row was rebound to another bubble while downloading, the file is
                    // stored but not shown here.
                    if (tvBubbleText.getTag(R.id.bubbleText) == bubbleTable.id) {
                        setBackground(fileLocalPath.absolutePath, tvBubbleText)
                    }
                }
            }
        })
        // The trailing true marks a send task, which matches the task.isSend check in the
        // listener.
        val bubbleFileTask = BubbleFileTask(
            bubbleTable.remoteSendNinePatchPath,
            BubbleFileFetcher.buildBubbleFileName(bubbleTable.id, true),
            bubbleTable.id, true
        )
        BubbleFileFetcher.startTask(bubbleFileTask)
    }

    @Suppress("DuplicatedCode")
    override fun convert(
        holder: BaseViewHolder,
        item: MyBubble
    ) {
        val bubbleCardLayout = holder.getView<CardView>(R.id.bubbleCard)
        val tvBubbleText = holder.getView<AppCompatTextView>(R.id.bubbleText)
        val tvBubbleTag = holder.getView<AppCompatTextView>(R.id.tvBubbleTag)
        with(UiUtil) {
            // The colors are parsed from the bubble's string fields by the base UiUtil, named in
            // full because the with block's receiver is the other UiUtil.
            bubbleCardLayout.setCardBackgroundColor(com.calnevio.base.utils.UiUtil.parseColorInt(item.bubble.backColor))
            tvBubbleText.setTextColor(com.calnevio.base.utils.UiUtil.parseColorInt(item.bubble.fontColor))
            // An etm of 0 means no expiry, so the date label is hidden.
            if (item.etm != 0L) {
                // etm is formatted with the pattern yyyy-MM-dd and inserted into the valid_until
                // string.
                holder.setGone(R.id.bubbleTime, false)
                    .setText(
                        R.id.bubbleTime, UiUtil.getFormattedString(
                            R.string.valid_until, TimeUtils.millis2String(
                                item.etm,
                                "yyyy-MM-dd"
                            )
                        )
                    )
            } else {
                holder.setGone(R.id.bubbleTime, true)
            }
        }
        //气泡样式标签
        SimpleUtils.getBubbleStyle(item.bubble).apply {
            // The Triple holds a background resource, a text color and the label text, in that
            // order.
            tvBubbleTag.setBackgroundResource(this.first)
            tvBubbleTag.setTextColor(this.second)
            tvBubbleTag.text = this.third
        }
        holder.setText(R.id.bubbleName, item.bubble.name)
        //显示气泡图片（网络、本地）
        setBubbleImage(item.bubble, tvBubbleText)

        val stateButton = holder.getView<StateButton>(R.id.stateButton)
        // The button is given the bubble id and derives its shown state from it.
        stateButton.setState(item.bubble.id)
        stateButton.forbidAccessibility()
        stateButton.setOnClickListener {
            val now = System.currentTimeMillis()
            // A click counts only if more than 800 ms have passed since the last accepted one. For
            // example, clicks at 1000 ms and 1500 ms fire once, but a click at 1900 ms fires
            // again. A Checkable view skips the wait.
            if (now - stateButton.getLastClickTime() > 800 || stateButton is Checkable) {
                stateButton.setLastClickTime(now)
                //先更新本地
                stateButton.updateState(2)
                bubbleSelectListener?.invoke(
                    item.bubble, true
                )
            }
        }
        val itemView = holder.itemView
        itemView.forbidAccessibility()
        itemView.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - itemView.getLastClickTime() > 800 || itemView is Checkable) {
                itemView.setLastClickTime(now)
                bubbleSelectListener?.invoke(item.bubble, false)
            }
        }
    }

    private fun setBackground(
        bubbleImgPath: String,
        tvBubbleText: AppCompatTextView
    ) {
        // The tag is read at call time and compared after decoding, so a recycled view keeps its
        // newer background.
        val bubbleTag = tvBubbleText.getTag(R.id.bubbleText)
        SimpleAsyncTask.run(
            {
                // The drawable is decoded on the unbounded executor, and get() waits for it. The
                // result is then set as the text background by the second lambda, if the view
                // still shows the same bubble.
                AsyncTaskExecutors.unboundedExecutor
                    .submit(
                        Callable {
                            // Runs on the unbounded executor, off the thread that started the
                            // task.
                            UiUtil.createDrawableFromPath(context.resources, bubbleImgPath)
                        }
                    ).get()
            },
            {
                if (tvBubbleText.getTag(R.id.bubbleText) == bubbleTag) {
                    tvBubbleText.background = it
                }
            }
        )
    }

    @Suppress("DuplicatedCode")
    override fun convert(
        holder: BaseViewHolder, item: MyBubble, payloads: List<Any>
    ) {
        // Exceptions while handling payloads are logged instead of thrown.
        tryLogOnly {
            payloads.forEach {
                // Only the Int payload PAYLOAD_SELECT_STATE is acted on. Other payloads leave the
                // row unchanged.
                if (it is Int) {
                    if (it == PAYLOAD_SELECT_STATE) {
                        val stateButton = holder.getView<StateButton>(R.id.stateButton)
                        stateButton.setState(item.bubble.id)
                    }
                }
            }
        }
    }

    /**
     * True if any item's id passes SpUserHelper.isBubbleIdValid; an empty list gives false.
     */
    fun hasSelectedBubble(): Boolean {
        val list = data
            .firstOrNull {
                SpUserHelper.isBubbleIdValid(it.bubble.id)
            }
        return list != null
    }

    /**
     * Only the first item with a valid id is refreshed, through a partial rebind of its state
     * button.
     */
    fun reset() {
        tryLogOnly {
            val findBubble = data
                .firstOrNull {
                    SpUserHelper.isBubbleIdValid(it.bubble.id)
                }
            if (findBubble != null) {
                val findIndex = data.indexOf(findBubble)
                // The index comes from indexOf on the same list, so -1 is the only case this range
                // check can catch.
                if (findIndex >= 0 && findIndex < data.size) {
                    notifyItemChanged(findIndex, PAYLOAD_SELECT_STATE)
                }
            }
        }
    }

    /**
     * Every item gets a partial rebind, so each state button recomputes its state from its bubble
     * id.
     */
    fun setStateById() {
        tryLogOnly {
            data.forEachIndexed { index, _ ->
                if (index >= 0 && index < data.size) {
                    notifyItemChanged(index, PAYLOAD_SELECT_STATE)
                } else return@tryLogOnly
            }
        }
    }

    companion object {
        /**
         * An Int payload that tells the payload overload of convert to refresh only the state
         * button.
         */
        private const val PAYLOAD_SELECT_STATE = 101
    }
}
