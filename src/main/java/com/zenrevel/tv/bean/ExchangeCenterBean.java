/*
 * Read-only service entry: serviceId identifies the service and coin is its int price in coins.
 * There are no setters, so the values are never changed here.
 */
package com.zenrevel.tv.bean;

/**
 * 兑换项: a VIP service bought with coins.
 */
public class ExchangeCenterBean {

    private int serviceId;
    private String serviceName;
    private String desc;
    private int coin;

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getDesc() {
        return desc;
    }

    public int getCoin() {
        return coin;
    }

}
