/*
 * A bottom-anchored dialog records a voice clip with an AudioRecordButton and shows a
 * RecordingDialog while recording is in progress. When recording finishes, the dialog either hands
 * the clip to the listener and closes, or, when isPreview is set, switches to a preview panel with
 * play, re-record and send buttons. Playback goes through VoiceController, while a
 * CountDownTimerSupport counts the remaining time down in the countDownTime text as mm:ss. The
 * fields path, duration, playing and stopped are shared by the button handlers, the recorder
 * callbacks and the timer. resetState clears these fields and returns the view to the recording
 * panel; the keyboard, close and send buttons call dismiss before resetState.
 */
package com.calnevio.conversation.ui.driftbottle

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.ViewAnimator
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.singleClick
import com.calnevio.base.message.Qid
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.utils.VoiceController
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.driftbottle.view.CountDownTimerSupport
import com.calnevio.conversation.ui.driftbottle.view.OnCountDownTimerListener
import com.calnevio.conversation.view.components.conversation.AudioRecordButton
import com.calnevio.conversation.view.components.conversation.RecordingDialog
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.VibrateUtils
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * isPreview chooses between closing as soon as a recording is made and keeping the dialog open to
 * play it back; keyboardListener runs after the keyboard button dismisses the dialog.
 */
class BottomVoiceDialog(
    val activity: Activity,
    val onRecordListener: OnRecoederListener,
    val isPreview: Boolean = false,
    val keyboardListener: () -> Unit
) :
    AppCompatDialog(activity, R.style.BottomCompatDialog) {

    /**
     * onRecordFinished fires for every completed recording in both modes, while onSendVoice fires
     * only from the send button, with the path and duration kept from the preview.
     */
    interface OnRecoederListener {
        fun onRecordFinished(path: String, mills: Long)
        fun onSendVoice(path: String, mills: Long)
    }

    /**
     * The UTC zone makes a millisecond count format as elapsed time, not a local clock time; for
     * example, 65000 ms shows as "01:05". Because mm is a minute-of-hour field, lengths of an hour
     * or more wrap around.
     */
    private val mDataFormat by lazy {
        SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    private val recordingDialog by lazy {
        RecordingDialog(context)
    }

    /**
     * playing mirrors the play button icon: true while the pause icon is shown.
     */
    private var playing = false
    private var duration = 0L
    private var path = ""
    /**
     * stopped is set false when recording starts and true on finish, cancel, too-short and reset.
     */
    private var stopped = true

    private var countDownTimer: CountDownTimerSupport? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bottom_voice)
        // The attributes are written back to the window so that the full width and bottom gravity
        // take effect.
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            window?.attributes = this
        }
        // Back and outside taps cannot close the dialog, so it is closed only through the buttons,
        // which also clear the recorded state.
        setCancelable(false)
        findViewById<RelativeLayout>(R.id.rlKeyBoard)!!.let {
            it.forbidAccessibility()
            it.singleClick {
                dismiss()
                keyboardListener.invoke()
                resetState()
            }
        }

        findViewById<RelativeLayout>(R.id.rlEtTvClose)!!.let {
            it.forbidAccessibility()
            it.singleClick {
                dismiss()
                resetState()
            }
        }

        findViewById<AppCompatImageView>(R.id.btnSend)!!.let {
            it.forbidAccessibility()
            it.singleClick {
                dismiss()
                // path and duration are read before resetState runs, because resetState blanks
                // them.
                onRecordListener.onSendVoice(path, duration)
                resetState()
            }
        }

        findViewById<AppCompatImageView>(R.id.btnRenew)!!.let {
            it.forbidAccessibility()
            it.singleClick {
                // Re-record only resets: the dialog stays open and shows the recording panel
                // (child 0) again.
                resetState()
            }
        }

        findViewById<AppCompatImageView>(R.id.btnPlay)!!.let {
            it.forbidAccessibility()
            it.singleClick {
                // Pausing changes the icon in every case, but it pauses the player and the
                // countdown only when VoiceController reports that playback is active.
                if (playing) {
                    findViewById<AppCompatImageView>(R.id.btnPlay)!!.setImageDrawable(
                        UiUtil.instance.getResources2().getDrawable(
                            R.drawable.ic_btn_dri_yplay_
                        )
                    )
                    playing = false
                    if (VoiceController.isPlaying()) {
                        VoiceController.pause()
                        pauseCountDown()
                    }
                } else {
                    findViewById<AppCompatImageView>(R.id.btnPlay)!!.setImageDrawable(
                        UiUtil.instance.getResources2().getDrawable(
                            R.drawable.ic_btn_dri_pause
                        )
                    )
                    playing = true
                    // playAudio resumes playback if it was paused; otherwise it starts from the
                    // beginning.
                    playAudio(path)
                }
            }
        }

        initRecorder()
    }


    private fun initRecorder() {
        findViewById<AudioRecordButton>(R.id.benVoice)!!.setOnRecorderListener(object :
            AudioRecordButton.OnRecorderListener {

            override fun onRecordStart() {
                // The device vibration and the view's haptic feedback both fire, with the haptic
                // forced on even if haptics are disabled globally.
                VibrateUtils.vibrate(200L)
                stopped = false
                findViewById<AudioRecordButton>(R.id.benVoice)!!.performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                if (!recordingDialog.isShowing) {
                    recordingDialog.show()
                }
            }

            override fun onRecordFinished(path: String, millis: Long) {
                try {
                    stopped = true
                    if (recordingDialog.isShowing) {
                        recordingDialog.dismiss()
                    }
                    onRecordListener.onRecordFinished(path, millis)

                    // In preview, the clip is kept and the preview panel (child 1) shows the full
                    // length, for example 12000 ms as "00:12". Otherwise the clip has already been
                    // delivered through onRecordFinished, so the dialog closes and clears its
                    // copy.
                    if (isPreview) {
                        this@BottomVoiceDialog.path = path
                        this@BottomVoiceDialog.duration = millis
                        findViewById<ViewAnimator>(R.id.voiceAnimaView)!!.displayedChild = 1
                        findViewById<AppCompatTextView>(R.id.countDownTime)!!.text =
                            mDataFormat.format(millis)
                    } else {
                        this@BottomVoiceDialog.dismiss()
                        this@BottomVoiceDialog.path = ""
                        this@BottomVoiceDialog.duration = 0
                    }

                } catch (e: Exception) {
                    LogUtil.logException(e)
                }
            }

            override fun getQid(): Qid {
                return Qid(1, 1L)
            }

            // The recording dialog is shown first if it is hidden, so the cancel indication is
            // always visible while the user slides toward cancelling.
            override fun onWillCancel(want: Boolean) {
                if (!recordingDialog.isShowing) {
                    recordingDialog.show()
                }
                recordingDialog.setCancelState(want)
            }

            override fun onCancel() {
                try {
                    stopped = true
                    if (recordingDialog.isShowing) {
                        recordingDialog.dismiss()
                    }
                } catch (e: Exception) {
                    LogUtil.logException(e)
                }
            }

            override fun onTooShort() {
                try {
                    stopped = true
                    UiUtil.instance.showToast(R.string.recorder_time_too_short)
                    if (recordingDialog.isShowing) {
                        recordingDialog.dismiss()
                    }
                } catch (e: Exception) {
                    LogUtil.logException(e)
                }
            }
        })
    }


    /**
     * start countdown
     */
    private fun startCountDown() {
        // Any earlier timer is stopped and dropped so that only one timer updates the text; the
        // new one counts down from duration in 1000 ms ticks.
        countDownTimer?.let {
            it.stop()
            countDownTimer = null
        }
        countDownTimer = CountDownTimerSupport(duration, 1000).apply {
            setOnCountDownTimerListener(object : OnCountDownTimerListener {
                override fun onTick(millisUntilFinished: Long) {
                    findViewById<AppCompatTextView>(R.id.countDownTime)!!.text =
                        mDataFormat.format(millisUntilFinished)

                }

                // Both cancel and finish put the full clip length back in the text instead of
                // leaving the last tick value.
                override fun onCancel() {
                    findViewById<AppCompatTextView>(R.id.countDownTime)!!.text =
                        mDataFormat.format(duration)

                }

                override fun onFinish() {
                    findViewById<AppCompatTextView>(R.id.countDownTime)!!.text =
                        mDataFormat.format(duration)

                }

            })

            start()
        }
    }

    /**
     * paused countdown
     */
    private fun pauseCountDown() {
        // These helpers do nothing when no timer has been created yet.
        countDownTimer?.let {
            it.pause()
        }
    }

    /**
     * resume countdown
     */
    private fun resumeCountDown() {
        countDownTimer?.let {
            it.resume()
        }
    }

    private fun playAudio(localPath: String) {
        // A paused clip resumes together with its countdown. Otherwise any earlier player is
        // stopped and released, and a new playback and a fresh countdown start.
        if (VoiceController.isPaused) {
            resumeCountDown()
            VoiceController.resume()
        } else {
            VoiceController.stop()
            VoiceController.release()

            VoiceController.play(
                activity, localPath,
                object : VoiceController.OnPlayAudioListener {
                    override fun onStart() {
                    }

                    // Completion restores the play icon and the full length, and resets the timer
                    // so the next play starts a new countdown.
                    override fun onComplete() {
                        findViewById<AppCompatImageView>(R.id.btnPlay)!!.setImageDrawable(
                            UiUtil.instance.getResources2().getDrawable(
                                R.drawable.ic_btn_dri_yplay_
                            )
                        )
                        this@BottomVoiceDialog.playing = false
                        findViewById<AppCompatTextView>(R.id.countDownTime)!!.text =
                            mDataFormat.format(duration)

                        countDownTimer?.let { it.reset() }
                    }

                    override fun onError(message: String?) {
                    }
                })
            startCountDown()
        }
    }


    /**
     * 重置数据
     */
    private fun resetState() {
        // resetState does not dismiss the dialog; the callers that close it call dismiss
        // themselves.
        playing = false
        findViewById<ViewAnimator>(R.id.voiceAnimaView)!!.displayedChild = 0
        findViewById<AppCompatImageView>(R.id.btnPlay)!!.setImageDrawable(
            UiUtil.instance.getResources2().getDrawable(
                R.drawable.ic_btn_dri_yplay_
            )
        )

        path = ""
        duration = 0

        // Releasing VoiceController ends any playback of the discarded clip.
        VoiceController.release()

        stopped = true

        countDownTimer?.let { it.reset() }
    }
}
