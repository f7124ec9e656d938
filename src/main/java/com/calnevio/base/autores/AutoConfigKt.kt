/*
 * Builds a UserExtraInfo message with the open flag, the state key and the start and expire times
 * all set explicitly.
 */
@file:JvmName("AutoConfigKt")

package com.calnevio.base.autores

import com.dorlarix.im.PbMsg

fun createExtraInfo(on: Boolean, state: String, st: Long, et: Long): PbMsg.UserExtraInfo =
    PbMsg.UserExtraInfo.newBuilder()
        .setOpen(on)
        .setState(state)
        .setStartTime(st)
        .setExpire(et)
        .build()
