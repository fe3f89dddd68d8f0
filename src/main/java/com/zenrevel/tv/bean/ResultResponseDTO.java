package com.zenrevel.tv.bean;

/**
 * Flutter "sign" 应答：code 0 成功，data 为 {"playurl": ...} 的 JSON 文本
 */
public class ResultResponseDTO {

    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public static class DataDTO {
        private String playurl;

        public String getPlayurl() {
            return playurl;
        }
    }
}
