/*
 * Uploads a local file to a storage endpoint in sequential sheets and can resume from progress
 * saved in the database under the file's MD5. uploadFile checks connectivity, starts prepareUpload
 * on an IO coroutine and registers the resulting Job under the caller's id. prepareUpload slices
 * the file bytes, builds protobuf metadata for each sheet and awaits startUploadPart, which turns
 * Retrofit's callback into a suspending result through a CompletableDeferred. Between sheets, the
 * server-issued append id, id and address are saved so the next sheet or a later run continues
 * from there. uploadingFiles (keyed by path) and uploadingTasks (keyed by id, guarded by its own
 * lock) hold the live state that progress reporting and cancelUpload/cancel use.
 */
package com.calnevio.base.message.upload

import android.util.LongSparseArray
import androidx.core.util.forEach
import com.calnevio.base.bean.serialize.UploadFileResponseBean
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UploadFileTable
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.im.PbHttp.UploadFileMeta
import com.dorlarix.im.PbHttp.UploadFileMetas
import com.dorlarix.im.PbHttp.UploadFileQueryResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

object FileUploader {
    /**
     * 1024 * 1024 * 10 as a Long, i.e. 10,485,760 bytes.
     */
    const val MAX_SHEET_SIZE = 1024 * 1024 * 10.toLong()
    /**
     * 604,800,000 ms, seven days; fits in Int.
     */
    private const val OUTDATED_MILLISECONDS = 7 * 24 * 60 * 60 * 1000
    private const val SRC_FILE_STORE_URL = "/user/store/upload"

    /**
     * uploadingFiles lets progress callbacks find a running upload by file path; uploadingTasks
     * holds the coroutine Job and the current Call for each upload so both can be cancelled.
     */
    private val coroutineTask by lazy { CoroutineTaskHelper.createTask() }
    private val uploadingFiles : MutableMap<String, UploadBundle> by lazy { ConcurrentHashMap() }
    private val uploadingTasks : LongSparseArray<UploadJob<UploadFileQueryResponse>> by lazy { LongSparseArray() }
    private var listener : UploadListener? = null

    fun setUploadListener(listener: UploadListener?) {
        this.listener = listener
    }

    private suspend fun deleteUploadRecord(md5: String){
        Dao.fileUploadDao?.deleteByMd5(md5)
    }
    private  fun buildUploadUrl(ownerAddr: String?) : String
    {
        return if (ownerAddr.isNullOrBlank()){
            BatRetrofitClient.fileUrl + SRC_FILE_STORE_URL
        }else{
            val head = if (FileApiUtil.isNetworkUrl(ownerAddr)){ "" }else{ "http://" }
            "$head$ownerAddr${SRC_FILE_STORE_URL}"
        }
    }

