package com.dorlarix.basic.bean;

/**
 * 1 购买 2 兑换 3 搜索 4 关注
 */
public enum PrettyNumEnterType {
    /**
     * ordinal() runs 0 to 3, one below the numbers listed above.
     */
    BUY, EXCHANGE, SEARCH ,ATTENTION
}
