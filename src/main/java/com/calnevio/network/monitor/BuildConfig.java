package com.calnevio.network.monitor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calnevio.network.monitor";
  public static final String BUILD_TYPE = "release";
}
