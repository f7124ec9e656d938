/*
 * Source-retained int constants 0–2 that pick which coupon records a history search queries.
 */
package com.calnevio.base.coupon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 优惠券历史记录查询状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SearchStatus {
  int USED = 0;//历史记录
  int UNUSED = 1;//可用优惠券
  int EXPIRED = 2;//不可用优惠券

}
