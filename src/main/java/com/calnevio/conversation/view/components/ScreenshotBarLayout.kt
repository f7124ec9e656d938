/*
 * Shows a horizontal strip of up to six screenshots of a host-supplied view, and lets the user
 * capture new ones, delete or preview existing ones, and hand the list back. The add button
 * captures the view given to setScreenshotView inside a background task, then compresses and saves
 * it. It reports through OnScreenshotListener and appends the saved path to the screenshots list.
 * SelectImageAdapter reads that same list instance, so every change to it is followed by an
 * adapter notify and updateCompleteButton. The finish button passes the current list to
 * onScreenshotsChanged.
 */
package com.calnevio.conversation.view.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.annotation.WorkerThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.avatar.BitmapCompressHelper
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ScrollLinearLayoutManager
import com.calnevio.conversation.databinding.ScreenshotBarComponentLayoutBinding
import com.calnevio.logger.LogUtil
import com.calnevio.roundedbackgroundtext.RoundBackgroundSpanUtils
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.compressor.Compressor
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOrKeep
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.adapter.SimpleViewHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 截图显示区域
 *
 */
class ScreenshotBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr), SelectImageView.OnSelectListener {
    /**
     * Passing this as parent attaches the inflated views directly to this layout.
     */
    private var binding  = ScreenshotBarComponentLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Caps both the number of captures and the fixed number of adapter slots.
     */
    private val maxCount = 6
    //数据源
    private var screenshots = mutableListOf<String>()

    /**
     * The adapter receives the screenshots list itself, not a copy, so changes made here appear on
     * the next notify; reassigning the field would leave the adapter on the old list.
     */
    private val imageAdapter = SelectImageAdapter(context, maxCount, screenshots, this)
    private val layoutManager = ScrollLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    private var screenshotView: View? = null
    private var screenshotListener: OnScreenshotListener? = null

    init {
        setMinHeight(UiUtil.instance.dpToPx(57f))
        // initEvent runs before initView, so updateCompleteButton can still disable the finish
        // button after setOnClickListener has made it clickable.
        initEvent()
        initView()
    }

