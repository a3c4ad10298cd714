package com.tsengvn.pcs;

/**
 * Automatic build-time constants.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.tsengvn.pcs";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 513;
    public static final String VERSION_NAME = "21.03.01 Build 2";
public static final String ENDPOINT_URL_ELD = "https://service-one.example/";
public static final String ENDPOINT_URL_MANAGER = "https://service-two.example/";
public static final String ENDPOINT_URL_MANAGER2 = "https://service-one.example/";
public static final String ENDPOINT_URL_ME = "https://service-one.example/";
}
