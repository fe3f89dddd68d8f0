/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.zenrevel.tv.bean;

public class ExploreHeader {
}
