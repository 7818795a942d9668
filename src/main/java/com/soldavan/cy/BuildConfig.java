package com.soldavan.cy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final Long NetWorkTimeOut = 15L;
  public static final int Default_List_Size = 20;
  public static final String BASE_URL = "https://api.app-backend.example/";
  public static final String APP_SEARCH = "https://restapi.amap.com/";
  public static final boolean LOG_DEBUG = false;
  public static final String APPLICATION_ID = "com.soldavan.cy";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.0.2";
}
