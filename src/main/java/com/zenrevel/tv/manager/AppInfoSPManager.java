/*
 * Keeps user and app settings in two private SharedPreferences files behind one lazily created
 * instance. User, account, ad timing and general settings go to default_preferences, while server
 * addresses, the ad URL, the version code and video output paths go to default_preferences_api.
 * Each getter reads one key with a fixed default, and each setter writes one key through its
 * file's shared editor and commits at once. getInstance runs init on first use, before any getter
 * or setter can be reached.
 */
package com.zenrevel.tv.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenrevel.tv.App;
import com.zenrevel.tv.util.ConstantConfig;

public class AppInfoSPManager {

    /**
     * Handles the user settings file, which clearAll and most setters use.
     */
    private SharedPreferences mSP;
    private SharedPreferences.Editor mEditor;

    /**
     * Handles the file for server and path settings, which clearAll leaves untouched.
     */
    private SharedPreferences mApiSP;
    private SharedPreferences.Editor mApiEditor;

    /**
     * Marked volatile so that threads reading instance outside the lock see the reference written
     * inside it.
     */
    private volatile static AppInfoSPManager instance;

    private AppInfoSPManager() {
    }

    /**
     * The lock is taken only while instance is null, and the second check inside the lock stops
     * two threads from each creating an instance.
     */
    public static AppInfoSPManager getInstance() {
        if (instance == null) {
            synchronized (AppInfoSPManager.class) {
                if (instance == null) {
                    instance = new AppInfoSPManager();
                    instance.init();
                }
            }
        }
        return instance;
    }

