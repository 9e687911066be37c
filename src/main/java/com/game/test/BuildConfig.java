package com.game.test;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "game.ghyivb7ges.bhio16hbo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "P92716_main";
  public static final int VERSION_CODE = 324;
  public static final String VERSION_NAME = "3.2.4";
}
