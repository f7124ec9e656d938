/*
 * Marker annotation with no elements, kept only in source for both Java and Kotlin.
 */
package com.calnevio.base.paging;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface PagingListType {
}
