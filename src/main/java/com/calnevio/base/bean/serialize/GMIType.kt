/*
 * Annotation kept only in source, with no members.
 */
package com.calnevio.base.bean.serialize

@Retention(AnnotationRetention.SOURCE)
annotation class GMIType
