/*
 * Declares an empty public class with no members or behavior.
 */
package com.zenrevel.tv;

public class DataBindingTriggerClass {
}
