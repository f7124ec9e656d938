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

    @Test
    fun cancellingAQueuedBlockingCommandEndsItsWait() {
        val input = tmp.newFile("long.mp4").apply { writeBytes(ByteArray(1_000_000)) }
        val output = File(tmp.root, "first.mp4")
        val first = Thread { FFmpeg.executeCmdIO(arrayOf("ffmpeg", "-i", input.path, output.path), 0) }.apply { start() }
        // The first command has copied its input and waits out its end; the second queues behind it.
        while (output.length() < input.length()) Thread.sleep(5)
        val id = FFmpeg.requireUniqueTaskId()
        var queued: CmdOk? = null
        val second = Thread { queued = FFmpeg.executeCmdIO(arrayOf("ffmpeg", "-i", input.path, File(tmp.root, "second.mp4").path), id) }
            .apply { isDaemon = true; start() }
        while (second.state != Thread.State.WAITING) Thread.sleep(5)
        FFmpeg.cancel(id)
        second.join(5_000)
        first.join(5_000)
        assertFalse(second.isAlive)
        assertFalse(queued!!.ok)
    }
}
