package com.calnevio.base.model.bean.serialize

//对话记录
data class BottleChatMsg(  val uid: Long=0,//用户uid
                           val nickName:String="",//用户名
                           val avator:String="",//头像
                           val voiceUrl:String="",//语音地址
                           val voiceTime:Long=0,//语音时长
                           val answer: String="",//文本内容
                           val createTime:Long=0,//创建时间
                           var isPlaying: Boolean=false,//是否正在播放
                           val msgId:Long=0//聊天信息id
)
