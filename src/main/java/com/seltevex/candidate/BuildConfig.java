/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.seltevex.candidate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.seltevex.candidate";
  public static final String BUILD_TYPE = "release";
}
