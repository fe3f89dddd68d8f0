package com.zenrevel.tv.cutvideo.features.reverseorder;

import android.content.Context;

import com.zenrevel.tv.cutvideo.interfaces.ReverseOrderListener;
import com.zenrevel.tv.cutvideo.utils.FFmpegUtil;

/**
 * 倒序: the whole clip is held in memory, so it suits short clips
 */
public class ReverseOrderer {

    public static void reverse(Context context, String inPath, String outPath, ReverseOrderListener listener) {
        String[] cmd = {"-y", "-i", inPath, "-vf", "reverse", "-af", "areverse", "-c:v", "libx264", "-preset", "ultrafast", outPath};
        FFmpegUtil.execute(context, cmd, outPath, listener);
    }
}
