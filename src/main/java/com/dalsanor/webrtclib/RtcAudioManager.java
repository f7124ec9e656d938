/*
 * Routes call audio on Android between the loudspeaker, the earpiece, wired headsets and Bluetooth
 * SCO headsets, then puts back the device's earlier audio state. The constructor looks up system
 * services and starts the sensor helper. setupAudio then saves the current speakerphone flag and
 * mode, picks a first route, takes audio focus in communication mode and registers a receiver for
 * headset, Bluetooth headset and SCO broadcasts. Those events reach earpieceListener, which
 * applies routes mostly through updateSpeakerphone, the method that also notifies the callback.
 * stop() undoes all of this and should come last, since it nulls the audio manager.
 */
package com.dalsanor.webrtclib;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * 编写连接音频设备的监听
 */
public class RtcAudioManager {
    /**
     * Shared by every instance because it is static. updateSpeakerphone records the last requested
     * route here and the next setupAudio reads it, so a speaker-off choice made earlier carries
     * over to a new instance.
     */
    public static boolean speakerEnabled = true;
    /**
     * Starts true, so the first onRouteChanged event after construction is swallowed. That call
     * flips it to false, and every later event is acted on.
     */
    private boolean autoRouting = true;
    /**
     * Speakerphone flag and audio mode as found in setupAudio, which stop() puts back.
     */
    private boolean savedSpeakerphoneOn = false;
    private int savedMode = AudioManager.MODE_NORMAL;

    //音频焦点
    private AudioFocusRequest audioFocusRequest;
    /**
     * The same listener object is passed both when requesting and when abandoning focus on older
     * releases, which is how the platform pairs the two calls.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> onAudioFocusChanged(focusChange);
    private static void onAudioFocusChanged(int focusChange) {}

    /**
     * 应用上下文
     */
    private Application application;
    /**
     * 处理音频输出回调
     */
    @Nullable
    private AudioSpeakerChangeCallback speakerChangeCallback;
    private AudioManager audioManager;
    /**
     * 耳机插拔接收监听
     */
    private EarpieceReceiver earpieceReceiver;
    private Handler handler;
    private SensorManager sensorManager;//传感器辅助管理类
    private Sensor proximitySensor;     //接近传感器
    private final RtcSensorManager rtcSensorManager = new RtcSensorManager();

    /**
     * Created lazily on the main looper, and created again after release() clears it, so delayed
     * SCO starts run on the main thread.
     */
    private Handler getHandler() {
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private EarpieceReceiver.EarpieceListener earpieceListener = new EarpieceReceiver.EarpieceListener() {
        @Override
        public void onRouteChanged(int type) {
            // An ignored event changes nothing, not even the callback.
            if (autoRouting) {
                setAutoRouting(false);
                return;
            }

            try {
                // Wired headset plugged in: SCO is dropped first if a Bluetooth headset is also
                // connected. The speaker is then turned off with checkOtherAudio false, so sound
                // stays on the wired set instead of going back to Bluetooth.
                if (type == EarpieceReceiver.headsetPlugged) {
                    if (hasBluetoothHeadset()){
                        getAudioManager().setBluetoothScoOn(false);
                        getAudioManager().stopBluetoothSco();
                    }
                    updateSpeakerphone(false, false);
                } else if (type == EarpieceReceiver.headsetUnplugged) {
                    // Unplugged: without Bluetooth the speaker comes on. With Bluetooth, the
                    // false/true pair asks updateSpeakerphone to move sound to SCO.
                    if (!hasBluetoothHeadset()) {
                        updateSpeakerphone(true, false);
                    } else {
                        updateSpeakerphone(false, true);
                    }
                } else if (type == EarpieceReceiver.bluetoothConnected) {   //蓝牙设备可以接入
                    updateSpeakerphone(false, true);
                } else if (type == EarpieceReceiver.bluetoothDisconnected) {    //蓝牙设备断开连接
                    // Bluetooth gone: SCO is stopped, then the speaker is enabled only if no wired
                    // headset is among the outputs. checkOtherAudio is false because no Bluetooth
                    // route remains.
                    getAudioManager().setBluetoothScoOn(false);
                    getAudioManager().stopBluetoothSco();
                    updateSpeakerphone(!isHeadsetConnected(getAudioManager()), false);
                }
            } catch (Exception e) {
                // Concatenating an empty string gives a non-null message when getMessage returns
                // null.
                Log.e("this==",e.getMessage()+"");
            }
        }

        @Override
        public void onScoAudioStateChanged(int state) {
            if (null == getAudioManager()) {
                return;
            }

            // Only the connected state is acted on: SCO routing is confirmed and the speaker is
            // forced off so audio reaches the Bluetooth headset, while other states are only
            // logged. This finishes the delayed startSco posted by updateSpeakerphone.
            if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED){
                if (!getAudioManager().isBluetoothScoOn()) {
                    getAudioManager().setBluetoothScoOn(true);
                }
                getAudioManager().setSpeakerphoneOn(false);
            }
            Log.e("this==", "registerScoStartReceiver    state="+state);
        }
    };

