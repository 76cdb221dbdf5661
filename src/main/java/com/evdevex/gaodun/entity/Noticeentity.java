/*
 * Holds one notice as nine strings. Besides the text, it carries applyid and timetableid
 * references and an ischeck flag, all kept as unchecked text. It has only getters, so other code
 * can only read it, and its fields stay null unless set by reflection.
 */
package com.evdevex.gaodun.entity;

/**
 * One notice; type tells course notices from others.
 */
public class Noticeentity {
    private String id;
    private String type;
    private String title;
    private String content;
    private String url;
    private String createtime;
    private String applyid;
    private String timetableid;
    private String ischeck;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getApplyid() {
        return applyid;
    }

    public String getTimetableid() {
        return timetableid;
    }

    public String getIscheck() {
        return ischeck;
    }
}
