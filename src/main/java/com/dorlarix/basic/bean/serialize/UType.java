/*
 * Groups int type codes, each a compile-time constant, and offers one instance check,
 * isNoneNetMore. That check is reached through the eager INSTANCE singleton, since the constructor
 * is private.
 */
package com.dorlarix.basic.bean.serialize;

import org.jetbrains.annotations.NotNull;

public final class UType {

  @NotNull
  public static final UType INSTANCE;

  /**
   * These are compile-time constants, so callers compiled against old values keep those values
   * until they are recompiled.
   */
  public static final int NONE = 0; //无限制 都可插入

  //普通类型，群号
  public static final int CGP = 1;

  //普通类型，群聊用户皮肤号
  public static final int CGP_UID = 2;

  // 普通类型，聊天消息
  public static final int NORMAL = 3;

  //群管理
  public static final int GPM_ADD = 4;  //在线创建群聊
  public static final int GPM_DEL = 5;  //解散群聊
  public static final int GPMM_ADD = 6;  //添加群聊成员

  public static final int SCT = 7;    //猜字母消息
  public static final int CLK = 8;    //招财猫消息
  public static final int CLB = 9;    //聊吧消息

  //用户资料更新
  public static final int U_AT = 10;

  public static final int SHARE_COUPON = 11;  //分享优惠券

  public static final int ELB = 12;  //创建建群队列并保存

  public static final int GPM_SEARCH = 14;  //搜索群聊后更新主库

  public static final int GPB_BOX = 15;  //保存屏蔽群
  public static final int GPB_DEL = 16;  //删除屏蔽群

  public static final int GPS_BOX = 17; //保存静音群
  public static final int GPS_DEL = 18; //删除静音群

  public static final int GAC_WEEK_1 = 19;      //第一周后检查权限
  public static final int GAC_WEEK_2 = 20;      //第二周后检测权限
  public static final int GAC_MOUTH_1 = 21;      //第一月

  public static final int GPT = 22; //群名变更

  public static final int GPM = 23; //群输入框设置密聊心跳

  public static final int CONTACT_MAIN = 24;  //联系人主库 N天后变密库

  public static final int SECRET_MAIN = 25;  //密聊unionGroup主库

  public static final int SECRET_ADD = 26;

  public static final int SHARE_CIRCLE = 27;  //分享好友圈

  public static final int RP = 28;  //保存红包

  public static final int MG_M = 29;

  public static final int MG_C = 30;

  public static final int FM = 31;  //保存文件夹

  public static final int GSM_ADD = 32;  //新增标星消息

  private UType() {
  }

  /**
   * True only for GPM_ADD (4), SECRET_MAIN (25), SECRET_ADD (26), FM (31) and GSM_ADD (32); for
   * example 25 gives true, while 24 (CONTACT_MAIN) and NONE (0) give false.
   */
  public final boolean isNoneNetMore(int i) {
    return
        i == GPM_ADD || i == SECRET_MAIN || i == SECRET_ADD || i == FM || i == GSM_ADD;
  }

  static {
    // Runs when the class initializes; the int constants are compile-time values, so reading them
    // from other classes does not trigger this block.
    INSTANCE = new UType();
  }
}
