/*
 * Abstract base for the audio players that holds the settings they share: looping, earpiece use,
 * Bluetooth routing, the event listener and the prepared flag. It requests and abandons audio
 * focus through the API-level-specific system calls, and it switches the speakerphone and checks
 * connected output devices. It also manages the proximity sensor listener and wake lock, and polls
 * playback progress on the main thread. setSourceFile validates the file and turns it into a URI,
 * and setSourceUri stops playback and then calls prepareSource with playWhenReady true, which
 * subclasses override. Subclasses also supply the sensor listener through createSensorListener.
 */
package com.dorlarix.basic.audio

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import androidx.annotation.RequiresApi
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch
import com.calnevio.utils.common.SystemServiceUtil
import com.blankj.utilcode.util.UriUtils
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.UiUtil
import java.io.File
import java.lang.ref.WeakReference

abstract class CoreAudioPlayer(protected val context: Context) : IAudioPlayer {
    companion object {
        /**
         * Tags progress-polling messages. ProgressHandler ignores messages with any other code.
         */
        private const val MSG_PROGRESS_UPDATE = 4452
    }

    /**
     * Uses the application context, not the constructor's context.
     */
    protected val sensorManager by lazy { SystemServiceUtil.getSensorManager(BatApplication.getAppContext()) }
    protected val proximitySensor by lazy { sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY) }
    protected val stopwatch by lazy { Stopwatch(this.javaClass.simpleName) }
    private val audioFocusListener by lazy { AudioFocusChangeListener() }
    /**
     * Created when the object is built and null if no PowerManager is returned. This lock type
     * turns the screen off while the proximity sensor reports something near.
     */
    protected val wakeLock =
        SystemServiceUtil.getPowerManager(context)?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, this.javaClass.simpleName)
    protected val progressHandler by lazy { ProgressHandler(this) }
    protected val audioManager by lazy { SystemServiceUtil.getAudioManager(context) }
    /**
     * Built by the subclass's createSensorListener on first read, not during construction. The
     * private setter keeps subclasses from replacing it.
     */
    protected var sensorListener: SensorEventListener? = null
        get() {
            if (field == null) {
                field = createSensorListener()
            }
            return field
        }
        private set

    protected var eventListener: IAudioPlayer.OnAudioPlayerEventListener? = null
    /**
     * Volatile, so a write on one thread is seen by reads on others.
     */
    @Volatile
    protected var isPrepared: Boolean = false
    private var sensorRegistered: Boolean = false
    /**
     * Captured at construction and written back by releaseAudioMode. setStreamType overwrites it,
     * so after that call the last stream type given is what gets written into audioManager.mode.
     */
    private var originalAudioMode = SystemServiceUtil.getAudioManager(context)?.mode ?: AudioManager.MODE_NORMAL
    private var looping: Boolean = false
    private var useEarpiece: Boolean = false
    private var focusRequest: AudioFocusRequest? = null
    /**
     * Set by subclasses. It switches usage to voice communication and turns the speakerphone off.
     */
    protected var isBluetoothRouted: Boolean = false

    override fun setUseEarpiece(useEarpiece: Boolean) {
        this.useEarpiece = useEarpiece
    }

    override fun setSourceUri(uri: Uri) {
        // The current playback is stopped before the new source is prepared.
        stop()
        prepareSource(uri, true)
    }

    override fun setSourceFile(file: File) {
        if (!FileApiUtil.isValidFile(file)) {
            // Failures are reported only through the listener, with code 1 for an invalid file and
            // 2 for a failed URI conversion. Nothing is thrown and playback is not touched.
            eventListener?.onError(1, Throwable("${file.absolutePath} 不可用."))
            return
        }
        val uri = UriUtils.file2Uri(file)
        if (uri == null) {
            eventListener?.onError(2, Throwable("${file.absolutePath} to uri failed."))
            return
        }
        setSourceUri(uri)
    }

    override fun setLooping(looping: Boolean) {
        this.looping = looping
    }

    override fun setStreamType(streamType: Int) {
        originalAudioMode = streamType
    }

    override fun setAudioPlayerEventListener(eventListener: IAudioPlayer.OnAudioPlayerEventListener) {
        this.eventListener = eventListener
    }

    /**
     * For example, useEarpiece=false with Bluetooth routed still gives USAGE_VOICE_COMMUNICATION.
     * Only when both flags are false is the result USAGE_MEDIA.
     */
    protected fun getAudioUsage(): Int {
        if (useEarpiece || isBluetoothRouted) {
            return AudioAttributes.USAGE_VOICE_COMMUNICATION
        }
        return AudioAttributes.USAGE_MEDIA
    }

    protected fun buildAudioAttributes(): AudioAttributes {
        val usage = getAudioUsage()
        val contentType = if (usage == AudioAttributes.USAGE_VOICE_COMMUNICATION) {
            AudioAttributes.CONTENT_TYPE_SPEECH
        } else {
            AudioAttributes.CONTENT_TYPE_MUSIC
        }
        return AudioAttributes.Builder()
            .setUsage(usage)
            .setContentType(contentType)
            .build()
    }

    /**
     * Media takes permanent focus and voice communication takes transient focus. Any other usage
     * falls back to permanent.
     */
    protected fun toFocusGain(usage: Int): Int {
        return when (usage) {
            AudioAttributes.USAGE_MEDIA -> AudioManager.AUDIOFOCUS_GAIN
            AudioAttributes.USAGE_VOICE_COMMUNICATION -> AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            else -> AudioManager.AUDIOFOCUS_GAIN
        }
    }

    /**
     * The built request is kept in focusRequest so that abandonFocusO can abandon the same object.
     * The listener acts only on AUDIOFOCUS_LOSS, so duck and transient changes sent under
     * setWillPauseWhenDucked(true) are ignored.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildFocusRequest(): AudioFocusRequest {
        return AudioFocusRequest.Builder(toFocusGain(getAudioUsage()))
            .setAudioAttributes(buildAudioAttributes())
            .setWillPauseWhenDucked(true)
            .setAcceptsDelayedFocusGain(false)
            .setOnAudioFocusChangeListener(audioFocusListener)
            .build()
            .also { focusRequest = it }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestFocusO(): Int {
        val request = buildFocusRequest()
        // A missing AudioManager is reported as AUDIOFOCUS_REQUEST_FAILED rather than an
        // exception.
        return audioManager?.requestAudioFocus(request) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
    }

    /**
     * Always names STREAM_MUSIC, whatever the usage; only the gain type changes.
     */
    private fun requestFocusLegacy(): Int {
        val focusGain = toFocusGain(getAudioUsage())
        return audioManager?.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            focusGain
        ) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
    }

    protected fun requestAudioFocus(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) requestFocusO() else requestFocusLegacy()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun abandonFocusO(): Int {
        // If no request has been built, FAILED is returned without calling the system.
        val request = focusRequest
        return if (request != null) {
            audioManager?.abandonAudioFocusRequest(request) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
        } else {
            AudioManager.AUDIOFOCUS_REQUEST_FAILED
        }
    }

    private fun abandonFocusLegacy(): Int {
        return audioManager?.abandonAudioFocus(audioFocusListener)
            ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
    }

    protected fun startProgressUpdates() {
        // The first update is sent at once, and ProgressHandler re-posts one every 200 ms until
        // stopProgressUpdates removes the pending message.
        progressHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE)
    }

    protected fun stopProgressUpdates() {
        progressHandler.removeMessages(MSG_PROGRESS_UPDATE)
    }

    /**
     * The base version only applies the speaker route, so an override that skips super leaves the
     * speakerphone state unchanged.
     */
    protected open fun prepareSource(uri: Uri, playWhenReady: Boolean) {
        applySpeakerRoute()
    }

    protected fun applySpeakerRoute() {
        // The speakerphone is on only when neither the earpiece nor Bluetooth is in use. For
        // example, useEarpiece=true gives off.
        audioManager?.isSpeakerphoneOn = !useEarpiece && !isBluetoothRouted
    }

    protected val isWiredHeadsetConnected: Boolean get() {
        val audioManager = audioManager
        val devices = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        // A null or empty device list returns false at once; the isWiredHeadsetOn fallback runs
        // only when outputs exist but none is wired.
        if (devices.isNullOrEmpty()) {
            return false
        }
        for (device in devices) {
            if (AudioDeviceInfo.TYPE_WIRED_HEADPHONES == device.type || AudioDeviceInfo.TYPE_WIRED_HEADSET == device.type) {
                return true
            }
        }
        return audioManager?.isWiredHeadsetOn ?: false
    }

    protected val isBluetoothScoConnected: Boolean get() {
        val audioManager = audioManager
        val devices = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        if (devices.isNullOrEmpty()) {
            return false
        }
        for (device in devices) {
            // Logs the type of each output device it checks, until a SCO device is found.
            LogUtil.logWarn("==> Device type:${device.type}")
            if (AudioDeviceInfo.TYPE_BLUETOOTH_SCO == device.type) {
                return true
            }
        }
        return audioManager?.isBluetoothScoOn ?: false
    }

    protected fun registerProximitySensor() {
        // Guards against registering twice. The flag is set after the call whatever it returns,
        // even when the sensor manager or sensor is null.
        if (sensorRegistered) {
            return
        }
        sensorManager?.registerListener(
            sensorListener,
            proximitySensor,
            SensorManager.SENSOR_DELAY_UI
        )
        sensorRegistered = true
    }

    protected fun unregisterProximitySensor() {
        if (!sensorRegistered) return
        sensorManager?.unregisterListener(sensorListener)
        sensorRegistered = false
    }

    protected fun abandonAudioFocus(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) abandonFocusO() else abandonFocusLegacy()
    }

    protected fun releaseAudioMode() {
        // Focus is abandoned first, and then the stored mode is restored.
        val res = abandonAudioFocus()
        audioManager?.mode = originalAudioMode
        LogUtil.logInfo("==> Release audio mode:$res")
    }

    abstract fun createSensorListener(): SensorEventListener

    protected fun releaseWakeLock() {
        if (wakeLock?.isHeld == true) {
            // With this flag, the screen stays off until the proximity sensor no longer reports
            // something near.
            wakeLock.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
        }
    }

    protected val isLooping: Boolean
        get() = looping

    protected val isUseEarpiece: Boolean
        get() = useEarpiece

    protected val isSensorRegistered: Boolean
        get() = sensorRegistered

    inner class AudioFocusChangeListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            // Only a permanent loss is handled; transient losses are ignored.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // A loss reported within the first second of the stopwatch is ignored.
                if (stopwatch.elapsedTime <= 1000L) {
                    return
                }
                LogUtil.logError("==> 音频焦点丢失")
                // Restores the mode, stops playback and then reports completion, so the listener
                // sees playback as already ended.
                UiUtil.runOnMainThread {
                    releaseAudioMode()
                    stop()
                    eventListener?.onCompletion()
                }
            }
        }
    }

    /**
     * Posts to the main looper and holds the player weakly. Once the player is collected, the next
     * message finds null and polling stops because nothing re-posts.
     */
    protected class ProgressHandler(player: CoreAudioPlayer) :
        Handler(Looper.getMainLooper()) {
        private val playerRef = WeakReference(player)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (MSG_PROGRESS_UPDATE != msg.what) {
                return
            }
            val player = playerRef.get() ?: return
            val progress = player.getProgress()
            player.eventListener?.onProgressUpdate(progress)
            // A 200 ms period gives about five updates per second while polling runs.
            sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 200)
        }
    }
}
