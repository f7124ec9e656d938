package com.calnevio.audiorecord

import android.app.Activity
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnevio.audiorecord.convert.AmrToPcm
import com.calnevio.audiorecord.convert.AmrToWav
import com.calnevio.audiorecord.convert.PcmToAmr
import com.calnevio.audiorecord.convert.PcmToWav
import com.calnevio.audiorecord.convert.WavToAmr
import com.calnevio.audiorecord.convert.WavToPcm
import com.calnevio.base.BatApplication2
import com.calnevio.conversation.R
import com.calnevio.conversation.view.components.conversation.AudioRecordButton
import com.calnevio.conversation.view.components.conversation.ConversationRecordAudioView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class AudioConvertTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun File.dataLength() = ByteBuffer.wrap(readBytes(), 40, 4).order(ByteOrder.LITTLE_ENDIAN).int

    @Test
    fun wavRecordingStoresTheMicrophonePcmAsWav() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(20)
                audioData.fill(7, offsetInBytes, offsetInBytes + sizeInBytes)
                return sizeInBytes
            }
        })
        val wav = tmp.newFile("voice.wav")
        var result: Boolean? = null
        AudioCodecFactory.instance.create("wav", ApplicationProvider.getApplicationContext())
            .start(wav.path, 1) { ok, _ -> result = ok }

        assertEquals(true, result)
        assertEquals("RIFFWAVE", String(wav.readBytes(), 0, 4) + String(wav.readBytes(), 8, 4))
        assertEquals(wav.length() - 44, wav.dataLength().toLong())
        assertTrue(wav.length() > 44 && wav.readBytes().drop(44).all { it == 7.toByte() })
    }

    @Test
    fun aWavRecordingStoppedBeforeItsLimitEndsAtOnce() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(20)
                audioData.fill(7, offsetInBytes, offsetInBytes + sizeInBytes)
                return sizeInBytes
            }
        })
        val wav = tmp.newFile("stopped.wav")
        var result: Boolean? = null
        val codec = AudioCodecFactory.instance.create("wav", ApplicationProvider.getApplicationContext())
        val recording = Thread { codec.start(wav.path, 30) { ok, _ -> result = ok } }.apply { isDaemon = true; start() }
        Thread.sleep(300)
        codec.stop()
        recording.join(5_000)

        assertFalse(recording.isAlive)
        assertEquals(true, result)
        assertEquals(wav.length() - 44, wav.dataLength().toLong())
    }

    @Test
    fun wavConvertsToAmrAndBack() {
        // The AMR-NB codec is native; Robolectric's MediaCodec is told what one does: 320 bytes
        // of PCM in, one 32-byte 12.2 kbit/s frame out (header 0x3C), and the reverse.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AMR_NB, ShadowMediaCodec.CodecConfig(320, 32) { input, output ->
            if (input.hasRemaining()) {
                output.put(0x3C)
                repeat(31) { output.put(input.get(it * 10)) }
            }
        })
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AMR_NB, ShadowMediaCodec.CodecConfig(32, 320) { input, output ->
            if (input.hasRemaining()) {
                input.get()
                repeat(31) { val sample = input.get(); repeat(10) { output.put(sample) } }
                output.put(ByteArray(10))
            }
        })
        val pcm = tmp.newFile("in.pcm").apply { writeBytes(ByteArray(800) { (it / 10).toByte() }) }
        val wav = File(tmp.root, "in.wav")
        PcmToWav.makePcmToWav(pcm.path, wav.path, false)
        val amr = File(WavToAmr.makeWavToAmr(wav.path, File(tmp.root, "out.amr").path))

        // 800 bytes of PCM make three frames, the last padded with silence.
        val bytes = amr.readBytes()
        assertEquals("#!AMR\n", String(bytes, 0, 6))
        assertEquals(6 + 3 * 32, bytes.size)
        assertEquals(listOf(0x3C, 0x3C, 0x3C), listOf(6, 38, 70).map { bytes[it].toInt() })
        assertArrayEquals(bytes, File(PcmToAmr.makePcmToAmr(pcm.path, File(tmp.root, "direct.amr").path)).readBytes())

        val back = File(AmrToWav.makeAmrToWav(amr.path, File(tmp.root, "back.wav").path))
        assertEquals(960, back.dataLength())
        val backPcm = File(WavToPcm.makeWavToPcm(back.path, File(tmp.root, "back.pcm").path)).readBytes()
        // Each frame kept every tenth of its first 310 samples, so the decoded PCM follows the
        // original ramp there.
        val kept = (0 until 80).filter { it % 32 != 31 }
        assertEquals(kept.map { it.toByte() }, kept.map { backPcm[it * 10] })
        assertTrue(runCatching { AmrToPcm.makeAmrToPcm(wav.path, File(tmp.root, "x.pcm").path) }.exceptionOrNull() is IOException)
    }

    @Test
    @Config(application = BatApplication2::class)
    fun aChangedVoiceIsSavedBesideItsRecording() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ConversationRecordAudioView(activity).also { activity.setContentView(it) }
        var sent: String? = null
        view.setRecordParams(0, 0L) { path, _ -> sent = path }
        // The second voice is picked by its icon, as a tap on its row does.
        val list = view.findViewById<RecyclerView>(R.id.rvAudioType)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 1) }
        row.itemView.findViewById<View>(R.id.ivType).performClick()
        val pcm = tmp.newFile("rec.pcm").apply { writeBytes(ByteArray(32000) { (it % 50).toByte() }) }
        val recording = File(tmp.root, "rec.wav")
        PcmToWav.makePcmToWav(pcm.path, recording.path, false)

        view.findViewById<AudioRecordButton>(R.id.tvRecord).onRecordingComplete(recording, 2000L)
        val deadline = System.currentTimeMillis() + 15_000
        while (sent == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val changed = File(checkNotNull(sent))
        assertEquals(recording.parentFile, changed.parentFile)
        assertTrue(recording.length() > 44 && changed.length() > 44)
    }
}
