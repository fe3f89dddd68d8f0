// Stand-in for UMeng share SDK's com.umeng.socialize.ShareAction (not served by any registry): hands the
// text or image to the system share sheet (ACTION_SEND) in place of the platform's app, then reports
// started + result; a missing image file is reported as an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Collects the share settings through chained setters and sends them as an ACTION_SEND chooser;
 * unlike UMeng's ShareAction, open() shows no share board and shares at once, and setDisplayList
 * only picks the first entry as the platform when none is set.
 */
public class ShareAction {
    private final Activity activity;
    private String text;
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (platform == null && list.length > 0) {
            platform = list[0];
        }
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        share();
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        if (image != null) {
            if (image.file == null || !image.file.isFile()) {
                if (listener != null) {
                    listener.onError(platform, new IllegalArgumentException("image not found: " + image.file));
                }
                return;
            }
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image.file));
        } else {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        activity.startActivity(Intent.createChooser(send, String.valueOf(platform)));
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
