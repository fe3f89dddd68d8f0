package com.zenrevel.tv.event;

/**
 * A new work was written to the works folder; the works list reloads.
 */
public class SelectCutUpdateEvent {
}
