/*
 * Callback contract for a trim job: it starts, finishes with an output path, or is cancelled.
 */
package com.zenrevel.tv.cutvideo.interfaces;

public interface VideoTrimListener {

    /**
     * 开始转码视频
     */
    void onStartTrim();

    /**
     * 完成转码视频
     */
    void onFinishTrim(String path);

    /**
     * 取消转码视频
     */
    void onCancel();

}
