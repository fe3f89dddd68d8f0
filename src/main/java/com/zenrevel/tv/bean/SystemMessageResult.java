/*
 * One page of SystemMessageBean items plus a last-page flag, exposed through getters only.
 */
package com.zenrevel.tv.bean;

import java.util.List;

/**
 * 系统消息 page.
 */
public class SystemMessageResult {

    private boolean last;
    private List<SystemMessageBean> items;

    public boolean isLast() {
        return last;
    }

    public List<SystemMessageBean> getItems() {
        return items;
    }

}
