/*
 * A row of the activity list: seven String fields exposed by getters only, each null until filled
 * from outside, since nothing in the class assigns them.
 */
package com.evdevex.gaodun.entity;

/**
 * One row of the offline activity list.
 */
public class Activityofflineenty {
    private String id;
    private String coursesname;
    private String photo;
    private String start_date;
    private String provincename;
    private String zan;
    private String iszan;

    public String getId() {
        return id;
    }

    public String getCoursesname() {
        return coursesname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getProvincename() {
        return provincename;
    }

    /**
     * zan is a String, so parse it before adding to it or comparing it.
     */
    public String getZan() {
        return zan;
    }

    public String getIszan() {
        return iszan;
    }
}
