package com.zenrevel.tv.util;

import java.io.File;

public class MyUtils {

    /**
     * 文件是否存在
     */
    public static boolean isExists(String path) {
        // Returns false for a null path instead of building a File.
        return path != null && new File(path).exists();
    }
}