    private suspend  fun prepareUpload(unique: Long, uploadPack: UploadPack, type: String)
    {
        val file = File(uploadPack.filePath)
        // Files of 10 MiB or more are sent in 1 MiB sheets, smaller ones as one sheet; e.g.
        // 25,500,000 bytes gives 24 full sheets plus a 25th spanning 25,165,824..25,500,000, while
        // a 3 MB file gives totalSheets 1 and append false.
        val onceSize = if (file.length() >= MAX_SHEET_SIZE)MAX_SHEET_SIZE / 10 else MAX_SHEET_SIZE
        val md5 = FileUtils.getFileMD5ToString(file)
        val srcFileSize = file.length()
        // The whole file is read into memory once; each sheet is a slice of this array.
        val bytes = file.readBytes()
        val needSplitSheets = (srcFileSize / onceSize).toInt()
        val totalSheets = needSplitSheets + 1

        // 先检查上次上传的进度
        var fileTable = queryUploadTable(md5)
        if (fileTable != null) {
            // Age is measured on server time; a record at least seven days old is deleted and the
            // upload restarts from sheet 1.
            if ((ServerSync.serverTime - fileTable.timestamp) >= OUTDATED_MILLISECONDS) {
                // 由于距离上次上传的时间较长（超过7天），不使用上次的上传进度
                deleteUploadRecord(md5)
                fileTable = null
            }
        }

        // 如果不存在（上次上传的中间进度），则从头开始
        var offset = (fileTable?.wrotePart ?: 0L) * onceSize
        var appendId = fileTable?.appendId ?: ""
        var id = fileTable?.id ?: ""
        var address = fileTable?.address ?: ""
        val startSheetSeq = ((fileTable?.wrotePart ?: 0L) + 1).toInt()

        // Registered before the first request so onProgress can find it and uploadFile can skip a
        // second upload of the same path.
        uploadingFiles[uploadPack.filePath] = UploadBundle(unique, uploadPack, startSheetSeq, srcFileSize, offset)

        // 上传
        for (i in startSheetSeq..totalSheets) {
            val lastOffset = if (i == totalSheets) {
                srcFileSize
            } else {
                i * onceSize
            }

            // Offsets are converted to Int for array slicing, so the file size must fit in the Int
            // range.
            val sheetBytes = bytes.copyOfRange(offset.toInt(), lastOffset.toInt())
            try {
                val fileMeta = UploadFileMeta.newBuilder()
                    .setSize(sheetBytes.size.toLong()).setTotal(srcFileSize).setPos(offset)
                    .setAppend(totalSheets > 1).setOriginal(true).setName(md5).setMd5(md5).setType(type)
                    .setAppendid(appendId).setId(id)
                    .build()

                val reqUrl = buildUploadUrl(address)
                val response = startUploadPart(reqUrl, uploadPack.filePath, unique, i, fileMeta, sheetBytes, uploadPack.usage)
                val body = response.body
                val uploadSummary = UploadFileResponseBean().serviceProto2This(response.body)
                if (response.code != 200 || body == null) {
                    LogUtil.logError("==> Upload file. response:$response")
                    // For 413 the server's decoded Error header text is shown to the user.
                    if (response.code == 413) {
                        UiUtil.showToast(response.error)
                    }
                    feedbackUploadFailure(md5, unique, uploadPack)

                    // -110 is the code startUploadPart produces for transport failures or
                    // exceptions; dropping the record makes the next attempt start from the
                    // beginning.
                    if(response.code == -110){
                        deleteUploadRecord(md5)
                    }

                    break
                } else if (body.metasList.isEmpty()) {
                    feedbackUploadFailure(md5, unique, uploadPack)
                    break
                } else if ((i == totalSheets) || (body.metasList.last().pos == srcFileSize)) {
                    uploadPack.remotePath = uploadSummary?.realPath?:""
                    // Listener calls and removal from uploadingFiles happen on the main thread,
                    // like in feedbackUploadFailure.
                    withContext(Dispatchers.Main){
                       listener?.onStart(unique, uploadPack)
                       uploadingFiles.remove(uploadPack.filePath)
                   }
                    deleteUploadRecord(md5)
                    synchronized(uploadingTasks) { uploadingTasks.remove(unique) }
                    break
                } else {
                    // The ids and address returned for this sheet must go into the next sheet's
                    // metadata and URL; saving sheet i as wrotePart makes a later run resume at
                    // sheet i + 1.
                    val meta = body.metasList[0]
                    appendId = meta.appendid
                    id = meta.id
                    address = body.addrsList[0]

                    saveUploadInfo(uploadPack.filePath, md5, i, appendId, id, address)
                    offset = lastOffset
                }
            }catch (e: Exception){
                LogUtil.e(e)
                feedbackUploadFailure(md5, unique, uploadPack)
                break
            }
        }
    }

    // 保存本片上传后的进度，已有记录则更新，否则新增
    private suspend fun saveUploadInfo(filePath: String, md5: String, sheet: Int, appendId: String, id: String, address: String) {
        // Updating keeps the record's original timestamp, so the seven-day limit counts from the
        // first saved sheet, not the latest.
        Dao.fileUploadDao?.findByMd5(md5)?.let { existTable ->
            existTable.filePath = filePath
            existTable.wrotePart = sheet.toLong()
            existTable.appendId = appendId
            existTable.id = id
            existTable.address = address
            Dao.fileUploadDao?.updateSuspend(existTable)
        } ?: run {
            val tmp = UploadFileTable(md5, filePath, sheet.toLong(), appendId, id, address, ServerSync.serverTime)
            Dao.fileUploadDao?.insertSuspend(tmp)
        }
    }

