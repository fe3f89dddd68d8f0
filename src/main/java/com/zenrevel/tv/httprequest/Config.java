package com.zenrevel.tv.httprequest;

/**
 * 接口地址: the same api settings as http.Config.
 */
public class Config extends com.zenrevel.tv.http.Config {
}
