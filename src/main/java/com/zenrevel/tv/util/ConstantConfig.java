package com.zenrevel.tv.util;

/**
 * App-wide constants.
 */
public class ConstantConfig {
    /**
     * Default number of downloads that run at once.
     */
    public static final int MAX_DOWNLOADD_NUM = 3;
}
