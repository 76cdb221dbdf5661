/*
 * Read-only list row of eleven Strings, each null until filled from outside the class; the getters
 * return the stored values without conversion.
 */
package com.evdevex.gaodun.entity;

/**
 * One of my courses in the course list.
 */
public class Courseentity {
    private String id;
    private String coursesname;
    private String photo;
    private String orderId;
    /**
     * createtime, start_date and end_date are text, so comparing them orders by characters, not by
     * time; parse them before sorting or measuring spans.
     */
    private String createtime;
    private String start_date;
    private String end_date;
    private String status;
    private String top;
    private String timetableid;
    private String url;

    public String getId() {
        return id;
    }

    public String getCoursesname() {
        return coursesname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    /**
     * status is raw text; branch on it with equals and keep a default case, since its values are
     * not checked here.
     */
    public String getStatus() {
        return status;
    }

    public String getTop() {
        return top;
    }

    public String getTimetableid() {
        return timetableid;
    }

    public String getUrl() {
        return url;
    }
}