    /**
     * Removes every key from the user settings file only; commit writes synchronously.
     */
    public void clearAll() {
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * This method is public, but getInstance already calls it. A second call replaces both editors
     * with new ones for the same files.
     */
    public void init() {
        mSP = App.getContext().getSharedPreferences("default_preferences", Context.MODE_PRIVATE);
        mApiSP = App.getContext().getSharedPreferences("default_preferences_api", Context.MODE_PRIVATE);
        mEditor = mSP.edit();
        mApiEditor = mApiSP.edit();
    }


    /**
     * A user counts as logged in when the user id is non-empty; an unset key reads as empty and
     * gives false.
     */
    public boolean isLogined() {
        return !TextUtils.isEmpty(mSP.getString("userid", ""));
    }

    public void setUserId(String userId) {
        // commit writes to disk on the calling thread and returns a success flag, which this
        // setter and every other setter here ignores.
        mEditor.putString("userid", userId).commit();
    }

    public String getUserId() {
        return mSP.getString("userid", "");
    }

    public String getUsername() {
        return mSP.getString("username", "");
    }

    public void setUsername(String username) {
        mEditor.putString("username", username).commit();
    }

    public String getInviteCode() {
        return mSP.getString("inviteCode", "");
    }

    public void setInviteCode(String inviteCode) {
        mEditor.putString("inviteCode", inviteCode).commit();
    }

    public long getCoin() {
        return mSP.getLong("coin", 0);
    }

    public void setCoin(long coin) {
        mEditor.putLong("coin", coin).commit();
    }

    /**
     * Unlike username and invite code, this getter and the others below with a null default return
     * null when the key was never set.
     */
    public String getUserAvator() {
        return mSP.getString("userAvator",null);
    }

    public void setUserAvator(String avator) {
        mEditor.putString("userAvator",avator).commit();
    }

    public float getUserBalance(){return mSP.getFloat("balance",0);}

    public void setUserBalance(float balance){mEditor.putFloat("balance",balance).commit();}

    public String getUserPhone(){return mSP.getString("phone",null);}

    public void setUserPhone(String phone){mEditor.putString("phone",phone).commit();}

    public String getUsertoken(){return mSP.getString("token",null);}

    public void setUsertoken(String token){mEditor.putString("token",token).commit();}

    public String getUserIntroduction(){return mSP.getString("introduction",null);}

    public void setUserIntroduction(String introduction){mEditor.putString("introduction",introduction).commit();}

    public int getUserVip(){return mSP.getInt("vip",0);}

    public void setUserVip(int vip){mEditor.putInt("vip",vip).commit();}

    /**
     * The default is the string "0", not null or empty.
     */
    public String getFavor(){return mSP.getString("favor","0");}

    public void setFavor(String favor){mEditor.putString("favor",favor).commit();}

    public String getUserVipStart(){return mSP.getString("vipStart",null);}

    public void setUserVipStart(String vipStart){mEditor.putString("vipStart",vipStart).commit();}

    public String getUserVipEnd(){return mSP.getString("vipEnd",null);}

    public void setUserVipEnd(String vipEnd){mEditor.putString("vipEnd",vipEnd).commit();}

    public String getSearchKeywords(){return mSP.getString("keywords",null);}

    public void setSearchKeywords(String keywords){mEditor.putString("keywords",keywords).commit();}

    public String getApiDomain() {
        return mApiSP.getString("apidomain","http://api.example/app/");
    }

    public void setApiDomain(String apidomain){mApiEditor.putString("apidomain",apidomain).commit();}

    public String getApiPlay() {
        return mApiSP.getString("apiplay","http://api.example/app/");
    }

    public void setApiPlay(String apiplay){mApiEditor.putString("apiplay",apiplay).commit();}

    /**
     * Falls back to ConstantConfig.MAX_DOWNLOADD_NUM until a value is stored.
     */
    public int getDownloadTaskNum() {
        return mSP.getInt("taskNum", ConstantConfig.MAX_DOWNLOADD_NUM);
    }

    public void setDownloadTaskNum(int taskNum) {
        mEditor.putInt("taskNum", taskNum).commit();
    }

    public String getAdUrl(){
        return mApiSP.getString("adUrl","");
    }
    public void setAdUrl(String adUrl){
        mApiEditor.putString("adUrl",adUrl).commit();
    }
    /**
     * Writes empty text, which is also what getAdUrl returns when no value was ever stored.
     */
    public void clearAdUrl(){
        mApiEditor.putString("adUrl","").commit();
    }

    public void setGetNGToken(String apigettoken){mApiEditor.putString("getngtoken",apigettoken).commit();}

    /**
     * This getter and the two token getters below use the same default string as getApiDomain.
     */
    public String getGetNGToken(){return mApiSP.getString("getngtoken","http://api.example/app/");}

    public void setNGToken(String apigetnguoken){mApiEditor.putString("ngtoken",apigetnguoken).commit();}

    public String getNGToken(){return mApiSP.getString("ngtoken","http://api.example/app/");}

    public void setNGTokenId(String tokenId){mApiEditor.putString("ngtokenid",tokenId).commit();}

    public String getNGTokenId(){return mApiSP.getString("ngtokenid","http://api.example/app/");}

    //锁屏开屏广告的时间
    public void setSplashAdTime(long splashAdTime){
        mEditor.putLong("splashAdTime",splashAdTime).commit();
    }
    /**
     * Returns a boxed Long built from getLong with a default of 0, so the result is never null.
     */
    public Long getSplashAdTime(){
        return mSP.getLong("splashAdTime",0);
    }
    // 播放器广告的时间
    public void setVideoAdTime(long videoAdTime){
        mEditor.putLong("videoAdTime",videoAdTime).commit();
    }
    public Long getVideoAdTime(){
        return mSP.getLong("videoAdTime",0);
    }
    // 播放器广告的次数
    public void setVideoAdNumber(int videoAdNumber){mEditor.putInt("videoAdNumber",videoAdNumber).commit();
    }
    public Integer getVideoAdNumber(){
        return mSP.getInt("videoAdNumber",0);
    }

    //版本号
    public int getGetVersionCode() {
        // The version code is stored in the API file, so clearAll keeps it; an unset value reads
        // as 0.
        return mApiSP.getInt("version", 0);
    }

    public void setVersionCode(int vc) {
        mApiEditor.putInt("version",vc).commit();
    }

    //设置downloadir 下的文件路径
    // 竖放文件地址
    public void setVerticalVideoPath(String videoPath){
        mApiEditor.putString("vertical",videoPath).commit();
    }
    /**
     * Each output kind falls back to its own fixed folder under /Android when no path is stored.
     */
    public String getVerticalVideoPath() {
        return mApiSP.getString("vertical","/Android/Vertical");
    }
    // 横放文件地址
    public void setHorizontalVideoPath(String videoPath){
        mApiEditor.putString("horizontal",videoPath).commit();
    }
    public String getHorizontalVideoPath() {
        return mApiSP.getString("horizontal","/Android/Horizontal");
    }
    // 翻转文件地址
    public void setReverseVideoPath(String videoPath){
        mApiEditor.putString("reverse",videoPath).commit();
    }
    public String getReverseVideoPath() {
        return mApiSP.getString("reverse","/Android/Reverse");
    }

    // 是否是安装后第一次进app
    public void setFirstEnterApp(boolean isFirstEnterApp){
        mEditor.putBoolean("isFirstUse",isFirstEnterApp).commit();
    }
    public Boolean getFirstEnterApp() {
        // Reads false when the key was never written, so the value stays false until
        // setFirstEnterApp(true) is called.
        return mSP.getBoolean("isFirstUse",false);
    }

    //定时器时间格式保存
    public String getDefaultTime() {
        // The default uses two digits each for hours, minutes and seconds, separated by colons.
        return mSP.getString("defaultTime", "08:00:00");
    }
    public void setDefaultTime(String defaultTime) {
        mEditor.putString("defaultTime", defaultTime).commit();
    }
}
