/*
 * Base class for audio players that handles audio focus, audio-mode restore, the proximity sensor,
 * a proximity wake lock and periodic progress reports, while subclasses supply playback through
 * playUri and a sensor listener through createSensorListener. setSourceFile checks the file and
 * turns it into a Uri, and setSource stops current playback before calling playUri with
 * playWhenReady set to true. Progress works as a main-looper message that reposts itself every 200
 * ms, calling getProgress and onProgress until stopProgressUpdates removes it. The focus type and
 * the audio attributes both depend on whether earpiece-only or communication mode is set. A focus
 * loss restores the saved mode, stops playback and reports it as stopped.
 */
package com.fennenex.lib_ganghood.widget.audio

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
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.lang.ref.WeakReference

abstract class CoreAudioPlayer(protected val context: Context) : INAudioPlayer {

    /**
     * Null when no PowerManager is available; the tag is the runtime subclass name, so each
     * subclass's lock shows under its own name.
     */
    protected val wakeLock: PowerManager.WakeLock? =
        SystemServiceUtil.getPowerManager(context)?.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            javaClass.simpleName
        )

    /**
     * Captured once from the AudioManager at construction, 0 if there is none; setAudioMode
     * overwrites it, and restoreAudioMode writes it back to the system.
     */
    protected var savedAudioMode: Int = SystemServiceUtil.getAudioManager(context)?.mode ?: 0

    /**
     * Created on first read and then kept, so unregisterListener receives the same instance that
     * registerListener was given.
     */
    protected var sensorListener: SensorEventListener? = null
        get() {
            if (field == null) {
                field = createSensorListener()
            }
            return field
        }

    /**
     * Kept so releaseAudioFocusRequest can abandon the exact request object that was granted.
     */
    protected var focusRequest: AudioFocusRequest? = null

    // 播放进度消息
    protected val progressHandler: ProgressHandler by lazy {
        ProgressHandler(this)
    }

    protected var eventListener: INAudioPlayer.OnAudioPlayerEventListener? = null

    private val audioFocusListener by lazy { AudioFocusChangeListener() }

    /**
     * Looks up the service from the application given by Utils.getApp() rather than from the
     * constructor context.
     */
    protected val sensorManager by lazy {
        SystemServiceUtil.getSensorManager(Utils.getApp())
    }

    protected val proximitySensor: Sensor? by lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    }

    @Volatile
    protected var released = false

    private var sensorRegistered = false

    private var communicationMode = false
    protected val audioAttributes: AudioAttributes
        // 使用扬声器和听筒时候有区别
        get() {

            // Earpiece-only or communication mode gives voice-communication usage with speech
            // content; otherwise media usage with music content.
            val usage = if (onlyEarpiece || communicationMode) {
                AudioAttributes.USAGE_VOICE_COMMUNICATION
            } else {
                AudioAttributes.USAGE_MEDIA
            }

            val contentType = if (onlyEarpiece || communicationMode) {
                AudioAttributes.CONTENT_TYPE_SPEECH
            } else {
                AudioAttributes.CONTENT_TYPE_MUSIC
            }

            return AudioAttributes.Builder()
                .setContentType(contentType)
                .setUsage(usage)
                .build()
        }

    protected val audioFocusUsage: Int
        get() {
            return if (onlyEarpiece || communicationMode) {
                AudioAttributes.USAGE_VOICE_COMMUNICATION
            } else {
                AudioAttributes.USAGE_MEDIA
            }
        }

    // 检测手机是否插入有线耳机
    protected val isWiredHeadsetConnected: Boolean
        get() {
            // A null or empty device list returns false at once, with no legacy check; the
            // isWiredHeadsetOn fallback runs only when devices are listed but none is wired.
            val audioDeviceInfos = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

            if (audioDeviceInfos.isNullOrEmpty()) {
                return false
            }

            for (device in audioDeviceInfos) {
                if (AudioDeviceInfo.TYPE_WIRED_HEADSET == device.type ||
                    AudioDeviceInfo.TYPE_WIRED_HEADPHONES == device.type
                ) {
                    return true
                }
            }

            // 使用兼容方法判断是否有线耳机连接
            return audioManager?.isWiredHeadsetOn ?: false
        }

    // 检测蓝牙音频设备连接状态
    protected val isBluetoothAudioConnected: Boolean
        get() {
            val audioDevices =
                audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            if (audioDevices.isNullOrEmpty()) {
                return false
            }
            for (device in audioDevices) {
                // Each output device type is logged before the SCO check; isBluetoothScoOn is
                // consulted only if no listed device is SCO.
                LogUtil.logVerbose("==> Device type:" + device.type)

                if (AudioDeviceInfo.TYPE_BLUETOOTH_SCO == device.type) {
                    return true
                }
            }
            return audioManager?.isBluetoothScoOn ?: false
        }

    protected var isOnlyEarpiece: Boolean
        get() = onlyEarpiece
        set(value) {
            onlyEarpiece = value
        }

    private var onlyEarpiece: Boolean = false

    override fun setEarpieceOnly(onlyEarpiece: Boolean) {
        this.onlyEarpiece = onlyEarpiece
    }

    protected val isAutoChange: Boolean
        get() = autoChange

    private var autoChange = false


    protected val stopwatch: Stopwatch by lazy { Stopwatch(javaClass.simpleName) }

    protected var isCommunicationMode: Boolean
        get() = communicationMode
        set(value) {
            communicationMode = value
        }

    protected var isSensorRegistered: Boolean
        get() = sensorRegistered
        set(value) {
            sensorRegistered = value
        }

    abstract fun createSensorListener(): SensorEventListener

    protected val audioManager: AudioManager? by lazy {
        SystemServiceUtil.getAudioManager(context)
    }

    protected abstract fun playUri(uri: Uri, playWhenReady: Boolean)

    // 将音频用途映射到音频焦点类型
    protected fun mapUsageToGain(usage: Int): Int {
        // Example: USAGE_VOICE_COMMUNICATION maps to AUDIOFOCUS_GAIN_TRANSIENT, and USAGE_MEDIA or
        // any other value maps to AUDIOFOCUS_GAIN.
        return if (AudioAttributes.USAGE_MEDIA == usage) {
            AudioManager.AUDIOFOCUS_GAIN
        } else if (AudioAttributes.USAGE_VOICE_COMMUNICATION == usage) {
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        } else {
            AudioManager.AUDIOFOCUS_GAIN
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun releaseAudioFocusRequest(): Int {
        // Returns 0 when no request has been built or no AudioManager exists.
        return focusRequest?.let {
            this.audioManager?.abandonAudioFocusRequest(it)
        } ?: 0
    }

    private fun abandonLegacyAudioFocus(): Int {
        return audioManager?.abandonAudioFocus(audioFocusListener) ?: 0
    }

    protected fun releaseWakeLock() {
        wakeLock?.let {
            if (it.isHeld) {
                // With this flag the screen stays off until the proximity sensor no longer reports
                // an object close by.
                it.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
            }
        }

    }

    protected fun restoreAudioMode() {
        // Focus is abandoned before the saved mode is written back; the result is only logged.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            releaseAudioFocusRequest()
        } else {
            abandonLegacyAudioFocus()
        }
        audioManager?.mode = savedAudioMode
        LogUtil.logInfo("==> Release audio mode:" + result)
    }

    protected fun unregisterProximitySensor() {
        // The flag keeps unregister from running twice, and from running at all when nothing was
        // registered.
        if (!isSensorRegistered) {
            return
        }

        sensorManager?.unregisterListener(sensorListener)
        this.sensorRegistered = false
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildAudioFocusRequest(): AudioFocusRequest {

        // A new request is built on each call and replaces the stored one, so the focus type and
        // attributes reflect the earpiece and communication flags at request time.
        this.focusRequest =
            AudioFocusRequest.Builder(mapUsageToGain(audioFocusUsage)) // 焦点类型
                .setAcceptsDelayedFocusGain(false)  // 不接受延迟获取焦点
                .setWillPauseWhenDucked(true) // 被降低音量时暂停
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(audioFocusListener)
                .build()

        return checkNotNull(this.focusRequest)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestAudioFocusRequest(): Int {
        // 0 when there is no AudioManager, which is the same value as AUDIOFOCUS_REQUEST_FAILED on
        // the legacy path.
        return audioManager?.requestAudioFocus(buildAudioFocusRequest()) ?: 0
    }

    // 请求音频焦点，获取结果
    private fun requestLegacyAudioFocus(): Int {
        return audioManager?.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,  // 音频流类型
            mapUsageToGain(audioFocusUsage)
        ) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED // 获取音频焦点失败
    }

    protected fun requestAudioFocus(): Int {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestAudioFocusRequest()
        } else {
            requestLegacyAudioFocus()
        }
        return result
    }

    /**
     * 定时更新进度消息显示
     */
    protected fun startProgressUpdates() {

        // Sends the first tick at once; ProgressHandler reposts each later tick itself.
        progressHandler.sendEmptyMessage(PROGRESS_MSG)
    }

    protected fun stopProgressUpdates() {

        // Removing the pending message ends the chain, because each tick is scheduled only by the
        // tick before it.
        progressHandler.removeMessages(PROGRESS_MSG)
    }

    // 注册接近传感器，用于根据手机靠前判断是否关闭屏幕
    protected fun registerProximitySensor() {
        // Guards against registering the same listener twice; reading sensorListener here creates
        // it if needed.
        if (isSensorRegistered) {
            return
        }

        sensorManager?.registerListener(
            sensorListener,
            proximitySensor,
            SensorManager.SENSOR_DELAY_UI
        )

        this.sensorRegistered = true
    }

    override fun setAutoChange(autoChange: Boolean) {
        this.autoChange = autoChange
    }

    override fun setAudioPlayerEventListener(eventListener: INAudioPlayer.OnAudioPlayerEventListener) {
        this.eventListener = eventListener
    }

    override fun setAudioMode(audioMode: Int) {
        // Only records the mode that restoreAudioMode will apply later; the current system mode is
        // not changed here.
        this.savedAudioMode = audioMode
    }

    override fun setSourceFile(file: File) {
        // Error code 1 means the file failed validation and code 2 means it could not be converted
        // to a Uri; in both cases nothing plays.
        if (!FileApiUtils.isValidFile(file)) {
            eventListener?.onError(1, Throwable("${file.absolutePath} 不可用."))
            return
        }

        // `?: Unit` keeps the early return typed as Unit when eventListener is null.
        val uri = UriUtils.file2Uri(file) ?:
            return eventListener?.onError(
                2, Throwable("${file.absolutePath} to uri failed.")
            ) ?: Unit

        setSource(uri)
    }

    override fun setSource(uri: Uri) {
        // Stopping first halts any earlier source before the subclass starts the new one.
        stop()
        playUri(uri, true)
    }

    companion object {

        private const val PROGRESS_MSG = 4452
        /**
         * 200 ms between ticks gives five onProgress calls per second while updates run.
         */
        private const val PROGRESS_INTERVAL = 200L
    }

    protected class ProgressHandler(player: CoreAudioPlayer) : Handler(Looper.getMainLooper()) {

        /**
         * Held weakly so that queued messages do not keep a discarded player alive; once it is
         * collected the next tick returns without reposting, which ends the chain.
         */
        private val playerRef = WeakReference(player)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (PROGRESS_MSG != msg.what) {
                return
            }
            val player = playerRef.get() ?: return
            val progress = player.getProgress()

            val listener = player.eventListener

            listener?.onProgress(progress)

            // Reposting at the end keeps the interval measured from the end of each tick.
            sendEmptyMessageDelayed(PROGRESS_MSG, PROGRESS_INTERVAL)
        }
    }

    // 音频焦点Listener
    inner class AudioFocusChangeListener : AudioManager.OnAudioFocusChangeListener {
        /**
         * Only permanent loss is handled; transient and ducking changes are ignored here.
         */
        override fun onAudioFocusChange(focusChange: Int) {
            // 只处理焦点丢失的情况
            if (AudioManager.AUDIOFOCUS_LOSS == focusChange) {
                // 计时未超过1000毫秒时不处理
                if (stopwatch.elapsedTime <= 1000) {
                    return
                }

                LogUtil.logWarning("==> 音频焦点丢失")
                // Posted to the UI thread because focus callbacks may arrive on another thread and
                // stop drives the player.
                ThreadUtils.runOnUiThread {
                    handleFocusLoss(this@CoreAudioPlayer)
                }
            }

        }

        private fun handleFocusLoss(player: CoreAudioPlayer) {
            // Order: abandon focus and restore the mode, stop playback, then tell the listener
            // playback stopped.
            player.restoreAudioMode()

            player.stop()

            val listener = player.eventListener
            listener?.onPlaybackStopped()
        }
    }
}
