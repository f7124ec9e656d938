/*
 * Base class for audio players that gathers the shared device logic, with subclasses supplying
 * only startPlayback and the sensor listener. The onlyEarpiece and voiceCall flags choose between
 * voice-communication and media attributes. Those attributes then decide the focus gain that
 * requestFocus asks for, and restoreAudioMode abandons that focus and writes back the stored audio
 * mode. A main-thread handler polls progress every 200 and reports it to the listener until its
 * messages are removed. A proximity wake lock and sensor registration, each guarded against double
 * use, support earpiece playback. setFile validates a file, turns it into a Uri and hands it to
 * setSource, which stops the current playback and starts the new one.
 */
package com.calnevio.base.audio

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
import com.calnevio.base.BatApplication
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch
import com.calnevio.utils.common.SystemServiceUtil
import com.blankj.utilcode.util.UriUtils
import java.io.File
import java.lang.ref.WeakReference

/**
 * 基础音频播放器：封装音频焦点、音频设备与距离传感器等公共逻辑。
 */
abstract class CoreAudioPlayer(@get:JvmName("contextValue") protected val context: Context) : IAudioPlayer {
    @get:JvmName("eventListenerValue") @set:JvmName("setEventListenerValue")
    protected var eventListener: IAudioPlayer.OnAudioPlayerEventListener? = null
    private var autoChange = false
    private var onlyEarpiece = false
    private var voiceCall = false
    /**
     * Read from the audio manager when the player is created (0 if there is none), and written
     * back to the audio manager by restoreAudioMode; setAudioMode replaces it, so the value given
     * there is the mode restored.
     */
    private var originalAudioMode: Int
    @get:JvmName("audioManagerValue")
    protected val audioManager: AudioManager? by lazy {
        SystemServiceUtil.getAudioManager(context)
    }
    @get:JvmName("sensorManagerValue")
    protected val sensorManager: SensorManager? by lazy {
        SystemServiceUtil.getSensorManager(context)
    }
    @get:JvmName("proximitySensorValue")
    protected val proximitySensor: Sensor? by lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    }
    private var sensorRegistered = false
    @get:JvmName("sensorListenerValue") @set:JvmName("setSensorListenerValue")
    protected var sensorListener: SensorEventListener? = null
    private val progressHandler: Lazy<ProgressHandler> = lazy {
        ProgressHandler(this)
    }
    @get:JvmName("stopwatchValue")
    protected val stopwatch: Stopwatch by lazy {
        Stopwatch(javaClass.simpleName)
    }
    private var focusRequest: AudioFocusRequest? = null
    /**
     * A single lazy instance is needed because the legacy abandonAudioFocus call must receive the
     * same listener object that was passed when focus was requested.
     */
    private val audioFocusListener = lazy {
        AudioFocusChangeListener()
    }
    @Volatile
    private var playing = false
    @get:JvmName("wakeLockValue")
    protected val wakeLock: PowerManager.WakeLock?

    init {
        originalAudioMode = SystemServiceUtil.getAudioManager(context)?.mode ?: 0
        // A proximity screen-off wake lock turns the screen off while something is near the
        // sensor, as during earpiece playback; it is null when no power manager is available.
        wakeLock =
            SystemServiceUtil.getPowerManager(context)?.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                javaClass.simpleName
            )
    }

    /**
     * 在主线程上定时回调播放进度
     */
    protected class ProgressHandler(player: CoreAudioPlayer) : Handler(Looper.getMainLooper()) {
        /**
         * A weak reference keeps queued messages from holding the player alive; once the player
         * has been collected, handleMessage stops rescheduling and the polling ends.
         */
        private val playerRef = WeakReference(player)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (MSG_PROGRESS != msg.what) {
                return
            }
            playerRef.get()?.let {
                val progress = it.progress
                it.getEventListener()?.onProgress(progress)
                // Each message schedules the next one, so after sendProgressMessage the listener
                // gets onProgress about every 200, roughly five times per second, until
                // removeProgressMessages runs.
                sendEmptyMessageDelayed(MSG_PROGRESS, PROGRESS_INTERVAL_MS)
            }
        }
    }

    companion object {
        private const val MSG_PROGRESS = 4452
        private const val PROGRESS_INTERVAL_MS = 200L
    }

    abstract fun createSensorListener(): SensorEventListener
    protected abstract fun startPlayback(uri: Uri, playWhenReady: Boolean)

    /**
     * Flags
     */
    protected fun isAutoChange(): Boolean = autoChange
    protected fun setAutoChangeFlag(value: Boolean) {
        autoChange = value
    }

    protected fun isOnlyEarpiece(): Boolean = onlyEarpiece
    protected fun setOnlyEarpieceFlag(value: Boolean) {
        onlyEarpiece = value
    }

    protected fun isVoiceCall(): Boolean = voiceCall
    protected fun setVoiceCall(value: Boolean) {
        voiceCall = value
    }

    protected fun isPrepared(): Boolean = playing
    protected fun setPlayingFlag(value: Boolean) {
        playing = value
    }

    protected fun isSensorRegistered(): Boolean = sensorRegistered

    protected fun setSensorRegisteredFlag(value: Boolean) {
        sensorRegistered = value
    }

    protected fun getEventListener(): IAudioPlayer.OnAudioPlayerEventListener? = eventListener
    protected fun setEventListener(p: IAudioPlayer.OnAudioPlayerEventListener?) {
        eventListener = p
    }

    /**
     * 提供共享上下文
     */
    protected fun getContext(): Context = context

    /**
     * Audio
     */
    protected fun getAudioManager(): AudioManager? = audioManager
    protected fun getFocusRequest(): AudioFocusRequest? = focusRequest
    protected fun setFocusRequest(p: AudioFocusRequest?) {
        focusRequest = p
    }

    protected fun getOriginalAudioMode(): Int = originalAudioMode
    protected fun setOriginalAudioMode(p: Int) {
        originalAudioMode = p
    }

    protected fun buildAudioAttributes(): AudioAttributes {
        val attributes = AudioAttributes.Builder().apply {
            // Example: onlyEarpiece false and voiceCall true gives USAGE_VOICE_COMMUNICATION with
            // CONTENT_TYPE_SPEECH; with both flags false the result is USAGE_MEDIA with
            // CONTENT_TYPE_MUSIC.
            val usage = if (onlyEarpiece || voiceCall) {
                AudioAttributes.USAGE_VOICE_COMMUNICATION
            } else {
                AudioAttributes.USAGE_MEDIA
            }
            val contentType = if (onlyEarpiece || voiceCall) {
                AudioAttributes.CONTENT_TYPE_SPEECH
            } else {
                AudioAttributes.CONTENT_TYPE_MUSIC
            }
            setContentType(contentType)
            setUsage(usage)
        }.build()
        return attributes
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildFocusRequest(): AudioFocusRequest {
        // The request is stored in focusRequest so that abandonFocusRequest can later abandon this
        // same object.
        focusRequest = AudioFocusRequest.Builder(mapFocusGain(getFocusUsage()))
            .setAcceptsDelayedFocusGain(false)
            .setWillPauseWhenDucked(true)
            .setAudioAttributes(buildAudioAttributes())
            .setOnAudioFocusChangeListener(getFocusListener())
            .build()
        return checkNotNull(focusRequest)
    }

    /**
     * Media usage and any unknown usage map to AUDIOFOCUS_GAIN; voice communication maps to
     * AUDIOFOCUS_GAIN_TRANSIENT.
     */
    protected fun mapFocusGain(usage: Int): Int {
        val focusGain = when (usage) {
            AudioAttributes.USAGE_MEDIA -> {
                AudioManager.AUDIOFOCUS_GAIN
            }
            AudioAttributes.USAGE_VOICE_COMMUNICATION -> {
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            }
            else -> {
                AudioManager.AUDIOFOCUS_GAIN
            }
        }
        return focusGain
    }

    protected fun getFocusUsage(): Int {
        return when {
            onlyEarpiece || voiceCall -> {
                AudioAttributes.USAGE_VOICE_COMMUNICATION
            }
            else -> {
                AudioAttributes.USAGE_MEDIA
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestAudioFocus(): Int = audioManager?.requestAudioFocus(buildFocusRequest()) ?: 0

    private fun requestAudioFocusLegacy(): Int {
        @Suppress("DEPRECATION")
        return audioManager?.requestAudioFocus(
            getFocusListener(),
            AudioManager.STREAM_MUSIC,
            mapFocusGain(getFocusUsage())
        ) ?: 0
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun abandonFocusRequest(): Int {
        var result = 0
        // When focus was never requested through a request object, nothing is abandoned and 0 is
        // returned.
        if (null != focusRequest) {
            result = audioManager?.abandonAudioFocusRequest(focusRequest!!) ?: 0
        }
        return result
    }

    @Suppress("DEPRECATION")
    private fun abandonAudioFocusLegacy(): Int = audioManager?.abandonAudioFocus(getFocusListener()) ?: 0

    protected fun isBluetoothScoConnected(): Boolean {
        val connected = false
        val outputs = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        // When the device list is null or empty, this returns false without consulting
        // isBluetoothScoOn.
        if (null == outputs || outputs.isEmpty()) {
            return connected
        }
        outputs.forEach {
            LogUtil.logVerbose("==> Device type:${it.type}")
            if (AudioDeviceInfo.TYPE_BLUETOOTH_SCO == it.type) {
                return true
            }
        }
        // No output device was of SCO type, so the answer falls back to the audio manager's SCO
        // flag, or false when there is no audio manager.
        return audioManager?.isBluetoothScoOn ?: connected
    }

    protected fun isWiredHeadsetConnected(): Boolean {
        val connected = false
        val outputs = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        if (null == outputs || outputs.isEmpty()) {
            return connected
        }
        outputs.forEach {
            when (it.type) {
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> {
                    return true
                }
                AudioDeviceInfo.TYPE_WIRED_HEADSET -> {
                    return true
                }
            }
        }
        // No wired headphones or headset appeared in the device list, so the result falls back to
        // isWiredHeadsetOn, or false when there is no audio manager.
        return audioManager?.isWiredHeadsetOn ?: connected
    }

    protected fun requestFocus(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) requestAudioFocus() else requestAudioFocusLegacy()

    protected fun restoreAudioMode() {
        // Focus is abandoned in the same way it was requested for this API level, then the stored
        // mode is restored; the abandon result is used only for the log line.
        val gain = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) abandonFocusRequest() else abandonAudioFocusLegacy()
        audioManager?.mode = originalAudioMode
        LogUtil.logInfo("==> Release audio mode:$gain")
    }

    override fun setAudioMode(audioMode: Int) {
        originalAudioMode = audioMode
    }

    override fun setAutoChange(autoChange: Boolean) {
        this.autoChange = autoChange
    }

    override fun setOnlyEarpiece(onlyEarpiece: Boolean) {
        this.onlyEarpiece = onlyEarpiece
    }

    protected fun releaseWakeLock() {
        wakeLock?.let {
            if (it.isHeld) {
                // With this release flag the screen stays off until the proximity sensor no longer
                // reports an object nearby.
                it.release(android.os.PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
            }
        }
    }

    protected fun getWakeLock(): PowerManager.WakeLock? = wakeLock

    /**
     * 进度更新
     */
    protected fun getProgressHandler(): ProgressHandler {
        return progressHandler.value
    }

    protected fun sendProgressMessage() {
        getProgressHandler().sendEmptyMessage(MSG_PROGRESS)
    }

    protected fun removeProgressMessages() {
        getProgressHandler().removeMessages(MSG_PROGRESS)
    }

    /**
     * 音频焦点
     */
    private fun getFocusListener(): AudioFocusChangeListener {
        return audioFocusListener.value
    }

    inner class AudioFocusChangeListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> {
                    // A loss arriving while the stopwatch's elapsed time is at most 1000 is
                    // ignored, so a focus loss right after the stopwatch starts does not stop
                    // playback.
                    if (stopwatch.elapsedTime <= 1000) {
                        return
                    }
                    LogUtil.logWarning("==> 音频焦点丢失")
                    // Focus callbacks can arrive off the main thread, so the stop sequence is
                    // posted to the UI thread.
                    UiUtil.runOnUiThread {
                        stopOnFocusLoss()
                    }
                }

                else -> {}
            }
        }

        private fun stopOnFocusLoss() {
            restoreAudioMode()
            stop()
            getEventListener()?.onPlaybackEnded()
        }
    }

    /**
     * 距离传感器
     */
    protected fun getProximitySensor(): Sensor? = proximitySensor

    /**
     * @return 传感器监听，首次调用时创建
     */
    protected fun getSensorListener(): SensorEventListener? {
        // The listener is created once and then reused, so registerProximitySensor and
        // unregisterProximitySensor always pass the same instance to the sensor manager.
        return if (null != sensorListener) {
            sensorListener
        } else {
            sensorListener = createSensorListener()
            sensorListener
        }
    }

    protected fun getSensorManager(): SensorManager? = sensorManager

    protected fun getStopwatch(): Stopwatch = stopwatch

    protected fun setSensorListener(p: SensorEventListener?) {
        sensorListener = p
    }

    protected fun registerProximitySensor() {
        // The flag blocks a second registration; it is set to true even when there is no sensor
        // manager, so a later unregister is still handled symmetrically.
        if (isSensorRegistered()) {
            return
        }
        getSensorManager()?.let {
            it.registerListener(getSensorListener(), getProximitySensor(), SensorManager.SENSOR_DELAY_UI)
        }
        setSensorRegisteredFlag(true)
    }

    protected fun unregisterProximitySensor() {
        if (!isSensorRegistered()) {
            return
        }
        getSensorManager()?.let {
            it.unregisterListener(getSensorListener())
        }
        setSensorRegisteredFlag(false)
    }

    override fun setAudioPlayerEventListener(eventListener: IAudioPlayer.OnAudioPlayerEventListener) {
        this.eventListener = eventListener
    }

    override fun setSource(uri: Uri) {
        // The current playback is stopped before the new Uri is started with playWhenReady true.
        stop()
        startPlayback(uri, true)
    }

    override fun setFile(file: File) {
        // Error code 1 is reported when the file fails validation, and code 2 when it cannot be
        // converted to a Uri; in both cases playback is not started.
        if (!FileApiUtil.isValidFile(file)) {
            eventListener?.onError(1, Throwable("${file.absolutePath} 不可用."))
            return
        }
        val uri = UriUtils.file2Uri(file)
        uri ?: run {
            eventListener?.onError(2, Throwable("${file.absolutePath} to uri failed."))
            return
        }
        setSource(uri)
    }
}
