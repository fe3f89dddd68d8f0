/*
 * Receives a trim's start, finish with the output URL, or cancellation.
 */
package com.zenrevel.tv.widget;

public interface VideoTrimListener {
    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();
}
