// Stand-in for GSYVideoPlayer's exo2 module (not served by any registry): names the Exo player core.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
