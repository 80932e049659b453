package com.eldetec.digikhata;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.eldetec.digikhata";
  public static final String BUILD_TYPE = "release";
  public static final String CUSTOM_AUTH_CODE = "YOUR_CUSTOM_AUTH_CODE";
  public static final int VERSION_CODE = 243;
  public static final String VERSION_NAME = "9.2.0";
}
