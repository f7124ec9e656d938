/*
 * Source-only int constants 0–3 for circle message filters: all, comment, like, system.
 */
package com.calnevio.base.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CircleMsgType {
  int ALL = 0;
  int COMMENT = 1;
  int LIKE = 2;
  int SYSTEM= 3;
}
