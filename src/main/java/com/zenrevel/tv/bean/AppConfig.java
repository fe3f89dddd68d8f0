/*
 * Holds app configuration as a plain bean of String and int fields, each set one at a time by its
 * setter; several fields are named for ad slots, alongside an API address, a play address, a name
 * and ppEnc.
 */
package com.zenrevel.tv.bean;

public class AppConfig {

    /**
     * Returned by getApiUrl exactly as set; null until setApiUrl runs.
     */
    private String apiUrl;

    private String apk;

    /**
     * The ad-named int fields default to 0 until their setters run.
     */
    private int awardAdCount;

    private String awardAdList;

    private int homeAdBanner;

    private int homeAdBar;

    /**
     * Defaults to null until setName is called.
     */
    private String name;

    private int pauseAd;

    private int playAd;

    private int playAdBar;

    private int playSwitchAd;

    /**
     * Held as a plain String like apiUrl, with no validation or parsing.
     */
    private String playUrl;

    /**
     * Stored and returned unchanged; nothing here reads or interprets it.
     */
    private String ppEnc;

    private int splashAd;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getApk() {
        return null;
    }

    public int getAwardAdCount() {
        return 0;
    }

    public String getAwardAdList() {
        return null;
    }

    public int getHomeAdBanner() {
        return 0;
    }

    public int getHomeAdBar() {
        return 0;
    }

    /**
     * Returns the field as stored, including null.
     */
    public String getName() {
        return name;
    }

    public int getPauseAd() {
        return 0;
    }

    public int getPlayAd() {
        return 0;
    }

    public int getPlayAdBar() {
        return 0;
    }

    public int getPlaySwitchAd() {
        return 0;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPpEnc() {
        return ppEnc;
    }

    public int getSplashAd() {
        return 0;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public void setAwardAdCount(int awardAdCount) {
        this.awardAdCount = awardAdCount;
    }

    public void setAwardAdList(String awardAdList) {
        this.awardAdList = awardAdList;
    }

    public void setHomeAdBanner(int homeAdBanner) {
        this.homeAdBanner = homeAdBanner;
    }

    public void setHomeAdBar(int homeAdBar) {
        this.homeAdBar = homeAdBar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPauseAd(int pauseAd) {
        this.pauseAd = pauseAd;
    }

    public void setPlayAd(int playAd) {
        this.playAd = playAd;
    }

    public void setPlayAdBar(int playAdBar) {
        this.playAdBar = playAdBar;
    }

    public void setPlaySwitchAd(int playSwitchAd) {
        this.playSwitchAd = playSwitchAd;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPpEnc(String ppEnc) {
        this.ppEnc = ppEnc;
    }

    public void setSplashAd(int splashAd) {
        this.splashAd = splashAd;
    }
}
