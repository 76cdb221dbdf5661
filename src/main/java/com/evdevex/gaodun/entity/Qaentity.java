/*
 * Holds the question at the head of a Q&A detail: the asker's uid, name and icon, the text, an
 * iscollect flag, a like count kept as text, and a list of picture strings. Every field is
 * read-only here and stays null unless set by reflection.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * The question of a Q&A detail.
 */
public class Qaentity {
    private String id;
    private String uid;
    private String realname;
    private String icon;
    private String content;
    private String iscollect;
    private String praisenum;
    private List<String> qa_album;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getRealname() {
        return realname;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getIscollect() {
        return iscollect;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public List<String> getQa_album() {
        return qa_album;
    }
}
