package com.dorlarix.basic.audio

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dorlarix.basic.AppManagerTest
import java.io.File

/**
 * Errors reach the listener through the composite player, which first swaps a failed ExoPlayer
 * for the MediaPlayer one, once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppManagerTest.TestApplication::class)
class CompositeAudioPlayerTest {

    @Test
    fun unusableFileIsReportedAndOnlyTheFirstPlayerFailureSwitchesPlayers() {
        val codes = mutableListOf<Int>()
        val player = CompositeAudioPlayer(ApplicationProvider.getApplicationContext())
        player.setAudioPlayerEventListener(object : IAudioPlayer.OnAudioPlayerEventListener {
            override fun onStart() {}
            override fun onProgressChanged(progress: IAudioPlayer.Progress) {}
            override fun onProgressUpdate(progress: IAudioPlayer.Progress) {}
            override fun onSeekProgress(progress: IAudioPlayer.Progress) {}
            override fun onCompletion() {}
            override fun onError(code: Int, error: Throwable?) {
                codes += code
            }
        })

        player.setSourceFile(File("missing.amr"))
        assertEquals(listOf(1), codes)

        // The switch is silent; the MediaPlayer one retries the same file and reports it again.
        player.onError(3, RuntimeException("exo"))
        assertEquals(listOf(1, 1), codes)
        player.onError(3, RuntimeException("exo again"))
        assertEquals(listOf(1, 1, 3), codes)
    }

    @Test
    fun theReplacementPlayerTakesTheSourceGivenLast() {
        val codes = mutableListOf<Int>()
        val player = CompositeAudioPlayer(ApplicationProvider.getApplicationContext())
        player.setAudioPlayerEventListener(object : IAudioPlayer.OnAudioPlayerEventListener {
            override fun onStart() {}
            override fun onProgressChanged(progress: IAudioPlayer.Progress) {}
            override fun onProgressUpdate(progress: IAudioPlayer.Progress) {}
            override fun onSeekProgress(progress: IAudioPlayer.Progress) {}
            override fun onCompletion() {}
            override fun onError(code: Int, error: Throwable?) {
                codes += code
            }
        })

        // An earlier message played by uri, then a file: after the switch only the file is retried.
        player.setSourceUri(Uri.parse("file:///earlier.amr"))
        player.setSourceFile(File("missing.amr"))
        player.onError(3, RuntimeException("exo"))
        assertEquals(listOf(1, 1), codes)
    }
}
