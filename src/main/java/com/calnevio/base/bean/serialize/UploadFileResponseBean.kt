package com.calnevio.base.bean.serialize

import com.dorlarix.im.PbHttp

data class UploadFileResponseBean(
     var addrs:List<String> = arrayListOf(),
     var bucket:String="",
     var metas:List<Meta> = arrayListOf()
){
     /**
      * Returns null for a null response, leaving this instance unchanged; otherwise it works like
      * of.
      */
     fun serviceProto2This(response: PbHttp.UploadFileQueryResponse?):UploadFileResponseBean?{
          response ?: return null
          val list = arrayListOf<Meta>()
          response.metasList.forEach {
               // Arguments are positional, so their order must match Meta's constructor.
               list.add(Meta(it.size,it.total,it.pos,it.append,it.original,it.name,it.md5,it.type,it.appendid,it.id))
          }
          val addrs = response.addrsList
          val bucket = response.bucket
          return this.apply {
               this.addrs = addrs
               this.bucket = bucket
               this.metas = list
          }
     }



     fun of(proto: PbHttp.UploadFileQueryResponse):UploadFileResponseBean{
          val list = arrayListOf<Meta>()
          proto.metasList.forEach {
               list.add(Meta(it.size,it.total,it.pos,it.append,it.original,it.name,it.md5,it.type,it.appendid,it.id))
          }
          val addrs = proto.addrsList
          val bucket = proto.bucket
          return this.apply {
               this.addrs = addrs
               this.bucket = bucket
               this.metas = list
          }
     }

     val realPath:String get() {
          var realPath = ""
          try {
               realPath = "oss://${this.bucket}/${this.metas[0].id}"
          }catch (e:Exception){}
          return realPath
     }
}
