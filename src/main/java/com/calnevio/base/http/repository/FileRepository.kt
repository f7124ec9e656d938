/*
 * Uploads a file or byte array to a store upload endpoint, sending payloads above 9437184 bytes as
 * a series of chunks. uploadFile and uploadFileByPath read the file and pass its bytes to
 * uploadBytes, which computes the MD5 and chooses between one request and a chunk loop. Each
 * request passes through uploadWithSign, which may attach a sign token, and then uploadWithMeta,
 * which encodes the chunk description and sends the multipart request. Each chunk after the first
 * is sent to the address, append id and id returned by the previous chunk's response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.model.bean.serialize.UploadFileResponseBean
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.model.BaseRepository
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.address.ProxyHelper
import com.calnevio.socket.client.kit.MD5Helper
import com.dorlarix.basic.bean.ApiResponseNormal
import com.dorlarix.basic.utils.AddressUtils
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbHttp
import com.dorlarix.im.PbUser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class FileRepository : BaseRepository() {
    /**
     * Describes the chunk in a single UploadFileMeta (its size, offset pos, total length and the
     * MD5 used as both name and md5), adds the usage and sends that as the Base64URL meta value
     * beside a multipart part named by the MD5. With a fileAppeal the request goes to the appeal's
     * url with its temp token and uid, and sign is not sent; otherwise it goes to url plus
     * /user/store/upload with sign.
     */
    private suspend fun uploadWithMeta(
        bytes: ByteArray, total: Long, size: Long, pos: Long,
        append: Boolean, md5: String, type: String, usage: PbHttp.FileUsages,
        appendId: String = "", id: String = "", url: String = AddressUtils.formatRouteAddress(),
        fileAppeal: FileAppeal? = null, sign: String = ""
    ): ApiResponseNormal<UploadFileResponseBean> {
        val uploadFileMetas = PbHttp.UploadFileMetas.newBuilder().addAllMetas(
            listOf(
                PbHttp.UploadFileMeta.newBuilder().setSize(size)
                    .setTotal(total).setPos(pos).setAppend(append)
                    .setOriginal(true).setName(md5).setMd5(md5)
                    .setType(type).setAppendid(appendId)
                    .setId(id).build()
            )
        ).setUsage(usage).build()
        val meta = SimpleUtils.encodeBase64Url(uploadFileMetas.toByteArray())
        val requestBody = bytes.toRequestBody("multipart/form-data".toMediaType())
        val filePart = MultipartBody.Part.createFormData(md5, md5, requestBody)
        val call = if (fileAppeal != null) {
            BatRetrofitClient.getApiMain()
                .uploadFile(
                    fileAppeal.url, meta, filePart,
                    appeal = fileAppeal.tempToken, did = fileAppeal.uid
                )
        } else {
            BatRetrofitClient.getApiMain()
                .uploadFile(url + "/user/store/upload", meta, file = filePart, sign = sign)
        }
        // The response body is cast to UploadFileQueryResponse and converted into the bean, while
        // the code and error are copied unchanged.
        val it = requestApi { call }
        return ApiResponseNormal(
            it.code, it.error, UploadFileResponseBean()
                .serviceProto2This((it.body as PbHttp.UploadFileQueryResponse))
        )
    }

    /**
     * Adds a sign only when no fileAppeal is given and a proxy is enabled; every other path calls
     * uploadWithMeta with an empty sign.
     */
    private suspend fun uploadWithSign(
        bytes: ByteArray, total: Long, size: Long, pos: Long,
        append: Boolean, md5: String, type: String, usage: PbHttp.FileUsages,
        appendId: String = "", id: String = "", url: String = AddressUtils.formatRouteAddress(),
        fileAppeal: FileAppeal? = null
    ): ApiResponseNormal<UploadFileResponseBean> {
        if (fileAppeal != null || !ProxyHelper.isProxyEnabled())
            return uploadWithMeta(
                bytes, total, size, pos, append, md5, type, usage,
                appendId, id, url, fileAppeal, ""
            )
        // The sign query carries a random 32-character ud.
        val querySd = MsgApi.getInstance().awaitBasicInfoSign(
            PbUser.UserBasicInfoSignQuery.newBuilder()
                .setUd(FeatureUtil.randomString(32)).build()
        )
        // On a 200 response with data, the sign is a Base64URL UserBasicInfoSignData holding the
        // uid, a fresh 12-character nonce, the server's sign and the MD5 of "sd.uid.nonce", so
        // each upload call gets a new nonce.
        if (querySd.code == 200L && querySd.data != null) {
            val nonce = FeatureUtil.randomString(12)
            val data = querySd.data as PbUser.UserBasicInfoSignQueryResponse
            val did = SpUserHelper.uid
            return uploadWithMeta(
                bytes, total, size, pos, append, md5, type, usage,
                appendId, id, url, fileAppeal, SimpleUtils.encodeBase64Url(
                    PbUser.UserBasicInfoSignData.newBuilder()
                        .setUid(did)
                        .setSd(MD5Helper.md5(String.format("%s.%d.%s", data.sd, did, nonce)))
                        .setNonce(nonce).setSign(data.sign).build().toByteArray()
                )
            )
        }
        // Any other response from the sign query falls back to an unsigned upload instead of
        // failing.
        return uploadWithMeta(
            bytes, total, size, pos, append, md5, type, usage,
            appendId, id, url, fileAppeal, ""
        )
    }

    suspend fun uploadFile(
        file: File, type: String, usages: PbHttp.FileUsages,
        fileAppeal: FileAppeal? = null
    ): ApiResponseNormal<UploadFileResponseBean>? {
        // A missing file returns code -11001 with a null body, and nothing is read or sent.
        if (!file.exists()) {
            return ApiResponseNormal(-11001, "", null)
        } else {
            return uploadBytes(file.readBytes(), type, usages, fileAppeal)
        }
    }

    suspend fun uploadFileByPath(
        path: String, type: String, usages:
        PbHttp.FileUsages, fileAppeal: FileAppeal? = null
    ): ApiResponseNormal<UploadFileResponseBean>? =
        uploadFile(File(path), type, usages, fileAppeal)


    suspend fun uploadBytes(
        bytes: ByteArray, type: String, usages: PbHttp.FileUsages,
        fileAppeal: FileAppeal? = null
    ): ApiResponseNormal<UploadFileResponseBean>? {
        // The total length and the MD5 of the whole payload are sent with every chunk, not with
        // each chunk's own bytes.
        val total = bytes.size.toLong()
        val md5 = MD5Helper.md5Bytes(bytes)
        // Files larger than 9 MiB are uploaded in 9 MiB chunks
        if (total <= 9437184L) {
            // A payload of exactly 9437184 bytes still goes as one request, with append false and
            // pos 0.
            return uploadWithSign(
                bytes, total, total, 0L, false, md5, type,
                usages, "", "", AddressUtils.formatRouteAddress(),
                fileAppeal
            )
        } else {
            // Chunk count is total divided by the chunk size, rounded up, e.g. 20971520 bytes gives 3 chunks:
            // 0–9437184, 9437184–18874368, 18874368–20971520.
            val count = ((total + 9437184L - 1) / 9437184L).toInt()
            var pos: Long = 0
            var res: ApiResponseNormal<UploadFileResponseBean>? = null
            for (i in 1..count) {
                // Every chunk except the last ends at a multiple of 9437184; for 20971520 bytes,
                // chunk 2 ends at 18874368 and chunk 3 at the total.
                val end = if (i == count) total else i * 9437184L
                val array = bytes.copyOfRange(pos.toInt(), end.toInt())
                val size = array.size.toLong()
                // The first chunk, and any chunk that follows a response with a null body, is sent
                // to the default route address with an empty append id and id.
                res = if (res == null || res.body == null) {
                    uploadWithSign(
                        array, total, size, pos, true,
                        md5, type, usages, "", "",
                        AddressUtils.formatRouteAddress(), fileAppeal
                    )
                } else {
                    try {
                        LogUtil.log("文件上传分片信息$res")
                        // Empty addrs or metas lists throw here, and the exception is returned as
                        // code -11002 with its message.
                        var addr = res.body!!.addrs[0]
                        val appendId = res.body!!.metas[0].appendid
                        val id = res.body!!.metas[0].id
                        if (!FileApiUtil.isNetworkUrl(addr)) {
                            addr = "http://$addr"
                        }
                        uploadWithSign(
                            array, total, size, pos, true,
                            md5, type, usages, appendId, id, addr, fileAppeal
                        )
                    } catch (e: Exception) {
                        return ApiResponseNormal(-11002, "${e.message}", null)
                    }
                }
                // The next chunk starts where this one ended.
                pos = end
                if (i == count) {
                    // Only the final chunk's response is returned to the caller.
                    return res
                }
            }
            return null
        }
    }

}
