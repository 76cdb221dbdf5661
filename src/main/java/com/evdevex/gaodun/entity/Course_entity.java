/*
 * Read-only course row of seven Strings; duration and zan are text, so parse them before
 * arithmetic, and iszan is a String flag to compare with equals.
 */
package com.evdevex.gaodun.entity;

/**
 * One online course in a list.
 */
public class Course_entity {
    private String id;
    private String name;
    private String photo;
    private String intro;
    private String duration;
    private String zan;
    private String iszan;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getIntro() {
        return intro;
    }

    public String getDuration() {
        return duration;
    }

    public String getZan() {
        return zan;
    }

    public String getIszan() {
        return iszan;
    }
}
