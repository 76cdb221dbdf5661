/*
 * Holds one question row of a list as seven strings: id, asker icon and name, desc, time, a solve
 * flag and a praise count. There are only getters, so every field stays null unless set by
 * reflection.
 */
package com.evdevex.gaodun.entity;

/**
 * One question in a Q&A list.
 */
public class ReplayEntity {
    private String id;
    private String icon;
    private String realname;
    private String desc;
    private String time;
    private String solve;
    private String praise;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getRealname() {
        return realname;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public String getSolve() {
        return solve;
    }

    public String getPraise() {
        return praise;
    }
}