    /**
     * Non-2xx responses go to onFailure with the HTTP message, so subclasses only handle
     * successful ones in onSuccess; onProgress is an optional hook.
     */
    abstract class RetrofitCallback<T> : Callback<T> {
        abstract fun onSuccess(call: Call<T>, response: Response<T>)

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                onSuccess(call, response)
            } else {
                onFailure(call, Throwable(response.message()))
            }
        }

        open fun onProgress(progress: Long, total: Long) {}
    }

    /**
     * Wraps the sheet bytes, takes the content type from the wrapped body and writes in 40 KB
     * chunks, reporting each chunk to the callback.
     */
    class FileRequestBody<T>(private val contentBytes: ByteArray, private val requestBody: RequestBody,
                             private val listener: RetrofitCallback<T>?) : RequestBody() {
        private val chunkSize = 1024 * 40// 上传块大小 40KB
        private var firstCall = true

        override fun contentType(): MediaType? {
            return requestBody.contentType()
        }

        override fun contentLength(): Long {
            return contentBytes.size.toLong()
        }

        override fun writeTo(sink: BufferedSink) {
            if (firstCall) { // 第一次调用不写入数据
                firstCall = false
                return
            }

            // One more chunk than full chunks; e.g. 100,000 bytes gives 3 chunks: 0..40960,
            // 40960..81920, 81920..100000.
            val sheets = (contentBytes.size / chunkSize + 1)
            var startByte = 0
            for (index in 1..sheets) {
                val endByte = if (index == sheets) {
                    contentBytes.size
                } else {
                    chunkSize * index
                }

                val bytes = contentBytes.copyOfRange(startByte, endByte)
                sink.write(bytes, 0, bytes.size)
                // The callback's second argument is the length of the chunk just written; the
                // first is the whole sheet length.
                listener?.onProgress(contentBytes.size.toLong(), bytes.size.toLong())

                startByte = endByte
            }
        }
    }

    /**
     * code is the server's Code header, the HTTP status when the body is null, or -110 for a
     * failed or thrown request.
     */
    private data class SheetResponse<T>(val code: Int, val error: String, val unique: Long, val sheet: Int, val body: T?)
    interface UploadListener{
        fun onProgress(unique: Long, uploadPack : UploadPack, fileSize: Long, uploadSize : Long)
        fun onFailure(unique: Long, uploadPack : UploadPack)
        fun onStart(unique: Long, uploadPack : UploadPack)
    }

    /**
     * Live state of one upload; uploadSize grows with each written chunk.
     */
    private data class UploadBundle(val unique: Long, val uploadPack: UploadPack, val sheet: Int, val fileSize : Long, var uploadSize : Long, var uploadedSheet: Int = 0)
    private data class UploadJob<T>(var coroutineJob : Job, var call : Call<T>? = null)

    private suspend fun startUploadPart(ownerAddr: String, filePath : String, unique: Long, sheet: Int,
                                        fileMeta: UploadFileMeta, bytes: ByteArray, usage: FileUsageType): SheetResponse<UploadFileQueryResponse> {
        val deferred = CompletableDeferred<SheetResponse<UploadFileQueryResponse>>()
        val metas = UploadFileMetas.newBuilder().setUsage(usage.convert()).addAllMetas(listOf(fileMeta)).build()
        val base64Params = SimpleUtils.encodeBase64Url(metas.toByteArray())
        val requestFile = bytes.toRequestBody("multipart/form-data".toMediaType())

        val callback = object : RetrofitCallback<UploadFileQueryResponse>(){
            override fun onProgress(progress: Long, total: Long) {
                super.onProgress(progress, total)

                uploadingFiles[filePath]?.let {
                    // Each chunk length is added to the bundle and reported on the UI thread with
                    // the file size.
                    it.uploadSize+=total
                    UiUtil.postTask {
                        listener?.onProgress(unique, it.uploadPack, it.fileSize, total)
                    }
                }
            }
            override fun onSuccess(call: Call<UploadFileQueryResponse>, response: Response<UploadFileQueryResponse>) {
                val res = response.body()
                if (res != null) {
                    // A missing Code header counts as 200; the Error header is URL-decoded only
                    // for non-200 codes.
                    val code = response.headers()["Code"]?:"200"
                    val error = if (code != "200") URLDecoder.decode(response.headers()["Error"]?:"", "UTF-8") else ""
                    deferred.complete(SheetResponse(code.toInt(), error, unique, sheet, res))
                } else {
                    deferred.complete(SheetResponse(response.code(), "${response.message()}", unique, sheet, null))
                }
            }

            override fun onFailure(call: Call<UploadFileQueryResponse>, t: Throwable) {
                LogUtil.e(t)
                deferred.complete(SheetResponse(-110, t.message ?: "Upload failed", unique, sheet, null))
            }
        }


        try {
            val fileRequestBody = FileUploader.FileRequestBody<UploadFileQueryResponse>(bytes, requestFile, callback)
            val filePart = MultipartBody.Part.createFormData(fileMeta.name, fileMeta.md5, fileRequestBody)
            val uploadFileCall = BatRetrofitClient.service.uploadFileForUnique(ownerAddr, base64Params, filePart)
            // Attaches the Call to the UploadJob registered by uploadFile so cancelUpload can
            // cancel the in-flight request too.
            synchronized(uploadingTasks) { uploadingTasks[unique] }?.apply {
                call = uploadFileCall
            }
            uploadFileCall.enqueue(callback)

        } catch (e: Exception) {
            LogUtil.e(e)
            deferred.complete(SheetResponse(-110, e.message ?: "Upload failed", unique, sheet, null))
        }
        /**
         * Suspends until onSuccess, onFailure or the catch block completes the deferred.
         */
        val result = deferred.await()

        return result
    }
    fun uploadFile(mid: Long, uploadPack: UploadPack){
        // Proceeds only when the network is connected and ApiDelegate.isReconnecting() is true;
        // otherwise onFailure is reported at once. A path already in uploadingFiles is ignored.
        if (NetworkUtils.isConnected() && ApiDelegate.isReconnecting()){
            if (uploadingFiles.containsKey(uploadPack.filePath)){
               return
            }
        }else{
            listener?.onFailure(mid, uploadPack)
            return
        }

        // Exceptions escaping prepareUpload are reported as failure on the main thread and the
        // path is released.
        val job = coroutineTask.runIoThreadTryCatch({
            val fileType = FileApiUtil.getFileExtension(uploadPack.filePath)
            prepareUpload(mid, uploadPack, fileType)
        }, {
            LogUtil.e(it)
            withContext(Dispatchers.Main){
                listener?.onFailure(mid, uploadPack)
                uploadingFiles.remove(uploadPack.filePath)
            }
        })
        // LongSparseArray is accessed from this caller, the IO coroutine and cancel calls, so
        // every access takes its lock.
        synchronized(uploadingTasks) { uploadingTasks.put(mid, UploadJob(job)) }
    }


    /**
     * Notifies failure and removes both the bundle and the task entry; the saved database record
     * is left as is, so a later upload can resume.
     */
    private suspend fun feedbackUploadFailure(md5: String, unique: Long, uploadPack : UploadPack) {
        withContext(Dispatchers.Main) {
            listener?.onFailure(unique, uploadPack)
            uploadingFiles.remove(uploadPack.filePath)
            synchronized(uploadingTasks) { uploadingTasks.remove(unique) }
        }
    }

    private suspend fun queryUploadTable(md5: String): UploadFileTable?
    {
        return Dao.fileUploadDao?.findByMd5(md5)
    }

    /**
     * Cancels the coroutine and any in-flight call, then removes the task and every bundle
     * carrying this id.
     */
    fun cancelUpload(unique: Long){
        tryLogOnly {
            synchronized(uploadingTasks) { uploadingTasks[unique] }?.apply {
                coroutineJob.cancel()
                call?.cancel()
            }
            synchronized(uploadingTasks) { uploadingTasks.remove(unique) }
            uploadingFiles.values.removeAll { it.unique == unique }
        }
    }

    // 取消全部上传任务
    fun cancel() {
        // Bundles are cleared first, then each job and call is cancelled under the lock; one
        // failing cancel does not stop the rest.
        tryLogOnly {
            uploadingFiles.clear()
            synchronized(uploadingTasks) {
                uploadingTasks.forEach { _, value ->
                    tryLogOnly {
                        value.coroutineJob.cancel()
                        value.call?.cancel()
                    }
                }
                uploadingTasks.clear()
            }
        }
    }
}
