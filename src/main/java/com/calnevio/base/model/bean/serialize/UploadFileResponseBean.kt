/*
 * Holds the answer to an upload-file query: server addresses, a bucket name and metadata for each
 * file. Both of and serviceProto2This copy a PbHttp.UploadFileQueryResponse into this same
 * instance, replacing the old lists, and return it. The nullable variant returns null for a null
 * response. realPath then joins the bucket with the first meta's id.
 */
package com.calnevio.base.model.bean.serialize

import com.dorlarix.im.PbHttp

/**
 * 上传文件获取 OSS 信息
 */
data class UploadFileResponseBean(
    var addrs: List<String> = mutableListOf(),
    var bucket: String = "",
    var metas: List<Meta> = mutableListOf()
) {

    // 读路径
    val realPath: String
        get() {
            return try {
                "oss://$bucket/${metas[0].id}"
            } catch (e: Exception) {
                ""
            }
        }

    fun of(proto: PbHttp.UploadFileQueryResponse): UploadFileResponseBean {

        metas = proto.metasList.map {
            Meta(
                size = it.size,
                total = it.total,
                pos = it.pos,
                append = it.append,
                original = it.original,
                name = it.name,
                md5 = it.md5,
                type = it.type,
                appendid = it.appendid,
                id = it.id
            )
        }

        addrs = proto.addrsList
        bucket = proto.bucket
        return this
    }

    fun serviceProto2This(proto: PbHttp.UploadFileQueryResponse?): UploadFileResponseBean? {
        // A null proto skips every assignment and returns null.
        proto?.let {
            metas = proto.metasList.map {
                Meta(
                    size = it.size,
                    total = it.total,
                    pos = it.pos,
                    append = it.append,
                    original = it.original,
                    name = it.name,
                    md5 = it.md5,
                    type = it.type,
                    appendid = it.appendid,
                    id = it.id
                )
            }
            addrs = proto.addrsList
            bucket = proto.bucket
        } ?: return null
        return this
    }
}
