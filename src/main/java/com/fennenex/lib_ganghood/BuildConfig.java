package com.fennenex.lib_ganghood;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fennenex.lib_ganghood";
  public static final String BUILD_TYPE = "release";
}
