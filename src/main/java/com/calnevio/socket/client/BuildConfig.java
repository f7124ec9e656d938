package com.calnevio.socket.client;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calnevio.socket.client";
  public static final String BUILD_TYPE = "release";
}
