package com.zenrevel.tv.event;

/**
 * Asks the main screen to show its first tab.
 */
public class SelectIndexEvent {
}
