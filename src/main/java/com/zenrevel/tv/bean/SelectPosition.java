/*
 * Holds a position and an isKeyMovie flag; the one-argument constructor leaves isKeyMovie at
 * Java's default of 0.
 */
package com.zenrevel.tv.bean;

import java.io.Serializable;

public class SelectPosition implements Serializable {
    public int position;
    public int isKeyMovie;

    public SelectPosition(int position) {
        this.position = position;
    }

    public SelectPosition(int position, int isKeyMovie) {
        this.position = position;
        this.isKeyMovie = isKeyMovie;
    }
}
