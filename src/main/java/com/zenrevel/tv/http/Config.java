package com.zenrevel.tv.http;

import com.zenrevel.tv.manager.AppInfoSPManager;

/**
 * 接口地址: read from the api settings (SharedPreferences default_preferences_api).
 */
public class Config {

    public static String getHttpDomain() {
        return AppInfoSPManager.getInstance().getApiDomain();
    }

    public static String getHttpPlay() {
        return AppInfoSPManager.getInstance().getApiPlay();
    }
}
