package com.zenrevel.tv.cutvideo.utils;

import android.content.Context;

import java.io.File;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

public class FFmpegUtil {

    /**
     * Runs one ffmpeg command that writes outPath. A failed run deletes what it wrote, so the works
     * list never shows a broken file.
     */
    public static void execute(Context context, String[] cmd, final String outPath, final ExecuteBinaryResponseHandler handler) {
        FFmpeg.getInstance(context).execute(cmd, new ExecuteBinaryResponseHandler() {
            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onProgress(String message) {
                handler.onProgress(message);
            }

            @Override
            public void onSuccess(String message) {
                handler.onSuccess(message);
            }

            @Override
            public void onFailure(String message) {
                new File(outPath).delete();
                handler.onFailure(message);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }
}
