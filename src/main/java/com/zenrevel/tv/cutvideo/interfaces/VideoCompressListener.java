/*
 * FFmpeg binary response handler with empty success and failure overrides, so neither message is
 * acted on.
 */
package com.zenrevel.tv.cutvideo.interfaces;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

/**
 * 压缩视频
 */

public class VideoCompressListener extends ExecuteBinaryResponseHandler {
    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFailure(String message) {
    }
}
