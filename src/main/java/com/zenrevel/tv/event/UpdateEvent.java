package com.zenrevel.tv.event;

/**
 * 本地视频文件有变动，刷新视频列表
 */
public class UpdateEvent {
}
