// Stand-in for GSYVideoPlayer (not served by any registry): a player core that PlayerFactory can pick.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
