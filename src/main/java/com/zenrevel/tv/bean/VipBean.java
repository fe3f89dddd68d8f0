/*
 * Read-only record: a long coin balance, an int vip field, and the period bounds kept as unparsed
 * strings.
 */
package com.zenrevel.tv.bean;

/**
 * 兑换结果: coins left and the VIP period.
 */
public class VipBean {

    private long coin;
    private int vip;
    private String vipStart;
    private String vipEnd;

    public long getCoin() {
        return coin;
    }

    public int getVip() {
        return vip;
    }

    public String getVipStart() {
        return vipStart;
    }

    public String getVipEnd() {
        return vipEnd;
    }

}
