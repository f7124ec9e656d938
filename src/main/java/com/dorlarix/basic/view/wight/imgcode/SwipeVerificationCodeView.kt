/*
 * A slide-to-verify puzzle view: it decodes a background image and a puzzle piece from raw bytes
 * or Base64, scales the piece to the background's on-screen width, and places it at a vertical
 * offset. Moving the SeekBar slides the piece horizontally. When the drag ends, the progress, the
 * drag time and the piece's offset in source-image pixels go to the registered callback. The
 * status field blocks a second load while one runs and records the current phase, and loading and
 * failure notices reach only a callback set through setStatusCallback.
 */
package com.dorlarix.basic.view.wight.imgcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.widget.SeekBar

import androidx.annotation.WorkerThread
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.ViewSwipeVerificationBinding
import com.dorlarix.basic.view.RoundImageView

import java.util.concurrent.Callable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * The view is its own SeekBar listener, so slider progress directly drives the piece's left
 * margin.
 */
class SwipeVerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    // ===== 视图绑定 =====
    private val binding: ViewSwipeVerificationBinding =
        ViewSwipeVerificationBinding.inflate(LayoutInflater.from(context), this, true)
    private val backgroundView: RoundImageView =
        findViewById(R.id.ivBkg)
    /**
     * Refers to the same view as binding.ivPuzzle: the load paths size it through the binding,
     * while the drag path moves it through this field.
     */
    private val puzzleView: AppCompatImageView =
        findViewById(R.id.ivPuzzle)
    private val seekBar: SeekBar =
        findViewById(R.id.seek)

    // ===== 状态相关 =====
    private var touchStartTime: Long = 0
    private var touchEndTime: Long = 0
    private var status: Status = Status.INIT
    private var statusCallback: SwipeStatusCallback? = null
    /**
     * View width divided by source background width; the final on-screen offset is divided by it
     * to give source pixels. A 600 px background shown 300 px wide gives 0.5, so a 120 px margin
     * reports 240.
     */
    private var scale: Float = 1f

    // ===== 初始化 =====
    init {
        seekBar.setOnSeekBarChangeListener(this)
        statusCallback?.onStop()
    }

    // ===== 私有方法 =====
    private fun setPuzzleTopMargin(top: Int) {
        val lp = binding.ivPuzzle.layoutParams as MarginLayoutParams
        lp.topMargin = top
        lp.leftMargin = 0
        binding.ivPuzzle.layoutParams = lp
    }

    private fun decodeBase64Bitmap(string: String): Bitmap {
        val decode: ByteArray = Base64.decode(string, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decode, 0, decode.size)
    }

    /**
     * Returns null when the bytes are not a decodable image; the caller drops null results, which
     * makes the load fail.
     */
    private fun decodeByteArrayBitmap(bytes: ByteArray): Bitmap? {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Retries every 50 ms, at most 10 times, until the background has a measured width. When the
     * retries run out it reports failure with onSwipeTrackUpdate(0, 1, 0f), the same signal used
     * for a decode failure.
     */
    private fun applyBitmaps(
        byteBean: ImageByteBean,
        background: Bitmap,
        puzzle: Bitmap,
        retryCount: Int = 10 // 重试次数
    ) {
        if (retryCount <= 0) {
            status = Status.LOADING_FAIL
            statusCallback?.onSwipeTrackUpdate(0, 1, 0f)
            return
        }

        val viewWidth = backgroundView.measuredWidth
        if (viewWidth <= 0) {
            // 视图测量未完成，延迟50ms重试
            postDelayed({ applyBitmaps(byteBean, background, puzzle, retryCount - 1) }, 50)
            return
        }

        val bgWidth = background.width
        val bgHeight = background.height
        val pzWidth = puzzle.width
        val pzHeight = puzzle.height

        // 统一计算缩放后的宽高
        val scaleX = viewWidth.toFloat() / bgWidth
        scale = scaleX // 缩放比例 = 视图宽度 / 原背景图宽度

        // 设置拼图块布局参数
        val pzLayoutParams = binding.ivPuzzle.layoutParams
        // The piece width uses the same factor as the background: a 120 px piece on a 600 px
        // background shown at 300 px becomes 60 px.
        pzLayoutParams.width = (pzWidth * viewWidth.toFloat() / bgWidth).toInt()
        // The expression reduces to pzHeight * viewWidth / bgWidth, the same factor as the width,
        // so the piece keeps its aspect ratio.
        pzLayoutParams.height = (viewWidth.toFloat() * bgHeight / bgWidth * pzHeight / bgHeight)
            .toInt()
        binding.ivPuzzle.layoutParams = pzLayoutParams

        // 应用Y轴偏移
        val yOffset = byteBean.yOffset
        // yOffset is in source-image pixels and is scaled by the same ratio: 200 on a 600 px
        // background shown at 300 px gives a 100 px top margin.
        val marginTop = (yOffset * (backgroundView.measuredWidth.toFloat() / background.width)).toInt()
        setPuzzleTopMargin(marginTop)

        status = Status.LOADING_FINISH
        statusCallback?.hideLoading()
    }

    /**
     * UI changes are posted to the main thread, while both images are decoded in parallel on the
     * unbounded executor. The background and then the piece are awaited, so list index 0 is always
     * the background when both succeed.
     */
    @WorkerThread
    fun setUpVerificationImage(byteBean: ImageByteBean) {
        // Ignores calls while a load is running; a new load can start after it finishes or fails.
        if (status == Status.LOADING) return
        status = Status.LOADING
        post {
            showError(false)
            statusCallback?.showLoading()
            seekBar.progress = 0
        }

        SimpleAsyncTask.run({
            val list = mutableListOf<Bitmap>()
            val executors = AsyncTaskExecutors
            try {
                val backgroundFuture = executors.getUnboundedExecutor().submit(Callable {
                    decodeByteArrayBitmap(byteBean.full)
                })
                val puzzleFuture = executors.getUnboundedExecutor().submit(Callable {
                    decodeByteArrayBitmap(byteBean.puzzle)
                })
                // If only one image decodes, the list holds one bitmap and the size check below
                // treats the load as failed.
                backgroundFuture.get()?.let { list.add(it) }
                puzzleFuture.get()?.let { list.add(it) }
            } catch (e: Exception) {
                // Drops any partial result, so an exception from either future also leads to the
                // failure branch.
                list.clear()
            }
            list
        }, { list ->
            if (list.size == 2) {
                try {
                    val background = list[0]
                    val puzzle = list[1]
                    backgroundView.setImageBitmapPure(background)
                    binding.ivPuzzle.setImageBitmap(puzzle)
                    applyBitmaps(byteBean, background, puzzle)
                } catch (e: Exception) {
                    status = Status.LOADING_FAIL
                    statusCallback?.onSwipeTrackUpdate(0, 1, 0f)
                }
            } else {
                status = Status.LOADING_FAIL
                statusCallback?.onSwipeTrackUpdate(0, 1, 0f)
            }
        })
    }

    /**
     * Unlike the byte variant, this one touches the views directly without posting. On failure it
     * calls onError rather than onSwipeTrackUpdate(0, 1, 0f).
     */
    fun setUpVerificationImage(base64Bean: ImageBase64Bean) {
        if (status == Status.LOADING) return
        showError(false)
        // Set before decoding starts, so a second call made before loading finishes returns at the
        // check above.
        status = Status.LOADING
        statusCallback?.showLoading()
        binding.tvSwipeHint.visibility = VISIBLE
        seekBar.progress = 0

        // Both Base64 strings are decoded in parallel on Dispatchers.IO. If the background is
        // still unmeasured after ten 50 ms waits, an exception is thrown, and that and any decode
        // error go to onError.
        CoroutineTaskHelper.runMainThreadTryCatch(
            block = {
                val backgroundDeferred = async(Dispatchers.IO) { decodeBase64Bitmap(base64Bean.full) }
                val puzzleDeferred = async(Dispatchers.IO) { decodeBase64Bitmap(base64Bean.puzzle) }
                val background = backgroundDeferred.await()
                val puzzle = puzzleDeferred.await()

                backgroundView.setImageBitmapPure(background)
                binding.ivPuzzle.setImageBitmap(puzzle)
                LogUtil.logError("this== 碎片 w=${puzzle.width} h=${puzzle.height}")

                // 视图测量未完成，每50ms重试，最多10次
                var retryCount = 10
                while (backgroundView.measuredWidth <= 0 && retryCount-- > 0) delay(50)
                if (backgroundView.measuredWidth <= 0) throw IllegalStateException("view not measured")

                val bgWidth = background.width
                val bgHeight = background.height
                val pzWidth = puzzle.width
                val pzHeight = puzzle.height

                val viewWidth = backgroundView.measuredWidth.toFloat()
                val scaleX = viewWidth / bgWidth
                scale = scaleX

                val pzLayoutParams = binding.ivPuzzle.layoutParams
                pzLayoutParams.width = (pzWidth * viewWidth / bgWidth).toInt()
                pzLayoutParams.height = (viewWidth * bgHeight / bgWidth * pzHeight / bgHeight)
                    .toInt()
                binding.ivPuzzle.layoutParams = pzLayoutParams

                // 应用Y轴偏移
                val yOffset = base64Bean.yOffset
                val marginTop = (yOffset * (backgroundView.measuredWidth.toFloat() / background.width)).toInt()
                setPuzzleTopMargin(marginTop)

                status = Status.LOADING_FINISH
                statusCallback?.hideLoading()
            },
            onError = {
                status = Status.LOADING_FAIL
                statusCallback?.onError()
            }
        )
    }

    fun showError(hasError: Boolean) {

        // INVISIBLE rather than GONE keeps the slider's space, so swapping it with the error view
        // does not shift the layout.
        seekBar.visibility = if (hasError) INVISIBLE else VISIBLE
        binding.seekError.visibility = if (hasError) VISIBLE else INVISIBLE
        binding.tvSwipeHint.text =
            resources.getString(if (hasError) R.string.swipe_verification_error else R.string.right_drag_to_finish)
        binding.tvSwipeHint.setTextColor(resources.getColor(if (hasError) R.color.color_FFFFFF else R.color.color_007EFA))
        binding.tvSwipeHint.visibility = VISIBLE
    }

    // region SeekBar监听实现

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags set SWIPING. A programmatic reset of progress to 0 during loading still
        // runs this method and moves the piece back to the start.
        if (fromUser) status = Status.SWIPING
        val backgroundWidth: Int = backgroundView.measuredWidth
        val puzzleWidth: Int = puzzleView.measuredWidth
        val lp = puzzleView.layoutParams as MarginLayoutParams
        // Maps progress linearly onto the free travel width. With a 300 px background, a 60 px
        // piece, max 100 and progress 50, the margin is 240 * 50 / 100 = 120. Multiplying before
        // dividing keeps the integer result from truncating to zero.
        lp.leftMargin = (backgroundWidth - puzzleWidth) * progress / (seekBar?.max ?: 100)
        puzzleView.layoutParams = lp
        statusCallback?.onProgress(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        status = Status.SWIPING
        // The hint is hidden while dragging and shown again by showError or a Base64 load.
        binding.tvSwipeHint.visibility = GONE
        touchStartTime = System.currentTimeMillis()
    }

    /**
     * Reports the progress, the drag duration in milliseconds and the piece's left margin divided
     * by scale, which gives the x offset in source-image pixels.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // 检查是否刚加载完图片还未滑动
        status = Status.VERIFYING
        // At zero progress the piece never left the start, so nothing is reported, though status
        // still becomes VERIFYING.
        if (seekBar?.progress == 0) {
            return
        }

        // 记录停止时间
        touchEndTime = System.currentTimeMillis()
        // 将进度、触摸时间和滑动距离传递给回调方法
        statusCallback?.onSwipeTrackUpdate(
            seekBar?.progress ?: 0,
            touchEndTime - touchStartTime,
            puzzleView.layoutParams.let { it as MarginLayoutParams }.leftMargin / scale
        )
    }

    // endregion

    // region 公开方法

    fun setStatusCallback(statusCallback: SwipeStatusCallback) {
        // Replaces any earlier callback; the view keeps only one.
        this.statusCallback = statusCallback
    }

    // endregion

    // region 接口定义

    enum class Status {
        INIT,           // 初始化
        LOADING,        // 正在加载验证码
        LOADING_FAIL,   // 加载验证码失败
        LOADING_FINISH,  // 验证码已加载
        /**
         * Set when a touch starts and on each user-driven progress change.
         */
        SWIPING,
        VERIFYING,       // 正在校验验证码
    }

    /**
     * Being a data class, equality compares both strings and yOffset.
     */
    data class ImageBase64Bean(
        val full: String,
        val puzzle: String,
        val yOffset: Int
    )

    /**
     * Equality and hashing compare the array contents, not the array references. yOffset is not
     * part of equals or hashCode, so beans with the same images and different offsets are equal.
     */
    class ImageByteBean(
        val full: ByteArray,
        val puzzle: ByteArray,
        val yOffset: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ImageByteBean

            if (!full.contentEquals(other.full)) return false
            if (!puzzle.contentEquals(other.puzzle)) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the two content hashes with the usual 31 multiplier, matching the fields
            // that equals compares.
            var result = full.contentHashCode()
            result = 31 * result + puzzle.contentHashCode()
            return result
        }

        override fun toString(): String {
            // Prints every byte of both images, so the string grows with image size.
            return "ImageByteBean(full=${full.contentToString()}, puzzle=${puzzle.contentToString()}, yOffset=$yOffset)"
        }
    }

    // endregion
}
