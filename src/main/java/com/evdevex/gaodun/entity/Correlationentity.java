/*
 * Read-only record of seven Strings that stay null until filled from outside. It carries both name
 * and coursesname, and nothing here decides which one holds a value, so display code should
 * null-check each.
 */
package com.evdevex.gaodun.entity;

/**
 * A related course or activity.
 */
public class Correlationentity {
    private String id;
    private String name;
    private String coursesname;
    private String photo;
    private String intro;
    private String start_date;
    private String zan;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoursesname() {
        return coursesname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getIntro() {
        return intro;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getZan() {
        return zan;
    }
}
