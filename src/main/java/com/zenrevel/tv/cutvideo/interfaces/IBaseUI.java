/*
 * Contract splitting screen setup into two calls: view initialisation and data loading.
 */
package com.zenrevel.tv.cutvideo.interfaces;

public interface IBaseUI {

    /**
     * 初始化View
     */
    void initUI();
    /**
     * 加载数据
     */
    void loadData();
}