    void setAutoRouting(boolean autoRouting) {
        this.autoRouting = autoRouting;
    }

    /**
     * 音频输出变化回调
     */
    public interface AudioSpeakerChangeCallback {
        void onSpeakerChanged(boolean isSpeakerOn);
    }

    /**
     * application and audioManager are set before initPlaceholder and setupAudio, which both use
     * them. A missing sensor service leaves sensorManager and proximitySensor null.
     */
    public RtcAudioManager(Application application, @Nullable AudioSpeakerChangeCallback speakerChangeCallback) {
        this.application = application;
        this.speakerChangeCallback = speakerChangeCallback;
        audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        Object service = application.getSystemService(Context.SENSOR_SERVICE);
        if (null != service) {
            sensorManager = (SensorManager) service;
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
        initPlaceholder();
        setupAudio();
    }

    private void setupAudio() {
        try {
            // Saved before any route or mode change so that stop() can restore what the app found.
            // Any exception in this block is caught, and the receiver below is still registered.
            savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
            savedMode = audioManager.getMode();
            Log.e("this==","isSpeaker="+savedSpeakerphoneOn+"       userMode="+savedMode);
            // Example: with speakerEnabled still at its default true and no wired or Bluetooth
            // headset, this yields true and the call starts on the loudspeaker. With a Bluetooth
            // headset it yields false, and the true checkOtherAudio flag moves audio to SCO.
            speakerEnabled = shouldDefaultToSpeaker();
            updateSpeakerphone(speakerEnabled, true);
            requestAudioFocus();
        } catch (Exception e) {}

        earpieceReceiver = new EarpieceReceiver(earpieceListener);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // These two strings are the Bluetooth headset connection-state and SCO audio-state
        // broadcast actions, the same values as the BluetoothHeadset and AudioManager constants.
        intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        intentFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
        application.registerReceiver(earpieceReceiver, intentFilter);
    }

    /**
     * Unregistering is guarded and wrapped so that a second call does not throw. Nulling
     * application makes later calls skip it. SCO is stopped last, and only while a Bluetooth
     * headset is still connected.
     */
    private void release() {
        if (null != earpieceReceiver && null != application) {
            try {
                application.unregisterReceiver(earpieceReceiver);
            } catch (Exception e) {}
        }
        earpieceReceiver = null;
        rtcSensorManager.stop();
        application = null;
        speakerChangeCallback = null;
        handler = null;

        if (isBluetoothHeadsetConnected() && null!=audioManager){
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    /**
     * 是否连接了蓝牙耳机
     */
    private boolean isBluetoothHeadsetConnected() {
        //蓝牙适配器
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //获取蓝牙耳机连接状态
        return (bluetoothAdapter != null
                //BluetoothProfile.HEADSET   耳机设备
                && bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                == BluetoothProfile.STATE_CONNECTED);
    }

    /**
     * 返回外接设备是否连接
     * <p>
     * 遍历所有的音频输出设备，判断是否包含有线耳机
     */
    public static boolean isHeadsetConnected(AudioManager audioManager) {
        if (null == audioManager) {
            return false;
        }
        // Looks in the output device list for wired headphone or headset types, and falls back to
        // isWiredHeadsetOn only when none matches. A null or empty list returns false before
        // reaching that fallback.
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        if (null == devices || devices.length == 0) {
            return false;
        }
        for (AudioDeviceInfo device : devices) {
            if (AudioDeviceInfo.TYPE_WIRED_HEADPHONES == device.getType()
                    || AudioDeviceInfo.TYPE_WIRED_HEADSET == device.getType()) {
                return true;
            }
        }
        return audioManager.isWiredHeadsetOn();
    }

    private boolean shouldDefaultToSpeaker() {
        return speakerEnabled && !isHeadsetConnected(audioManager) && !isBluetoothHeadsetConnected();
    }

    private boolean hasBluetoothHeadset() {
        return isBluetoothHeadsetConnected();
    }

    /**
     * 获取音频管理对象
     */
    private AudioManager getAudioManager() {
        return audioManager;
    }

    private void initPlaceholder() {
        rtcSensorManager.start(application);
    }

    /**
     * Runs from the delayed handler post, and checks audioManager because stop() may have nulled
     * it in the meantime.
     */
    private void startSco(){
        if (null!=audioManager) {
            audioManager.startBluetoothSco();
        }
    }

    /**
     * 请求音频输出焦点
     */
    private void requestAudioFocus() {
        if (null == audioManager) {
            return;
        }
        try {
            // Release O and older use the stream-based request. Newer releases build an
            // AudioFocusRequest for voice communication and keep it in audioFocusRequest so stop()
            // can abandon the same request. Delayed gain is accepted, so focus may be granted
            // later through the listener.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                audioManager.requestAudioFocus(audioFocusListener,
                        AudioManager.STREAM_VOICE_CALL,
                        AudioManager.AUDIOFOCUS_GAIN);
            } else {
                audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .build())
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(audioFocusListener)
                        .build();
                audioManager.requestAudioFocus(audioFocusRequest);
            }
            // Communication mode is set only if the focus request returned without throwing.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {}
    }

    /**
     * release runs first, then the saved speaker flag and mode are restored and focus is abandoned
     * on the same branch used to request it. audioManager is nulled last, so a repeat call returns
     * right after release and the null-checking methods stop touching audio.
     */
    public void stop() {
        release();
        if (null == audioManager) {
            return;
        }
        try {
            audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
            audioManager.setMode(savedMode);
            Log.e("this==","abandonAudioFocus  isSpeaker="+savedSpeakerphoneOn+"       userMode="+savedMode);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocus(audioFocusListener);
            } else if (null != audioFocusRequest) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }
            audioManager = null;
        } catch (Exception e) {}
    }

    /**
     * 切换音频输出
     *
     * @param enableSpeaker   true  扬声器音频输出
     * @param checkOtherAudio true  已连接蓝牙耳机时按蓝牙方式切换
     */
    public void updateSpeakerphone(boolean enableSpeaker, boolean checkOtherAudio) {
        // The static flag and the callback are updated even when audioManager is null, so
        // listeners see the requested state rather than a confirmed route.
        speakerEnabled = enableSpeaker;
        if (null != audioManager) {
            //蓝牙可用
            if (checkOtherAudio && isBluetoothHeadsetConnected()) {
                if (enableSpeaker) {
                    audioManager.stopBluetoothSco();
                    audioManager.setBluetoothScoOn(false);
                    audioManager.setSpeakerphoneOn(true);
                } else {
                   if (audioManager.isBluetoothScoOn()) {
                       audioManager.setSpeakerphoneOn(false);
                   } else {
                       // 延迟开启蓝牙音频传输
                       getHandler().postDelayed(()->{
                           startSco();
                       },200);
                   }
                }
            } else {
                audioManager.setSpeakerphoneOn(enableSpeaker);
            }
        }

        if (null != speakerChangeCallback) {
            speakerChangeCallback.onSpeakerChanged(enableSpeaker);
        }
    }
}
