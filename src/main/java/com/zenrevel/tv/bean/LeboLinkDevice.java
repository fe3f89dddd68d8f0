/*
 * Describes one device endpoint by name, channel, IP address, pin code and port. It is filled
 * either all at once by the five-argument constructor or field by field through setters after the
 * no-argument one.
 */
package com.zenrevel.tv.bean;

public class LeboLinkDevice {
    private String name;
    private String channel;
    private String ip;
    /**
     * Held as a String, so leading zeros in a pin code are kept.
     */
    private String pinCode;
    /**
     * No range check on port; the no-argument constructor leaves it 0 and every string null.
     */
    private int port;

    public LeboLinkDevice(String name, String channel, String ip, String pinCode, int port) {
        this.name = name;
        this.channel = channel;
        this.ip = ip;
        this.pinCode = pinCode;
        this.port = port;
    }

    public LeboLinkDevice() {

    }

    public String getChannel() {
        return channel;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public String getPinCode() {
        return pinCode;
    }

    public int getPort() {
        return port;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
