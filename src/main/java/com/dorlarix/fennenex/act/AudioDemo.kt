/*
 * Demo screen that drives a local audio player from six buttons and logs every event the player
 * reports. playerEvents routes the player's callbacks to private handlers. The handler fed by
 * onProgressChanged stores the last progress, and the resume button later uses it as the position
 * to restart from. Every button shares the same 800 ms click filter, and the next button stops
 * playback before loading the second file.
 */
package com.dorlarix.fennenex.act

import android.widget.Checkable
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.audio.IAudioPlayer
import com.dorlarix.basic.audio.LocalAudioPlayer
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.fennenex.databinding.ActivityAudioDemoLayoutBinding
import java.io.File

class AudioDemo: BaseMvvmActivity<ActivityAudioDemoLayoutBinding>() {

    /** The player's events, handed to the handlers below (its onStart would clash with the activity's). */
    private val playerEvents = object : IAudioPlayer.OnAudioPlayerEventListener {
        override fun onStart() = onAudioStart()
        // onProgressChanged goes to the pause handler and onSeekProgress goes to the resume
        // handler, so the log labels follow this mapping rather than the callback names.
        override fun onProgressChanged(progress: IAudioPlayer.Progress) = onAudioPause(progress)
        override fun onProgressUpdate(progress: IAudioPlayer.Progress) = onAudioProgress(progress)
        override fun onSeekProgress(progress: IAudioPlayer.Progress) = onAudioResume(progress)
        override fun onCompletion() = onAudioStop()
        override fun onError(code: Int, error: Throwable?) = onAudioError(code, error)
    }


    /**
     * Resolved on first access by appending the file name straight to the voice directory path, so
     * that path must end with a separator to form a valid file path.
     */
    private val audio1Path: String by lazy { FileApiUtil.getVoiceDirPath(this) + "record_audio_1623994838155.amr" }
    private val audio2Path: String by lazy { FileApiUtil.getVoiceDirPath(this) + "record_audio_1623931846062.amr" }

    /**
     * Created on first use, which happens in initData when the event listener is attached.
     */
    private val audioPlayer: IAudioPlayer by lazy { LocalAudioPlayer(this) }
    /**
     * Null until the first onProgressChanged callback. Until then the resume button falls back to
     * position 0.
     */
    private var currentProgress: IAudioPlayer.Progress? = null

    override fun initData() {
        audioPlayer.setAudioPlayerEventListener(playerEvents)
        audioPlayer.setLooping(false)
    }

    private fun onAudioStart() {
        LogUtil.logInfo("==> onAudioStart")
    }

    private fun onAudioPause(progress: IAudioPlayer.Progress) {
        LogUtil.logInfo("==> onAudioPause. progress:$progress")
        currentProgress = progress
    }

    private fun onAudioResume(progress: IAudioPlayer.Progress) {
        LogUtil.logInfo("==> onAudioResume. progress:$progress")
    }

    private fun onAudioStop() {
        LogUtil.logInfo("==> onAudioStop")
    }

    private fun onAudioProgress(progress: IAudioPlayer.Progress) {
        LogUtil.logInfo("==> onAudioProgress. progress:$progress")
    }

    private fun onAudioError(code: Int, error: Throwable?) {
        // Logs only the throwable's cause, so the text shows null when the error is null or has no
        // cause.
        LogUtil.logInfo("==> onAudioError. code:$code, error:${error?.cause}")
    }

    private fun onCodeInput(it: CharSequence) {
        LogUtil.logError("==> Input code:$it")
    }

    override fun initEvent() {
        // Each button ignores clicks that come within 800 ms of the previous one
        binding.prepare.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                // The window is measured from the last accepted click, because rejected clicks do
                // not update the stored time. With an accepted click at 1000 ms, a click at 1500
                // ms (gap 500) is dropped and one at 1900 ms (gap 900) passes. Checkable views
                // skip the time check entirely.
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    audioPlayer.setSourceFile(File(audio1Path))
                }
            }
        }
        binding.play.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    // Play is a seek to position 0 of whichever source prepare or next last set.
                    audioPlayer.seekTo(0)
                }
            }
        }
        binding.pause.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    audioPlayer.pause()
                }
            }
        }
        binding.resume.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    // Resumes from the position saved by onAudioPause, or from 0 if no progress
                    // has been reported yet.
                    audioPlayer.setCurrentPosition(currentProgress?.position ?: 0)
                }
            }
        }
        binding.stop.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    audioPlayer.stop()
                }
            }
        }
        binding.next.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    // Playback of the first file is stopped before the source is switched to the
                    // second file.
                    audioPlayer.stop()
                    audioPlayer.setSourceFile(File(audio2Path))
                }
            }
        }
        // Text from the code field is only logged, and at error level.
        binding.codeInput.setOnInputTextListener {
            onCodeInput(it)
        }
    }

    override fun createBinding(): ActivityAudioDemoLayoutBinding {
        return ActivityAudioDemoLayoutBinding.inflate(layoutInflater)
    }
}
