// Stand-in for UMeng share SDK's com.umeng.socialize.media.UMImage (not served by any registry).
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    public final File file;

    public UMImage(Context context, File file) {
        this.file = file;
    }
}
