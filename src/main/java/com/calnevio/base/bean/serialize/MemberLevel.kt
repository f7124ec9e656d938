/*
 * Declares an empty marker annotation that is kept only in source and dropped on compilation.
 */
package com.calnevio.base.bean.serialize

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class MemberLevel
