/*
 * Holds one activity's detail as plain fields with getters only. No constructor or setter assigns
 * anything, so every field stays null until it is filled from outside the class. Counts, prices
 * and dates are all kept as Strings, so callers parse them before any arithmetic or comparison.
 */
package com.evdevex.gaodun.entity;

import java.util.List;

/**
 * Detail of one offline activity (/app/activityOffline/activityInfo); pic feeds the photo pager.
 */
public class Activityinfoenty {
    private String id;
    private String coursesid;
    private String name;
    private String tution;
    /**
     * applynum and maxnum are Strings, so compare them only after parsing, because as text "9"
     * sorts after "10".
     */
    private String applynum;
    private String start_date;
    private String maxnum;
    private String address;
    private String trainingpeople;
    private String intro;
    private String iscollect;
    private String iszan;
    private String zan;
    private String status;
    private String mobile;
    private String url;
    private List<IdandPath> pic;

    public String getId() {
        return id;
    }

    public String getCoursesid() {
        return coursesid;
    }

    public String getName() {
        return name;
    }

    public String getTution() {
        return tution;
    }

    public String getApplynum() {
        return applynum;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getMaxnum() {
        return maxnum;
    }

    public String getAddress() {
        return address;
    }

    public String getTrainingpeople() {
        return trainingpeople;
    }

    public String getIntro() {
        return intro;
    }

    public String getIscollect() {
        return iscollect;
    }

    public String getIszan() {
        return iszan;
    }

    public String getZan() {
        return zan;
    }

    public String getStatus() {
        return status;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object;
     * it is null when no pictures were filled in.
     */
    public List<IdandPath> getPic() {
        return pic;
    }
}