    private fun initEvent() {
        binding.finish.apply {
            this.forbidAccessibility()
            this.setOnClickListener {
                //发送截图
                val nowTime = System.currentTimeMillis()
                // A click within 800 ms of the last accepted one is ignored, unless the view
                // implements Checkable.
                if (nowTime.minus(this.getLastClickTime()) > 800 || this is Checkable) {
                    this.setLastClickTime(nowTime)
                    screenshotListener?.onScreenshotsChanged(screenshots)
                }
            }
        }
        binding.screenshot.apply {
            this.forbidAccessibility()
            this.setOnClickListener {
                //添加截图
                val nowTime = System.currentTimeMillis()
                if (nowTime.minus(this.getLastClickTime()) > 800 || this is Checkable) {
                    this.setLastClickTime(nowTime)
                    // If no target view has been set, the tap does nothing.
                    if (screenshotView == null) return@setOnClickListener
                    // With six paths already stored, a toast formatted with maxCount is shown and
                    // no capture starts.
                    if (screenshots.size == maxCount) {
                        // 超过上传值
                        UiUtil.instance.showToast(UiUtil.instance.getFormattedString(R.string.screenshot_max_tips, maxCount))
                        return@setOnClickListener
                    }
                    screenshotListener?.onUploadStart()
                    // Disabled so a second capture cannot start until this task resumes.
                    binding.screenshot.isClickable = false
                    CoroutineTaskHelper.instance.launchTask {
                        // A null result means capture or saving failed.
                        val path =
                            screenshot(screenshotView ?: error("Required value was null."))
                        //更新已经上传的列表
                        try {
                            // The button is re-enabled before any check, so the failure paths also
                            // restore it.
                            binding.screenshot.isClickable = true
                            if (path.isNullOrEmpty()) {
                                screenshotListener?.onUploadFinished(null)
                                return@launchTask
                            }
                            val file = File(path)
                            if (!FileApiUtil.instance.isValidFile(file)) {
                                screenshotListener?.onUploadFinished(null)
                                return@launchTask
                            }
                            // The listener gets the path before it is added to the list and shown.
                            screenshotListener?.onUploadFinished(path)
                            addScreenshot(path)
                        } catch (e: Exception) {
                            LogUtil.instance.logErrorThrowable(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新选择界面
     */
    private fun updateCompleteButton() {
        // With two paths stored, for example, the title is formatted with 2.
        binding.finish.text = UiUtil.instance.getFormattedString(R.string.complete_title_right, screenshots.size)
        // An empty list greys out and disables finish, so tapping it cannot send an empty list.
        if (screenshots.size == 0) {
            binding.finish.setBackgroundResource(R.drawable.shape_circle_gray)
            binding.finish.isClickable = false
        } else {
            binding.finish.isClickable = true
            binding.finish.setBackgroundResource(R.drawable.shape_circle_blue)
        }
    }

    /**
     * 添加截图
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun addScreenshot(path: String) {
        screenshots.add(path)
        // A full refresh is used because the slot count is fixed and only the slot contents
        // change.
        imageAdapter.notifyDataSetChanged()
        this.updateCompleteButton()
        // tryOrNull swallows any failure of the scroll.
        tryOrNull {
            layoutManager.smoothScrollToPositionEnd(screenshots.lastIndex)
        }
    }

    /**
     * 初始化
     */
    private fun initView() {
        binding.imageGroup.background = RoundBackgroundSpanUtils.createRoundBackground(
            UiUtil.instance.getColor(R.color.color_12_ADB2BA),
            UiUtil.instance.dpToPx(5f)
        )
        updateCompleteButton()

        binding.imageList.layoutManager = layoutManager
        binding.imageList.adapter = imageAdapter
    }

    /**
     * @param view 要生成快照的View
     * 获取View的截图并保存，返回图片路径
     */
    @WorkerThread
    private fun screenshot(view: View): String? {
        return try {
            // Captures at the view's measured size with scale 1; if no bitmap is produced, the
            // method returns null.
            var bitmap = FileApiUtil.instance.captureView(
                view, view.measuredWidth, view.measuredHeight, 1f
            ) ?: return null
            // Quality-50 compression; on failure the original bitmap is kept, and on success the
            // original is recycled and replaced.
            val compressBitmap = tryLogOrKeep(null) {
                BitmapCompressHelper.compressBitmap(bitmap, 50)
            }
            if (compressBitmap != null) {
                bitmap.recycle()
                bitmap = compressBitmap
            }
            //保存Bitmap
            val path: String?
            val pictureDirPath = FileApiUtil.instance.getPictureDirPath(context)
            val fileName = ""
            // A null or empty save path ends the method with null.
            path = FileApiUtil.instance.saveBitmapToFile(pictureDirPath, fileName, bitmap)
            if (path.isNullOrEmpty()) return null

            val file = File(path)
            // A millisecond timestamp keeps the names of captures taken in quick succession
            // distinct.
            val outputFileName =
                "screenshot_" + SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(
                    Date()
                ) + ".JPEG"
            // Plain concatenation with no separator inserted, so the cache directory path must
            // already end with one.
            val dirPath = FileApiUtil.instance.getScreenCacheDirPath(context) + outputFileName
            val compressFile = tryLogOrKeep(null) {
                Compressor.compress(
                    UiUtil.instance.getAppContext(),
                    file,
                    File(dirPath)
                )
            }
            // If the second compression yields a valid file, the intermediate file is deleted and
            // the compressed path is returned; otherwise the intermediate file's path is returned.
            if (compressFile != null && FileApiUtil.instance.isValidFile(compressFile)) {
                file.delete()
                compressFile.absolutePath
            } else file.absolutePath
        } catch (e: Exception) {
            // Any exception in capture, compression or saving is logged and turned into null.
            LogUtil.instance.logErrorThrowable(e)
            null
        }
    }

    /**
     * Removes the first entry equal to path; a path not in the list is ignored.
     */
    override fun onDeleteClick(path: String) {
        // 通过path找到对应位置index
        val index = screenshots.indexOfFirst { it == path }
        if (index == -1) return
        screenshots.removeAt(index)
        this.updateCompleteButton()
        // Rebinds every slot from index to the end; deleting index 1 rebinds positions 1 to 5,
        // which shifts the later images left and blanks the freed last slot.
        imageAdapter.notifyItemRangeChanged(index, maxCount - index)
        tryOrNull {
            LogUtil.instance.logInfo("ScreenshotBarLayout", "cancel select: $path")
        }
        this.updateCompleteButton()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setInitScreenshots(exist: MutableList<String>) {
        // An empty input keeps the current list instead of clearing it.
        if (exist.isEmpty()) return
        screenshots.clear()
        // Copies the elements into the existing list, so later changes to exist are not seen here.
        screenshots.addAll(exist)
        imageAdapter.notifyDataSetChanged()
        this.updateCompleteButton()
    }

    override fun onImageClick(view: SelectImageView, path: String) {
        val startImgPath = path
        ArouterUtils.instance.openImagePreview(
            context,
            view,
            startImgPath
        )
    }

    /**
     * Returns a copy, so callers cannot change the adapter's data.
     */
    fun getScreenshots(): ArrayList<String> {
        val list = ArrayList<String>()
        list.addAll(screenshots)
        return list
    }

    fun setScreenshotListener(listener: OnScreenshotListener?) {
        screenshotListener = listener
    }

    fun setScreenshotView(view: View) {
        screenshotView = view
    }

    /**
     * The host implements this to receive the finished list and the start and end of each capture;
     * onUploadFinished gets null on failure.
     */
    interface OnScreenshotListener {
        fun onScreenshotsChanged(screenshots: List<String>)
        fun onUploadStart()
        fun onUploadFinished(path: String?)
    }

    private class SelectImageAdapter(
        private val context: Context, private val itemLimit: Int,
        private val screenshots: List<String>, private val imageSelectListener: SelectImageView.OnSelectListener
    ) :
        RecyclerView.Adapter<SimpleViewHolder>() {
        /**
         * The adapter always reports maxCount slots, whether or not they are filled.
         */
        override fun getItemCount(): Int {
            return itemLimit
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val view = LayoutInflater.from(context).inflate(
                R.layout.screenshot_image_item_view, parent, false
            )
            return SimpleViewHolder(view)
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val imageView = holder.itemView as? SelectImageView ?: return
            imageView.setOnSelectListener(imageSelectListener)
            // Positions past the last stored path get null, which leaves that slot empty.
            if (position >= 0 && position <= screenshots.size - 1) {
                imageView.setImageSrc(screenshots[position])
            }else imageView.setImageSrc(null)
        }
    }
}
