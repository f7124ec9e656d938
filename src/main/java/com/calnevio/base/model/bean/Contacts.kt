package com.calnevio.base.model.bean

/**
 * 用户、群组数据 — one bean with com.calnevio.base.bean.Contacts (isGroup/isTop are its group/top).
 */
typealias Contacts = com.calnevio.base.bean.Contacts
