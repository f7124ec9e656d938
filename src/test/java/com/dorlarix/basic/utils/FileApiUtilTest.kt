package com.dorlarix.basic.utils

import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class FileApiUtilTest {
    /** A picture in the app's folder (whose path holds dots) goes to .bgf and back to its own bytes and extension. */
    @Test
    fun protectedFileRestoresUnderAFolderWithDots() {
        val folder = File(ApplicationProvider.getApplicationContext<BatApplication2>().cacheDir, "com.example.pictures").apply { mkdirs() }
        val picture = File(folder, "photo.png").apply { writeBytes(ByteArray(2048) { (it * 3).toByte() }) }

        val bgf = FileApiUtil.getBatFile(picture)
        assertNotEquals(picture, bgf)
        val restored = FileApiUtil.getDecodedFile(bgf)
        assertEquals("png", restored.extension)
        assertArrayEquals(picture.readBytes(), restored.readBytes())
    }

    /** Two pictures taken within the same second get their own files; the first keeps its bytes. */
    @Test
    fun secondImageFileKeepsTheFirstPicture() {
        val context = ApplicationProvider.getApplicationContext<BatApplication2>()
        val first = FileApiUtil.createImageFile(context)!!.apply { writeBytes(ByteArray(16) { it.toByte() }) }
        val second = FileApiUtil.createImageFile(context)!!

        assertNotEquals(first, second)
        assertEquals(16L, first.length())
    }

    /** Two forwarded chat records kept on one server are cached in their own local files. */
    @Test
    fun recordsFromOneServerGetTheirOwnLocalFiles() {
        val first = FileApiUtil.getFileLocalPath("https://cdn.example.com/records/first.dat")
        val second = FileApiUtil.getFileLocalPath("https://cdn.example.com/records/second.dat")

        assertNotEquals(File(first), File(second))
    }
}
