package com.dalsanor.webrtclib

import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalsanor.webrtclib.bean.MyIceServer
import com.dalsanor.webrtclib.ws.PeerConnectionEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSensor
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

@RunWith(RobolectricTestRunner::class)
class WebRTCManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val audioManager = app.getSystemService(AudioManager::class.java)

    private fun plugHeadset(state: Int) {
        app.sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun audioFollowsTheSpeakerSwitchAndTheHeadsetAndIsRestoredOnRelease() {
        val speaker = mutableListOf<Boolean>()
        RtcAudioManager.speakerEnabled = true
        val manager = WebRTCManager(app) { speaker += it }
        assertTrue(audioManager.isSpeakerphoneOn)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.mode)

        manager.setSpeakerphone(false)
        assertFalse(audioManager.isSpeakerphoneOn)
        // The first route event only ends the start-up routing; the next unplug turns the speaker on.
        plugHeadset(1)
        plugHeadset(0)
        assertTrue(audioManager.isSpeakerphoneOn)

        manager.releaseAudio()
        assertFalse(audioManager.isSpeakerphoneOn)
        assertEquals(AudioManager.MODE_NORMAL, audioManager.mode)
        assertEquals(listOf(true, false, true), speaker)
    }

    @Test
    fun coveringTheProximitySensorTurnsTheScreenOffUntilAudioIsReleased() {
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        shadowOf(proximity).setMaximumRange(5f)
        shadowOf(sensorManager).addSensor(proximity)
        val manager = WebRTCManager(app) {}

        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(0f)).build())
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)

        manager.releaseAudio()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun aConnectionThatCannotBeMadeIsReportedAsAPeerConnectionError() {
        val errors = mutableListOf<String>()
        val events = object : PeerConnectionEvents {
            override fun onLocalDescription(sdp: SessionDescription, fid: Long) {}
            override fun onIceCandidate(candidate: IceCandidate, fid: Long) {}
            override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>, fid: Long) {}
            override fun onIceConnected(fid: Long) {}
            override fun onIceDisconnected(fid: Long) {}
            override fun onPeerConnectionStatsReady(reports: Array<StatsReport>, fid: Int) {}
            override fun onPeerConnectionError(description: String, fid: Long) {
                errors += description
            }
        }
        val manager = WebRTCManager(app) {}

        manager.createPeerConnection(0, listOf(MyIceServer("turn:127.0.0.1:3478", "user", "pwd")), events)
        manager.initVideoContext(app, EglBase.create())
        manager.peerConnectionHelper.createConnection("call", "1", false, 0, true, PeerConnection.IceTransportsType.ALL)

        assertEquals(1, errors.size)
        assertFalse(manager.isReady)
        manager.close()
        manager.releaseAudio()
    }
}
