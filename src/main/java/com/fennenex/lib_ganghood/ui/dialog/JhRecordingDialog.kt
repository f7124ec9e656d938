/*
 * Shows a full-screen, non-cancelable overlay while an AudioRecordButton records a voice clip,
 * with an mm:ss elapsed-time label and two loading indicators. When the button reports it is
 * prepared, a once-per-second RxJava timer starts, counts seconds and posts the formatted time to
 * the UI thread. The button's too-short, finished and cancel callbacks dismiss the dialog on the
 * main thread, and a finished clip's path and duration go on to the OnRecorderDialogListener.
 * dismiss() hides the record row, resets the counter and label, stops the indicators and disposes
 * the timer, while the dismiss listener restores the hint. Views are lateinit and assigned in
 * onCreate, so members that can run earlier check isInitialized first.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.logger.LogUtil
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.runOnMainThread
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.widget.audio.AudioRecordButton
import com.fennenex.lib_ganghood.widget.avloading.JhAVLoadingIndicatorView
import com.fennenex.lib_ganghood.widget.avloading.JhRecorderRapidIndicator
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

class JhRecordingDialog(private val cxt: Context) : AppCompatDialog(cxt, R.style.JhRecordingDialog) {

    private lateinit var loadingLeft: JhAVLoadingIndicatorView
    private lateinit var loadingRight: JhAVLoadingIndicatorView
    private lateinit var hintText: AppCompatTextView
    private lateinit var timeText: AppCompatTextView
    private lateinit var recordButton: AudioRecordButton
    private lateinit var closeButton: AppCompatImageView
    private lateinit var boardButton: AppCompatImageView
    private lateinit var recordLayout: LinearLayout


    /**
     * Holds the interval subscription while the timer runs; dismiss disposes it and sets it back
     * to null.
     */
    private var timerDisposable: Disposable? = null
    private var elapsedSeconds: Int = 0
    private var listener: OnRecorderDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_jh_recording_dialog, null)
        // Returning here leaves every view field unassigned, which is why dismiss and the
        // animation helpers guard with isInitialized.
        if (contentView == null) {
            dismiss()
            return
        }
        setContentView(contentView)
        // Back presses do not close the dialog; only the close and board buttons or a recorder
        // callback dismiss it.
        setCancelable(false)

        loadingLeft = contentView.findViewById(R.id.loadingLeft)
        loadingRight = contentView.findViewById(R.id.loadingRight)
        hintText = contentView.findViewById(R.id.tvHint)
        timeText = contentView.findViewById(R.id.tvTime)
        recordButton = contentView.findViewById(R.id.flVoice)
        recordLayout = contentView.findViewById(R.id.llRecord)
        closeButton = contentView.findViewById(R.id.btnClose)
        boardButton = contentView.findViewById(R.id.btnBoard)

        loadingLeft.setIndicator(JhRecorderRapidIndicator())
        loadingRight.setIndicator(JhRecorderRapidIndicator())
        // Restores the default hint after each dismissal, so the next show does not start in the
        // release-to-cancel state.
        setOnDismissListener { resetOnDismiss(it) }
        bindEvents()
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            // A zero dim amount and MATCH_PARENT size make the dialog cover the whole window
            // without darkening what is behind it.
            it.attributes = it.attributes.apply {
                dimAmount = 0f
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun dismiss() {
        // Views may not exist yet when dismissed from onCreate
        if (::recordLayout.isInitialized) {
            recordLayout.visibility = View.GONE
        }
        super.dismiss()
        if (::timeText.isInitialized) {
            timeText.text = StringUtils.getString(R.string.string_second_empty)
        }
        elapsedSeconds = 0
        stopAnimation()
        // Disposing stops further ticks and fires the doOnDispose hook that logs the disposal.
        timerDisposable?.dispose()
        timerDisposable = null
    }

    private fun bindEvents() {
        closeButton.forbidAccessibility()
        closeButton.singleClick {
            dismiss()
        }
        boardButton.forbidAccessibility()
        // The dialog closes before the listener hears about the board click.
        boardButton.singleClick {
            dismiss()
            listener?.onBoardClick()
        }
        recordButton.setOnRecorderListener(object : AudioRecordButton.OnRecorderListener {
            override fun onPrepared() {
                // FLAG_IGNORE_GLOBAL_SETTING makes the long-press vibration happen even when
                // haptic feedback is turned off in system settings.
                recordButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                startRecordTimer()
            }

            override fun onRecordTooShort() {
                // These callbacks hop to the main thread before touching the UI, and the isShowing
                // check skips dismiss when the dialog is already gone.
                runOnMainThread {
                    ToastUtils.showShort(R.string.recorder_time_too_short)
                    if (isShowing) {
                        dismiss()
                    }
                }
            }

            override fun onRecordFinished(path: String, millis: Long) {
                runOnMainThread {
                    if (isShowing) {
                        dismiss()
                    }
                    // The path and duration from the button are passed on unchanged after the
                    // dialog has closed.
                    listener?.onRecordFinish(path, millis)
                }
            }

            override fun onCancelStateChanged(want: Boolean) {
                if (!isShowing) {
                    return
                }
                updateHint(want)
            }

            override fun onCancel() {
                runOnMainThread {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }

            override fun getMaxRecordMillis(): Long = 0L
        })
    }

    private fun resetOnDismiss(di: DialogInterface) {
        stopAnimation()
        hintText.text = StringUtils.getString(R.string.move_to_cancel_send)
        hintText.background = null
    }

    private fun startLoadingAnimation() {
        if (::loadingLeft.isInitialized) {
            loadingLeft.startLoading()
        }
        if (::loadingRight.isInitialized) {
            loadingRight.startLoading()
        }
    }

    private fun stopAnimation() {
        if (::loadingLeft.isInitialized) {
            loadingLeft.stopLoading()
        }
        if (::loadingRight.isInitialized) {
            loadingRight.stopLoading()
        }
    }


    /**
     * Checks that onCreate has assigned the button, so it can be called before the dialog is
     * created without touching an unassigned field.
     */
    fun cancelRecording() {
        if (::recordButton.isInitialized) {
            recordButton.destroy()
        }
    }

    /**
     * true shows the release-to-cancel text on the cancel background, false restores the default
     * text with no background, and nothing changes while the dialog is hidden.
     */
    fun updateHint(want: Boolean) {
        if (!isShowing) {
            return
        }
        if (want) {
            hintText.text = StringUtils.getString(R.string.release_to_cancel_send)
            hintText.setBackgroundResource(R.drawable.recording_dialog_cancel_bg)
        } else {
            hintText.text = StringUtils.getString(R.string.move_to_cancel_send)
            hintText.background = null
        }
    }

    private fun startRecordTimer() {
        // The timer starts only for an Activity context that is neither finishing nor destroyed;
        // otherwise the record row stays hidden and no seconds are counted.
        if(cxt !is Activity || cxt.isFinishing || cxt.isDestroyed){
            return
        }
        recordLayout.visibility = View.VISIBLE
        timeText.text = StringUtils.getString(R.string.string_second_empty)
        startLoadingAnimation()
        // Observable.interval first emits after one second on the RxJava computation scheduler, so
        // ticks arrive off the main thread.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .doOnDispose { logDispose() }
                .subscribe(this::onTimerTick)
    }

    private fun logDispose() {
        LogUtil.logInfo("doOnDispose.")
    }

    private fun onTimerTick(tick: Long) {
        elapsedSeconds++
        updateElapsedText()
    }

    private fun updateElapsedText() {
        // Minutes and seconds come from integer division and remainder: 75 seconds gives 1 and 15,
        // shown as "01:15"; past 99 minutes the minutes field widens, so 6000 seconds gives
        // "100:00".
        val time = String.format(Locale.getDefault(), "%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60)
        // The tick runs on a background thread, so the label update is posted to the UI thread.
        ThreadUtils.runOnUiThread {
            setTimeText(time)
        }
    }

    private fun setTimeText(data: String) {
        timeText.text = data
    }

    /**
     * onBoardClick fires after the board button has closed the dialog, and onRecordFinish fires
     * after a completed recording with its file path and length in milliseconds.
     */
    interface OnRecorderDialogListener {
        fun onBoardClick()

        fun onRecordFinish(path: String, millis: Long)
    }

    /**
     * Only one listener is held, and a new call replaces the previous one.
     */
    fun setOnDialogListener(listener: OnRecorderDialogListener) {
        this.listener = listener
    }
}
