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

/**
 * Demo screen that drives a LocalAudioPlayer from buttons and logs every player event.
 */
class AudioDemo: BaseMvvmActivity<ActivityAudioDemoLayoutBinding>(),
    IAudioPlayer.OnAudioPlayerEventListener {


    /**
     * Fixed file names joined to the voice directory path. They are resolved on first use and
     * never checked for existence.
     */
    private val audio1Path: String by lazy { FileApiUtil.getVoiceDirPath(this) + "record_audio_1623994838155.amr" }
    private val audio2Path: String by lazy { FileApiUtil.getVoiceDirPath(this) + "record_audio_1623931846062.amr" }

    private val audioPlayer: IAudioPlayer by lazy { LocalAudioPlayer(this) }
    private var currentProgress: IAudioPlayer.Progress? = null

    override fun initData() {
        audioPlayer.setAudioPlayerEventListener(this)
        audioPlayer.setLooping(false)
        audioPlayer.setAutoPlay(true)
    }

    override fun onAudioStart() {
        LogUtil.logInfo("==> onAudioStart")
    }

    override fun onAudioPause(progress: IAudioPlayer.Progress) {
        LogUtil.logInfo("==> onAudioPause. progress:$progress")
        // Only a pause stores progress. Stop does not clear it, so resume after a stop still seeks
        // to the last paused position.
        currentProgress = progress
    }

    override fun onAudioResume(progress: IAudioPlayer.Progress) {
        LogUtil.logInfo("==> onAudioResume. progress:$progress")
    }

    override fun onAudioStop() {
        LogUtil.logInfo("==> onAudioStop")
    }

    override fun onAudioProgress(progress: IAudioPlayer.Progress) {
        LogUtil.logInfo("==> onAudioProgress. progress:$progress")
    }

    override fun onAudioError(code: Int, error: Throwable?) {
        // Only the cause is logged, so an error without a cause shows as null.
        LogUtil.logInfo("==> onAudioError. code:$code, error:${error?.cause}")
    }

    private fun onCodeInput(it: CharSequence) {
        LogUtil.logError("==> Input code:$it")
    }

    override fun initEvent() {
        // Each button ignores clicks that come within 800 ms of the previous one
        binding.prepareButton.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                // A Checkable button skips the 800 ms check, so every click on one gets through.
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    audioPlayer.prepare(File(audio1Path))
                }
            }
        }
        binding.playButton.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    audioPlayer.play(0)
                }
            }
        }
        binding.pauseButton.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    audioPlayer.pause()
                }
            }
        }
        binding.resumeButton.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    // Resumes at the position saved by the last pause, or at 0 if no pause has
                    // happened yet.
                    audioPlayer.resume(currentProgress?.position() ?: 0)
                }
            }
        }
        binding.stopButton.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    audioPlayer.stop()
                }
            }
        }
        binding.nextButton.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, now)
                    // Stops the current track before preparing the second file, so one player
                    // instance moves between the two files.
                    audioPlayer.stop()
                    audioPlayer.prepare(File(audio2Path))
                }
            }
        }
        binding.codeInput.setOnInputTextListener {
            onCodeInput(it)
        }
    }

    override fun createBinding(): ActivityAudioDemoLayoutBinding {
        return ActivityAudioDemoLayoutBinding.inflate(layoutInflater)
    }
}
