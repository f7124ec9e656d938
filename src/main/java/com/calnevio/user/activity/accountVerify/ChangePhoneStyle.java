/*
 * Marker annotation with no members, kept only in source for both Java and Kotlin and dropped at
 * compile time.
 */
package com.calnevio.user.activity.accountVerify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface ChangePhoneStyle {
}
