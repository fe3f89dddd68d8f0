/*
 * Static constants that hold an application id and its matching secret.
 */
package com.zenrevel.tv;

public class MyConfig {

    /* 应用的 配置信息 */

    public static final String LELINK_APPID = "YOUR_LELINK_APP_ID";
    public static final String LELINK_SECRET = "YOUR_LELINK_SECRET";
}
