package com.calnevio.emotion

import androidx.test.core.app.ApplicationProvider
import com.calnevio.emotion.tgs.tgslib.LottieDrawable
import com.calnevio.emotion.tgs.tgslib.LottieImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
class LottieStickerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val json = """{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":200,"h":100,"layers":[]}"""

    @Test
    fun stickerFilesLoadAtTheRequestedSizeAndPlayRepeatedly() {
        val plain = tmp.newFile("unzip_sticker.tgs").apply { writeText(json) }
        val gzipped = tmp.newFile("sticker.tgs").apply { GZIPOutputStream(outputStream()).use { it.write(json.toByteArray()) } }

        val drawable = LottieDrawable(plain, 80, 80, true, bIsFromFile = true)
        // 200x100 fitted into 80x80 keeps the aspect ratio.
        assertEquals(80, drawable.intrinsicWidth)
        assertEquals(40, drawable.intrinsicHeight)
        assertEquals(200, LottieDrawable(gzipped, 80, 80, false, false).composition.bounds.width())

        val view = LottieImageView(ApplicationProvider.getApplicationContext())
        view.setAutoRepeat(true)
        view.setAnimation(drawable)
        view.startPlayback()
        assertTrue(drawable.isAnimating)
        // Robolectric turns an endless repeat into a finite one, so only "repeats" is checked.
        assertTrue(drawable.repeatCount != 0)
        view.setAutoRepeat(false)
        assertEquals(0, drawable.repeatCount)
    }
}
