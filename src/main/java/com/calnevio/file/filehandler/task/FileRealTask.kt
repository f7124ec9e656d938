/*
 * Reverses the .bgf layout. It checks the "BATF" marker, reads the header length at offset 4,
 * parses the header bytes at offset 16 into an extension, and copies the remaining bytes into a
 * file named from buildHeaderString, the original name and that extension. Files without the
 * marker are copied out as .jpg. The source .bgf is deleted on success and also when the output
 * fails validation. copy closes both channels it is given, and openChannel is closed in finally
 * for early returns.
 */
package com.calnevio.file.filehandler.task

import android.annotation.SuppressLint
import android.os.Build
import com.calnevio.file.filehandler.BatFile
import com.calnevio.logger.LogUtil
import com.calnevio.utils.expand.readInt
import com.calnevio.utils.expand.tryIgnore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.util.concurrent.Callable

internal class FileRealTask(private val file: File) : Callable<File?> {

    @SuppressLint("LambdaLast")
    private fun copy(
        input: FileChannel,
        inputFile: File,
        output: FileChannel,
        offset: Int,
        count: Long
    ) = try {
        // Up to API 23, the loop reads from offset to the end of inputFile through its own
        // RandomAccessFile and ignores count. Later versions use transferTo for count bytes from
        // offset.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val accessFile = RandomAccessFile(inputFile, "r")
            try {
                accessFile.seek(offset.toLong())

                val outputStream = Channels.newOutputStream(output)
                val data = ByteArray(4096)
                var count: Int

                while (accessFile.read(data).also { count = it } > 0) {
                    outputStream.write(data, 0, count)
                }
            } finally {
                tryIgnore { accessFile.close() }
            }
        } else {
            input.transferTo(offset.toLong(), count, output)
        }
        output.force(false)
    } finally {
        tryIgnore { input.close() }
        tryIgnore { output.close() }
    }

    override fun call(): File? {
        var openChannel: FileChannel? = null
        try {

            if (!BatFile.instance.isValidFile(file)) return null
            if (!file.absolutePath.endsWith(".bgf", ignoreCase = true)) return null

            val channel = FileInputStream(file).channel
            openChannel = channel

            val headerBuf = ByteBuffer.allocate(4)
            val cnt = channel.read(headerBuf)

            if (cnt <= 0) return null
            val txt = headerBuf.array()
            if ("BATF" != String(txt)) {
                // without the "BATF" header the content is copied out as a plain .jpg
                val name = BatFile.instance.getOriginalName(file)
                val jpgFile = File(BatFile.instance.getFileFeature().getTypeExtension(1) + name + ".jpg")
                tryIgnore { channel.close() }
                // copyTo without overwrite throws if the .jpg already exists, and the catch turns
                // that into null. The .bgf is deleted only after a successful copy.
                file.copyTo(jpgFile)
                file.delete()
                return jpgFile
            }

            //read length
            val lenBuf = ByteBuffer.allocate(4)
            // The positioned read leaves the channel's own position unchanged. The length field
            // read at offset 4 sizes the header data read from offset 16.
            var rst = channel.read(lenBuf, 4L)
            if (rst <= 0) return null
            val lenTxt = lenBuf.array()
            val headerInfoLen = lenTxt.readInt()

            if (headerInfoLen <= 0) return null

            val headerInfoBuf = ByteBuffer.allocate(headerInfoLen)
            rst = channel.read(headerInfoBuf, 16L)
            if (rst <= 0) return null

            val headerInfoTxt = headerInfoBuf.array()

            val headerInfo = BatFile.instance.getFileFeature().parseHeader(headerInfoTxt)

            if (headerInfo.ext.isEmpty()) {
                return null
            }

            // An extension containing a path separator or NUL is rejected, so it cannot change the
            // directory or cut short the name of the output file.
            if (headerInfo.ext.contains('/') || headerInfo.ext.contains('\\') ||
                headerInfo.ext.contains(File.separatorChar) || headerInfo.ext.contains('\u0000')
            ) {
                return null
            }

            val size = file.length()

            // start skips the marker area and the header, and end is a byte count rather than a
            // position. For a 1036-byte file with a 20-byte header, start = 36 and 1000 bytes are
            // copied.
            val start = 16 + headerInfoLen
            val end = size - start

            val path =
                BatFile.instance.getFileFeature().buildHeaderString(headerInfo) + BatFile.instance.getOriginalName(file) + "." + headerInfo.ext.lowercase()

            val testFile = File(path)

            // An existing output is returned without checking its content, and the .bgf is
            // removed.
            if (testFile.exists()) {
                tryIgnore { channel.close() }
                file.delete()
                return testFile
            }

            testFile.createNewFile()

            val newImageChannel = FileOutputStream(testFile).channel
            copy(channel, file, newImageChannel, start, end)

            // A copy that fails validation is discarded together with its source.
            if (!BatFile.instance.isValidFile(testFile)) {
                file.delete()
                testFile.delete()
                return null
            }

            file.delete()
            return testFile

        } catch (e: Exception) {
            LogUtil.instance.e(e)
            return null
        } finally {
            // This closes the channel on early returns; where the channel was already closed,
            // closing it again has no effect.
            tryIgnore { openChannel?.close() }
        }
    }

}
