/*
 * Uploads one local file to the file server in sequential byte ranges (sheets), resuming from a
 * progress record stored in the local database under the file's MD5. start splits the file into a
 * queue and, when a proxy is in use, fetches a signature first. uploadNextSheet then sends the
 * queue head through uploadSheet. Each server reply updates the append id, file id, position and
 * address that the next request carries, and the head is removed only after that reply accepts it.
 * Every outcome reaches the listener through onCompleted, and the queue is guarded by its own
 * monitor because replies arrive on other threads.
 */
package com.calnevio.base.message.upload

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.serialize.UploadFileResponseBean
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UploadFileTable
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.address.ProxyHelper
import com.calnevio.socket.client.kit.MD5Helper
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import com.dorlarix.basic.ext.isNullOrEmptyString
import com.dorlarix.basic.ext.tryLogOrKeep
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbHttp.UploadFileMeta
import com.dorlarix.im.PbHttp.UploadFileMetas
import com.dorlarix.im.PbHttp.UploadFileQueryResponse
import com.dorlarix.im.PbUser.UserBasicInfoSignData
import com.dorlarix.im.PbUser.UserBasicInfoSignQuery
import com.dorlarix.im.PbUser.UserBasicInfoSignQueryResponse
import java.io.File
import java.io.RandomAccessFile
import java.net.URLDecoder
import java.util.Queue
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import kotlin.math.ceil
import kotlin.properties.Delegates
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance handles one file; extName is sent as the file type, and uploadExecutors runs
 * database writes and retries that must leave the main thread.
 */
