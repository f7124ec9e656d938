package com.caltedor.libEdImage;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.caltedor.libEdImage";
  public static final String BUILD_TYPE = "release";
}
