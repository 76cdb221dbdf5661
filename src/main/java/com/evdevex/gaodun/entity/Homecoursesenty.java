/*
 * Read-only home-list record of nine Strings. type is held as raw text and is not validated here,
 * so callers that branch on it need a default branch.
 */
package com.evdevex.gaodun.entity;

/**
 * A course or activity on the home screen.
 */
public class Homecoursesenty {
    private String id;
    private String coursescateid;
    private String name;
    private String photo;
    private String timetablename;
    private String start_date;
    private String type;
    private String zan;
    private String iszan;

    public String getId() {
        return id;
    }

    public String getCoursescateid() {
        return coursescateid;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTimetablename() {
        return timetablename;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getType() {
        return type;
    }

    /**
     * zan is a String, so parse it before incrementing: in Java, "9" + 1 concatenates to "91".
     */
    public String getZan() {
        return zan;
    }

    public String getIszan() {
        return iszan;
    }
}
