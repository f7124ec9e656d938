/*
 * Implements a rotation captcha view: it shows a background image, a seek bar and a hint text, and
 * it listens to its own seek bar. Each progress change rotates the image by that many degrees and
 * is passed to an optional SwipeStatusCallback. Releasing the bar reports the final value to the
 * callback. Images arrive as Base64 text or raw bytes and are decoded through task helpers before
 * being set on the image view, and the callback's loading and error hooks are called around that.
 * Set the callback before loading an image, or those hooks are skipped.
 */
package com.dorlarix.basic.view.wight.imgcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.annotation.WorkerThread
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.ViewRotateVerificationBinding
import com.dorlarix.basic.utils.UiUtil
import java.util.concurrent.Callable
import kotlinx.coroutines.async

class RotateVerificationCodeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr),
    SeekBar.OnSeekBarChangeListener {

    private var statusCallback: SwipeStatusCallback? = null
    /**
     * Inflating with attachToRoot true adds the layout's children directly to this view.
     */
    private val binding = ViewRotateVerificationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // This view is its own listener, so the three overrides below handle rotation and
        // reporting.
        binding.seek.setOnSeekBarChangeListener(this)
    }

    private fun decodeBase64Bitmap(base64: String): Bitmap {
        val data = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    private fun decodeByteArrayBitmap(byteArray: ByteArray): Bitmap? {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    /**
     * The seek bar and seekError always have opposite visibility, and the hint's text and colour
     * switch with them.
     */
    fun setErrorState(error: Boolean) {
        if (error) {
            binding.seek.visibility = View.INVISIBLE
            binding.seekError.visibility = View.VISIBLE
        } else {
            binding.seek.visibility = View.VISIBLE
            binding.seekError.visibility = View.INVISIBLE
        }

        binding.tvSwipeHint.text =
            resources.getString(if (error) R.string.swipe_verification_error else R.string.right_drag_to_rotate)
        binding.tvSwipeHint.setTextColor(
            UiUtil.getColor(
                if (error) R.color.color_FFFFFF
                else R.color.color_007EFA
            )
        )
        binding.tvSwipeHint.visibility = View.VISIBLE
    }


    /**
     * fromUser is ignored, so a progress set in code also rotates the image. For example, progress
     * 90 gives a quarter turn.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The background image rotates along with the slider
        binding.ivBkg.rotation = progress.toFloat()
        statusCallback?.onProgress(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // The hint is hidden while dragging and shown again on release.
        binding.tvSwipeHint.visibility = View.GONE
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Reports the final progress, or 0 if seekBar is null. The other two arguments are always
        // 0 and 0f.
        statusCallback?.onSwipeTrackUpdate(seekBar?.progress ?: 0, 0, 0f)
        binding.tvSwipeHint.visibility = View.VISIBLE
    }

    fun setUpVerificationImage(base64: String) {
        setErrorState(false)
        statusCallback?.showLoading()
        // Resetting the progress fires onProgressChanged, which also returns the rotation to 0.
        binding.seek.progress = 0

        // The second lambda reports onError.
        CoroutineTaskHelper.instance.launchTask({
            val t = async { decodeBase64Bitmap(base64) }
            binding.ivBkg.setImageBitmap(t.await())
            statusCallback?.hideLoading()
        }, { statusCallback?.onError() })
    }

    @WorkerThread
    fun setUpVerificationImageByteArray(byteArray: ByteArray) {
        // Posted because this method runs on a worker thread. Unlike the Base64 path, it never
        // calls showLoading.
        post {
            setErrorState(false)
            binding.seek.progress = 0
        }

        try {
            SimpleAsyncTask.instance.run({
                // get() blocks until the executor has finished decoding.
                AsyncTaskExecutors.instance.getUnboundedExecutor().submit(Callable {
                    decodeByteArrayBitmap(byteArray)
                }).get()
            }, { bitmap ->
                if (bitmap != null) {
                    binding.ivBkg.setImageBitmap(bitmap)
                    statusCallback?.hideLoading()
                } else {
                    LogUtil.instance.logVerbose("E-> bitmap is null")
                    statusCallback?.onError()
                }
            })
        } catch (e: Exception) {
            // Any exception thrown inside the try is logged and reported through onError.
            LogUtil.instance.logVerbose("E-> ${e.message}")
            statusCallback?.onError()
        }
    }

    fun setStatusCallback(callback: SwipeStatusCallback) {
        // Only one callback is held, and setting a new one replaces the old one.
        this.statusCallback = callback
    }
}
