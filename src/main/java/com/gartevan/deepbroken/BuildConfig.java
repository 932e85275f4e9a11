package com.gartevan.deepbroken;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
