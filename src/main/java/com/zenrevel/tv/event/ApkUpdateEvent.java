/*
 * Carries either a close flag or a pair of byte counts; each constructor leaves the other fields
 * at their defaults.
 */
package com.zenrevel.tv.event;

public class ApkUpdateEvent {

    public int soFarBytes,totalBytes;
    public boolean isClose;

    public ApkUpdateEvent(boolean isClose){
        this.isClose = isClose;
    }

    public ApkUpdateEvent(int soFarBytes, int totalBytes) {
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
    }
}
