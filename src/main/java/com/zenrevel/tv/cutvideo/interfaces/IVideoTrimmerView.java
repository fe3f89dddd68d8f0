/*
 * Contract whose only method, onDestroy, is a teardown hook every implementer provides.
 */
package com.zenrevel.tv.cutvideo.interfaces;

public interface IVideoTrimmerView {

    void onDestroy();

}
