/*
 * Mutable record of tm and count, with data-class value equality and copy().
 */
package com.calnevio.base.bean.serialize

data class RegisterLimitBean(
    var tm: Long,//上次使用时间
    var count: Int//累计使用次数
)
