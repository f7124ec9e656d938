/*
 * Writes a .bgf copy of a valid file into the directory given by getFileHeaderTag. The copy starts
 * with a "BATF" marker, then the length of the bytes from encodeFileBytes at offset 4, then those
 * bytes at offset 16, and then the original content. call builds and writes this header, and copy
 * appends the content after it and closes both channels. An existing output of the expected length
 * is reused, and any exception is logged and turns into null.
 */
package com.calnevio.file.filehandler.task

import android.annotation.SuppressLint
import android.os.Build
import com.calnevio.file.filehandler.BatFile
import com.calnevio.logger.LogUtil
import com.calnevio.utils.expand.intToBytes
import com.calnevio.utils.expand.tryIgnore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.Callable

internal class FileConfuseTask(private val file: File) : Callable<File?> {

    @SuppressLint("LambdaLast")
    private fun copy(
        input: ReadableByteChannel,
        output: FileChannel,
        outputFile: File,
        offset: Int
    ) = try {
        // Up to API 23 (M), the content is copied in a 4096-byte loop through a RandomAccessFile
        // positioned at offset; later versions use transferFrom at the same position.
        // output.force(false) then flushes the data, and both channels are closed whatever
        // happens.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val accessFile = RandomAccessFile(outputFile, "rw")
            try {
            accessFile.seek(offset.toLong())

            val outputStream = Channels.newInputStream(input)
            val data = ByteArray(4096)
            var count: Int

            while (outputStream.read(data).also { count = it } > 0) {
                accessFile.write(data, 0, count)
            }

            } finally {
                tryIgnore { accessFile.close() }
            }
        } else {
            output.transferFrom(input, offset.toLong(), Long.MAX_VALUE)
        }
        output.force(false)
    } finally {
        tryIgnore { input.close() }
        tryIgnore { output.close() }
    }

    override fun call(): File? {
        try {
            if (!BatFile.instance.isValidFile(file)) return null

            val fileDir = BatFile.instance.getFileFeature().getFileHeaderTag()
            if (fileDir.isEmpty()) return null

            val path = fileDir + BatFile.instance.getFileName(file, hasExt = false) + ".bgf"

            val outputFile = File(path)
            val output = BatFile.instance.getFileFeature().encodeFileBytes(file)

            // This is the expected size of a finished output: with a 20-byte encoded header and a
            // 1000-byte file, 16 + 20 + 1000 = 1036. An existing output of exactly that length is
            // reused, any other is deleted, and a failed delete returns null.
            val tmpLen = 16 + output.size + file.length()

            if (outputFile.exists()) {
                if (tmpLen == outputFile.length()) return outputFile
                if (!outputFile.delete()) return null
            }

            return if (outputFile.createNewFile()) {
                // layout: "BATF" at 0, header length at 4, header data at 16, then the file content
                val headerLen = 16 + output.size
                // ByteArray starts zeroed, so any bytes between the length field and offset 16
                // stay zero.
                val header = ByteArray(headerLen)
                val headerSize = output.size.intToBytes()
                val headerText = "BATF".toByteArray()
                System.arraycopy(headerText, 0, header, 0, 4)
                System.arraycopy(headerSize, 0, header, 4, headerSize.size)
                System.arraycopy(output, 0, header, 16, output.size)

                val outputStream = FileOutputStream(outputFile)
                // If writing the header or opening the input fails, the stream is closed here
                // before rethrowing, because copy, which closes both channels, is never reached.
                val newImageChannel = try {
                    outputStream.write(header)
                    FileInputStream(file).channel
                } catch (e: Exception) {
                    tryIgnore { outputStream.close() }
                    throw e
                }
                val lockFileChannel = outputStream.channel

                copy(newImageChannel, lockFileChannel, outputFile, headerLen)

                outputFile
            } else {
                null
            }
        } catch (e: Exception) {
            LogUtil.instance.e(e)
            return null
        }
    }
}
