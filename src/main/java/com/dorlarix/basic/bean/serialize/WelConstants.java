/*
 * Holds six String constants whose names start with AD_TYPE, plus an eager singleton INSTANCE; the
 * private constructor blocks any other instance.
 */
package com.dorlarix.basic.bean.serialize;

import org.jetbrains.annotations.NotNull;

public final class WelConstants {

  @NotNull
  public static final WelConstants INSTANCE;

    @NotNull
    public static final String AD_TYPE_PRETTY = "ext_pretty";
    @NotNull
    public static final String AD_TYPE_EXP = "get_exp";
    @NotNull
    public static final String AD_TYPE_SING_IN = "sign_in";
    @NotNull
    public static final String AD_TYPE_SING_IN_SUPPLEMENT = "sign_in_supplement";
    @NotNull
    public static final String AD_TYPE_VIP = "ext_vip";
    @NotNull
    public static final String AD_TYPE_NEW_PERSON = "new_person";

  private WelConstants() {
  }

  static {
    // Callers inline compile-time String constants, so only INSTANCE depends on this initializer
    // running.
    INSTANCE = new WelConstants();
  }
}
