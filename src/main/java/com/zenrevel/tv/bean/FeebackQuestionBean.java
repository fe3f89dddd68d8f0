/*
 * Holds one feedback question with an id, a title and a selection flag changed through setSelect;
 * the two-argument constructor leaves that flag false.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the JVM computes one from the class shape, so edits here can
 * break reading older serialized copies.
 */
public class FeebackQuestionBean implements Serializable {

    private int id;

    private String title;

    private boolean isSelect;

    public FeebackQuestionBean() {

    }

    public FeebackQuestionBean(int id, String title) {
        super();
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
