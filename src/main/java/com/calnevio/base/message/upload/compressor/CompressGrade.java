/*
 * Source-retained annotation whose int constants list compression grades, with 0 marking the
 * original.
 */
package com.calnevio.base.message.upload.compressor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 压缩等级
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CompressGrade {
    int grade1 = 1;
    int grade2 = 2;
    int origin = 0;

}
