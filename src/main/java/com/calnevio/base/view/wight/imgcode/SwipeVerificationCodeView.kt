/*
 * A slide-puzzle check view that inflates a layout holding a background image, a puzzle-piece
 * image and a seek bar. It loads both images from Base64 strings or raw bytes, scales the piece to
 * the background's measured width, and places it vertically by the scaled yOffset. Dragging the
 * seek bar moves the piece to the right in step with progress. On release, the callback receives
 * progress, drag duration and the piece offset converted back to source-image pixels. The status
 * field makes each loader return early while a load is already running.
 */
package com.calnevio.base.view.wight.imgcode

import com.dorlarix.basic.view.wight.imgcode.SwipeStatusCallback
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.widget.SeekBar
import androidx.annotation.WorkerThread
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.view.RoundImageView
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import java.util.concurrent.Callable
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class SwipeVerificationCodeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    /**
     * Touch events set this to SWIPING and VERIFYING; while it is LOADING, both loaders ignore new
     * calls until the load ends in LOADING_FINISH or LOADING_FAIL.
     */
    private var status = Status.INIT
    private var swipeStartTime = 0L
    private var swipeEndTime = 0L

    private val backgroundImage: RoundImageView
    private val puzzleImage: AppCompatImageView
    private val seekBar: SeekBar

    private var statusCallback: SwipeStatusCallback? = null

    /**
     * View width divided by background bitmap width; stays 1 until a load gets that far, e.g. a
     * 300 px wide bitmap shown 600 px wide gives 2.
     */
    private var scaleRatio = 1f

    init {
        inflate(context, R.layout.view_swipe_verification, this)
        backgroundImage = findViewById(R.id.ivBkg)
        puzzleImage = findViewById(R.id.ivPuzzle)
        seekBar = findViewById(R.id.seek)
        seekBar.setOnSeekBarChangeListener(this)
        statusCallback?.onStop()
    }

    /**
     * Also resets leftMargin to 0, so placing a newly loaded piece moves it back to the left edge.
     */
    private fun setPuzzleTopMargin(offset: Int) {
        val lp = findViewById<AppCompatImageView>(R.id.ivPuzzle).layoutParams as MarginLayoutParams
        lp.topMargin = offset
        lp.leftMargin = 0
        findViewById<AppCompatImageView>(R.id.ivPuzzle).layoutParams = lp
    }

    /**
     * Base64.decode throws on malformed input, and a null from BitmapFactory fails the non-null
     * return type with an exception, so bad data ends in an exception rather than a null.
     */
    private fun decodeBase64String(base64: String): Bitmap {
        val bitmapArray = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(
            bitmapArray,
            0,
            bitmapArray.size
        )
    }

    /**
     * Returns null when the bytes are not a decodable image; the byte loader drops nulls so its
     * size check catches the failure.
     */
    private fun decodeByteArray(byteArray: ByteArray): Bitmap? {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    fun setStatusCallback(callback: SwipeStatusCallback) {
        statusCallback = callback
    }

    /**
     * Swaps the normal seek bar for seekError and switches hint text and colour; the hint is made
     * visible in both states.
     */
    fun setErrorState(isError: Boolean) {
        seekBar.visibility = if (isError) View.INVISIBLE else View.VISIBLE
        findViewById<SeekBar>(R.id.seekError).visibility =
            if (isError) View.VISIBLE else View.INVISIBLE
        findViewById<AppCompatTextView>(R.id.tvSwipeHint).text =
            resources.getString(if (isError) R.string.swipe_verification_error else R.string.right_drag_to_finish)
        findViewById<AppCompatTextView>(R.id.tvSwipeHint).setTextColor(
            resources.getColor(
                if (isError) R.color.color_FFFFFF else R.color.color_007EFA
            )
        )
        findViewById<AppCompatTextView>(R.id.tvSwipeHint).visibility = View.VISIBLE
    }

    // OnSeekBarChangeListener implement
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Programmatic changes, such as the loaders resetting progress to 0, leave status alone
        // but still move the piece and report progress.
        if (fromUser) status = Status.SWIPING
        val bkg = backgroundImage.measuredWidth
        val puzzle = puzzleImage.measuredWidth
        val lp = puzzleImage.layoutParams as MarginLayoutParams
        // Maps progress linearly onto the free track width, multiplying before the integer divide;
        // e.g. background 600, piece 100, max 100, progress 50 gives a margin of 250.
        lp.leftMargin = (bkg - puzzle) * progress / (seekBar?.max ?: 100)
        puzzleImage.layoutParams = lp
        statusCallback?.onProgress(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        status = Status.SWIPING
        findViewById<AppCompatTextView>(R.id.tvSwipeHint).visibility = View.GONE
        // Paired with swipeEndTime in onStopTrackingTouch to report how long the drag took.
        swipeStartTime = System.currentTimeMillis()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        status = Status.VERIFYING
        // A release at progress 0 leaves status VERIFYING but reports nothing to the callback.
        if (seekBar != null && seekBar.progress == 0) {
            return
        }
        swipeEndTime = System.currentTimeMillis()
        // Dividing the margin by scaleRatio reports the offset in background-bitmap pixels, e.g. a
        // 250 px margin at ratio 2 is sent as 125.
        statusCallback?.onSwipeTrackUpdate(
            seekBar?.progress ?: 0,
            swipeEndTime - swipeStartTime,
            (puzzleImage.layoutParams as MarginLayoutParams).leftMargin / scaleRatio
        )
    }

    /**
     * Runs on the main thread through the coroutine helper; both images are decoded in async
     * blocks and awaited before any view is touched. The second lambda is the failure path, which
     * sets LOADING_FAIL and calls onError.
     */
    fun setUpVerificationImage(base64Bean: ImageBase64Bean) {
        if (status == Status.LOADING) {
            return
        }
        setErrorState(false)
        status = Status.LOADING
        statusCallback?.showLoading()
        findViewById<AppCompatTextView>(R.id.tvSwipeHint).visibility = View.VISIBLE
        seekBar.progress = 0
        CoroutineTaskHelper.runMainThreadTryCatch({
            val bitmap = async {
                decodeBase64String(base64Bean.full)
            }
            val puzzle = async {
                decodeBase64String(base64Bean.puzzle)
            }
            val bitmapBkg = bitmap.await()
            val puzzleImg = puzzle.await()

            backgroundImage.setImageBitmapPure(bitmapBkg)
            findViewById<AppCompatImageView>(R.id.ivPuzzle).setImageBitmap(puzzleImg)

            // 视图测量未完成，每50ms重试，最多10次
            var retryCount = 10
            while (backgroundImage.measuredWidth <= 0 && retryCount-- > 0) delay(50)
            // Throwing here sends control to the failure lambda instead of sizing the piece with a
            // zero width.
            if (backgroundImage.measuredWidth <= 0) throw IllegalStateException("view not measured")

            val bkgW = bitmapBkg.width
            val bkgH = bitmapBkg.height
            val puzzleW = puzzleImg.width
            val puzzleH = puzzleImg.height


            val screenWidth = backgroundImage.measuredWidth.toFloat()

            scaleRatio = screenWidth / bkgW
            val realWidth: Int =
                (screenWidth * puzzleW / bkgW).toInt()
            // Simplifies to screenWidth * puzzleH / bkgW, so the piece is scaled by the same ratio
            // on both axes; e.g. width 600, background 300x150 and piece 60x60 give 120x120.
            val realHeight: Int =
                (screenWidth * bkgH / bkgW * puzzleH / bkgH).toInt()
            val lp = findViewById<AppCompatImageView>(R.id.ivPuzzle).layoutParams
            lp.width = realWidth
            lp.height = realHeight
            findViewById<AppCompatImageView>(R.id.ivPuzzle).layoutParams = lp

            // yOffset is given in background-bitmap pixels and is scaled by the same ratio, so
            // yOffset 40 at ratio 2 becomes a top margin of 80.
            val yProgress = (backgroundImage.measuredWidth.toFloat() / bitmapBkg.width * base64Bean.yOffset).toInt()
            setPuzzleTopMargin(yProgress)
            status = Status.LOADING_FINISH
            statusCallback?.hideLoading()
        }, {
            status = Status.LOADING_FAIL
            statusCallback?.onError()
        })
    }

    /**
     * Meant to be called off the main thread: status is set at once, the UI reset is posted to the
     * view, and both byte arrays are decoded in parallel on the unbounded executor. Unlike the
     * Base64 path, failures are reported as onSwipeTrackUpdate(0, 1, 0F) rather than onError.
     */
    @WorkerThread
    fun setUpVerificationImage(byteBean: ImageByteBean) {
        if (status == Status.LOADING) {
            return
        }
        // Set before the post so that a second call returns straight away, even before the posted
        // UI reset has run.
        status = Status.LOADING
        post {
            setErrorState(false)
            statusCallback?.showLoading()
            seekBar.progress = 0
        }
        SimpleAsyncTask.runFunction({
            val bitmapArr = arrayListOf<Bitmap>()
            try {
                LogUtil.logWarning("图形验证码 背景图size=${byteBean.full.size}  小图标size=${byteBean.puzzle.size}")
                val bitmapFull = AsyncTaskExecutors.getUnboundedExecutor().submit(Callable {
                    decodeByteArray(byteBean.full)
                })
                val bitmapPuzzle = AsyncTaskExecutors.getUnboundedExecutor().submit(Callable {
                    decodeByteArray(byteBean.puzzle)
                })
                bitmapFull.get()?.let {
                    bitmapArr.add(it)
                }
                bitmapPuzzle.get()?.let {
                    bitmapArr.add(it)
                }
            }catch (e:Exception){
                // bitmapArr may already hold one bitmap here; it is cleared so the size check
                // below sends it down the failure path.
                bitmapArr.clear()
            }
            bitmapArr
        }, {
            // Size 2 only when both decodes returned a bitmap; index 0 is the background and index
            // 1 the piece, because of the order in which they were added.
            if (it.size == 2) {
                try {
                    val bitmapBkg = it[0]
                    val puzzleImg = it[1]
                    backgroundImage.setImageBitmapPure(bitmapBkg)
                    findViewById<AppCompatImageView>(R.id.ivPuzzle).setImageBitmap(puzzleImg)
                    val bkgW = bitmapBkg.width
                    val bkgH = bitmapBkg.height
                    val puzzleW = puzzleImg.width
                    val puzzleH = puzzleImg.height


                    val screenWidth = backgroundImage.measuredWidth.toFloat()

                    scaleRatio = screenWidth / bkgW
                    val realWidth: Int =
                        (screenWidth * puzzleW / bkgW).toInt()
                    val realHeight: Int =
                        (screenWidth * bkgH / bkgW * puzzleH / bkgH).toInt()
                    val lp = findViewById<AppCompatImageView>(R.id.ivPuzzle).layoutParams
                    lp.width = realWidth
                    lp.height = realHeight
                    findViewById<AppCompatImageView>(R.id.ivPuzzle).layoutParams = lp

                    val yProgress = (backgroundImage.measuredWidth.toFloat() / bitmapBkg.width * byteBean.yOffset).toInt()
                    setPuzzleTopMargin(yProgress)
                    status = Status.LOADING_FINISH
                    statusCallback?.hideLoading()
                }catch (e:Exception){
                    status = Status.LOADING_FAIL
                    statusCallback?.onSwipeTrackUpdate(0, 1, 0F)
                }
            }else{
                status = Status.LOADING_FAIL
                statusCallback?.onSwipeTrackUpdate(0, 1, 0F)
            }
        })

    }


    /**
     * Load and interaction states; only LOADING is checked, the rest record progress through load,
     * drag and release.
     */
    enum class Status {
        INIT,
        LOADING,
        LOADING_FAIL,
        LOADING_FINISH,
        SWIPING,
        VERIFYING
    }

    /**
     * full is the background image, puzzle the piece, and yOffset the piece's top position in
     * background-bitmap pixels.
     */
    data class ImageBase64Bean(
        val full: String,
        val puzzle: String,
        val yOffset: Int
    )

    /**
     * equals and hashCode are overridden because the generated versions would compare the arrays
     * by identity instead of content.
     */
    data class ImageByteBean(
        val full: ByteArray,
        val puzzle: ByteArray,
        val yOffset: Int
    ) {
        // Compares the image contents only; yOffset is not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ImageByteBean

            if (!full.contentEquals(other.full)) return false
            if (!puzzle.contentEquals(other.puzzle)) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the two content hashes with the usual 31 multiplier, which keeps it
            // consistent with equals since yOffset is left out of both.
            var result = full.contentHashCode()
            result = 31 * result + puzzle.contentHashCode()
            return result
        }
    }
}
