/*
 * Unlike the read-only beans, this one has a setter, so a caller can wrap a banner list it already
 * holds as a single item.
 */
package com.zenrevel.tv.bean;

import java.util.List;

/**
 * 轮播图一行：把服务器给的横幅列表包成列表里的一项。
 */
public class HomeBannerResult {
    private List<HomeBanner> banners;

    public List<HomeBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<HomeBanner> banners) {
        this.banners = banners;
    }
}
