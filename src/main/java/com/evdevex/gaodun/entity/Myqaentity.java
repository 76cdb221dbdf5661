/*
 * Carries one question row as seven strings: the asker's icon and realname, the text, the time, a
 * solve flag and a reply count. Flags and counts stay text and are not parsed here. There are no
 * setters, so every field stays null unless set by reflection.
 */
package com.evdevex.gaodun.entity;

/**
 * One of my questions.
 */
public class Myqaentity {
    private String id;
    private String icon;
    private String realname;
    private String content;
    private String createtime;
    private String solve;
    private String replynum;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getRealname() {
        return realname;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getSolve() {
        return solve;
    }

    public String getReplynum() {
        return replynum;
    }
}
