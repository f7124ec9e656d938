package com.calnevio.base.model.bean.serialize

//是新建求瓶子的回复还是回复别人
enum class BottleOperation { CREATE, GETNET, NONE }
