/*
 * Holds one coin record: action, coin amount, type, description, id and creation time, all plain
 * settable fields.
 */
package com.zenrevel.tv.bean;

public class CoinList {

    private int action;

    private int coin;

    /**
     * A long stored as given; nothing here fixes its unit or converts it.
     */
    private long createtime;

    private String description;

    /**
     * A long, so it can hold values beyond int range; it is 0 until set.
     */
    private long id;

    private int type;

    public int getAction() {
        return action;
    }

    public int getCoin() {
        return coin;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
