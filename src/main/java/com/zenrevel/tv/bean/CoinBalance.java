/*
 * Holds a balance snapshot: coin count, check-in day count, invite count and VIP fields, each set
 * and read independently.
 */
package com.zenrevel.tv.bean;

public class CoinBalance {

    private int checkInDaysCont;

    private int coin;

    private int inviteCount;

    /**
     * A plain int; nothing here ties it to the start and end strings.
     */
    private int vip;

    /**
     * vip_end and vip_start are kept as raw Strings with no parsing or ordering check.
     */
    private String vip_end;

    private String vip_start;

    public int getCheckInDaysCont() {
        return checkInDaysCont;
    }

    public int getCoin() {
        return coin;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getVip() {
        return vip;
    }

    public String getVip_end() {
        return vip_end;
    }

    public String getVip_start() {
        return vip_start;
    }

    public void setCheckInDaysCont(int checkInDaysCont) {
        this.checkInDaysCont = checkInDaysCont;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    public void setVip_start(String vip_start) {
        this.vip_start = vip_start;
    }
}
