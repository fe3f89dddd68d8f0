/*
 * Page indicator contract: initView gets the page count, setCurrent the selected page index.
 */
package com.zenrevel.tv.widget.rollpager;

/**
 * 轮播图的页码指示。
 */
public interface HintView {
    void initView(int length);

    void setCurrent(int current);
}
