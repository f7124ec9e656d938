package com.calnevio.base.database

import com.calnevio.base.bean.serialize.GroupMemberBean

/**
 * describe：群成员转换器
 */
class GroupMemberConverter :
    RoomTypeConverter<GroupMemberBean>(GroupMemberBean::class.java)
