/*
 * A ConstraintLayout that shows a rotate-verification image and turns it as the user drags a
 * SeekBar, passing progress and the end of each drag to a SwipeStatusCallback. The image comes
 * either as a Base64 string, decoded in a coroutine, or as raw bytes, decoded on an executor. Both
 * load paths first reset the error state and the bar to 0. The callback should be set before
 * loading so that it gets the loading and error notices.
 */
package com.calnevio.base.view.wight.imgcode

import com.dorlarix.basic.view.wight.imgcode.SwipeStatusCallback
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.annotation.WorkerThread
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.RoundImageView
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import kotlinx.coroutines.async

class RotateVerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    private val backgroundImage: RoundImageView
    private val seekBar: SeekBar

    private var callback: SwipeStatusCallback? = null

    init {

        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_rotate_verification, this, true)
        backgroundImage = view.findViewById(R.id.ivBkg)
        seekBar = view.findViewById(R.id.seek)

        seekBar.setOnSeekBarChangeListener(this)

    }

    private fun decodeBase64Bitmap(base64String: String): Bitmap {

        // 将 Base64 编码的字符串转换为字节数组
        val imageBytes = Base64.decode(base64String, Base64.DEFAULT)

        // 通过字节数组创建 Bitmap 对象
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        return bitmap
    }

    /**
     * Returns null when the bytes are not a decodable image; setUpVerificationImageByteArray turns
     * that into onError.
     */
    private fun decodeByteArrayBitmap(byteArray: ByteArray): Bitmap? {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    fun setCallback(callback: SwipeStatusCallback) {
        this.callback = callback
    }

    /**
     * INVISIBLE, not GONE, keeps each bar's space, so switching between the normal and error bars
     * does not shift the layout. The hint is shown at the end, which undoes the GONE set by
     * onStartTrackingTouch.
     */
    fun setErrorState(isError: Boolean) {
        seekBar.visibility = if (isError) View.INVISIBLE else View.VISIBLE
        findViewById<SeekBar>(R.id.seekError).visibility = if (isError) View.VISIBLE else View.INVISIBLE
        findViewById<AppCompatTextView>(R.id.tvSwipeHint).text =
            resources.getString(if (isError) R.string.swipe_verification_error else R.string.right_drag_to_rotate)

        findViewById<AppCompatTextView>(R.id.tvSwipeHint).setTextColor(
            UiUtil.getColor(
                if (isError) {
                    R.color.color_FFFFFF
                } else {
                    R.color.color_007EFA
                }
            )
        )

        findViewById<AppCompatTextView>(R.id.tvSwipeHint).visibility = View.VISIBLE
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is used directly as degrees, so progress 90 turns the image a quarter turn.
        backgroundImage.rotation = progress.toFloat()
        // This also fires for changes made in code, such as the reset to 0 in the load methods.
        callback?.onProgress(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        findViewById<AppCompatTextView>(R.id.tvSwipeHint).visibility = View.GONE
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The rotate view has no timing or distance data, so it passes 0 and 0f. A null bar
        // reports progress 0.
        callback?.onSwipeTrackUpdate(seekBar?.progress ?: 0, 0, 0f)
        findViewById<AppCompatTextView>(R.id.tvSwipeHint).visibility = View.VISIBLE
    }

    fun setUpVerificationImage(base64: String) {

        setErrorState(false)

        callback?.showLoading()
        // If the bar was moved, this reset turns the image back upright and reports onProgress(0).
        seekBar.progress = 0

        // The image is shown only after the decode is awaited. Failures are reported through the
        // onError block.
        CoroutineTaskHelper.runMainThreadTryCatchFinally(doinBackground = {

            val baseBitmap = async {
                decodeBase64Bitmap(base64)
            }

            backgroundImage.setImageBitmap(baseBitmap.await())

            callback?.hideLoading()

        }, onError = {
            callback?.onError()
        })
    }

    @WorkerThread
    fun setUpVerificationImageByteArray(byteArray: ByteArray) {

        // The UI reset is posted to the main thread, so it may run after decoding has started.
        // This path never calls showLoading.
        post {
            setErrorState(false)

            seekBar.progress = 0
        }

        try {
            SimpleAsyncTask.runFunction({
                // get() blocks until the decode finishes and returns the Bitmap, or null, to the
                // result block below.
                AsyncTaskExecutors.getUnboundedExecutor().submit<Bitmap?> {
                    val baseBitmap = decodeByteArrayBitmap(byteArray)
                    baseBitmap
                }.get()
            }) { bitmap ->

                if (bitmap != null) {
                    backgroundImage.setImageBitmap(bitmap)
                    callback?.hideLoading()
                } else {

                    LogUtil.logDebug("E-> bitmap is null")
                    callback?.onError()
                }
            }
        } catch (ex: Exception) {

            // This catches exceptions thrown on the calling thread while the work is being
            // scheduled.
            LogUtil.logDebug("E-> ${ex.message}")

            callback?.onError()
        }


    }
}
