package com.calnevio.base.model.bean.serialize

/**
 * NONE is the eventType a GroupInfoEvent gets when none is given.
 */
enum class GroupInfoEventType {
    NONE,
    AVATOR,//头像
    LABLES,//标签
    ADDRESS,//地址
    INTRO,//简介
    NAME,//群名称
    JTSTYLE,//加群样式
    ANONYMOUS,//匿名
    ROOT,//群转让
    GPMM_ADD,//群成员添加
    GPMM_DEL,//群成员删除
    GPM_ADD,//群管理添加
    GPM_DEL,//群管理移除
    GPM_ALIAS,//群名片修改
    GP_UP,
    NAME_COLOR,//群名称颜色
    SILENT,//群全员禁言


}
