package com.zenrevel.tv.widget.multitype;

import java.util.ArrayList;

/**
 * 多类型列表的数据：任意类型的条目，按注册的类找 ItemViewBinder。
 */
public class Items extends ArrayList<Object> {
}
