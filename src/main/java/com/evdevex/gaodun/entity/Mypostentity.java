/*
 * Holds one post as six strings, its counts included. With no setters or constructor arguments,
 * the fields stay null unless set by reflection.
 */
package com.evdevex.gaodun.entity;

/**
 * One of my forum posts.
 */
public class Mypostentity {
    private String id;
    private String title;
    private String content;
    private String createtime;
    private String zan;
    private String comment;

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

    public String getZan() {
        return zan;
    }

    public String getComment() {
        return comment;
    }
}
