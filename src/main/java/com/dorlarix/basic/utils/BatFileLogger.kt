package com.dorlarix.basic.utils

import android.os.Build
import androidx.annotation.WorkerThread
import com.calnevio.logger.LogUtil
import com.calnevio.utils.expand.intToBytes
import com.calnevio.utils.expand.longToBytes
import com.calnevio.utils.expand.tryIgnore
import com.dorlarix.im.PbMsg.MsgMessageContent
import java.io.File
import java.io.FileOutputStream
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executors
import javax.crypto.Cipher

/**
 * Appends IM message content, RSA-encrypted with publicKey, to rolling per-user .BATF files.
 */
object BatFileLogger {
    private var version = 1

    var publicKey = byteArrayOf()

    /**
     * Read once when the object is initialized; every new file header carries this value.
     */
    var sessionId = SpHoldHelper.fileKeyVersion

    /**
     * One worker thread runs all writes in order, so records never interleave and two writes never
     * bump the file count at the same time.
     */
    private val singleThread by lazy {
        Executors.newSingleThreadExecutor()
    }

    fun logMessage(msg: MsgMessageContent) {
        singleThread.submit {
            decryptAndWrite(msg)
        }
    }


    /**
     * 保存我们定义上传的服务器高度机密的IM消息
     */
    @WorkerThread
    private fun decryptAndWrite(content: MsgMessageContent) {
        // Nothing is written until publicKey is set; messages logged before then are dropped.
        if (publicKey.isEmpty()) {
            return
        }
        tryIgnore {
            val file = createLogFile()
            val stream = FileOutputStream(file, true)
            // isEncrypt is true, so this encrypts with the X.509 public key. Null means empty
            // input or a crypto error, and the message is skipped.
            val decrypted = rsaCrypt(content.toByteArray(), publicKey, true)
            if (decrypted.isNullOrEmpty()) {
                return@tryIgnore
            }
            val head = "LOGN".toByteArray()
            // Each encrypted block becomes one record: "LOGN", then the block length, then the
            // block bytes.
            for (piece in decrypted) {
                val lenBytes = piece.size.intToBytes()
                val src = ByteArray(head.size + lenBytes.size + piece.size)
                System.arraycopy(head, 0, src, 0, head.size)
                System.arraycopy(lenBytes, 0, src, head.size, lenBytes.size)
                System.arraycopy(piece, 0, src, head.size + lenBytes.size, piece.size)
                //4个字节 长度字段
                val testHead = ByteArray(4)
                System.arraycopy(src, head.size, testHead, 0, testHead.size)
                stream.write(src)
            }
            stream.flush()
        }
    }

    private fun rsaCrypt(data: ByteArray, key: ByteArray, isEncrypt: Boolean): Array<ByteArray>? {
        if (data.isEmpty() || key.isEmpty()) {
            return null
        }

        try {
            // Below API 28 the BC provider is named explicitly; from API 28 on, the platform
            // default is used.
            val keyFactory = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                KeyFactory.getInstance("RSA", "BC")
            } else {
                KeyFactory.getInstance("RSA")
            }
            val realKey = if (isEncrypt) {
                keyFactory.generatePublic(X509EncodedKeySpec(key))
            } else {
                keyFactory.generatePrivate(PKCS8EncodedKeySpec(key))
            }

            val cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding")
            cipher.init(if (isEncrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, realKey)

            val dataLen = data.size
            //最大块大小
            val maxBlockSize = if (!isEncrypt) {
                //128
                128
            } else {
                //如果是加密，且加密填充方式为 PKCS1Padding 最大块大小 117
                if ("RSA/NONE/PKCS1Padding".lowercase(Locale.getDefault()).contains("pkcs1padding")) {
                    // The check on the fixed transformation string is always true, so encryption
                    // uses 117 bytes per block. That is a 128-byte modulus minus 11 bytes of
                    // PKCS#1 v1.5 padding. Decryption uses the full 128.
                    117
                } else {
                    //128
                    128
                }
            }
            //分段需要的数量
            val numBlocks = dataLen / maxBlockSize
            val subData = mutableListOf<ByteArray>()
            // For example, 300 bytes gives numBlocks 2: blocks of 117 and 117, then a 66-byte tail
            // on the last pass. 234 bytes gives two blocks and no tail, and under 117 bytes is
            // encrypted in one call.
            if (numBlocks > 0) {
                val newData = ByteArray(maxBlockSize)
                var srcPosDiff = 0
                for (i in 0 until numBlocks) {
                    System.arraycopy(data, srcPosDiff, newData, 0, newData.size)
                    srcPosDiff += newData.size
                    val oldCry = cipher.doFinal(newData)
                    subData.add(oldCry)

                    if (i == numBlocks - 1 && srcPosDiff != dataLen) {
                        val lastData = ByteArray(dataLen - srcPosDiff)
                        System.arraycopy(data, srcPosDiff, lastData, 0, lastData.size)
                        val lastCry = cipher.doFinal(lastData)
                        subData.add(lastCry)
                    }
                }
            } else {
                val oneCry = cipher.doFinal(data)
                subData.add(oneCry)
            }

            return subData.toTypedArray()
        } catch (e: Exception) {
            LogUtil.instance.logError("==> Message encrypt error. message:" + e.message)
            return null
        }
    }

    private fun createLogFile(): File {
        val dir = FileApiUtil.getFileRecordDirPath()
        val recordFileName = buildFileName(SpHoldHelper.fileSaveCount)

        File(dir).apply {
            if (!exists()) {
                mkdirs()
            }
        }

        var logFile = File("$dir$recordFileName")
        if (logFile.exists()) {
            // A file up to 100 MiB (104,857,600 bytes) is appended to. Past that, the count is
            // bumped once and the new name gets a fresh header.
            if (logFile.length() <= 1024 * 1024 * 100) {
                return logFile
            }
            SpHoldHelper.fileSaveCount = SpHoldHelper.fileSaveCount + 1
            logFile = File("$dir${buildFileName(SpHoldHelper.fileSaveCount)}")
        }
        // The header holds "BATF", version, length field, byte-order marker, user id and session
        // id, zero-padded to exactly 64 bytes.
        val head = "BATF".toByteArray().toList()
        val versionBytes = version.intToBytes().toList()
        val lenBytes = 4.intToBytes().toList()
        val order = listOf<Byte>(0, 2)//代表度更接纳big
        val userIdBytes = SpUserHelper.uid.longToBytes().toList()//当前用户id
        val sessionBytes = sessionId.longToBytes().toList()  //会话id
        val uuid = ArrayList<Byte>()
        uuid.addAll(head)
        uuid.addAll(versionBytes)
        uuid.addAll(lenBytes)
        uuid.addAll(order)
        uuid.addAll(userIdBytes)
        uuid.addAll(sessionBytes)
        while (uuid.size <= 63) {
            //赛够64个字节
            uuid.add(0)
        }
        // writeBytes replaces any existing content, so the file always starts with the header.
        logFile.writeBytes(uuid.toByteArray())

        return logFile
    }

    private fun buildFileName(count: Int): String {
        // The name is userId_keyVersion_count.BATF, e.g. 42_3_0.BATF.
        return "${SpUserHelper.uid}_${SpHoldHelper.fileKeyVersion}${"_"}${count}.BATF"
    }

}
