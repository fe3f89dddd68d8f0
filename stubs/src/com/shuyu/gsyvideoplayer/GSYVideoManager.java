// Stand-in for GSYVideoPlayer (not served by any registry): holds the options applied to every player
// and the one android.media.MediaPlayer that plays (a new one releases the old).
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private MediaPlayer player;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<VideoOptionModel> list) {
        optionModelList = list;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void setPlayer(MediaPlayer mediaPlayer) {
        if (player != null && player != mediaPlayer) {
            player.release();
        }
        player = mediaPlayer;
    }

    public static void releaseAllVideos() {
        INSTANCE.setPlayer(null);
    }
}
