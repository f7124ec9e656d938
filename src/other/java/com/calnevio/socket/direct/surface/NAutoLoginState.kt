/*
 * Lint checks that an Int marked with this holds one of the two listed NLoginLogic constants.
 */
package com.calnevio.socket.direct.surface

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    NLoginLogic.LOGIN_TYPE_ONE,
    NLoginLogic.LOGIN_TYPE_TWO
)
/**
 * Source retention drops the annotation at compile time, so nothing checks the value at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class NAutoLoginState
