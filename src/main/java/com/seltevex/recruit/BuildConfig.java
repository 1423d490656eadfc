/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.seltevex.recruit;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.seltevex.recruit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cognizant";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
