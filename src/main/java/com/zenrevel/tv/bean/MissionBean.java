/*
 * Read-only task record; coin is an int amount and the name and description are plain text. There
 * are no setters, so nothing here changes them.
 */
package com.zenrevel.tv.bean;

/**
 * 任务: taskType tells what the task asks for.
 */
public class MissionBean {

    private int taskType;
    private String taskName;
    private String taskDesc;
    private int coin;

    public int getTaskType() {
        return taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public int getCoin() {
        return coin;
    }

}
