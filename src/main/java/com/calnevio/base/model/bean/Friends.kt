package com.calnevio.base.model.bean

/**
 * A row of the contact list; one bean with com.calnevio.base.bean.Friends (what DbConverter builds).
 */
typealias Friends = com.calnevio.base.bean.Friends
