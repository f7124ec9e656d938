/*
 * Page variants for a bottom area: NONE, three group-report pages, wallet transactions, friend
 * bills and album.
 */
package com.calnevio.base.view.act;

public enum BottomType {
    NONE,
    /**
     * 群报表-群详情
     */
    REPORT_GROUP,
    /**
     * 群报表-群详情页
     */
    REPORT_GROUP_DETAIL,
    /**
     * 群报表-群成员页
     */
    REPORT_GROUP_MEMBER,
    /**
     * 个人钱包-交易记录
     */
    REPORT_USER_NORMAL,
    /**
     * 好友账单
     */
    REPORT_FRIEND,
    /**
     * 相册
     */
    ALBUM,

}
