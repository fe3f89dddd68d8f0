/*
 * Exposes a static checkVersion method; calling it has no effect.
 */
package com.zenrevel.tv.util;

public class HttpUtil {
    public static void checkVersion(){
    }
}
