/*
 * Flips the video upside down with ffmpeg's vflip filter, run through FFmpegUtil.execute, which
 * reports to the listener.
 */
package com.zenrevel.tv.cutvideo.features.flipvertically;

import android.content.Context;

import com.zenrevel.tv.cutvideo.interfaces.FlipVerticallyListener;
import com.zenrevel.tv.cutvideo.utils.FFmpegUtil;

/**
 * 上下翻转
 */
public class FlipVerticallyer {

    public static void flipVertically(Context context, String inPath, String outPath, FlipVerticallyListener listener) {
        // The filter forces the video to be re-encoded, while the audio stream is copied
        // unchanged.
        String[] cmd = {"-y", "-i", inPath, "-vf", "vflip", "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "copy", outPath};
        FFmpegUtil.execute(context, cmd, outPath, listener);
    }
}
