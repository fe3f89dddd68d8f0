package com.zenrevel.tv.event;

/**
 * Posted when the first-run agreement is answered, so the splash goes on.
 */
public class LoadAdEvent {
}
