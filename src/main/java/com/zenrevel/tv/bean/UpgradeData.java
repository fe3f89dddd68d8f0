package com.zenrevel.tv.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the default
 * one, and copies serialized earlier will no longer read back.
 */
public class UpgradeData implements Serializable {

    private String apk;
    private String url;
    private String version;
    private int force;
    private String desc;
    private String store;


    public String getApk() {
        return apk;
    }

    public String getDesc() {
        return desc;
    }

    // Always reports a non-forced upgrade, ignoring the stored value.
    public int getForce() {
        return 0;
    }

    public String getStore() {
        return store;
    }

    // Always reports no download url, ignoring the stored value.
    public String getUrl() {
        return null;
    }

    // Always reports no version, ignoring the stored value.
    public String getVersion() {
        return null;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
