package com.zenrevel.tv.event;

/**
 * Works were deleted; the works list reloads.
 */
public class UpdateWorksDelEvent {
}
