package com.alnonia.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alnonia.parent";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "russia";
  public static final int VERSION_CODE = 52;
  public static final String VERSION_NAME = "3.5.2";
  public static final String SKUS_SUBSCRIPTION_1_MONTH = "1_month";
  public static final String SKUS_SUBSCRIPTION_3_MONTHS = "3_months_plan";
  public static final String SKUS_SUBSCRIPTION_12_MONTHS = "1_year";
  public static final boolean ENG_VERSION = false;
  public static final long BUILD_TIME = 1716446437658L;
  public static final String GIT_COMMIT_HASH = "08d1f590";
}
