package com.dorlarix.basic.compressor

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.dorlarix.basic.compressor.constraint.DestinationConstraint
import com.dorlarix.basic.compressor.constraint.addFormatConstraint
import com.dorlarix.basic.compressor.constraint.addQualityConstraint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The compressor works on a copy in the cache and re-encodes it in the requested format.
 */
@RunWith(RobolectricTestRunner::class)
class CompressorTest {

    @Test
    fun compressesACopyIntoTheRequestedFormat() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val original = File(context.filesDir, "photo.png")
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, original.outputStream())

        val result = Compressor.compress(context, original, null) {
            addQualityConstraint(50)
            addFormatConstraint(Bitmap.CompressFormat.JPEG)
        }

        assertEquals("jpg", result.extension)
        assertTrue(result.exists() && result.absolutePath.startsWith(context.cacheDir.absolutePath))
        assertTrue(original.exists())
    }

    @Test
    fun aDestinationConstraintCopiesTheImageToItsDestination() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val original = File(context.filesDir, "shot.png").apply { writeText("image") }
        val destination = File(context.filesDir, "kept/shot.png")

        val result = Compressor.compress(context, original, null) {
            addConstraint(DestinationConstraint(destination))
        }

        assertEquals(destination.absolutePath, result.absolutePath)
        assertEquals("image", destination.readText())
    }

    @Test
    fun sampleSizeHalvesWhileBothSidesStayLargeEnough() {
        val options = android.graphics.BitmapFactory.Options().apply {
            outWidth = 4000
            outHeight = 3000
        }
        assertEquals(2, calculateInSampleSize(options, 1000, 1000))
        assertEquals(1, calculateInSampleSize(options, 4000, 3000))
    }
}
