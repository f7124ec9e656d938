package com.calnevio.file

import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.calnevio.file.filehandler.BatDownload
import com.calnevio.file.filehandler.BatFile
import com.calnevio.file.filehandler.BatFileFeature
import com.calnevio.file.filehandler.BatImageLoader
import com.calnevio.file.filehandler.HeaderData
import com.calnevio.file.filehandler.OnImageReadyListener
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class BatFileTest {

    private lateinit var dir: File

    /** Keeps .bgf files in dir/confuse and restored files in dir/real; the header is the extension. */
    private inner class DirFeature : BatFileFeature {
        override fun getFileHeaderTag() = dir("confuse")
        override fun buildHeaderString(header: HeaderData) = dir("real")
        override fun parseHeader(headerBytes: ByteArray) = HeaderData(String(headerBytes))
        override fun encodeFileBytes(originalFile: File) = originalFile.extension.toByteArray()
        override fun getTypeExtension(fileType: Int) = dir("real")

        private fun dir(name: String) = File(dir, name).apply { mkdirs() }.path + File.separator
    }

    @Before
    fun setUp() {
        dir = Files.createTempDirectory("batfile").toFile()
        BatFile.setFileFeatureImp(DirFeature())
    }

    @After
    fun tearDown() {
        dir.deleteRecursively()
    }

    /** A photo saved under a name that carries the "&*&" marker before its original name. */
    private fun photo(): Pair<File, ByteArray> {
        val bytes = ByteArray(3000) { (it * 7).toByte() }
        return File(dir, "1700000000&*&photo.jpg").apply { writeBytes(bytes) } to bytes
    }

    @Test
    fun confusedFileRestoresToOriginalNameAndBytes() {
        val (original, bytes) = photo()

        val bgf = checkNotNull(BatFile.confuseFile(original).get())
        assertEquals("1700000000&*&photo.bgf", bgf.name)
        assertEquals("BATF", String(bgf.readBytes().copyOf(4)))

        val restored = checkNotNull(BatFile.restoreFile(bgf).get())
        assertEquals(File(dir, "real/photo.jpg"), restored)
        assertArrayEquals(bytes, restored.readBytes())
    }

    @Test
    fun imageLoaderRestoresLocalBgfBeforeShowingIt() {
        val (original, bytes) = photo()
        val bgf = checkNotNull(BatFile.confuseFile(original).get())
        var ready: BatDownload? = null

        BatImageLoader.createBuilder(ApplicationProvider.getApplicationContext())
            .fromPath(bgf.path)
            .into(ImageView(ApplicationProvider.getApplicationContext()), object : OnImageReadyListener {
                override fun onImageReady(data: BatDownload?, isDownload: Boolean) {
                    ready = data
                }
            })
        val deadline = System.currentTimeMillis() + 10_000
        while (ready == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertArrayEquals(bytes, checkNotNull(ready?.file).readBytes())
    }
}
