// Stand-in for GSYVideoPlayer (not served by any registry): the player's event callback type; the
// app only ever clears it (setVideoAllCallBack(null)), so it has no members.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
