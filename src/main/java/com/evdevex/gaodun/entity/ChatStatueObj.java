package com.evdevex.gaodun.entity;

/**
 * Any frame from the chat socket: type, login result in mgs, status.
 */
public class ChatStatueObj {
    private String type;
    /**
     * Any field absent from a frame stays null, so check before use.
     */
    private String mgs;
    private String status;

    public String getType() {
        return type;
    }

    public String getMgs() {
        return mgs;
    }

    public String getStatus() {
        return status;
    }
}
