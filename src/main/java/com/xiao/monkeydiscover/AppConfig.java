/*
 * Holds fixed build properties as compile-time constants; the class is final and has only static
 * fields, so it cannot be subclassed.
 */
package com.xiao.monkeydiscover;

/**
 * 存放应用程序基本属性配置
 */
public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int BUILD_LEVEL = 3;
    public static final String VERSION_NAME = "1.2";
    public static final String APP_ID = "com.xiao.day";
    public static final String CHANNEL = "xiaomi";
}
