/*
 * Builds a fixed ffmpeg argument list and passes it to FFmpegUtil.execute with the output path, so
 * the listener receives the run's callbacks.
 */
package com.zenrevel.tv.cutvideo.features.compress;

import android.content.Context;

import com.zenrevel.tv.cutvideo.interfaces.VideoCompressListener;
import com.zenrevel.tv.cutvideo.utils.FFmpegUtil;

/**
 * 压缩视频: H.264 (ultrafast, crf 28) + AAC 96k
 */
public class VideoCompressor {

    public static void compress(Context context, String inPath, String outPath, VideoCompressListener listener) {
        // -y lets ffmpeg overwrite outPath; a higher crf gives a smaller, lower-quality video.
        String[] cmd = {"-y", "-i", inPath, "-c:v", "libx264", "-preset", "ultrafast", "-crf", "28", "-c:a", "aac", "-b:a", "96k", outPath};
        FFmpegUtil.execute(context, cmd, outPath, listener);
    }
}
