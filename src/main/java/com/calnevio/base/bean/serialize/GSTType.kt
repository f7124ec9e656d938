/*
 * Source-only marker annotation; the compiler discards it, so runtime reflection never sees it.
 */
package com.calnevio.base.bean.serialize

@Retention(AnnotationRetention.SOURCE)
annotation class GSTType