class UploadTask(
    val taskId: Long,
    val uploadPack: UploadPack,
    private val extName: String,
    private val uploadExecutors: ExecutorService,
) {

    /**
     * Set by prepareSheets: chunkSize is the byte size of every sheet but the last, and sheetCount
     * is how many sheets cover fileLength.
     */
    private var fileLength: Long = 0
    private var chunkSize: Long = 0
    private var sheetCount = 0
    /**
     * The call currently in flight; cancel acts on it, and the finishing paths set it back to
     * null.
     */
    private var uploadCall: Call<UploadFileQueryResponse>? = null

    // sheet queue
    private val sheetQueue: Queue<Sheet> by lazy {
        // Pending sheets in file order. The head is the sheet being sent and stays until the
        // server accepts it, so a failure leaves it in place; every access goes through
        // synchronized(sheetQueue).
        LinkedBlockingDeque<Sheet>()
    }

    // callback
    var callback by Delegates.notNull<OnUploadTaskListener>()
        /**
         * Backed by Delegates.notNull, so reading it before start assigns it throws
         * IllegalStateException.
         */
        private set

    // request params
    private var appendId = ""
    /**
     * Resume state sent in each sheet's metadata: taken from a saved record in prepareSheets, then
     * replaced by each server reply; empty strings mean a fresh upload.
     */
    private var fileId = ""
    /**
     * Byte offset the server reports as written; used as pos for every sheet after the first.
     */
    private var serverPos = 0L
    /**
     * Server address for the next request; empty selects the default upload URL in buildUploadUrl.
     */
    private var address = ""
    private var fileMd5 = ""

    /**
     * Failed signature requests so far; requestSignInfo stops retrying once this reaches three.
     */
    private var signRetryCount: Int = 0
    private var signInFlight: Boolean = false

    @WorkerThread
    fun start(callback: OnUploadTaskListener) {
        // Stored first because every failure path, including the empty-queue case below, reports
        // through it.
        this.callback = callback
        prepareSheets()
        synchronized(sheetQueue) {
            // The queue is empty when the file has zero bytes (sheetCount 0) or when the saved
            // record already marks every sheet written; both are reported as a failure.
            if (sheetQueue.isEmpty()) {
                uploadCall = null
                callback.onCompleted(false, taskId, uploadPack, this)
                return
            }
        }

        // Without a proxy isSignValid is always true, so sending starts at once; otherwise a
        // signature is fetched first and requestSignInfo continues the upload.
        if (isSignValid()) {
            uploadNextSheet()
        } else {
            requestSignInfo()
        }
    }

    @WorkerThread
    private fun prepareSheets() {
        val inputFile = File(uploadPack.filePath)
        fileLength = inputFile.length()
        // Files over 5 MiB use 1 MiB sheets, and anything up to 5 MiB goes as one sheet. Example:
        // 12.5 MiB gives 13 sheets, the last one 0.5 MiB; 3 MiB gives ceil(0.6) = 1 sheet.
        chunkSize = if (inputFile.length() > 5 * 1024 * 1024) 1024 * 1024L else 5 * 1024 * 1024L
        sheetCount = ceil(fileLength.toFloat() / chunkSize).toInt()
        // The MD5 keys the resume record and is also sent as the file name and checksum.
        fileMd5 = FileUtils.getFileMD5ToString(inputFile)
        var upload = findUploadRecord(fileMd5)
        // Records older than 604,800,000 ms (seven days) of server time are dropped, and the
        // upload restarts from the first sheet.
        if (upload != null && (ServerSync.getServerTime() - upload.timestamp) >= 604_800_000L) {
            // upload record expired
            deleteRecordAsync(fileMd5)
            upload = null
        }
        appendId = upload?.appendId ?: ""
        fileId = upload?.id ?: ""
        address = upload?.address ?: ""
        // wrotePart is the last sheet index the server accepted, so resuming starts one later;
        // with no record this is 1. Example: wrotePart 3 with 1 MiB sheets gives startCursor and
        // serverPos of 3 MiB.
        var startSheetIndex = (upload?.wrotePart ?: 0L).toInt() + 1 // wrote last part
        synchronized(sheetQueue) {
            sheetQueue.clear()
        }
        var startCursor = (startSheetIndex - 1) * chunkSize
        serverPos = startCursor
        // Sheet indexes are 1-based, and the last sheet ends at fileLength so it carries the
        // remainder.
        for (index in startSheetIndex..sheetCount) {
            val endCursor = if (index == sheetCount) fileLength else index * chunkSize
            val point = Point(startCursor, (endCursor - startCursor).toInt())
            val sheet = Sheet(index = index, point)
            synchronized(sheetQueue) {
                sheetQueue.offer(sheet)
            }
            startCursor = endCursor
        }
    }

    /**
     * Returns false when there is no call or when the call has not been executed, and in both cases nothing is
     * cancelled or reported.
     */
    fun cancel(): Boolean {
        return uploadCall?.let {
            if (!it.isExecuted) {
                return false
            }
            tryOrNull {
                it.cancel()
            }
            // Failure is reported here because onFailure returns silently for a cancelled call, so
            // the listener would otherwise never hear the outcome.
            callback.onCompleted(false, taskId, uploadPack, this)
            true
        } ?: run {
            uploadCall = null
            false
        }
    }

    @WorkerThread
    private fun uploadNextSheet() {
        // peek, not poll: the sheet leaves the queue only after a reply that accepts it, and an
        // empty queue just returns.
        val sheet = synchronized(sheetQueue) {
            if (sheetQueue.isEmpty()) {
                uploadCall = null
                return
            }
            sheetQueue.peek()
        }
        if (sheet == null) {
            synchronized(sheetQueue) {
                sheetQueue.clear()
            }
            callback.onCompleted(false, taskId, uploadPack, this)
            return
        }

        // Sheets go one at a time; the next one is started only from inside this reply handler.
        uploadSheet(buildUploadUrl(address), sheet) { result ->
            val response = result.body
            val code = result.code
            // A non-200 code or a missing body ends the task as a failure and drops the remaining
            // sheets. The code comes from the Code header, the HTTP status, or -110 for transport
            // errors and exceptions in uploadSheet.
            if (code != 200 || response == null) {
                LogUtil.logError(
                    "==> Upload file failed. code:$code, error:${result.error}, sheet:${result.sheet}, response:${result.body}"
                )
                if (result.code == 413) {
                    UiUtil.showToast(result.error)
                }
                // -110 also deletes the resume record, so the next attempt at the same file starts
                // over from the first sheet.
                if (-110 == result.code) {
                    deleteRecordAsync(fileMd5)
                }
                synchronized(sheetQueue) {
                    sheetQueue.clear()
                }
                uploadCall = null
                callback.onCompleted(false, taskId, uploadPack, this@UploadTask)
                return@uploadSheet
            }

            // A reply without metadata counts as success only on the last sheet and only with an
            // address and a bucket, from which the remote path is built.
            if (response.metasList.isEmpty()) {
                // response is success, but can't find upload file meta
                LogUtil.logError(
                    "==> sheetCount:$sheetCount, sheet:$sheet, code:$code, error:${result.error}, body:${result.body}"
                )
                uploadCall = null
                if (sheetCount != sheet.index || response.addrsList.isEmpty() || response.bucket.isEmpty()) {
                    callback.onCompleted(false, taskId, uploadPack, this@UploadTask)
                } else {
                    uploadPack.remotePath = UploadFileResponseBean().of(response).realPath
                    deleteRecordAsync(fileMd5)
                    synchronized(sheetQueue) {
                        sheetQueue.clear()
                    }
                    callback.onCompleted(true, taskId, uploadPack, this@UploadTask)
                }
                return@uploadSheet
            }

            // upload next sheet
            if (sheet.index != sheetCount && response.metasList.first().pos != fileLength) {
                response.metasList[0].also { fileMeta ->
                    appendId = fileMeta.appendid
                    fileId = fileMeta.id
                    serverPos = fileMeta.pos
                    address = response.addrsList[0]
                }

                // The record saves this sheet's index as wrotePart so a later start resumes after
                // it; on the main thread the database write moves to uploadExecutors.
                if (!ThreadUtils.isMainThread()) {
                    saveUploadRecord(
                        uploadPack.filePath,
                        fileMd5,
                        sheet.index,
                        appendId,
                        fileId,
                        address
                    )
                } else {
                    uploadExecutors.execute {
                        saveUploadRecord(
                            uploadPack.filePath,
                            fileMd5,
                            sheet.index,
                            appendId,
                            fileId,
                            address
                        )
                    }
                }

                synchronized(sheetQueue) {
                    // If the accepted sheet was the last one pending, the task ends as a success
                    // here instead of sending again.
                    sheetQueue.poll() // remove completed sheet
                    if (sheetQueue.isEmpty()) {
                        uploadCall = null
                        callback.onCompleted(true, taskId, uploadPack, this@UploadTask)
                        return@uploadSheet
                    }
                }
                uploadNextSheet()
                return@uploadSheet
            }
            // upload completed
            uploadPack.remotePath = UploadFileResponseBean().of(response).realPath
            deleteRecordAsync(fileMd5)
            synchronized(sheetQueue) {
                sheetQueue.clear()
            }

            uploadCall = null
            callback.onCompleted(true, taskId, uploadPack, this@UploadTask)
        }
    }

    @WorkerThread
    private fun saveUploadRecord(
        filePath: String,
        md5: String,
        wrotePart: Int,
        appendId: String,
        id: String,
        address: String,
    ) {
        // An existing record keeps its timestamp, so the seven-day expiry in prepareSheets counts
        // from the first save.
        findUploadRecord(md5)?.let { fileTable ->
            fileTable.apply {
                this.filePath = filePath
                this.wrotePart = wrotePart.toLong()
                this.appendId = appendId
                this.id = id
                this.address = address
            }
            Dao.getFileUploadDao()?.update(fileTable)
            return
        }
        val fileTable = UploadFileTable(
            fileMd5 = md5,
            filePath = filePath,
            wrotePart = wrotePart.toLong(),
            appendId = appendId,
            id = id,
            address = address,
            timestamp = ServerSync.getServerTime()
        )
        Dao.getFileUploadDao()?.insert2(fileTable)
    }

    @WorkerThread
    private fun uploadSheet(
        url: String,
        sheet: Sheet,
        callback: (SheetResponse<UploadFileQueryResponse>) -> Unit
    ) {
        // A missing or unreadable file, or a read exception, yields an empty array, which fails
        // the task before any request is made.
        val bytes = tryLogOrKeep(byteArrayOf()) {
            readFileBytes(uploadPack.filePath, sheet.point.start, sheet.point.length)
        }
        if (bytes.isEmpty()) {
            synchronized(sheetQueue) {
                sheetQueue.clear()
            }
            uploadCall = null
            this.callback.onCompleted(false, taskId, uploadPack, this@UploadTask)
            return
        }

        // Size comes from the bytes actually read, not from the field chunkSize.
        val fileMeta = buildFileMeta(sheet, chunkSize = bytes.size.toLong())
        LogUtil.logVerbose("==> Request file meta:$fileMeta")
        val usage = uploadPack.usage.convert()
        val metasHeader = UploadFileMetas.newBuilder()
            .setUsage(usage)
            .addMetas(fileMeta)
            .build()

        // The protobuf metadata travels as a base64url string beside the multipart body.
        val bytesMetasHeader = SimpleUtils.encodeBase64Url(metasHeader.toByteArray())
        val requestBody = bytes.toRequestBody("multipart/form-data".toMediaType())
        val retrofitCallback = object : RetrofitCallback<UploadFileQueryResponse>() {
            // profilingTotal is the size of the piece just written (up to 51,200 bytes), so the
            // listener receives increments rather than a running total.
            override fun onProgress(profiledTotal: Long, profilingTotal: Long) {
                super.onProgress(profiledTotal, profilingTotal)
                this@UploadTask.callback.onProgress(taskId, profilingTotal, uploadPack)
            }

            override fun onSuccess(
                call: Call<UploadFileQueryResponse>,
                response: Response<UploadFileQueryResponse>
            ) {
                response.body()?.also { uploadFileQueryResponse ->
                    val code = response.headers()["Code"] ?: "200"
                    val isSuccess = code == "200"
                    val error = if (isSuccess) ""
                    else (URLDecoder.decode(response.headers()["Error"] ?: "", "UTF-8"))
                    callback.invoke(
                        SheetResponse(
                            code = code.toInt(),
                            error = error,
                            sheet = sheet,
                            body = uploadFileQueryResponse
                        )
                    )
                } ?: callback.invoke(
                    SheetResponse(
                        code = response.code(),
                        error = "${response.message()}",
                        sheet = sheet,
                        body = null
                    )
                )
            }

            override fun onFailure(call: Call<UploadFileQueryResponse>, t: Throwable) {
                // A cancelled call is ignored here because cancel already reports the outcome.
                if (call.isCanceled) return
                LogUtil.logException(t)
                callback.invoke(
                    SheetResponse(
                        code = -110, error = "${t.message ?: "Upload failed."}",
                        sheet = sheet, body = null
                    )
                )
            }
        }
        try {
            val fileRequestBody = FileRequestBody(bytes, requestBody, retrofitCallback)
            val multiPartFile = MultipartBody.Part.createFormData(
                fileMeta.name, fileMeta.md5,
                fileRequestBody
            )
            // A signature is attached only when one is cached. The nonce is 12 random characters,
            // sd is the MD5 of "sd.uid.nonce", and the protobuf is base64url-encoded; otherwise an
            // empty sign is sent.
            val sign = if (HttpConstant.basicInfo != null) {
                val info = checkNotNull(HttpConstant.basicInfo)
                val random = FeatureUtil.randomString(12)
                val uid = SpUserHelper.uid
                val content = "%s.%d.%s".format(info.sd, uid, random)
                val data = UserBasicInfoSignData.newBuilder()
                    .setUid(uid)
                    .setSd(MD5Helper.md5(content))
                    .setNonce(random)
                    .setSign(info.sign)
                    .build()
                    .toByteArray()
                SimpleUtils.encodeBase64Url(data)
            } else ""
            val call = BatRetrofitClient.getService()
                .uploadFileForUnique(url, bytesMetasHeader, multiPartFile, sign = sign)
            // Stored before enqueue so that cancel can reach the call while it runs.
            uploadCall = call
            call.enqueue(retrofitCallback)
        } catch (e: Exception) {
            LogUtil.logException(e)
            callback.invoke(
                SheetResponse(
                    code = -110, error = e.message ?: "Upload error.",
                    sheet = sheet, body = null
                )
            )
        }
    }

    private fun buildUploadUrl(address: String): String {
        return if (address.isNullOrEmptyString()) "${BatRetrofitClient.fileUrl}/user/store/upload"
        else {
            address.let {
                if (FileApiUtil.isNetworkUrl(it)) "$it"
                else "http://$it"
            }.plus("/user/store/upload")
        }
    }

    private fun readFileBytes(filePath: String, start: Long, length: Int): ByteArray {
        val readFile = File(filePath)
        if (!readFile.exists() || !readFile.isFile || !readFile.canRead()) {
            return byteArrayOf()
        }
        // Seeks to byte start and fills an array of exactly length bytes with a single read call.
        val raf = RandomAccessFile(readFile, "r")
        raf.seek(start)
        val bytes = ByteArray(length)
        raf.read(bytes)
        raf.close()
        return bytes
    }

    private fun buildFileMeta(sheet: Sheet, chunkSize: Long): UploadFileMeta {
        // pos is 0 for sheet 1 and the server-reported offset after that; append is true whenever
        // the file spans more than one sheet.
        return UploadFileMeta.newBuilder()
            .setSize(chunkSize)
            .setTotal(fileLength)
            .setPos(if (sheet.index == 1) 0L else serverPos)
            .setAppend(sheetCount > 1)
            .setOriginal(true)
            .setName(fileMd5)
            .setMd5(fileMd5)
            .setType(extName)
            .setAppendid(appendId) // append id
            .setId(fileId) // file id
            .build()
    }

    /**
     * Streams the sheet's bytes in 51,200-byte pieces and reports each piece to the callback as it
     * is written.
     */
    inner class FileRequestBody<T : Any>(
        private val contentBytes: ByteArray,
        private val requestBody: RequestBody,
        private val callback: RetrofitCallback<T>?
    ) : RequestBody() {
        private val chunkSize: Int = 51200
        private var skipFirst = true

        override fun contentLength(): Long = contentBytes.size.toLong()

        override fun contentType(): MediaType? = requestBody.contentType()

        override fun writeTo(sink: BufferedSink) {
            // The first writeTo call on an instance writes nothing; only later calls send the
            // bytes.
            if (skipFirst) {
                skipFirst = false
                return // the first write is skipped
            }
            // Example: 120,000 bytes give 3 pieces of 51,200, 51,200 and 17,600. An exact multiple
            // such as 102,400 also gives 3, the last one empty and reported as 0 bytes.
            val chunkCount = (contentBytes.size / chunkSize) + 1
            for (index in 1..chunkCount) {
                val start = (index - 1) * chunkSize
                val end = if (index == chunkCount) contentBytes.size else chunkSize * index
                val bytes = contentBytes.copyOfRange(start, end)
                sink.write(bytes, 0, bytes.size)
                callback?.onProgress(
                    profiledTotal = contentBytes.size.toLong(), // total bytes
                    profilingTotal = bytes.size.toLong() // this part bytes
                )
            }
        }
    }

    /**
     * Turns any non-2xx status into onFailure with the status message, which uploadSheet maps to
     * code -110.
     */
    abstract inner class RetrofitCallback<T : Any> : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                onSuccess(call, response)
            } else { // The response code is not between 200 and 300
                onFailure(call, Throwable(response.message()))
            }
        }

        open fun onProgress(profiledTotal: Long, profilingTotal: Long) {}

        abstract fun onSuccess(call: Call<T>, response: Response<T>)
    }

    /**
     * { uid: uid, sd: md5, sign: signature, nonce: random, expire: expire_times }
     */
    private fun requestSignInfo() {
        // After three failed attempts the upload proceeds anyway; with no cached signature the
        // sheet is sent with an empty sign.
        if (signRetryCount >= 3) {
            signInFlight = false
            uploadNextSheet()
            return
        }
        if (signInFlight) {
            return
        }
        // Each request carries a fresh 32-character random value.
        val queryRequest = UserBasicInfoSignQuery.newBuilder()
            .setUd(FeatureUtil.randomString(32))
            .build()
        MsgApi.getInstance().requestBasicInfoSign(
            queryRequest, object : OnRequestCallback<UserBasicInfoSignQueryResponse> {
                override fun onError(codeStatus: Long, err: String, data: Any?, fd: ByteArray?) {
                    // Errors and non-200 replies both count one attempt and retry on
                    // uploadExecutors until the limit is reached.
                    signRetryCount++
                    uploadExecutors.execute { requestSignInfo() }
                }

                override fun onResponse(
                    codeStatus: Long,
                    content: UserBasicInfoSignQueryResponse?,
                    err: Boolean,
                    packetId: Any?
                ) {
                    if (200L == codeStatus && content != null) {
                        // The signature is cached process-wide in HttpConstant.basicInfo, so later
                        // tasks reuse it until isSignValid finds it near expiry.
                        HttpConstant.basicInfo = content
                        signInFlight = false
                        uploadExecutors.execute { uploadNextSheet() }
                    } else {
                        HttpConstant.basicInfo = null
                        signRetryCount++
                        uploadExecutors.execute { requestSignInfo() }
                    }
                }
            })
    }

    private fun isSignValid(): Boolean {
        val useProxy = ProxyHelper.isProxyEnabled()
        if (!useProxy) return true
        val info = HttpConstant.basicInfo ?: return false
        // A signature must stay valid for at least 60 s past server time. Example: an expire only
        // 30 s ahead is rejected and the cache is cleared, so it is fetched again.
        val valid = ServerSync.getServerTime() + 60_000 < info.expire
        if (!valid) HttpConstant.basicInfo = null
        return valid
    }

    private fun deleteUploadRecord(md5: String) {
        Dao.getFileUploadDao()?.deleteByMd5Blocking(md5)
    }

    @WorkerThread
    private fun deleteRecordAsync(md5: String) {
        // On the main thread the delete is posted to uploadExecutors; on any other thread it runs
        // blocking in place.
        if (ThreadUtils.isMainThread()) {
            uploadExecutors.execute {
                deleteUploadRecord(md5)
            }
        } else {
            Dao.getFileUploadDao()?.deleteByMd5Blocking(md5)
        }
    }

    @WorkerThread
    private fun findUploadRecord(md5: String): UploadFileTable? {
        return Dao.getFileUploadDao()?.findByMd5Blocking(md5)
    }

    /**
     * index is 1-based; point holds the byte offset and length within the file.
     */
    private data class Sheet(val index: Int, val point: Point)

    /**
     * code is the Code header, the HTTP status, or -110 for local and transport errors.
     */
    private data class SheetResponse<T : Any>(
        val code: Int,
        val error: String,
        val sheet: Sheet,
        val body: T?
    )

    private data class Point(val start: Long, val length: Int)

    /**
     * onCompleted reports success false from start, cancel, uploadSheet or a failed reply; success
     * true follows a reply that left no sheet pending.
     */
    interface OnUploadTaskListener {
        @WorkerThread
        fun onProgress(taskId: Long, progress: Long, uploadPack: UploadPack)

        @WorkerThread
        fun onCompleted(
            success: Boolean,
            taskId: Long,
            uploadPack: UploadPack,
            task: UploadTask? = null
        )
    }

    companion object {

    }

}
