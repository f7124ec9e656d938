/*
 * Maps file extensions and numeric type codes to app storage directories, and turns a file's
 * extension into a serialized protobuf header and back. The bytes from encodeFileBytes carry only
 * the extension, and parseHeader reads them back into HeaderData. Empty or unparsed input gives an
 * empty extension.
 */
package com.calnevio.base.imp

import com.calnevio.base.BatApplication
import com.calnevio.base.ext.tryOrKeep
import com.calnevio.base.utils.FileApiUtil
import com.dorlarix.basic.utils.FileFormat
import com.dorlarix.basic.utils.FileFormatUtils
import com.calnevio.file.filehandler.BatFileFeature
import com.calnevio.file.filehandler.HeaderData
import com.dorlarix.im.PbMeta
import java.io.File

class BatFileFeatureImp : BatFileFeature {

    override fun getFileHeaderTag(): String {
        return FileApiUtil.getConfuseDir()
    }

    override fun buildHeaderString(header: HeaderData): String {
        // FileFormatUtils.run lets matchFormat be called without a qualifier. Any format other
        // than IMAGE or VIDEO, audio included, lands in the files directory.
        return FileFormatUtils.run {
            val ext = matchFormat(header.ext)
            val root = if (ext == FileFormat.IMAGE) {
                FileApiUtil.getPictureDir(BatApplication.instance)
            } else if (ext == FileFormat.VIDEO) {
                FileApiUtil.getVideoDir(BatApplication.instance)
            } else {
                FileApiUtil.getFilesDir(BatApplication.instance)
            }
            root
        }
    }

    override fun encodeFileBytes(originalFile: File): ByteArray {
        val fileApi = FileApiUtil
        val type = fileApi.getFileExtension(originalFile.absolutePath)
        val headerData = PbMeta.BATFileHeader.newBuilder()
                .setExt(type)
                .build()
        // Only the extension is stored, so decoding this header gives back nothing but the
        // extension.
        return headerData.toByteArray()
    }

    /**
     * Codes are 1 picture, 2 video, 3 voice and 4 files; any other code, such as 0, returns an
     * empty string.
     */
    override fun getTypeExtension(fileType: Int): String {
        return when (fileType) {
            1 -> {
                //图片
                FileApiUtil.getPictureDir(BatApplication.instance)
            }
            2 -> {
                //视频
                FileApiUtil.getVideoDir(BatApplication.instance)
            }
            3 -> {
                //音频
                FileApiUtil.getVoiceDir(BatApplication.instance)
            }
            4 -> {
                //文件
                FileApiUtil.getFilesDir(BatApplication.instance)
            }
            else -> ""
        }
    }

    override fun parseHeader(headerBytes: ByteArray): HeaderData {
        // Empty input skips parsing and yields an empty extension.
        if (headerBytes.isEmpty()) {
            return HeaderData("")
        }

        val header = tryOrKeep(null) {
            PbMeta.BATFileHeader.parseFrom(headerBytes)
        }

        // A null result from tryOrKeep falls back to an empty extension instead of propagating.
        return header?.let {
            HeaderData(it.ext)
        } ?: HeaderData("")
    }
}
