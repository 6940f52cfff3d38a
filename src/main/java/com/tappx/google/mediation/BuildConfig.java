package com.tappx.google.mediation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.tappx.google.mediation";
  public static final String BUILD_TYPE = "release";
}
