/*
 * Holds the VIP flag as an int and the start and end as strings, which this class neither parses
 * nor checks against each other.
 */
package com.zenrevel.tv.bean;

public class UserVip {

    private int isVip;
    private String vipStart;
    private String vipEnd;

    public int getIsVip() {
        return isVip;
    }

    public String getVipEnd() {
        return vipEnd;
    }

    public String getVipStart() {
        return vipStart;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setVipEnd(String vipEnd) {
        this.vipEnd = vipEnd;
    }

    public void setVipStart(String vipStart) {
        this.vipStart = vipStart;
    }
}
