/*
 * Holds one account's profile: id, phone, name, avatar, introduction, invite code, login type,
 * coin count, balance, access and refresh tokens, and a nested UserVip record. Every getter hands
 * back the stored value or reference as it is, and every setter replaces it without checks, so the
 * class keeps no rules across fields.
 */
package com.zenrevel.tv.bean;

public class User {

    private long userid;
    private String phone;
    private String name;
    /**
     * Coin is a whole-number long, while balance is a float, so balance can hold fractions but
     * loses exactness once a value needs more digits than a float keeps.
     */
    private long coin;
    private String inviteCode;
    private String introduction;
    /**
     * Stays null until setVip is called, so callers must check it before reading any VIP field.
     */
    private UserVip vip;
    private String avatar;
    private String token;
    private String refreshToken;
    private float balance;
    private String loginType;

    public String getAvatar() {
        return avatar;
    }

    public float getBalance() {
        return balance;
    }

    public long getCoin() {
        return coin;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public long getUserid() {
        return userid;
    }

    public UserVip getVip() {
        return vip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setVip(UserVip vip) {
        this.vip = vip;
    }
}
