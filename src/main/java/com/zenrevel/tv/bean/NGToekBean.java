/*
 * Reads a reply in two levels; call getData() and then getResponse_key(). data is null when it was
 * never set.
 */
package com.zenrevel.tv.bean;

/**
 * 南瓜视频接口应答：data.response_key 为加密的影片信息
 */
public class NGToekBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String response_key;

        public String getResponse_key() {
            return response_key;
        }
    }
}
