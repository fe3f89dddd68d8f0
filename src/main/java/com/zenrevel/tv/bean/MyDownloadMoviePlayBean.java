/*
 * Groups a thumb string, an id, a name and a jishu string with a list of DownloadMoviePlay
 * records, all held exactly as the setters receive them.
 */
package com.zenrevel.tv.bean;

import com.zenrevel.tv.model.DownloadMoviePlay;

import java.util.List;

public class MyDownloadMoviePlayBean {
    private String thumb;
    /**
     * A long id, set only through setId.
     */
    private long id;
    private String name;
    private String jishu;


    /**
     * Null until setDownloadMoviePlays is called; the getter returns that same list reference, so
     * edits through it change this bean.
     */
    private List<DownloadMoviePlay> downloadMoviePlays;

    public List<DownloadMoviePlay> getDownloadMoviePlays() {
        return downloadMoviePlays;
    }

    public long getId() {
        return id;
    }

    public String getJishu() {
        return jishu;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setDownloadMoviePlays(List<DownloadMoviePlay> downloadMoviePlays) {
        this.downloadMoviePlays = downloadMoviePlays;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJishu(String jishu) {
        this.jishu = jishu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
