package com.zenrevel.tv.cutvideo.utils;

import android.content.Context;

import com.zenrevel.tv.App;

import java.io.File;

public class StorageUtil {

    /**
     * 作品目录: holds only finished works (the works list shows every file in it). Created if missing;
     * no trailing "/".
     */
    public static String getCacheDir() {
        Context context = App.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, "works");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
