package com.ralvatro.paymentcard;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.ralvatro.paymentcard";
  public static final String VERSION_NAME = "1.0.9.1";
  public static final String sdkVersion = "1.0.9.1";
  public static final String FLAVOR = "pk-merchant";
  public static final String FLV_SA_PARTNER = "pk-digikhata";
  public static final String GIT_SOURCE = "https://code.example/vendor/android-softpos-sdk/tree/f2d19e9fbce73b8af45809397aff09b857ae6384";
  public static final String VERSION_CODE = "1";
}
