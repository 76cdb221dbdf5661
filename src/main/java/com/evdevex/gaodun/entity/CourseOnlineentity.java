/*
 * Read-only catalogue row of nine Strings, each null until filled from outside. id and coursesid
 * are separate fields, so code that opens a detail screen must pass the one its target expects.
 */
package com.evdevex.gaodun.entity;

/**
 * One course in the course catalogue.
 */
public class CourseOnlineentity {
    private String id;
    private String coursesid;
    private String coursesname;
    private String name;
    private String photo;
    private String intro;
    private String start_date;
    private String zan;
    private String top;

    public String getId() {
        return id;
    }

    public String getCoursesid() {
        return coursesid;
    }

    public String getCoursesname() {
        return coursesname;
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

    public String getStart_date() {
        return start_date;
    }

    public String getZan() {
        return zan;
    }

    /**
     * top is a String flag, so compare it with equals. Boolean.parseBoolean returns true only for
     * "true", so a numeric flag read that way is always false.
     */
    public String getTop() {
        return top;
    }
}
