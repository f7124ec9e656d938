package com.calnevio.roundedbackgroundtext;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calnevio.roundedbackgroundtext";
  public static final String BUILD_TYPE = "release";
}
