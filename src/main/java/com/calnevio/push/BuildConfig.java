package com.calnevio.push;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calnevio.push";
  public static final String BUILD_TYPE = "release";
}
