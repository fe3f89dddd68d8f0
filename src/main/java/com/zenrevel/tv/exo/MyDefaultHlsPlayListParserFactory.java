/*
 * Supplies ExoPlayer's HLS playlist parsers. Both factory methods return a MyHlsPlaylistParser,
 * and the second one passes along the master playlist it receives.
 */
package com.zenrevel.tv.exo;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class MyDefaultHlsPlayListParserFactory implements HlsPlaylistParserFactory {

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return new MyHlsPlaylistParser();
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMasterPlaylist masterPlaylist) {
        return new MyHlsPlaylistParser(masterPlaylist);
    }
}
