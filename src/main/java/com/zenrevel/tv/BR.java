/*
 * Holds a single constant, _all, whose value is 0.
 */
package com.zenrevel.tv;

public class BR {
    public static final int _all = 0;
}
