// Stand-in for GSYVideoPlayer (not served by any registry): names one player core.
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager implements IPlayerManager {
}
