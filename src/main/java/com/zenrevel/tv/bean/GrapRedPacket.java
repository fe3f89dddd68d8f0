/*
 * Holds a float money amount and a long user id, both 0 until set.
 */
package com.zenrevel.tv.bean;

public class GrapRedPacket {

    private float money;

    private long userId;

    public float getMoney() {
        return money;
    }

    public long getUserId() {
        return userId;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
