/*
 * Integer codes for coupon kinds, meant to be used through this annotation on int values: 0 to 16
 * for single kinds, a separate block from 1000 to 1002, and -1 for all.
 */
package com.calnevio.base.coupon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation after compilation, so it records intent only; any int,
 * even one outside these values, still compiles and runs.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CouponType {

    /**
     * 商店包|六件套|靓号
     */
    int DISCOUNT = 0;

    /**
     * VIP
     */
    int VIP = 1;

    /**
     * 幸运豆
     */
    int NXU = 2;

    /**
     * 经验加成
     */
    int EXP = 3;

    /**
     * 找券
     */
    int RECOVER = 4;

    /**
     * 改名
     */
    int MODIFY = 5;

    /**
     * 解封
     */
    int UNBAN = 6;

    /**
     * 计数器
     */
    int COUNT = 7;

    /**
     * 纳喜果
     */
    int NXG = 8;

    /**
     * 优盾
     */
    int UNI = 9;

    /**
     * 改名（绑定用户名）
     */
    int MODIFY_BIND = 10;

    /**
     * 曝光
     */
    int EXPOSURE = 11;

    /**
     * 找用户
     */
    int RECO_USER = 12;

    /**
     * 找群
     */
    int RECO_GROUP = 13;

    /**
     * 靓号传情
     */
    int PRETTY_SER = 14;

    /**
     * 群能力
     */
    int GROUP_CAP = 15;

    /**
     * 资历
     */
    int GRADE = 16;

    /**
     * Opens the 1000 block, which stays clear of the 0 to 16 range so the two sets of codes cannot
     * collide.
     */
    int MERGE_DISCOUNT = 1000;

    /**
     * 获取到经验加成
     */
    int MERGE_EXP = 1001;

    /**
     * 分解掉的经验加成
     */
    int DISASSEMBLE_EXP = 1002;

    /**
     * 全部.
     */
    int ALL = -1;

}
