/*
 * Implements BatFileFeature by mapping file kinds to app storage directories and by writing and
 * reading a small protobuf header that holds only a file extension. encodeFileBytes stores the
 * extension of a file's path in a PbMeta.BATFileHeader, and parseHeader turns such bytes back into
 * HeaderData. buildHeaderString then uses that extension's MIME type to pick the picture, video or
 * general files directory. Each directory getter takes the application from
 * BatApplication.getInstance().
 */
package com.dorlarix.basic.imp

import com.calnevio.file.filehandler.BatFileFeature
import com.calnevio.file.filehandler.HeaderData
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.ext.tryLogOrKeep
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.FileFormatUtils
import com.dorlarix.im.PbMeta
import java.io.File

/**
 * 本地文件的工具类
 * 根据 Header 获取文件的保存路径
 */
class BatFileFeatureImp : BatFileFeature {

    /**
     * Numeric file types 1 to 4 map to the picture, video, voice and files directories, and any
     * other value yields an empty string.
     */
    override fun getTypeExtension(fileType: Int) : String {
        return when (fileType) {
            1 -> {//图片
                FileApiUtil.getPictureDirPath(BatApplication.getInstance())
            }
            2 -> {//视频
                FileApiUtil.getVideoDirPath(BatApplication.getInstance())
            }
            3 -> {//语音
                FileApiUtil.getVoiceDirPath(BatApplication.getInstance())
            }
            4 -> {//文件
                FileApiUtil.getFilesDirPath(BatApplication.getInstance())
            }
            else -> ""
        }
    }

    /**
     * 根据 Header 数据获取文件的保存目录
     * @param header Header 头数据
     * @return 文件的保存的目录
     */
    override fun buildHeaderString(header: HeaderData) : String {
        // Voice is never chosen here: an extension whose MIME type is neither image nor video
        // lands in the files directory.
        val mime = FileFormatUtils.getMimeTypeByExtension(header.ext)

        return if (FileFormatUtils.isImageMimeType(mime)) {
            FileApiUtil.getPictureDirPath(BatApplication.getInstance())
        } else if (FileFormatUtils.isVideoMimeType(mime)) {
            FileApiUtil.getVideoDirPath(BatApplication.getInstance())
        } else {
            FileApiUtil.getFilesDirPath(BatApplication.getInstance())
        }
    }

    /**
     * 创建 Header 数据
     * @param originalFile 原始文件
     * @return Header 的 byte 数据
     * */
    override fun encodeFileBytes(originalFile: File) : ByteArray {
        val path = originalFile.absolutePath
        val ext = FileApiUtil.getFileExtension(path)

        //创建 Header Proto data
        val batFileHeader = PbMeta.BATFileHeader.newBuilder()
            .setExt(ext)
            .build()
        return batFileHeader.toByteArray()
    }

    /**
     * 解析Header
     * @param headerBytes header的原始byte数据
     * @return HeaderData
     */
    override fun parseHeader(headerBytes: ByteArray): HeaderData {
        // Empty bytes and bytes that fail to parse both give HeaderData with an empty extension
        // instead of throwing.
        if (headerBytes.isEmpty()){
            return HeaderData("")
        }
        val header = tryLogOrKeep(defValue = null) {
            PbMeta.BATFileHeader.parseFrom(headerBytes)
        } ?: return HeaderData("")
        return HeaderData(header.ext)
    }

    override fun getFileHeaderTag(): String {
        return FileApiUtil.getConfuseDirPath()
    }
}
