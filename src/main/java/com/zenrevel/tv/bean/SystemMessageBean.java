/*
 * Read-only message record with a title, a body text and a long creation time, exposed through
 * getters only.
 */
package com.zenrevel.tv.bean;

/**
 * 系统消息.
 */
public class SystemMessageBean {

    private String title;
    private String text;
    private long createtime;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public long getCreatetime() {
        return createtime;
    }

}
