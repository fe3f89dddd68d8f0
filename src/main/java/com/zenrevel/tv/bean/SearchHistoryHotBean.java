package com.zenrevel.tv.bean;

import java.util.List;

/**
 * 搜索页 rows: a title with its history keywords or hot keywords.
 */
public class SearchHistoryHotBean {

    public String name;
    public int type;
    public List<HistoryResult> histories;
    public List<HotResult> hots;

    public static class HistoryResult {
        public String name;
    }

    public static class HotResult {
        public String text;
        public int sort;
    }
}
