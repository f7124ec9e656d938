/*
 * Shows an undimmed, non-cancelable dialog during voice recording, with two animated indicators, a
 * hint that switches between move-to-cancel and release-to-cancel, and a running mm:ss timer. The
 * layout and views are bound in onCreate, which the dialog framework runs on the first show, so
 * show() calls super.show() before touching tvTime. show() starts the indicators and a one-second
 * Rx interval that advances elapsedSeconds. dismiss() resets the text and counter, stops the
 * indicators and disposes that interval. Callers drive the hint through setCancelState while the
 * dialog is visible.
 */
package com.calnevio.conversation.view.components.conversation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.conversation.R
import com.fennenex.lib_ganghood.widget.avloading.JhAVLoadingIndicatorView
import com.fennenex.lib_ganghood.widget.avloading.JhRecorderRapidIndicator
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.utils.UiUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

class RecordingDialog(private val cxt: Context) :
    AppCompatDialog(cxt, R.style.RecordingDialog) {
    private lateinit var loadingLeft: JhAVLoadingIndicatorView
    private lateinit var loadingRight: JhAVLoadingIndicatorView
    private lateinit var tvHint: AppCompatTextView
    private lateinit var tvTime: AppCompatTextView

    /**
     * Each teardown step is guarded or null-tolerant because dismiss can run from onCreate before
     * any view is bound; disposing the timer here ends the ticks and triggers onTimerDisposed.
     */
    override fun dismiss() {
        super.dismiss()
        if (this::tvTime.isInitialized) {
            tvTime.text = UiUtil.getString2(R.string.string_second_empty)
        }
        // Resetting the counter makes the next show count up from zero again.
        elapsedSeconds = 0
        stopLoading()
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * Has no effect while hidden, which also keeps tvHint from being read before onCreate has
     * bound it. true shows the release-to-cancel hint on its highlighted background; false
     * restores the move-to-cancel hint with no background.
     */
    fun setCancelState(cancel: Boolean) {
        if (!isShowing) {
            return
        }
        if (cancel) {
            tvHint.text = UiUtil.getString2(R.string.release_to_cancel_send)
            tvHint.setBackgroundResource(R.drawable.recording_dialog_cancel_bg)
        } else {
            tvHint.text = UiUtil.getString2(R.string.move_to_cancel_send)
            tvHint.background = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_recording_dialog, null)
        // If inflation yields nothing, the dialog closes at once and no views are bound, which is
        // why later methods check isInitialized.
        if (view == null) {
            dismiss()
            return
        }
        setContentView(view)
        // Not cancelable, so the back key does not close it; only an explicit dismiss does.
        setCancelable(false)
        loadingLeft = view.findViewById(R.id.loadingLeft)
        loadingRight = view.findViewById(R.id.loadingRight)
        tvHint = view.findViewById(R.id.tvHint)
        tvTime = view.findViewById(R.id.tvTime)
        loadingLeft.setIndicator(JhRecorderRapidIndicator())
        loadingRight.setIndicator(JhRecorderRapidIndicator())
        (setOnDismissListener {
            stopLoading()
            tvHint.text = UiUtil.getString2(R.string.move_to_cancel_send)
            tvHint.background = null
        })
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            // A dim amount of 0 leaves the screen behind the dialog undimmed; the window wraps its
            // content and sits at the center.
            layoutParams.dimAmount = 0f
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
        }
    }

    /**
     * Non-null only while a timer started by show() is running; dismiss disposes and clears it.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Seconds counted since the last show; dismiss resets it to 0.
     */
    private var elapsedSeconds: Int = 0
    override fun show() {
        // super.show() comes first because it runs onCreate on the first call, and onCreate binds
        // tvTime.
        super.show()
        // The timer and indicators start only for a live Activity context; for any other context,
        // or for a finishing or destroyed Activity, the dialog appears without them.
        if (cxt is Activity) {
            if (!cxt.isFinishing && !cxt.isDestroyed) {
                tvTime.text = UiUtil.getString2(R.string.string_second_empty)
                startLoading()
                // Observable.interval ticks on RxJava's computation scheduler by default, first
                // after one second, so each tick only bumps the counter and leaves the view write
                // to updateTimeText.
                timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .doOnDispose { onTimerDisposed() }.subscribe {
                        elapsedSeconds += 1
                        updateTimeText()
                    }
            }
        }
    }

    /**
     * The isInitialized checks let these be called before onCreate has bound the indicators, as
     * dismiss may do.
     */
    private fun startLoading() {
        if (this::loadingLeft.isInitialized) {
            loadingLeft.startLoading()
        }
        if (this::loadingRight.isInitialized) {
            loadingRight.startLoading()
        }
    }

    private fun stopLoading() {
        if (this::loadingLeft.isInitialized) {
            loadingLeft.stopLoading()
        }
        if (this::loadingRight.isInitialized) {
            loadingRight.stopLoading()
        }
    }

    /**
     * Splits the counter into minutes and seconds with two-digit padding. For example, 75 seconds
     * gives 1 and 15 and shows 01:15. The view update is posted through UiUtil.postTask rather
     * than done on the tick thread.
     */
    private fun updateTimeText() {
        val minutes = elapsedSeconds / 60
        val seconds = elapsedSeconds % 60
        val timeString = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        UiUtil.postTask {
            tvTime.text = timeString
        }
    }

    /**
     * Runs when timerDisposable is disposed in dismiss, and only logs.
     */
    private fun onTimerDisposed() {
        LogUtil.logInfo("doOnDispose.")
    }
}
