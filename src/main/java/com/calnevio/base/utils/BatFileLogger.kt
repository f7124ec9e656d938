/*
 * Appends protobuf messages, each RSA-encrypted, to per-user binary log files under the
 * file-record directory. writeLog hands every message to one lazily created single-thread
 * executor, so opening, rollover and appending all happen on that thread in submission order.
 * Nothing is written until requestKey has set a key; messages submitted before then are dropped.
 * Each file starts with a 64-byte header followed by LOGN records, and a file past 100 MB is
 * replaced by one with the next save count.
 */
package com.calnevio.base.utils

import com.calnevio.base.http.repository.RsaKeyRepository
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.intToBytes
import com.calnevio.utils.expand.longToBytes
import com.blankj.utilcode.util.EncryptUtils
import com.google.protobuf.ByteString
import com.dorlarix.im.PbMsg
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.concurrent.thread

object BatFileLogger {
    /**
     * 文件记录 RSA Key
     */
    private var rsaKey = byteArrayOf()

    /**
     * 文件记录的执行线程
     */
    private val singleThread: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * 日志版本号，默认为 1
     */
    private var logVersion = 1

    /**
     * 64字节的文件标题，依次为：
     * 魔法字符串”BATF“，
     * 日志版本，
     * [INT_SIZE]，
     * [SHORT_SIZE]，
     * 本日志文件所属的用户识别号，
     * 本日志文件的秘钥版本号。
     * 剩余部分以数字 0 来填充。
     */
    private const val FILE_MAGIC = "BATF"
    private const val LOG_MAGIC = "LOGN"
    private const val HEADER_SIZE = 64
    private const val INT_SIZE = 4
    private const val SHORT_SIZE = 2

    /**
     * Read once when the object is first used and replaced only by a network fetch in requestKey;
     * it goes into each new header, whereas the file name reads the stored version afresh.
     */
    private var sessionId = SpHoldHelper.getFiReKeVer()
    private fun getLogFileName(saveCount: Int): String {
        return "${SpUserHelper.uid}_${SpHoldHelper.getFiReKeVer()}_$saveCount.BATF"
    }

    /**
     * 打开一个日志文件。
     * 日志文件的路径为 [FileApiUtil.getFileRecordDir] + 日志文件名。
     * 如果日志文件存在且未超过100MB，则直接打开；否则创建新文件，并写入标题。
     *
     * @return 打开的日志文件。
     */
    private fun openLogFile(): File {
        val fileRecordDir = FileApiUtil.getFileRecordDir()
        val fileName = getLogFileName(SpHoldHelper.getFiReSaCou())
        if (!File(fileRecordDir).exists()) {
            File(fileRecordDir).mkdirs()
        }

        // 先在文件记录目录下查找，如果文件不存在就创建后再打开
        var file = File(fileRecordDir + fileName)
        if (file.exists()) {
            // 100 MB is 104,857,600 bytes; beyond it the persisted save count is bumped so this
            // and later calls use the next file name, which then gets its own header below.
            if (file.length() > 1024 * 1024 * 100) {
                SpHoldHelper.setFiReSaCou(SpHoldHelper.getFiReSaCou() + 1)
                file = File(fileRecordDir + getLogFileName(SpHoldHelper.getFiReSaCou()))
            } else {
                return file
            }
        }

        // Header fields in order are magic, version, INT_SIZE and SHORT_SIZE (both written with
        // intToBytes), uid and key version, then zero padding up to 64 bytes; with 4-byte ints and
        // 8-byte longs that is 32 bytes of fields plus 32 of padding.
        val arr1 = FILE_MAGIC.toByteArray().toList()
        val arr2 = logVersion.intToBytes().toList()
        val arr3 = INT_SIZE.intToBytes().toList()
        val arr4 = SHORT_SIZE.intToBytes().toList()
        val arr5 = SpUserHelper.uid.longToBytes().toList()
        val arr6 = sessionId.longToBytes().toList()
        val combinedArray = mutableListOf<Byte>().apply {
            addAll(arr1)
            addAll(arr2)
            addAll(arr3)
            addAll(arr4)
            addAll(arr5)
            addAll(arr6)
        }
        (0 until HEADER_SIZE - combinedArray.size).forEach { _ ->
            combinedArray.add(0)
        }

        file.appendBytes(combinedArray.toByteArray())
        return file
    }

