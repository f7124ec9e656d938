package com.calnevio.advertising;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calnevio.advertising";
  public static final String BUILD_TYPE = "release";
  public static final boolean CONFIG_FLAG_FIRST = false;
  public static final boolean CONFIG_FLAG_SECOND = true;
}
