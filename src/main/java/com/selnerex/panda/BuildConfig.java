package com.selnerex.panda;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.selnerex.panda";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "generate_apk";
  public static final int VERSION_CODE = 121;
  public static final String VERSION_NAME = "1.2.1";
  public static final String MAIN_HOST = "";
  public static final String PARTNER_LOGO = "channel_logo_url.png";
}
