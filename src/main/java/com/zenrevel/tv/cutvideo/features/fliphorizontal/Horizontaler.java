/*
 * Mirrors the video left to right with ffmpeg's hflip filter, run through FFmpegUtil.execute,
 * which reports to the listener.
 */
package com.zenrevel.tv.cutvideo.features.fliphorizontal;

import android.content.Context;

import com.zenrevel.tv.cutvideo.interfaces.FlipHorizontalListener;
import com.zenrevel.tv.cutvideo.utils.FFmpegUtil;

/**
 * 左右翻转
 */
public class Horizontaler {

    public static void flipHorizontal(Context context, String inPath, String outPath, FlipHorizontalListener listener) {
        // The filter forces the video to be re-encoded, while the audio stream is copied
        // unchanged.
        String[] cmd = {"-y", "-i", inPath, "-vf", "hflip", "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "copy", outPath};
        FFmpegUtil.execute(context, cmd, outPath, listener);
    }
}
