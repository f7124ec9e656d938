package com.fennenex.lib_ganghood.conversation.bean

import com.calnevio.jh.PbjhHttp

data class NUploadFileResponseBean (
    var addrs : List<String> = arrayListOf(),
    var bucket: String = "",
    var metas: List<Meta> = arrayListOf(),
) {
    fun getRealPath(): String {
        var path = ""
        try {
            path = "jh://$bucket/"+metas[0].id
        }catch (e:Exception){
        }

        return path
    }
    /**
     * Copies each proto meta into a new Meta, then overwrites this bean's fields and returns this
     * same instance.
     */
    fun of(proto: PbjhHttp.UploadFileQueryResponse): NUploadFileResponseBean {

        val metas: MutableList<Meta> = ArrayList(proto.metasList.size)

        for (item in proto.metasList) {
            metas.add(
                Meta(
                    item.size,
                    item.total,
                    item.pos,
                    item.append,
                    item.original,
                    item.name,
                    item.md5,
                    item.type,
                    item.appendid,
                    item.id
                )
            )
        }
        this.addrs=proto.addrsList
        this.bucket=proto.bucket
        this.metas=metas
        return this
    }

    fun serviceProto2This(proto: PbjhHttp.UploadFileQueryResponse?): NUploadFileResponseBean? {
        // Same copy as of, except a null proto returns null and leaves this bean unchanged.
        if (proto == null) {
            return null
        }
        val metas: MutableList<Meta> = ArrayList()

        for (m in proto.metasList) {
            metas.add(
                Meta(
                    m.size,
                    m.total,
                    m.pos,
                    m.append,
                    m.original,
                    m.name,
                    m.md5,
                    m.type,
                    m.appendid,
                    m.id
                )
            )
        }
        this.addrs=proto.addrsList
        this.bucket=proto.bucket
        this.metas=metas
        return this
    }
}
