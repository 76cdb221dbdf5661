/*
 * Read-only post record of seven Strings, each null until filled from outside; praise and countc
 * are counts held as text and iszan is a String flag, so parse them or compare with equals.
 */
package com.evdevex.gaodun.entity;

/**
 * A collected post.
 */
public class Invitation {
    private String id;
    private String title;
    private String content;
    private String createtime;
    private String praise;
    private String countc;
    private String iszan;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPraise() {
        return praise;
    }

    public String getCountc() {
        return countc;
    }

    public String getIszan() {
        return iszan;
    }
}
