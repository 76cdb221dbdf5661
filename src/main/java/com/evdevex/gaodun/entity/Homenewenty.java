/*
 * Read-only record of seven Strings for a home-screen item; ctime and zan are text and iscollect
 * is a String flag, so each needs parsing or an equals test before use.
 */
package com.evdevex.gaodun.entity;

/**
 * A news item or hot topic on the home screen.
 */
public class Homenewenty {
    private String id;
    private String url;
    private String iscollect;
    private String name;
    private String photo;
    private String ctime;
    private String zan;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getIscollect() {
        return iscollect;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCtime() {
        return ctime;
    }

    public String getZan() {
        return zan;
    }
}
