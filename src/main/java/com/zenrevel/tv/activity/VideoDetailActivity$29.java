package com.zenrevel.tv.activity;

import android.net.Uri;

import com.google.gson.Gson;
import com.zenrevel.tv.App;
import com.zenrevel.tv.bean.NGToekBean;
import com.zenrevel.tv.bean.NGVideoBean;
import com.zenrevel.tv.util.NgysUtils;
import com.zenrevel.tv.util.ToastManager;

/**
 * Background thread that resolves the stream URL for list entry selectPos and hands it to the
 * UI thread.
 */
class VideoDetailActivity$29 extends Thread {
    final VideoDetailActivity activity;
    final String url;
    final int selectPos;

    VideoDetailActivity$29(VideoDetailActivity activity, String url, int selectPos) {
        this.activity = activity;
        this.url = url;
        this.selectPos = selectPos;
    }

    @Override
    public void run() {
        try {
            // The video list is fetched once and cached on the activity, so later selections only
            // index into it.
            if (activity.ngVideoBean == null) {
                String videoId = Uri.parse(this.url).getQueryParameter("videoId").toString();
                activity.ngVideoBean = new Gson().fromJson(NgysUtils.decryptResponseKeyNew(new Gson().fromJson(NgysUtils.nanguaVideoRequest(videoId, App.getInstance().getZhiZhangNgBean()), NGToekBean.class).getData().getResponse_key()), NGVideoBean.class);
            }
            // Prefer the 720p source, fall back to 480p
            String video = ((NGVideoBean.ListBean) activity.ngVideoBean.getList().get(selectPos)).getBoard_720();
            // The 480p source is used only when no 720p one exists. Both may be null.
            if (video == null) {
                video = ((NGVideoBean.ListBean) activity.ngVideoBean.getList().get(selectPos)).getBoard_480();
            }
            // Views may be touched only on the UI thread.
            activity.runOnUiThread(new VideoDetailActivity$29$1(this, video));
        } catch (Exception e) {
            // A failed request or a reply without data ends here instead of crashing the thread.
            e.printStackTrace();
            ToastManager.showToast("获取视频失败");
        }
    }
}
