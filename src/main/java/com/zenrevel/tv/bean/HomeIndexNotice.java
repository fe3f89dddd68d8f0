package com.zenrevel.tv.bean;

/**
 * 首页公告: an element of HomeIndexNoticeResult; no field is read.
 */
public class HomeIndexNotice {
}
