package io.microshow.rxffmpeg

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class FFmpegTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun blockingCommandsRunInTurnAndReportTheirResult() {
        val input = tmp.newFile("in.mp4").apply { writeBytes(ByteArray(100_000) { it.toByte() }) }
        val output = File(tmp.root, "out.mp4")
        val done = FFmpeg.executeCmdIO(arrayOf("ffmpeg", "-y", "-i", input.path, "-vcodec", "libx264", output.path), FFmpeg.requireUniqueTaskId())
        assertTrue(done.ok)
        assertArrayEquals(input.readBytes(), output.readBytes())

        val failed = FFmpeg.executeCmdIO(arrayOf("ffmpeg", "-i", File(tmp.root, "missing.mp4").path, output.path), 0)
        assertFalse(failed.ok)
        assertEquals("No such input file", failed.message)
        assertFalse(FFmpeg.executeCmdIO(emptyArray(), 0).ok)
    }
}
