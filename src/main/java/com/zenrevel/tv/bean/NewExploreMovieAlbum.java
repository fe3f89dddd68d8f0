/*
 * Holds an album's int albumId with title, description and image address strings, set through
 * setters; the implicit no-argument constructor leaves albumId 0 and the strings null.
 */
package com.zenrevel.tv.bean;

public class NewExploreMovieAlbum {
    /**
     * An int id, narrower than the long ids used in HomeMovie.
     */
    private int albumId;
    private String albumTitle;
    private String albumDes;
    private String albumImageUrl;

    public String getAlbumDes() {
        return albumDes;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbumImageUrl() {
        return albumImageUrl;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumDes(String albumDes) {
        this.albumDes = albumDes;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setAlbumImageUrl(String albumImageUrl) {
        this.albumImageUrl = albumImageUrl;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }
}