    /**
     * 获取单线程的 Executor。
     *
     * @return 返回单线程 Executor。
     */
    private fun getExecutor(): ExecutorService {
        return singleThread
    }

    /**
     * 写入带密文payload的一行日志：
     * 前面是魔法字符串，紧随其后的是加密后payload的大小，之后才是加密后的二进制内容。
     */
    private fun writeLogSync(msg: PbMsg.MsgMessageContent) {
        if (rsaKey.isEmpty()) {
            return
        }
        try {
            val logFile = openLogFile()
            val encodeByte = msg.toByteArray()
            val encodeRet = EncryptUtils.encryptRSA(encodeByte, rsaKey, 1024, "RSA/NONE/PKCS1Padding")
            // A record is magic, ciphertext length, then ciphertext; e.g. a 128-byte ciphertext
            // with a 4-byte length gives a 136-byte record.
            val size = LOG_MAGIC.toByteArray().size + encodeRet.size.intToBytes().size + encodeRet.size
            val logContent = ByteArray(size)
            System.arraycopy(LOG_MAGIC.toByteArray(), 0, logContent, 0, LOG_MAGIC.toByteArray().size)
            System.arraycopy(encodeRet.size.intToBytes(), 0, logContent, LOG_MAGIC.toByteArray().size, encodeRet.size.intToBytes().size)
            System.arraycopy(encodeRet, 0, logContent, LOG_MAGIC.toByteArray().size + encodeRet.size.intToBytes().size, encodeRet.size)
            logFile.appendBytes(logContent)
        } catch (e: Exception) { LogUtil.logException(e) }
    }

    /**
     * 提交写入日志任务到后台线程执行。
     *
     * @param msg 需要写入的日志内容。
     */
    fun writeLog(msg: PbMsg.MsgMessageContent) {
        // Queuing instead of writing directly keeps records from concurrent callers from
        // interleaving inside a file.
        getExecutor().submit {
            writeLogSync(msg)
        }
    }

    /**
     * 请求密钥。
     * 如果RSA密钥不为空，则直接返回；否则从SharedPreferences中获取密钥，如果存在则使用该密钥。
     * 如果无法从本地获取密钥，则通过网络请求获取密钥。
     * 如果网络请求成功，则将密钥存储在RSA密钥和SharedPreferences中。
     *
     * 注意：如果网络请求失败，将不会存储密钥。
     */
    fun requestKey() {
        // Lookup order is memory, then preferences, then network; the first two return without
        // touching sessionId.
        if (rsaKey.isNotEmpty()) {
            return
        }
        val flr = SpHoldHelper.getFiReKe()
        if (flr.isNotEmpty()) {
            rsaKey = flr
            return
        }
        // The fetch is asynchronous, so requestKey returns before the key is set; a null or
        // unsuccessful response leaves everything unchanged and the error callback does nothing.
        CoroutineTaskHelper.launchTask({
            val response = RsaKeyRepository().getFileRecordRsaKey( )
            when {
                response != null && response.success() -> {
                    val key = response.body!!.key.toByteArray()
                    // Key and version are both persisted, so later launches reuse them and new
                    // file names carry this version.
                    sessionId = response.body!!.version
                    rsaKey = key
                    SpHoldHelper.setFiReKe(key)
                    SpHoldHelper.setFiReKeVer(sessionId)
                }else -> {}
            }
        }, { _ ->
        })
    }

    /**
     * 并发写入测试
     */
    fun runStressTest() {
        // Five threads each submit 101 messages (j runs 0..100 inclusive), 505 in total, all
        // serialized through the single executor.
        for (i in 0..4) { // 创建5个线程并启动它们
            thread {
                for (j in 0..100) {
                    // 构造需要写入的数据
                    val msg = PbMsg.MsgMessageContent.newBuilder()
                        .setMc(ByteString.copyFromUtf8("i=$i  j=$j"))
                        .build()
                    // 写入日志
                    BatFileLogger.writeLog(msg)
                }
            }
        }
    }
}
