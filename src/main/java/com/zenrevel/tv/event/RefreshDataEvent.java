/*
 * Declares an empty class whose instances carry only their type.
 */
package com.zenrevel.tv.event;

public class RefreshDataEvent {
}
